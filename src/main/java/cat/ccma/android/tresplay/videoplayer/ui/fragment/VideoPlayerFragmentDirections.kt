/*
 * Exposes the video player's navigation actions as NavDirections, with each call delegating to the
 * feature navigation graph's generated directions.
 */
package cat.ccma.android.tresplay.videoplayer.ui.fragment

import androidx.navigation.NavDirections
import cat.ccma.android.tresplay.feature.videoplayer.NavGraphVideoPlayerFeatureDirections

class VideoPlayerFragmentDirections private constructor() {
    companion object {
        fun goToLives(): NavDirections = NavGraphVideoPlayerFeatureDirections.goToLives()
        fun goToHome(): NavDirections = NavGraphVideoPlayerFeatureDirections.goToHome()
    }
}
