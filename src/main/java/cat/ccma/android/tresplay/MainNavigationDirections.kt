/*
 * Builds NavDirections for the main navigation actions. Every action except one carries no
 * arguments. goToAZShows also puts a filter name into the arguments bundle.
 */
package cat.ccma.android.tresplay

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor means only the companion factories are used.
 */
class MainNavigationDirections private constructor() {
    companion object {
        fun goToHome(): NavDirections {
            return ActionOnlyNavDirections(R.id.goToHome)
        }
        fun goToAZShows(filterName: String): NavDirections {
            return GoToAZShows(filterName)
        }
        fun goToSearcher(): NavDirections {
            return ActionOnlyNavDirections(R.id.goToSearcher)
        }
        fun goToOnboarding(): NavDirections {
            return ActionOnlyNavDirections(R.id.goToOnboarding)
        }
        fun goToUserSpace(): NavDirections {
            return ActionOnlyNavDirections(R.id.goToUserSpace)
        }
        fun goToLives(): NavDirections {
            return ActionOnlyNavDirections(R.id.goToLives)
        }
        fun goToSections(): NavDirections {
            return ActionOnlyNavDirections(R.id.goToSections)
        }
    }

    /**
     * Being a data class, two instances with the same filterName are equal.
     */
    private data class GoToAZShows(
        val filterName: String,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.goToAZShows

        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read. The "filter_name" key must match the
                // argument name the destination reads.
                return Bundle().apply {
                    putString("filter_name", this@GoToAZShows.filterName)
                }
            }
    }
}
