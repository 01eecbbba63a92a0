/*
 * Lenient readers for JSONObject: each typed getter catches any exception from a missing or
 * mistyped key and returns a default or null instead. Dates are parsed from strings in
 * DATE_FORMAT. Nested objects can be turned recursively into a Kotlin map. Child objects can be
 * visited one by one or collected into a list.
 */
package cat.ccma.android.tresplay.data.remote.extension

import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

const val DATE_FORMAT = "MM/dd/yyyy HH:mm:ss"

fun JSONObject.getStringWithDefault(key: String, defaultValue: String = ""): String =
    try {
        getString(key)
    } catch (ex: Exception) {
        defaultValue
    }

fun JSONObject.hasValue(key: String): Boolean =
    try {
        has(key)
    } catch (ex: Exception) {
        false
    }

fun JSONObject.getBooleanWithDefault(key: String, defaultValue: Boolean = false): Boolean =
    try {
        getBoolean(key)
    } catch (ex: Exception) {
        defaultValue
    }

fun JSONObject.getIntWithDefault(key: String, defaultValue: Int = 0): Int =
    try {
        getInt(key)
    } catch (ex: Exception) {
        defaultValue
    }

fun JSONObject.getIntOrNull(key: String): Int? =
    try {
        getInt(key)
    } catch (ex: Exception) {
        null
    }


fun JSONObject.getLongWithDefault(key: String, defaultValue: Long = 0L): Long =
    try {
        getLong(key)
    } catch (ex: Exception) {
        defaultValue
    }

fun JSONObject.getDateWithDefault(key: String, defaultValue: Date = Date()): Date =
    try {
        // The pattern is month first with a 24-hour clock, parsed in the default time zone. The
        // default Date() is built on each call, so a missing or unparseable value yields the
        // current time.
        SimpleDateFormat(DATE_FORMAT).parse(getString(key)) as Date
    } catch (ex: Exception) {
        defaultValue
    }

fun JSONObject.getJSONArrayWithDefault(
    key: String,
    defaultValue: JSONArray = JSONArray()
): JSONArray =
    try {
        getJSONArray(key)
    } catch (ex: Exception) {
        defaultValue
    }

fun JSONObject.getJSONHashMapWithDefault(): Map<String, Any> =
    mutableMapOf<String, Any>().also { map ->
        keys().forEach {
            var value: Any = get(it)
            // Arrays go through toList, so an array holding any non-object element becomes an
            // empty list. Nested objects recurse, and all other values, including JSONObject.NULL,
            // are kept as they are.
            value = when (value) {
                is JSONArray -> (value as JSONArray).toList()
                is JSONObject -> (value as JSONObject).getJSONHashMapWithDefault()
                else -> value
            }
            map[it] = value
        }
    }

fun JSONObject.getJSONObjectWithDefault(
    key: String,
    defaultValue: JSONObject = JSONObject()
): JSONObject =
    try {
        getJSONObject(key)
    } catch (ex: Exception) {
        defaultValue
    }

fun JSONObject.getJSONObjectOrNull(key: String): JSONObject? =
    try {
        getJSONObject(key)
    } catch (ex: Exception) {
        null
    }

fun JSONObject.forEach(block: (JSONObject) -> Unit) {
    try {
        this.keys().forEach {
            // Values that are not objects give null and are skipped.
            this.getJSONObjectOrNull(it)?.let {
                block(it)
            }
        }
    } catch (t: Throwable) {
        // Errors end the iteration silently
    }
}

/**
 * Because T is erased at runtime, the as? T check does not filter, so every child JSONObject is
 * added.
 */
fun <T> JSONObject.mapChildrenTo(): List<T> = mutableListOf<T>().also { list ->
    forEach {
        (it as? T)?.let { mapped ->
            list.add(mapped)
        }
    }
}.toList()
