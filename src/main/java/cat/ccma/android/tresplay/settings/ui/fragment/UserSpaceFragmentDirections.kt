/*
 * Builds navigation requests for the user-space screen. The player and program-detail actions are
 * private data classes that copy their two nullable strings into a fresh Bundle under fixed keys.
 * The other companion functions forward to NavGraphSettingsFeatureDirections, so they resolve to
 * the same graph-level actions as the settings screen.
 */
package cat.ccma.android.tresplay.settings.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import cat.ccma.android.tresplay.feature.settings.NavGraphSettingsFeatureDirections
import cat.ccma.android.tresplay.feature.settings.R

/**
 * With a private constructor, only the companion functions are usable.
 */
class UserSpaceFragmentDirections private constructor() {
  private data class GoToPlayerFragment(
    val videoId: String?,
    val queryString: String?
  ) : NavDirections {
    override val actionId: Int = R.id.goToPlayerFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys use snake case here but camel case in GoToProgramDetail. Each must match what
        // its destination reads, so they cannot be unified on one side alone.
        result.putString("video_id", this.videoId)
        // A null queryString is still stored, as a null entry under its key, not omitted.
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
        // Both program values may be null, and putString stores a null entry rather than skipping
        // the key.
        result.putString("urlProgram", this.urlProgram)
        result.putString("titleProgram", this.titleProgram)
        return result
      }
  }

  companion object {
    /**
     * Equal id and query pairs produce equal requests, because GoToPlayerFragment is a data class.
     */
    fun goToPlayerFragment(videoId: String?, queryString: String?): NavDirections =
        GoToPlayerFragment(videoId, queryString)

    fun goToProgramDetail(urlProgram: String?, titleProgram: String?): NavDirections =
        GoToProgramDetail(urlProgram, titleProgram)

    fun goToUserSpace(): NavDirections =
        NavGraphSettingsFeatureDirections.goToUserSpace()

    fun goToSettings(): NavDirections =
        NavGraphSettingsFeatureDirections.goToSettings()

    fun goToHome(): NavDirections =
        NavGraphSettingsFeatureDirections.goToHome()

    fun goToSectionDetail(urlSection: String, nameSection: String): NavDirections =
        NavGraphSettingsFeatureDirections.goToSectionDetail(urlSection, nameSection)

    fun goToLives(): NavDirections =
        NavGraphSettingsFeatureDirections.goToLives()

    fun goToAZShows(filterName: String): NavDirections =
        NavGraphSettingsFeatureDirections.goToAZShows(filterName)

    fun goToLastDays(): NavDirections =
        NavGraphSettingsFeatureDirections.goToLastDays()

    /**
     * The nullable URL is passed through unchecked, so any null handling happens in the
     * graph-level action.
     */
    fun goToGenericWebViewFragment(genericItemUrl: String?): NavDirections =
        NavGraphSettingsFeatureDirections.goToGenericWebViewFragment(genericItemUrl)

    fun goToSearcher(): NavDirections =
        NavGraphSettingsFeatureDirections.goToSearcher()

    fun goToSections(): NavDirections =
        NavGraphSettingsFeatureDirections.goToSections()
  }
}
