/*
 * Callback that first sends the full audio data to the service's listeners and only then calls
 * initAudio, so listeners receive the new data before playback is started.
 */
package cat.ccma.android.tresplay.audioplayer.service

import cat.ccma.android.tresplay.audioplayer.model.actions.ServiceAudioExoPlayerActions
import cat.ccma.android.tresplay.audioplayer.model.vo.AudioVO

internal class PlayAudioAfterAdAction(private val service: AudioExoPlayerService) : (AudioVO) -> Unit {

    override fun invoke(audio: AudioVO) {
        service.sendCallback(ServiceAudioExoPlayerActions.UpdateAllDataAudioEvent(audio))
        service.initAudio(audio)
    }
}
