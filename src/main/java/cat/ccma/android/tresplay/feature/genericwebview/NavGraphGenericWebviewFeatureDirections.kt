/*
 * Builds NavDirections objects for the navigation actions of the generic web view feature's graph.
 * The constructor is private, so instances come only from the companion factories. A factory for
 * an action that takes arguments returns a private data class whose arguments getter copies its
 * fields into a new Bundle under fixed string keys. A factory for an action without arguments
 * returns an ActionOnlyNavDirections carrying only the action id.
 */
package cat.ccma.android.tresplay.feature.genericwebview

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavGraphGenericWebviewFeatureDirections private constructor() {
  private data class GoToGenericWebViewFragment(
    val genericItemUrl: String?
  ) : NavDirections {
    override val actionId: Int = R.id.goToGenericWebViewFragment

    /**
     * A fresh Bundle is created on every read, so changes to one returned Bundle never show up in
     * later reads. A null genericItemUrl is still stored under its key, as a null string.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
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
        val result = Bundle()
        // These keys use snake_case while most other actions use camelCase. Bundle lookup is by
        // exact key string, so the destination has to read these same spellings.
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
    fun goToGenericWebViewFragment(genericItemUrl: String?): NavDirections =
        GoToGenericWebViewFragment(genericItemUrl)

    fun goToPlayerFragment(videoId: String?, queryString: String?): NavDirections =
        GoToPlayerFragment(videoId, queryString)

    fun goToProgramDetail(urlProgram: String?, titleProgram: String?): NavDirections =
        GoToProgramDetail(urlProgram, titleProgram)

    fun goToAZShows(filterName: String): NavDirections = GoToAZShows(filterName)

    /**
     * Actions without arguments carry only their id, and ActionOnlyNavDirections supplies an empty
     * arguments Bundle.
     */
    fun goToLastDays(): NavDirections = ActionOnlyNavDirections(R.id.goToLastDays)

    fun goToSectionDetail(urlSection: String, nameSection: String): NavDirections =
        GoToSectionDetail(urlSection, nameSection)

    fun goToLives(): NavDirections = ActionOnlyNavDirections(R.id.goToLives)

    fun goToHome(): NavDirections = ActionOnlyNavDirections(R.id.goToHome)

    fun goToSearcher(): NavDirections = ActionOnlyNavDirections(R.id.goToSearcher)

    fun goToSections(): NavDirections = ActionOnlyNavDirections(R.id.goToSections)

    fun goToUserSpace(): NavDirections = ActionOnlyNavDirections(R.id.goToUserSpace)

    fun goToSettings(): NavDirections = ActionOnlyNavDirections(R.id.goToSettings)
  }
}
