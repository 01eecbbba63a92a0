/*
 * Starts an audio at positionToInit, either on the local ExoPlayer or on the cast device. Locally
 * it starts the timer and initialises the player only when the ad state allows it. With a cast
 * session it stops the timer, pauses local playback and hands the audio to castManager.
 */
package cat.ccma.android.tresplay.audioplayer.service

import cat.ccma.android.tresplay.audioplayer.extension.initAudio
import cat.ccma.android.tresplay.audioplayer.extension.moveSeek
import cat.ccma.android.tresplay.audioplayer.extension.pauseAudio
import cat.ccma.android.tresplay.audioplayer.model.vo.AdTypeVO
import cat.ccma.android.tresplay.audioplayer.model.vo.AudioVO
import cat.ccma.android.tresplay.audioplayer.model.vo.StateAudio

internal class InitAudioAction(private val service: AudioExoPlayerService,
                               private val audio: AudioVO,
                               private val positionToInit: Long) : () -> Unit {

    override fun invoke() {
        if (!service.castManager.isConnected()) {
            service.timerManager.initTimer()

            // Looks for a PRE ad that is already marked as played.
            val preAudio = audio.listAds.find {
                (it.adType == AdTypeVO.PRE && it.played)
            }

            // Suppose no PRE ad has been played and the audio is not PLAYING. Then the player
            // starts only if the audio has no ads at all. For example, an unplayed PRE ad leaves
            // the player untouched. A played PRE ad, or the PLAYING state, starts it directly.
            if (preAudio == null && audio.stateAudio != StateAudio.PLAYING) {
                if (audio.listAds.isEmpty()){
                    service.exoPlayer?.let {
                        it.initAudio()
                        it.moveSeek(positionToInit)
                    }
                }
            } else {
                service.exoPlayer?.let {
                    it.initAudio()
                    it.moveSeek(positionToInit)
                }
            }
        } else {
            service.timerManager.destroyTimer()
            // Pauses local playback so only the cast device plays.
            service.exoPlayer?.pauseAudio()
            service.castManager.initCast(audio)
        }
    }
}
