/*
 * Builds navigation actions from the launcher fragment. The private constructor leaves the
 * companion functions as the only entry point, and each one returns an ActionOnlyNavDirections
 * that carries only an action ID and no arguments.
 */
package cat.ccma.android.tresplay.launcher.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cat.ccma.android.tresplay.feature.launcher.R

class LauncherFragmentDirections private constructor() {
  companion object {
    fun goToHome(): NavDirections = ActionOnlyNavDirections(R.id.goToHome)

    fun goToOnboarding(): NavDirections = ActionOnlyNavDirections(R.id.goToOnboarding)
  }
}
