/*
 * Stores values in the app's default SharedPreferences and converts objects to and from JSON with
 * Moshi. Strings, booleans, ints, longs and floats keep their native preference types. Any other
 * object is saved as a JSON string and parsed back using the class of the caller's default value.
 * Dates inside that JSON are written as epoch milliseconds. getPreferences catches every
 * exception, logs it and returns the default, so a read never throws.
 */
package cat.ccma.android.tresplay.data.session

import android.content.Context
import android.preference.PreferenceManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import timber.log.Timber
import java.util.Calendar
import java.util.Date

class PreferencesUtils(context: Context) : IPreference {

    private val sharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    override fun toJson(any: Any?): String {
        // A null input gives an empty string. Otherwise the adapter comes from the object's
        // runtime class, not from a declared type.
        return (any?.let { moshiBuilder().adapter(any.javaClass).toJson(any) } ?: "")
    }

    override fun <T> fromJson(json: String, clazz: Class<T>): T? {
        return moshiBuilder().adapter(clazz).fromJson(json)
    }

    override fun setPreferences(key: String, any: Any?) {
        val editor = sharedPreferences?.edit()
        // Passing null deletes the key instead of storing anything, which is how removePreference
        // works.
        if (any != null) {
            when (any) {
                is String -> editor?.putString(key, any)
                is Boolean -> editor?.putBoolean(key, any)
                is Int -> editor?.putInt(key, any)
                is Long -> editor?.putLong(key, any)
                is Float -> editor?.putFloat(key, any)
                else -> {
                    // Objects of any other type are stored as their JSON text, so they read back
                    // only through the JSON branch of getPreferences.
                    val json = toJson(any)
                    editor?.putString(key, json)
                }
            }
        } else {
            editor?.remove(key)
        }
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor?.apply()
    }

    override fun <T : Any> getPreferences(key: String, defaultValue: T): T {
        return try {
            // The branch is chosen by the default's runtime class. For example, getPreferences(k,
            // 0) reads with getInt; if k holds a String, the ClassCastException is caught, logged,
            // and 0 is returned.
            val c = defaultValue::class.java
            // Boxed classes, since the runtime class of defaultValue is never primitive
            c.cast(
                when (c) {
                    String::class.java -> sharedPreferences?.getString(key, defaultValue as String)
                    Boolean::class.javaObjectType -> sharedPreferences?.getBoolean(key, defaultValue as Boolean)
                    Int::class.javaObjectType -> sharedPreferences?.getInt(key, defaultValue as Int)
                    Long::class.javaObjectType -> sharedPreferences?.getLong(key, defaultValue as Long)
                    Float::class.javaObjectType -> sharedPreferences?.getFloat(key, defaultValue as Float)
                    else -> {
                        val jsonValue = sharedPreferences?.getString(key, null)
                        // A missing key, or JSON that parses to null, falls back to the default
                        // value.
                        jsonValue?.let { fromJson(it, c) } ?: defaultValue
                    }
                }
            )!!
        } catch (e: Exception) {
            Timber.e(e)
            defaultValue
        }
    }

    override fun removePreference(key: String) {
        setPreferences(key, null)
    }

    override fun containsPreference(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    // Dates are stored as epoch milliseconds
    private fun moshiBuilder(): Moshi {
        // A new Moshi instance, with the Date adapter registered, is built for every conversion.
        return Moshi.Builder()
            .add(Date::class.java, object : JsonAdapter<Date>() {
                override fun fromJson(reader: JsonReader): Date? {
                    val cal = Calendar.getInstance()
                    // The stored number is read as milliseconds, so 0 becomes the epoch instant.
                    cal.timeInMillis = reader.nextLong()
                    return cal.time
                }

                override fun toJson(writer: JsonWriter, value: Date?) {
                    value?.let { writer.value(value.time) }
                }
            })
            .build()
    }
}
