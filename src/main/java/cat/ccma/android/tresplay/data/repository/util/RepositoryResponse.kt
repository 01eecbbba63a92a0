/*
 * Exposes a request as a flow of AsyncResult states or as one deferred result.
 */
package cat.ccma.android.tresplay.data.repository.util

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

abstract class RepositoryResponse<T> {
    abstract suspend fun flow(): Flow<AsyncResult<T>>
    abstract suspend fun valueAsync(): Deferred<AsyncResult<T>>
}
