/*
 * Callback for when an audio ends. With a cast session it resets both the receiver and the local
 * player to zero without resuming. Otherwise it may stop the service timer.
 */
package cat.ccma.android.tresplay.audioplayer.service

import cat.ccma.android.tresplay.audioplayer.extension.moveSeekWithoutPlaying
import cat.ccma.android.tresplay.audioplayer.model.vo.AudioVO
import cat.ccma.android.tresplay.audioplayer.model.vo.TypeAudio

internal class FinishedAudioAction(private val service: AudioExoPlayerService,
                                   private val audio: AudioVO) : () -> Unit {

    override fun invoke() {
        if (service.castManager.isConnected()) {
            service.castManager.seekToInterval(0)
            // The local player is moved too, so it stays aligned with the receiver's reset
            // position.
            service.exoPlayer?.moveSeekWithoutPlaying(0)
        } else {
            when (audio.typeAudio) {
                TypeAudio.AUDIO -> {
                    // Only AUDIO items whose post-roll ad has played destroy the timer. Other
                    // types, and AUDIO before its post-roll, leave it running.
                    if (audio.isPostAdPlayed()) {
                        service.timerManager.destroyTimer()
                    }
                }
                else -> {
                    //Do nothing
                }
            }
        }
    }
}
