/*
 * Room entity for one stored item; key is the primary key, so each key can appear at most once in
 * the table.
 */
package cat.ccma.android.ccmastorage.dbo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "storage_table")
data class StorageDbo(
        @PrimaryKey @ColumnInfo(name = "key") val key: String,
        @ColumnInfo(name = "value") val value: String,
        @ColumnInfo(name = "expires") val expires: String,
        @ColumnInfo(name = "domain") val domain: String,
        @ColumnInfo(name = "path") val path: String
)
