/*
 * Turns JSON text into nested Kotlin maps using org.json. JSON objects become maps recursively.
 * String values shaped like an object are parsed again, which unwraps objects that were stored as
 * text. Arrays and other values are kept as org.json returns them.
 */
package cat.ccma.android.ccmastorage.utils

import org.json.JSONException
import org.json.JSONObject

/**
 * Throws JSONException on invalid text, including strings that only look like objects. A worked
 * example: {"a":"{\"tc\":5}"} gives a mapped to {tc=5}.
 */
fun convertStringToMap(jsonString: String): Map<String, Any> {
    val jsonObject = JSONObject(jsonString)
    val map = mutableMapOf<String, Any>()

    for (key in jsonObject.keys()) {
        val value = jsonObject.get(key)
        when (value) {
            is JSONObject -> map[key] = convertJsonObjectToMap(value)
            is String -> {
                // Nested JSON objects may be stored as strings
                if (isJsonObjectString(value)) {
                    map[key] = convertStringToMap(value)
                } else {
                    map[key] = value
                }
            }
            else -> map[key] = value
        }
    }

    return map
}

/**
 * Unlike convertStringToMap, this leaves strings as they are, so objects nested below a real
 * object are not unwrapped.
 */
@Throws(JSONException::class)
fun convertJsonObjectToMap(jsonObject: JSONObject): Map<String, Any> {
    val map = mutableMapOf<String, Any>()

    for (key in jsonObject.keys()) {
        val value = jsonObject.get(key)
        when (value) {
            is JSONObject -> map[key] = convertJsonObjectToMap(value)
            else -> map[key] = value
        }
    }

    return map
}

/**
 * This is only a shape test: "{x}" passes, and parsing it later throws.
 */
fun isJsonObjectString(value: String): Boolean {
    return value.startsWith("{") && value.endsWith("}")
}
