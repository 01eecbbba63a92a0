/*
 * Serializable events sent from the audio service, four of them carrying an AudioVO (init, current
 * status, all data, finished) and two payload-free signals for playing and close; being sealed
 * lets receivers handle every case exhaustively.
 */
package cat.ccma.android.tresplay.audioplayer.model.actions

import cat.ccma.android.tresplay.audioplayer.model.vo.AudioVO
import java.io.Serializable

sealed class ServiceAudioExoPlayerActions : Serializable {

    class InitAudioEvent(val audio: AudioVO) : ServiceAudioExoPlayerActions()

    class UpdateCurrentStatusAudioEvent(val audio: AudioVO) : ServiceAudioExoPlayerActions()

    class UpdateAllDataAudioEvent(val audio: AudioVO) : ServiceAudioExoPlayerActions()

    class AudioFinishedEvent(val audio: AudioVO) : ServiceAudioExoPlayerActions()

    object AudioEventIsPlaying : ServiceAudioExoPlayerActions()

    object CloseEvent : ServiceAudioExoPlayerActions()
}
