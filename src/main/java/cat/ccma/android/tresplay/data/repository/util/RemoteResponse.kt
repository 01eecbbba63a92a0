/*
 * Subclasses supply requestRemoteCall, and build exposes it as a RepositoryResponse. Both of that
 * response's paths go through execute, so success and error handling are shared.
 */
package cat.ccma.android.tresplay.data.repository.util

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Runs requestRemoteCall on appDispatchers.io: the flow emits Loading and then Success or the
 * managed error; valueAsync yields only the result.
 */
abstract class RemoteResponse<T>(private val appDispatchers: AppDispatchers) {

    /**
     * A null return still becomes Success(null), not an error.
     */
    protected abstract suspend fun requestRemoteCall(): T?

    fun build(): RepositoryResponse<T> = object : RepositoryResponse<T>() {
        override suspend fun flow(): Flow<AsyncResult<T>> = flow {
            emit(AsyncResult.Loading(null))
            emit(execute())
        }.flowOn(appDispatchers.io)

        // Suspends until the call finishes on io, then wraps the result in an already completed
        // Deferred.
        override suspend fun valueAsync(): Deferred<AsyncResult<T>> =
                CompletableDeferred(withContext(appDispatchers.io) { execute() })
    }

    private suspend fun execute(): AsyncResult<T> = try {
        AsyncResult.Success(requestRemoteCall())
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (throwable: Throwable) {
        manageException(throwable)
    }
}
