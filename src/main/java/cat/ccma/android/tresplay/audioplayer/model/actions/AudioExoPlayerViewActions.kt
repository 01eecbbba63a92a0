/*
 * Closed, serializable set of view actions, so a when over them can be exhaustive; all but one are
 * payload-free singletons.
 */
package cat.ccma.android.tresplay.audioplayer.model.actions

import java.io.Serializable

sealed class AudioExoPlayerViewActions : Serializable {

    object PlayAndPauseEvent : AudioExoPlayerViewActions()

    object ForwardAudioPlayer : AudioExoPlayerViewActions()

    object RewindAudioPlayer : AudioExoPlayerViewActions()

    object CloseAudioPlayer : AudioExoPlayerViewActions()

    /**
     * Only action with data, carrying the progressBar value as a Long.
     */
    class MoveSeekbar(val progressBar: Long) : AudioExoPlayerViewActions()

    object SkipAdEvent : AudioExoPlayerViewActions()
}
