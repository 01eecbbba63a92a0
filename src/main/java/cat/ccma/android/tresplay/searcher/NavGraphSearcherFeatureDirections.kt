/*
 * Gives the searcher feature NavDirections for five global actions, each wrapping one action id
 * with no arguments. The private constructor leaves the companion factories as the only way to get
 * them.
 */
package cat.ccma.android.tresplay.searcher

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavGraphSearcherFeatureDirections private constructor() {
    companion object {
        fun goToSearcher(): NavDirections = ActionOnlyNavDirections(R.id.goToSearcher)

        fun goToHome(): NavDirections = ActionOnlyNavDirections(R.id.goToHome)

        fun goToSections(): NavDirections = ActionOnlyNavDirections(R.id.goToSections)

        fun goToUserSpace(): NavDirections = ActionOnlyNavDirections(R.id.goToUserSpace)

        fun goToLives(): NavDirections = ActionOnlyNavDirections(R.id.goToLives)
    }
}
