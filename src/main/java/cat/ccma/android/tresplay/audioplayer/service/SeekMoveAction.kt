/*
 * Forwards a seek position to the service's actionSeekMoveAudio as a (Long) -> Unit callback.
 */
package cat.ccma.android.tresplay.audioplayer.service

internal class SeekMoveAction(private val receiver: AudioExoPlayerService) : (Long) -> Unit {

    override fun invoke(position: Long) {
        receiver.actionSeekMoveAudio(position)
    }
}
