/*
 * Refreshes an audio's duration, current time and rewind/forward flags from the local ExoPlayer.
 * It then updates the notification and sends the audio to listeners as a current-status event.
 */
package cat.ccma.android.tresplay.audioplayer.service

import cat.ccma.android.tresplay.audioplayer.model.actions.ServiceAudioExoPlayerActions
import cat.ccma.android.tresplay.audioplayer.model.vo.AudioVO
import cat.ccma.android.tresplay.audioplayer.model.vo.TypeAudio

internal class UpdateCurrentTimeAction(private val service: AudioExoPlayerService) : (AudioVO) -> Unit {

    override fun invoke(audio: AudioVO) {
        // With no player, duration and time stay unchanged, but the flags, notification and
        // callback still update.
        service.exoPlayer?.let { exoplayer ->
            audio.duration = when (audio.typeAudio) {
                // Only LIVE audio takes its duration from the player.
                TypeAudio.LIVE -> exoplayer.duration
                else -> audio.duration
            }
            audio.currentTime = when {
                // A LIVE audio with no positive time is placed at the player's duration.
                audio.typeAudio == TypeAudio.LIVE && audio.currentTime <= 0 -> {
                    exoplayer.duration
                }
                audio.typeAudio == TypeAudio.AUDIO -> {
                    // AUDIO time only moves forward. For example, a stored 5000 ms with the player
                    // at 4000 ms keeps 5000.
                    if (audio.currentTime < exoplayer.currentPosition) {
                        exoplayer.currentPosition
                    } else audio.currentTime
                }
                audio.typeAudio == TypeAudio.AD -> {
                    // AD time always follows the player's position.
                    exoplayer.currentPosition
                }
                else -> audio.currentTime
            }
        }
        // Both flags are computed with a 10-second step.
        audio.canRewind = audio.canRewindAudio(DIEZ_SEGUNDOS)
        audio.canForward = audio.canForwardAudio(DIEZ_SEGUNDOS)
        service.actionUpdateNotification()
        service.sendCallback(ServiceAudioExoPlayerActions.UpdateCurrentStatusAudioEvent(audio))
    }

    companion object {
        private const val DIEZ_SEGUNDOS = 10 * 1000L
    }
}
