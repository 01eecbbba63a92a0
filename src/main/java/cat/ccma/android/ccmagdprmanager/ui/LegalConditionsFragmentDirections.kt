/*
 * Lists the navigation directions available from the legal-conditions screen. Each method returns
 * the matching NavDirections from NavGraphSettingsFeatureDirections unchanged, and passes any
 * parameters through as given. The private constructor leaves the companion object as the only way
 * to reach them.
 */
package cat.ccma.android.ccmagdprmanager.ui

import androidx.navigation.NavDirections
import cat.ccma.android.tresplay.feature.settings.NavGraphSettingsFeatureDirections

class LegalConditionsFragmentDirections private constructor() {
    companion object {
        fun goToUserSpace(): NavDirections =
            NavGraphSettingsFeatureDirections.goToUserSpace()

        fun goToSettings(): NavDirections = NavGraphSettingsFeatureDirections.goToSettings()

        fun goToHome(): NavDirections = NavGraphSettingsFeatureDirections.goToHome()

        fun goToSectionDetail(urlSection: String, nameSection: String):
            NavDirections = NavGraphSettingsFeatureDirections.goToSectionDetail(urlSection, nameSection)

        fun goToLives(): NavDirections = NavGraphSettingsFeatureDirections.goToLives()

        fun goToAZShows(filterName: String): NavDirections =
            NavGraphSettingsFeatureDirections.goToAZShows(filterName)

        fun goToLastDays(): NavDirections = NavGraphSettingsFeatureDirections.goToLastDays()

        /**
         * The URL is nullable and passed on as is, unlike the non-null String parameters of
         * goToSectionDetail and goToAZShows.
         */
        fun goToGenericWebViewFragment(genericItemUrl: String?): NavDirections =
            NavGraphSettingsFeatureDirections.goToGenericWebViewFragment(genericItemUrl)

        fun goToSearcher(): NavDirections = NavGraphSettingsFeatureDirections.goToSearcher()

        fun goToSections(): NavDirections = NavGraphSettingsFeatureDirections.goToSections()
    }
}
