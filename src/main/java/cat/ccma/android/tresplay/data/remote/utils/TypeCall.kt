/*
 * Selects how a successful response body is returned: as a raw String, a JSONObject or a
 * JSONArray.
 */
package cat.ccma.android.tresplay.data.remote.utils

internal enum class TypeCall {
    GENERIC_CALL_STRING,
    GENERIC_CALL,
    GENERIC_CALL_LIST
}
