/*
 * Builds NavDirections for actions leaving the section detail feature, using the same action ids
 * and argument keys as the section feature's directions. Plain jumps such as home, lives or last
 * days carry only an action id. Player, program detail, A–Z shows and web view wrap their values
 * in private data classes whose arguments getter writes them into a Bundle. The private
 * constructor leaves the companion functions as the only way in.
 */
package cat.ccma.android.tresplay.feature.sectiondetail

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavGraphSectionDetailFeatureDirections private constructor() {
  private data class GoToPlayerFragment(
    val videoId: String?,
    val queryString: String?
  ) : NavDirections {
    override val actionId: Int = R.id.goToPlayerFragment

    override val arguments: Bundle
      get() {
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
        // These keys are camelCase while the player keys are snake_case, so each receiver must
        // match the exact spelling used here.
        result.putString("urlProgram", this.urlProgram)
        result.putString("titleProgram", this.titleProgram)
        return result
      }
  }

  private data class GoToAZShows(
    val filterName: String
  ) : NavDirections {
    override val actionId: Int = R.id.goToAZShows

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
        // A null URL is kept as a present key with a null value rather than being left out of the
        // Bundle.
        result.putString("genericItemUrl", this.genericItemUrl)
        return result
      }
  }

  companion object {
    /**
     * Each call returns a new object that holds only R.id.goToSections, so its arguments are an
     * empty Bundle.
     */
    fun goToSections(): NavDirections = ActionOnlyNavDirections(R.id.goToSections)

    fun goToHome(): NavDirections = ActionOnlyNavDirections(R.id.goToHome)

    fun goToSearcher(): NavDirections = ActionOnlyNavDirections(R.id.goToSearcher)

    fun goToLives(): NavDirections = ActionOnlyNavDirections(R.id.goToLives)

    fun goToUserSpace(): NavDirections = ActionOnlyNavDirections(R.id.goToUserSpace)

    fun goToPlayerFragment(videoId: String?, queryString: String?): NavDirections =
        GoToPlayerFragment(videoId, queryString)

    fun goToProgramDetail(urlProgram: String?, titleProgram: String?): NavDirections =
        GoToProgramDetail(urlProgram, titleProgram)

    fun goToAZShows(filterName: String): NavDirections = GoToAZShows(filterName)

    fun goToLastDays(): NavDirections = ActionOnlyNavDirections(R.id.goToLastDays)

    fun goToGenericWebViewFragment(genericItemUrl: String?): NavDirections =
        GoToGenericWebViewFragment(genericItemUrl)
  }
}
