/*
 * Builds the navigation directions for the settings feature graph. Each companion factory returns
 * a NavDirections that pairs an R.id action with an argument Bundle. Actions without data use
 * ActionOnlyNavDirections. The three actions that carry data use private data classes whose
 * arguments getter packs the constructor values under fixed string keys. Because the constructor
 * is private, the companion factories are the only way to get these directions.
 */
package cat.ccma.android.tresplay.feature.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavGraphSettingsFeatureDirections private constructor() {
    /**
     * The Bundle key "filter_name" does not match the property name, so the destination must read
     * exactly this key. A new Bundle is built each time arguments is accessed.
     */
    private data class GoToAZShows(
        val filterName: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.goToAZShows

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("filter_name", this.filterName)
                return result
            }
    }

    /**
     * genericItemUrl is nullable and is stored as it is, so the destination can receive a null
     * string under "genericItemUrl".
     */
    private data class GoToGenericWebViewFragment(
        val genericItemUrl: String?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.goToGenericWebViewFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("genericItemUrl", this.genericItemUrl)
                return result
            }
    }

    /**
     * Both strings go into one Bundle under keys that match their property names. Because this is
     * a data class, two instances with equal strings compare as equal.
     */
    private data class GoToSectionDetail(
        val urlSection: String,
        val nameSection: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.goToSectionDetail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("urlSection", this.urlSection)
                result.putString("nameSection", this.nameSection)
                return result
            }
    }

    companion object {
        fun goToUserSpace(): NavDirections = ActionOnlyNavDirections(R.id.goToUserSpace)

        fun goToSettings(): NavDirections = ActionOnlyNavDirections(R.id.goToSettings)

        fun goToHome(): NavDirections = ActionOnlyNavDirections(R.id.goToHome)

        fun goToSectionDetail(urlSection: String, nameSection: String): NavDirections =
            GoToSectionDetail(urlSection, nameSection)

        fun goToLives(): NavDirections = ActionOnlyNavDirections(R.id.goToLives)

        fun goToAZShows(filterName: String): NavDirections = GoToAZShows(filterName)

        fun goToLastDays(): NavDirections = ActionOnlyNavDirections(R.id.goToLastDays)

        fun goToGenericWebViewFragment(genericItemUrl: String?): NavDirections =
            GoToGenericWebViewFragment(genericItemUrl)

        fun goToSearcher(): NavDirections = ActionOnlyNavDirections(R.id.goToSearcher)

        fun goToSections(): NavDirections = ActionOnlyNavDirections(R.id.goToSections)
    }
}
