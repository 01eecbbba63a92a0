/*
 * Gives callers a small API to read, write, update and delete key-value entries, so they never
 * touch Room or the repository directly. The constructor fetches the process-wide database
 * singleton and hands its DAO to a new StorageRepository, so every manager shares one database.
 * Each method forwards to a single repository call; only setItemFromStorage changes its input,
 * turning null options into empty strings.
 */
package cat.ccma.android.ccmastorage

import android.content.Context

import cat.ccma.android.ccmastorage.dbo.StorageDbo
import cat.ccma.android.ccmastorage.model.StorageBo
import cat.ccma.android.ccmastorage.repository.StorageRepository

/**
 * CCMAStorageManager:
 * Helper class that encapsulates logic to pass StorageBo objects (as storage object) to the Repository
 * class.
 */

class CCMAStorageManager(context: Context) {

    /**
     * Assigned once in init; every method below goes through it.
     */
    private val repository: StorageRepository

    init {
        val ccmaStorageRoomDatabase = CCMAStorageRoomDatabase.getInstance(context)
        repository = StorageRepository(ccmaStorageRoomDatabase.storageDao)
    }


    fun getItemFromStorage(key: String): StorageBo? {
        return repository.getStorageItem(key)
    }

    // Null options are stored as empty strings
    fun setItemFromStorage(key: String, value: String, expires: String?, domain: String?, path: String?) {
        repository.setStorageItem(key, value, expires ?: "", domain ?: "", path ?: "")
    }

    fun removeItemFromStorage(key: String) {
        repository.deleteStorageItem(key)
    }

    fun removeStorageItemIfContainsKey(key: String) {
        repository.deleteStorageItemIfContainsKey(key)
    }

    fun removeStorage() {
        repository.removeStorage()
    }

    fun itemExistsInStorage(key: String): Boolean {
        return repository.isStorageItemAvailable(key)
    }

    /**
     * Returns the raw StorageDbo, not a StorageBo; the key matching is done by the repository.
     */
    fun getStorageItemIfContainsKey(key: String): StorageDbo? {
        return repository.getStorageItemIfContainsKey(key)
    }

    fun updatePlayListItem(itemId: String, currentTime: Long) {
        repository.updatePlayListItem(itemId, currentTime)
    }

    fun updateStorageItem(key: String, value: String) {
        repository.updateStorageItem(key, value)
    }

    fun getItemAudioCurrentTime(id: String): String? {
        return repository.getItemAudioCurrentTime(id)
    }

    fun getItemVideoCurrentTime(id: String): String? {
        return repository.getItemVideoCurrentTime(id)
    }

}
