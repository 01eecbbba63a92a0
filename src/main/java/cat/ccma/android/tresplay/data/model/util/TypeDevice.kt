/*
 * Enumerates the two device form factors, mobile and tablet, as constants.
 */
package cat.ccma.android.tresplay.data.model.util

enum class TypeDevice() {
    MOBILE,
    TABLET
}
