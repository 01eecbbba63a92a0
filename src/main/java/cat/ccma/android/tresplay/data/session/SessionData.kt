/*
 * Keeps session values in an in-memory sorted map and, when asked, also persists them as encrypted
 * JSON strings through IPreference and CryptoManager. Reads check memory first. On a miss they
 * load, decrypt and parse the persisted string, then cache the result. Values set without
 * persisting last only as long as this instance.
 */
package cat.ccma.android.tresplay.data.session

import timber.log.Timber
import java.util.TreeMap

class SessionData(private val preferencesUtils: IPreference,
                  private val cryptoManager: CryptoManager) {

    private val session = TreeMap<String, Any?>()

    fun <T : Any> getData(key: String, defaultValue: T): T {
        return try {
            (session[key] ?: run {
                // Persisted values are always strings. For example, after setData(k, 5L, true), a
                // new instance calling getLong(k, 0L) reads the ciphertext, decrypts it to "5" and
                // parses it as a Long, giving 5.
                val encryptedData: String = preferencesUtils.getPreferences(key, EMPTY_STRING)
                val decryptedData = cryptoManager.decrypt(encryptedData)
                // The parsed value is cached, so later reads skip decryption and parsing.
                preferencesUtils.fromJson(decryptedData, defaultValue::class.java).also {
                    setDataOnCurrentSession(key, it)
                }
            }) as T
        } catch (e: Exception) {
            // Any failure, including a JSON parse error, returns the caller's default.
            Timber.e("Failed to get data")
            defaultValue
        }
    }

    fun setData(key: String, data: Any?, saveOnPreferences: Boolean = false) {
        setDataOnCurrentSession(key, data)
        // Without saveOnPreferences, the value lives only in this instance's map.
        if (saveOnPreferences) setEncryptedDataOnPreferences(key, data)
    }

    fun clearData(key: String) {
        session.remove(key)
        // Clears both layers. removePreference deletes the key from preferences.
        preferencesUtils.removePreference(key)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return getData(key, defaultValue)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return getData(key, defaultValue)
    }

    fun getString(key: String, defaultValue: String): String {
        return getData(key, defaultValue)
    }

    fun getInteger(key: String, defaultValue: Int): Int {
        return getData(key, defaultValue)
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        return getData(key, defaultValue)
    }

    fun containsData(key: String): Boolean {
        // Also true for keys held only in memory, including unsaved ones and keys mapped to null.
        return session.containsKey(key) || preferencesUtils.containsPreference(key)
    }

    private fun setDataOnCurrentSession(key: String, data: Any?) {
        session[key] = data
    }

    private fun setEncryptedDataOnPreferences(key: String, data: Any?) {
        setDataOnCurrentSession(key, data)
        // The value is serialised to JSON first, then encrypted, and the result is stored as a
        // plain preference string. This mirrors getData, which decrypts first and then parses.
        val jsonData = preferencesUtils.toJson(data)
        val encryptedData = cryptoManager.encrypt(jsonData)
        preferencesUtils.setPreferences(key, encryptedData)
    }
}
