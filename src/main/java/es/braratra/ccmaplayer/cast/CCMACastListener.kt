package es.braratra.ccmaplayer.cast

import es.braratra.ccmaplayer.cast.enums.PlayerCastState

/**
 * Cast Listener.
 */
interface CCMACastListener {
    /**
     * Notify the actual player cast state.
     *
     * @param castState Cast State.
     */
    fun onCastUpdated(castState: PlayerCastState)

    /**
     * Call when the seek bar change its value in the remote device.
     *
     * @param currentTime Current Time.
     * @param totalTime   Total Time.
     */
    fun onSeekBarChangeValue(currentTime: Long, totalTime: Long)
}
