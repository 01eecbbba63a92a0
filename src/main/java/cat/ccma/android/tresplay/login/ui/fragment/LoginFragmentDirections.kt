/*
 * Holds the login fragment's navigation actions. They are reached only through the companion,
 * because the constructor is private.
 */
package cat.ccma.android.tresplay.login.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cat.ccma.android.tresplay.feature.login.R

class LoginFragmentDirections private constructor() {
    companion object {
        /**
         * Returns an action with no arguments that targets the goToHome id.
         */
        fun goToHome(): NavDirections = ActionOnlyNavDirections(R.id.goToHome)
    }
}
