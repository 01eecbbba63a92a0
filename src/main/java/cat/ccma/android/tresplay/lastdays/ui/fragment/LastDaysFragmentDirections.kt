/*
 * Gives this package a holder that cannot be instantiated, whose companion functions build each
 * last-days destination. Every function passes its arguments unchanged to the matching generated
 * direction of the last-days feature graph and returns the NavDirections it produces.
 */
package cat.ccma.android.tresplay.lastdays.ui.fragment

import androidx.navigation.NavDirections
import cat.ccma.android.tresplay.feature.lastdays.NavGraphLastDaysFeatureDirections

class LastDaysFragmentDirections private constructor() {
    companion object {
        fun goToPlayerFragment(videoId: String?, queryString: String?): NavDirections =
            NavGraphLastDaysFeatureDirections.goToPlayerFragment(videoId, queryString)
        fun goToProgramDetail(urlProgram: String?, titleProgram: String?): NavDirections =
            NavGraphLastDaysFeatureDirections.goToProgramDetail(urlProgram, titleProgram)
        /**
         * The filter name cannot be null here, so callers with an optional id must supply a value.
         */
        fun goToAZShows(filterName: String): NavDirections = NavGraphLastDaysFeatureDirections.goToAZShows(filterName)
        fun goToLives(): NavDirections = NavGraphLastDaysFeatureDirections.goToLives()
        fun goToGenericWebViewFragment(genericItemUrl: String?): NavDirections = NavGraphLastDaysFeatureDirections.goToGenericWebViewFragment(genericItemUrl)
        fun goToSectionDetail(urlSection: String, nameSection: String): NavDirections = NavGraphLastDaysFeatureDirections.goToSectionDetail(urlSection, nameSection)
    }
}
