/*
 * Enumerates five live content kinds; ordinals follow declaration order.
 */
package cat.ccma.android.tresplay.data.model.lives

enum class LiveType {
    VIDEO,
    RADIO,
    OCA,
    GOOD_MORNING,
    FASTCHANNEL
}
