/*
 * Base class for Room DAOs with protected suspending insert and delete, each for one item or a
 * list; inserts replace the row on a key conflict instead of failing.
 */
package cat.ccma.android.tresplay.data.local

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy

abstract class BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun insert(item: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun insert(items: List<T>)

    @Delete
    protected abstract suspend fun delete(item: T)

    @Delete
    protected abstract suspend fun delete(items: List<T>)

}
