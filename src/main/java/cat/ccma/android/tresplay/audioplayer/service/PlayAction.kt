/*
 * Resumes the cast device when connected. Otherwise it plays the local ExoPlayer and moves the
 * service's view to its playing state.
 */
package cat.ccma.android.tresplay.audioplayer.service

import cat.ccma.android.tresplay.audioplayer.extension.playAudio

internal class PlayAction(private val service: AudioExoPlayerService) : () -> Unit {

    override fun invoke() {
        if (service.castManager.isConnected()) {
            service.castManager.playCast()
        } else {
            service.exoPlayer?.playAudio()
            service.updateViewPlay()
        }
    }
}
