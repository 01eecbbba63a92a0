/*
 * Callback that passes an AudioVO to the service's initAudio, so callers can start playback
 * through a plain function type.
 */
package cat.ccma.android.tresplay.audioplayer.service

import cat.ccma.android.tresplay.audioplayer.model.vo.AudioVO

internal class InitReceiverPlayerAction(private val receiver: AudioExoPlayerService) : (AudioVO) -> Unit {

    override fun invoke(audio: AudioVO) {
        receiver.initAudio(audio)
    }
}
