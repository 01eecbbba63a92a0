/*
 * Generic Room base whose protected insert and delete methods subclasses wrap, so callers reach
 * them only through subclass methods.
 */
package cat.ccma.android.ccmastorage.dao

import androidx.room.Delete
import androidx.room.Insert

abstract class BaseDao<T> {

    @Insert
    protected abstract fun insert(item: T)

    @Insert
    protected abstract fun insert(items: List<T>)

    @Delete
    protected abstract fun delete(items: List<T>)

    @Delete
    protected abstract fun delete(item: T)

}
