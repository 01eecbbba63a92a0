/*
 * Navigation from the A-Z screen goes through one companion object. Each function only forwards to
 * the generated NavGraphAzShowsFeatureDirections.
 */
package cat.ccma.android.tresplay.feature.azshows.ui.fragment

import androidx.navigation.NavDirections
import cat.ccma.android.tresplay.feature.azshows.NavGraphAzShowsFeatureDirections

/**
 * The private constructor blocks instances, so the functions are called on the companion.
 */
class AZShowsFragmentDirections private constructor() {
    companion object {

        /**
         * Both arguments may be null and are passed on unchanged.
         */
        fun goToProgramDetail(urlProgram: String?, titleProgram: String?): NavDirections =
            NavGraphAzShowsFeatureDirections.goToProgramDetail(urlProgram, titleProgram)

        fun goToHome(): NavDirections = NavGraphAzShowsFeatureDirections.goToHome()

        fun goToSearcher(): NavDirections = NavGraphAzShowsFeatureDirections.goToSearcher()

        fun goToUserSpace(): NavDirections = NavGraphAzShowsFeatureDirections.goToUserSpace()

        fun goToSections(): NavDirections = NavGraphAzShowsFeatureDirections.goToSections()

        fun goToLives(): NavDirections = NavGraphAzShowsFeatureDirections.goToLives()
    }
}
