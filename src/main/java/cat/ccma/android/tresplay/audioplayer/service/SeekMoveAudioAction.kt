/*
 * Seeks an audio to progressBar. It records the position in the AudioVO, then moves the cast
 * receiver or the local player there.
 */
package cat.ccma.android.tresplay.audioplayer.service

import cat.ccma.android.tresplay.audioplayer.extension.moveSeek
import cat.ccma.android.tresplay.audioplayer.extension.moveSeekWithoutPlaying
import cat.ccma.android.tresplay.audioplayer.model.vo.AudioVO

internal class SeekMoveAudioAction(private val audio: AudioVO,
                                   private val progressBar: Long,
                                   private val service: AudioExoPlayerService) : () -> Unit {

    override fun invoke() {

        // Stored first, so the model holds the new time whichever player performs the seek.
        audio.currentTime = progressBar

        if (service.castManager.isConnected()) {
            service.castManager.seekToInterval(progressBar)
            // While casting, the local player is moved without starting playback, so its position
            // matches the receiver.
            service.exoPlayer?.moveSeekWithoutPlaying(progressBar)
        } else {
            service.exoPlayer?.moveSeek(progressBar)
        }
    }
}
