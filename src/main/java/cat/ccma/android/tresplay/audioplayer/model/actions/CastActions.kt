/*
 * Closed set of cast events, all payload-free singletons except MoveSeekbarCastEvent, which
 * carries current time and duration as Longs; unlike its sibling action types, it is not
 * Serializable.
 */
package cat.ccma.android.tresplay.audioplayer.model.actions

sealed class CastActions {

    object InitAudioEvent : CastActions()

    object PlayCastEvent : CastActions()

    object PauseCastEvent : CastActions()

    object ConnectedCastEvent : CastActions()

    object DisconnectedCastEvent: CastActions()

    object BufferingAudioCastEvent : CastActions()

    object LoadingAudioCastEvent : CastActions()

    class MoveSeekbarCastEvent(val currentTime: Long, val duration: Long) : CastActions()



}
