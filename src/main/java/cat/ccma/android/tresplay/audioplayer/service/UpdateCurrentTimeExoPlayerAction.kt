/*
 * Callback with no arguments that triggers the service's actionUpdateCurrentTimeExoPlayer.
 */
package cat.ccma.android.tresplay.audioplayer.service

internal class UpdateCurrentTimeExoPlayerAction(private val receiver: AudioExoPlayerService) : () -> Unit {

    override fun invoke() {
        receiver.actionUpdateCurrentTimeExoPlayer()
    }
}
