/*
 * Pauses the cast device when connected. Otherwise it pauses the local ExoPlayer and moves the
 * service's view to its paused state.
 */
package cat.ccma.android.tresplay.audioplayer.service

import cat.ccma.android.tresplay.audioplayer.extension.pauseAudio

internal class PauseAction(private val service: AudioExoPlayerService) : () -> Unit {

    override fun invoke() {
        if (service.castManager.isConnected()) {
            service.castManager.pauseCast()
        } else {
            service.exoPlayer?.pauseAudio()
            service.updateViewPause()
        }
    }
}
