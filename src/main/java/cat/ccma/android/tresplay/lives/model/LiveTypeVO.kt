/*
 * Enumerates the five live content types, from video and radio to fast channels.
 */
package cat.ccma.android.tresplay.lives.model

enum class LiveTypeVO {
    VIDEO,
    RADIO,
    OCA,
    GOOD_MORNING,
    FASTCHANNEL,
}
