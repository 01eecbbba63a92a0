/*
 * Builds navigation directions for actions that leave the home screen, each pairing an action ID
 * from the feature's resources with a Bundle of arguments. The private constructor prevents
 * instances, so callers use only the companion factories. Actions without parameters return
 * ActionOnlyNavDirections. The rest wrap their parameters in private data classes whose arguments
 * getter copies them into string entries under fixed keys.
 */
package cat.ccma.android.tresplay.home.ui.fragment

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import cat.ccma.android.tresplay.feature.home.R

class HomeFragmentDirections private constructor() {
  /**
   * Carries the filter name for the A-Z shows action; as a data class, two instances with the same
   * filter compare equal.
   */
  private data class GoToAZShows(
    val filterName: String
  ) : NavDirections {
    override val actionId: Int = R.id.goToAZShows

    /**
     * A new Bundle is built on each read, so changing a returned bundle never alters the stored
     * value.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("filter_name", this.filterName)
        return result
      }
  }

  private data class GoToGenericWebViewFragment(
    val genericItemUrl: String?
  ) : NavDirections {
    override val actionId: Int = R.id.goToGenericWebViewFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null URL is still written, so the key is present with a null value rather than absent.
        result.putString("genericItemUrl", this.genericItemUrl)
        return result
      }
  }

  private data class GoToPlayerFragment(
    val videoId: String?,
    val queryString: String?
  ) : NavDirections {
    override val actionId: Int = R.id.goToPlayerFragment

    override val arguments: Bundle
      get() {
        // For example, videoId "abc" with a null queryString yields video_id "abc" and
        // query_string present but null.
        val result = Bundle()
        result.putString("video_id", this.videoId)
        result.putString("query_string", this.queryString)
        return result
      }
  }

  private data class GoToProgramDetail(
    val urlProgram: String?,
    val titleProgram: String?
  ) : NavDirections {
    override val actionId: Int = R.id.goToProgramDetail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("urlProgram", this.urlProgram)
        result.putString("titleProgram", this.titleProgram)
        return result
      }
  }

  /**
   * Unlike the program detail action, both section parameters are non-null, so this bundle always
   * holds two non-null strings.
   */
  private data class GoToSectionDetail(
    val urlSection: String,
    val nameSection: String
  ) : NavDirections {
    override val actionId: Int = R.id.goToSectionDetail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("urlSection", this.urlSection)
        result.putString("nameSection", this.nameSection)
        return result
      }
  }

  companion object {
    /**
     * ActionOnlyNavDirections carries only the action ID, with an empty arguments bundle.
     */
    fun goToHome(): NavDirections = ActionOnlyNavDirections(R.id.goToHome)

    fun goToAZShows(filterName: String): NavDirections = GoToAZShows(filterName)

    fun goToSearcher(): NavDirections = ActionOnlyNavDirections(R.id.goToSearcher)

    fun goToUserSpace(): NavDirections = ActionOnlyNavDirections(R.id.goToUserSpace)

    fun goToPlayerFragment(videoId: String?, queryString: String?): NavDirections =
        GoToPlayerFragment(videoId, queryString)

    fun goToProgramDetail(urlProgram: String?, titleProgram: String?): NavDirections =
        GoToProgramDetail(urlProgram, titleProgram)

    fun goToSettings(): NavDirections = ActionOnlyNavDirections(R.id.goToSettings)

    fun goToLives(): NavDirections = ActionOnlyNavDirections(R.id.goToLives)

    fun goToSections(): NavDirections = ActionOnlyNavDirections(R.id.goToSections)

    fun goToSectionDetail(urlSection: String, nameSection: String): NavDirections =
        GoToSectionDetail(urlSection, nameSection)

    fun goToLastDays(): NavDirections = ActionOnlyNavDirections(R.id.goToLastDays)

    fun goToGenericWebViewFragment(genericItemUrl: String?): NavDirections =
        GoToGenericWebViewFragment(genericItemUrl)
  }
}
