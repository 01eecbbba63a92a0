/*
 * Wraps a single raw string under its one entry, PIXUSER.
 */
package cat.ccma.android.tresplay.home.ui.util

enum class PixUser(val rawValue: String) {
    PIXUSER("pixUser")
}
