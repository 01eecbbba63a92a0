/*
 * Lists two user action kinds: GET_USER and REFRESH_USER.
 */
package cat.ccma.android.tresplay.common.domain.user

enum class TypeAction {
    GET_USER,
    REFRESH_USER
}
