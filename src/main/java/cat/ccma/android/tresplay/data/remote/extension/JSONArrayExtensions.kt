/*
 * Converts a JSONArray into a read-only list of objects or strings by reading each index in order.
 */
package cat.ccma.android.tresplay.data.remote.extension

import org.json.JSONArray
import org.json.JSONObject

fun JSONArray.toList(): List<JSONObject> {
    return try {
        val list = mutableListOf<JSONObject>()
        for (i in 0 until length()) {
            list.add(getJSONObject(i))
        }
        list.toList()
    } catch (t: Throwable) {
        emptyList()
    }
}

fun JSONArray.toListString(): List<String> {
    return try {
        val list = mutableListOf<String>()
        for (i in 0 until length()) {
            list.add(getString(i))
        }
        list.toList()
    } catch (t: Throwable) {
        emptyList()
    }
}
