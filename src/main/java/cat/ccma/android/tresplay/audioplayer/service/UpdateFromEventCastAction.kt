/*
 * Forwards each CastActions event to the service's actionUpdateFromEventCast, so cast events can
 * be handled as a plain function callback.
 */
package cat.ccma.android.tresplay.audioplayer.service

import cat.ccma.android.tresplay.audioplayer.model.actions.CastActions

internal class UpdateFromEventCastAction(private val receiver: AudioExoPlayerService) : (CastActions) -> Unit {

    override fun invoke(actions: CastActions) {
        receiver.actionUpdateFromEventCast(actions)
    }
}
