/*
 * Exposes the video player graph's navigation actions, which take no arguments. Each wraps an R.id
 * action in ActionOnlyNavDirections, so the target receives an empty argument Bundle.
 */
package cat.ccma.android.tresplay.feature.videoplayer

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavGraphVideoPlayerFeatureDirections private constructor() {
    companion object {
        fun goToLives(): NavDirections = ActionOnlyNavDirections(R.id.goToLives)

        fun goToHome(): NavDirections = ActionOnlyNavDirections(R.id.goToHome)
    }
}
