/*
 * Two states for whether the player is connected to a cast device.
 */
package es.braratra.ccmaplayer.cast.enums

enum class PlayerCastState {
    CONNECTED, DISCONNECTED
}
