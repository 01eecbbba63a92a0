/*
 * String helpers that decode Base64 text as UTF-8 and turn a JSON object string into a mutable
 * map.
 */
package cat.ccma.android.ccmastorage.extensions

import android.util.Base64

import cat.ccma.android.ccmastorage.utils.convertJsonObjectToMap
import cat.ccma.android.ccmastorage.utils.isJsonObjectString

import org.json.JSONObject

fun String.decodeBase64String(): String {
    // Android's Base64.decode throws IllegalArgumentException when the input is malformed.
    val byteData = Base64.decode(this, Base64.DEFAULT)
    return String(byteData, charset("UTF-8"))
}

// Nested JSON objects, also when given as JSON strings, become nested maps.
fun String.convertStringToMap(): MutableMap<String, Any> {
    // Throws JSONException when the receiver is not a JSON object; values such as arrays are put
    // into the map unconverted.
    val jsonObject = JSONObject(this)
    return mutableMapOf<String, Any>().apply {
        jsonObject.keys().forEach { key ->
            val value: Any = jsonObject.get(key)
            if (value is JSONObject) {
                put(key, convertJsonObjectToMap(value))
            } else if (value is String && isJsonObjectString(value)) {
                put(key, value.convertStringToMap())
            } else put(key, value)
        }
    }
}
