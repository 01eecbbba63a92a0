/*
 * Room data access for the key-value storage table, reading, writing, updating and deleting rows
 * either by exact key or by a LIKE pattern.
 */
package cat.ccma.android.ccmastorage.dao

import androidx.room.Dao
import androidx.room.Query
import cat.ccma.android.ccmastorage.dbo.StorageDbo

@Dao abstract class StorageDao : BaseDao<StorageDbo>() {

    @Query("SELECT * FROM storage_table") abstract fun getAllStorage(): List<StorageDbo>

    @Query("SELECT * FROM storage_table WHERE key=:key")
    abstract fun getStorageItem(key: String): StorageDbo

    /**
     * LIKE treats % and _ in the argument as wildcards and, in SQLite, ignores ASCII case; with no
     * wildcards it still has to match the whole key.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM storage_table WHERE key LIKE :key)")
    abstract fun isStorageItemAvailable(key: String): Boolean

    /**
     * Goes through the inherited insert, whose default Room conflict strategy aborts, so writing a
     * key that already exists fails instead of replacing the row.
     */
    fun setStorageItem(key: String, value: String, expires: String, domain: String, path: String) {
        insert(StorageDbo(key, value, expires, domain, path))
    }

    @Query("DELETE FROM storage_table WHERE key=:key") abstract fun deleteStorageItem(key: String)

    @Query("DELETE FROM storage_table WHERE key LIKE :key")
    abstract fun deleteStorageItemIfContainsKey(key: String)

    @Query("UPDATE storage_table SET value=:value WHERE key=:key")
    abstract fun updateStorageItem(key: String, value: String)

    @Query("UPDATE storage_table SET value=:value WHERE key LIKE :key")
    abstract fun updateStorageItemIfContainsKey(key: String, value: String)

    @Query("SELECT * FROM storage_table WHERE key LIKE :key")
    abstract fun getStorageItemIfContainsKey(key: String): StorageDbo

    @Query("DELETE FROM storage_table") abstract fun removeStorage()

}
