package cat.ccma.android.tresplay.navigation

import androidx.navigation.NavDirections

/**
 * Class that handles the routing of view
 */
sealed class NavigationCommand {

    data class To(val directions: NavDirections) : NavigationCommand()
    /**
     * Back carries no data, so a single object serves every use.
     */
    object Back : NavigationCommand()
}
