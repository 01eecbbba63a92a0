/*
 * Holds a request's state as Loading, Success or Error, and each of these can carry data.
 */
package cat.ccma.android.tresplay.data.repository.util

import cat.ccma.android.tresplay.data.model.error.AsyncError

sealed class AsyncResult<out T>(open val data: T?) {
    data class Loading<out T>(override val data: T? = null) : AsyncResult<T>(data)
    data class Success<out T>(override val data: T?) : AsyncResult<T>(data)
    data class Error<out T>(val error: AsyncError, override val data: T? = null) : AsyncResult<T>(data)

    /**
     * False for Loading and Error even when they carry data, and true for Success(null).
     */
    fun isSuccessfull(): Boolean = this is Success
}
