/*
 * Turns navigation requests from the section feature into NavDirections, each pairing an action id
 * with an argument Bundle for the Navigation component. Actions that carry no data use
 * ActionOnlyNavDirections, whose Bundle is empty. Actions that carry data use a private data class
 * that holds the values and packs them into a Bundle only when arguments is read. Callers reach
 * every action through the companion's factory functions, since the class cannot be instantiated.
 */
package cat.ccma.android.tresplay.feature.section

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavGraphSectionFeatureDirections private constructor() {
  /**
   * Because this is a data class, two instances with the same video id and query string compare
   * equal.
   */
  private data class GoToPlayerFragment(
    val videoId: String?,
    val queryString: String?
  ) : NavDirections {
    override val actionId: Int = R.id.goToPlayerFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read, so changes to one returned Bundle do not show up in
        // later reads.
        val result = Bundle()
        // A null id is still stored under its key, and the receiver must look it up as "video_id",
        // not by the property name.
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
        result.putString("genericItemUrl", this.genericItemUrl)
        return result
      }
  }

  companion object {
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
