/*
 * Room database with one table of StorageDbo rows, reached only through getInstance, which builds
 * a single shared instance per process on first use.
 */
package cat.ccma.android.ccmastorage

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import cat.ccma.android.ccmastorage.dao.StorageDao
import cat.ccma.android.ccmastorage.dbo.StorageDbo

@Database(entities = [StorageDbo::class], version = 4, exportSchema = false)
abstract class CCMAStorageRoomDatabase : RoomDatabase() {

    abstract val storageDao: StorageDao

    companion object {
        private const val DATABASE_NAME = "CCMAStorageDatabase.db"

        /**
         * Makes the instance written inside the lock visible to threads that read it without
         * locking.
         */
        @Volatile
        private var INSTANCE: CCMAStorageRoomDatabase? = null

        fun getInstance(context: Context): CCMAStorageRoomDatabase {
            // The unlocked read skips the lock once the database exists; the second read inside
            // synchronized stops two threads that both saw null from building two databases.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        private fun buildDatabase(context: Context): CCMAStorageRoomDatabase {
            // Uses applicationContext so the long-lived singleton never holds an Activity context.
            return Room.databaseBuilder(
                context.applicationContext,
                CCMAStorageRoomDatabase::class.java,
                DATABASE_NAME
            ).build()
        }
    }

}
