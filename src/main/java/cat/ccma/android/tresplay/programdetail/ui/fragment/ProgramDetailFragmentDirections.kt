/*
 * Turns program-detail navigation requests into NavDirections by passing each call straight to
 * NavGraphProgramDetailFeatureDirections, so screens in this feature build their destinations from
 * one place. The private constructor leaves only the companion functions in use. Arguments, nulls
 * included, are passed on unchanged, and there is no state or call order to keep.
 */
package cat.ccma.android.tresplay.programdetail.ui.fragment

import androidx.navigation.NavDirections
import cat.ccma.android.tresplay.programdetail.NavGraphProgramDetailFeatureDirections

class ProgramDetailFragmentDirections private constructor() {
    companion object {
        fun goToPlayerFragment(
            videoId: String?,
            queryString: String?
        ): NavDirections = NavGraphProgramDetailFeatureDirections.goToPlayerFragment(videoId, queryString)

        /**
         * Both values may be null and are forwarded as they are; goToAudioDetail in the view model
         * can pass a null url here when it has no URL template to fill.
         */
        fun goToProgramDetail(urlProgram: String?, titleProgram: String?): NavDirections = NavGraphProgramDetailFeatureDirections.goToProgramDetail(urlProgram, titleProgram)

        /**
         * filterName is non-null, so callers must map a missing id first; goToAZ does this by
         * turning a null section id into an empty string.
         */
        fun goToAZShows(
            filterName: String
        ): NavDirections = NavGraphProgramDetailFeatureDirections.goToAZShows(filterName)

        fun goToSectionDetail(
            urlSection: String,
            nameSection: String
        ): NavDirections = NavGraphProgramDetailFeatureDirections.goToSectionDetail(urlSection, nameSection)

        fun goToHome(): NavDirections = NavGraphProgramDetailFeatureDirections.goToHome()

        fun goToSearcher(): NavDirections = NavGraphProgramDetailFeatureDirections.goToSearcher()

        fun goToUserSpace(): NavDirections = NavGraphProgramDetailFeatureDirections.goToUserSpace()

        fun goToLives(): NavDirections = NavGraphProgramDetailFeatureDirections.goToLives()

        fun goToLastDays(): NavDirections = NavGraphProgramDetailFeatureDirections.goToLastDays()

        fun goToGenericWebViewFragment(genericItemUrl: String?): NavDirections = NavGraphProgramDetailFeatureDirections.goToGenericWebViewFragment(genericItemUrl)

        fun goToSections(): NavDirections = NavGraphProgramDetailFeatureDirections.goToSections()
    }
}
