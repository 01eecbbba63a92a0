/*
 * Two error kinds, generic and connection, as enum constants.
 */
package cat.ccma.android.tresplay.common.ui.customviews

enum class TypeErrorsShow {
    GENERIC,
    CONNECTION
}
