/*
 * Defines JSON conversion and key-value preference storage, with typed reads that fall back to a
 * supplied default.
 */
package cat.ccma.android.tresplay.data.session

interface IPreference {
    fun toJson(any: Any?): String
    fun <T> fromJson(json: String, clazz: Class<T>): T?
    fun setPreferences(key: String, any: Any?)
    fun <T : Any> getPreferences(key: String, defaultValue: T): T
    fun removePreference(key: String)
    fun containsPreference(key: String): Boolean
}
