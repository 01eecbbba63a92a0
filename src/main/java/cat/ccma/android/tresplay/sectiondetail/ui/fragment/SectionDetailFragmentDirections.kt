/*
 * Builds NavDirections objects that pair a navigation action id with an argument Bundle for moves
 * out of the section detail screen. Three private data classes hold their own arguments and write
 * them into a new Bundle under fixed keys each time arguments is read. The companion's factory
 * methods are the only way to create those classes. The remaining factories hand off to
 * NavGraphSectionDetailFeatureDirections for graph-level destinations.
 */
package cat.ccma.android.tresplay.sectiondetail.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import cat.ccma.android.tresplay.feature.sectiondetail.NavGraphSectionDetailFeatureDirections
import cat.ccma.android.tresplay.feature.sectiondetail.R

/**
 * The constructor is private, so the class is never instantiated and callers use only the
 * companion functions.
 */
class SectionDetailFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal values compare equal.
   */
  private data class GoToSectionDetail(
    val urlSection: String,
    val nameSection: String
  ) : NavDirections {
    override val actionId: Int = R.id.goToSectionDetail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These key strings must match the argument names the destination reads, or the
        // destination will not find the argument.
        result.putString("urlSection", this.urlSection)
        result.putString("nameSection", this.nameSection)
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
        // Null values are still stored, so the key is present with a null value instead of being
        // absent.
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

  companion object {
    fun goToSectionDetail(urlSection: String, nameSection: String): NavDirections =
        GoToSectionDetail(urlSection, nameSection)

    fun goToPlayerFragment(videoId: String?, queryString: String?): NavDirections =
        GoToPlayerFragment(videoId, queryString)

    fun goToProgramDetail(urlProgram: String?, titleProgram: String?): NavDirections =
        GoToProgramDetail(urlProgram, titleProgram)

    fun goToSections(): NavDirections = NavGraphSectionDetailFeatureDirections.goToSections()

    fun goToHome(): NavDirections = NavGraphSectionDetailFeatureDirections.goToHome()

    fun goToSearcher(): NavDirections = NavGraphSectionDetailFeatureDirections.goToSearcher()

    fun goToLives(): NavDirections = NavGraphSectionDetailFeatureDirections.goToLives()

    fun goToUserSpace(): NavDirections = NavGraphSectionDetailFeatureDirections.goToUserSpace()

    fun goToAZShows(filterName: String): NavDirections =
        NavGraphSectionDetailFeatureDirections.goToAZShows(filterName)

    fun goToLastDays(): NavDirections = NavGraphSectionDetailFeatureDirections.goToLastDays()

    fun goToGenericWebViewFragment(genericItemUrl: String?): NavDirections =
        NavGraphSectionDetailFeatureDirections.goToGenericWebViewFragment(genericItemUrl)
  }
}
