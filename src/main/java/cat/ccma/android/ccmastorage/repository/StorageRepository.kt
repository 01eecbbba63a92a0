/*
 * Wraps a storage DAO: reads map stored rows to business objects, and writes pass straight
 * through. Playlist resume positions live in one entry under a fixed key. Its value is Base64 text
 * of a JSON object whose "data" field holds audio and video maps keyed by item id.
 * updatePlayListItem decodes the entry, edits the audio map and encodes it again, while the two
 * getters decode it and read the "tc" field. The playlist methods do nothing, or return an empty
 * string, when that entry is missing or empty.
 */
package cat.ccma.android.ccmastorage.repository

import android.util.Base64

import cat.ccma.android.ccmastorage.dao.StorageDao
import cat.ccma.android.ccmastorage.dbo.StorageDbo
import cat.ccma.android.ccmastorage.extensions.convertStringToMap
import cat.ccma.android.ccmastorage.extensions.decodeBase64String
import cat.ccma.android.ccmastorage.mapper.toBo
import cat.ccma.android.ccmastorage.model.StorageBo
import cat.ccma.android.ccmastorage.utils.convertStringToMap as convertJsonStringToMap

import com.google.gson.Gson

internal class StorageRepository constructor(private val storageDao: StorageDao) {

    fun getAllStorage(): List<StorageBo?>? {
        return storageDao.getAllStorage()?.map { it?.toBo() }
    }

    fun removeStorage() {
        return storageDao.removeStorage()
    }

    fun getStorageItem(key: String): StorageBo? {
        return storageDao.getStorageItem(key)?.toBo()
    }

    fun isStorageItemAvailable(key: String): Boolean {
        // True only when the DAO returns a row for the key; the cast just lets the result be
        // compared with null.
        return (storageDao.getStorageItemIfContainsKey(key) as StorageDbo?) != null
    }

    fun setStorageItem(key: String, value: String, expires: String, domain: String, path: String) {
        storageDao.setStorageItem(key, value, expires, domain, path)
    }

    fun deleteStorageItem(key: String) {
        return storageDao.deleteStorageItem(key)
    }

    fun deleteStorageItemIfContainsKey(key: String) {
        return storageDao.deleteStorageItemIfContainsKey(key)
    }

    fun getStorageItemIfContainsKey(key: String): StorageDbo? {
        return storageDao.getStorageItemIfContainsKey(key)
    }

    fun updateStorageItem(key: String, value: String) {
        return storageDao.updateStorageItem(key, value)
    }

    fun updatePlayListItem(itemId: String, currentTime: Long) {
        val key = PLAY_LIST_KEY
        // A missing row or a null value becomes empty, which skips the update entirely, so no
        // playlist entry is ever created here.
        var value = storageDao.getStorageItemIfContainsKey(key)?.value ?: EMPTY_STRING
        if (value.isNotEmpty()) {
            val decoded: String = value.decodeBase64String()
            val map = decoded.convertStringToMap()
            val dataMap = map[DATA_KEY] as MutableMap<String, Any>
            // This is a safe cast: if the audio map is absent or has another type, the put is
            // skipped, but the entry is still encoded again and written back.
            val mmMap = dataMap[WCR_AUDIO_MM] as? MutableMap<String, Any>
            // Resume position is stored in seconds
            mmMap?.put(itemId, mapOf(TC_KEY to currentTime / 1000))
            // The data map is written back as a JSON string field rather than a nested object, so
            // later reads must unwrap object-shaped strings.
            val jsonDataAux = Gson().toJson(dataMap)
            map[DATA_KEY] = jsonDataAux
            // Base64.DEFAULT breaks the output into lines; this encoded text replaces the whole
            // stored value.
            value = android.util.Base64.encodeToString(
                Gson().toJson(map).toString()
                    .toByteArray(),
                android.util.Base64.DEFAULT
            ) ?: EMPTY_STRING

            // A worked example: currentTime 95500 ms is stored as tc 95, because Long division
            // truncates.
            storageDao.updateStorageItemIfContainsKey(key, value)
        }
    }

    fun getItemAudioCurrentTime(idAudio: String): String {
        val key = PLAY_LIST_KEY
        val value = storageDao.getStorageItemIfContainsKey(key)?.value ?: EMPTY_STRING
        if (value.isNotEmpty()) {
            val decoded: String = value.decodeBase64String()
            val map = decoded.convertStringToMap()
            val dataMap = map[DATA_KEY] as Map<*, *>
            val mmMap = dataMap[WCR_AUDIO_MM] as? Map<String, Any>
            // The entry for the item is turned to text and parsed with the JSON utility, so it
            // must read as a JSON object.
            val valueMap = if (mmMap?.containsKey(idAudio) == true) {
                convertJsonStringToMap(mmMap[idAudio].toString())
            } else {
                null
            }
            if (valueMap != null) {
                // If the parsed object has no tc, this returns the text "null", since toString is
                // called on a null value.
                return valueMap[TC_KEY].toString()
            }
        }
        // Returned when the entry, the audio map or the item id is absent.
        return ""
    }

    /**
     * Works the same way as the audio getter but reads the video map, e.g. returns "95" for a
     * stored tc of 95.
     */
    fun getItemVideoCurrentTime(idVideo: String): String {
        val key = PLAY_LIST_KEY
        val value = storageDao.getStorageItemIfContainsKey(key)?.value ?: EMPTY_STRING
        if (value.isNotEmpty()) {
            val decoded: String = value.decodeBase64String()
            val map = decoded.convertStringToMap()
            val dataMap = map[DATA_KEY] as Map<*, *>
            val mmMap = dataMap[DTY_VIDEO_MM] as? Map<String, Any>
            val valueMap = if (mmMap?.containsKey(idVideo) == true) {
                convertJsonStringToMap(mmMap[idVideo].toString())
            } else {
                null
            }
            if (valueMap != null) {
                return valueMap[TC_KEY].toString()
            }
        }
        return ""
    }

    /**
     * These are the key names of the stored playlist JSON and the DAO key that holds it.
     */
    companion object {
        const val EMPTY_STRING = ""
        const val DATA_KEY = "data"
        const val WCR_AUDIO_MM = "WCR_AUDIO_MM"
        const val DTY_VIDEO_MM = "DTY_VIDEO_MM"
        const val PLAY_LIST_KEY = "_ccma_resume_playlist"
        const val TC_KEY = "tc"
    }
}
