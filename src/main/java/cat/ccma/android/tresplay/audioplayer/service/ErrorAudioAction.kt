/*
 * Callback that, given an AudioVO, either rebuilds the media session and notification or restarts
 * the audio, depending on its state.
 */
package cat.ccma.android.tresplay.audioplayer.service

import cat.ccma.android.tresplay.audioplayer.model.vo.AudioVO
import cat.ccma.android.tresplay.audioplayer.model.vo.StateAudio

internal class ErrorAudioAction(private val service: AudioExoPlayerService) :
        (AudioVO) -> Unit {

    override fun invoke(audio: AudioVO) {
        when (audio.stateAudio) {
            StateAudio.PLAYING -> {
                // This uses the service's currentAudio, not the argument. When currentAudio is
                // null the session is skipped, but the notification still updates.
                service.currentAudio?.let {
                    service.initializeMediaSession(it, true)
                }

                service.actionUpdateNotification()
            }
            else -> {
                service.initAudio(audio)
            }
        }
    }
}
