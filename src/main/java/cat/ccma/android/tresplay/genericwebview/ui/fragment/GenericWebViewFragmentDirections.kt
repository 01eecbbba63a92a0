/*
 * Gives the generic web view fragment its own navigation directions. Each call is forwarded, with
 * its arguments unchanged, to NavGraphGenericWebviewFeatureDirections, so navigation from this
 * fragment uses the action ids and Bundles built there.
 */
package cat.ccma.android.tresplay.genericwebview.ui.fragment

import androidx.navigation.NavDirections
import cat.ccma.android.tresplay.feature.genericwebview.NavGraphGenericWebviewFeatureDirections

class GenericWebViewFragmentDirections private constructor() {
    companion object {
        /**
         * This returns directions to the generic web view destination itself, and a null
         * genericItemUrl is forwarded without a check.
         */
        fun goToGenericWebViewFragment(genericItemUrl: String?): NavDirections = NavGraphGenericWebviewFeatureDirections.goToGenericWebViewFragment(genericItemUrl)
        /**
         * videoId and queryString are both nullable and are forwarded without any check.
         */
        fun goToPlayerFragment(videoId: String?, queryString: String?): NavDirections = NavGraphGenericWebviewFeatureDirections.goToPlayerFragment(videoId, queryString)
        /**
         * urlProgram and titleProgram are nullable and are forwarded without any check.
         */
        fun goToProgramDetail(urlProgram: String?, titleProgram: String?): NavDirections = NavGraphGenericWebviewFeatureDirections.goToProgramDetail(urlProgram, titleProgram)
        fun goToAZShows(filterName: String): NavDirections = NavGraphGenericWebviewFeatureDirections.goToAZShows(filterName)
        fun goToLastDays(): NavDirections = NavGraphGenericWebviewFeatureDirections.goToLastDays()
        fun goToSectionDetail(urlSection: String, nameSection: String): NavDirections = NavGraphGenericWebviewFeatureDirections.goToSectionDetail(urlSection, nameSection)
        fun goToLives(): NavDirections = NavGraphGenericWebviewFeatureDirections.goToLives()
        fun goToHome(): NavDirections = NavGraphGenericWebviewFeatureDirections.goToHome()
        fun goToSearcher(): NavDirections = NavGraphGenericWebviewFeatureDirections.goToSearcher()
        fun goToSections(): NavDirections = NavGraphGenericWebviewFeatureDirections.goToSections()
        fun goToUserSpace(): NavDirections = NavGraphGenericWebviewFeatureDirections.goToUserSpace()
        fun goToSettings(): NavDirections = NavGraphGenericWebviewFeatureDirections.goToSettings()
    }
}
