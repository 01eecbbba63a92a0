/*
 * Builds navigation directions from onboarding. The onboarding action has no arguments, while the
 * login action carries a boolean flag in its argument bundle.
 */
package cat.ccma.android.tresplay.onboarding.ui.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cat.ccma.android.tresplay.feature.onboarding.R

class OnboardingFragmentDirections private constructor() {
  private data class GoToLogin(
    val shouldBeShowToolbar: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.goToLogin

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name the login destination reads, and each access builds
        // a new Bundle.
        result.putBoolean("shouldBeShowToolbar", shouldBeShowToolbar)
        return result
      }
  }

  companion object {
    fun goToOnboarding(): NavDirections = ActionOnlyNavDirections(R.id.goToOnboarding)

    fun goToLogin(shouldBeShowToolbar: Boolean): NavDirections =
      GoToLogin(shouldBeShowToolbar)
  }
}
