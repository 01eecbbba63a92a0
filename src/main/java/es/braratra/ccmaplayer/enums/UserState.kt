/*
 * Login state of the user: not logged in, CCMA, or SUPER3.
 */
package es.braratra.ccmaplayer.enums

enum class UserState {
    NOT_LOGGED,
    CCMA,
    SUPER3
}
