/*
 * Bottom menu entries with integer positions; createBottomMenuItem maps a position back to its
 * entry, and any value outside -1..4 falls back to HOME rather than NONE.
 */
package cat.ccma.android.tresplay.common.model

enum class BottomMenuItem(val value: Int) {
    NONE(-1),
    HOME(0),
    LIVES(1),
    SECTIONS(2),
    SEARCHER(3),
    USER_SPACE(4);

    companion object {
        fun createBottomMenuItem(menuItem: Int): BottomMenuItem {
            return when (menuItem) {
                -1 -> NONE
                0 -> HOME
                1 -> LIVES
                2 -> SECTIONS
                3 -> SEARCHER
                4 -> USER_SPACE
                else -> HOME
            }
        }
    }
}
