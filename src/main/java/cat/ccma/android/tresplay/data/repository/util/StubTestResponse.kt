/*
 * Builds a RepositoryResponse whose results come from a subclass's stubbed returnStubResponse
 * rather than from a data source. The anonymous response is created once at construction and
 * returned by build. Its flow() and valueAsync() delegate to executeFlow and executeAsync, which
 * both run executeBase. On each path, Loading with null data comes before the stubbed result. The
 * flow and the deferred value are cached after the first request.
 */
package cat.ccma.android.tresplay.data.repository.util

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

abstract class StubTestResponse<ResultType> {

    private val response: RepositoryResponse<ResultType>

    private var flow: Flow<AsyncResult<ResultType>>? = null
    private var deferredValue: Deferred<AsyncResult<ResultType>>? = null

    init {
        response = object : RepositoryResponse<ResultType>() {
            override suspend fun flow(): Flow<AsyncResult<ResultType>> {
                return this@StubTestResponse.executeFlow()
            }

            override suspend fun valueAsync(): Deferred<AsyncResult<ResultType>> =
                    this@StubTestResponse.executeAsync()
        }
    }

    fun build() = response

    private suspend fun executeFlow(): Flow<AsyncResult<ResultType>> {

        if (flow == null) {
            // The cached flow is cold, so each collection calls returnStubResponse again.
            flow = kotlinx.coroutines.flow.flow {
                executeBase {
                    emit(it)
                }
            }
        }

        return flow!!
    }

    internal suspend fun executeBase(emit: suspend (AsyncResult<ResultType>) -> Unit): AsyncResult<ResultType> {
        emit(AsyncResult.Loading(null))
        val result = returnStubResponse()
        emit(result)
        return result
    }

    private suspend fun executeAsync(): Deferred<AsyncResult<ResultType>> {
        // coroutineScope waits for its async child, so the Deferred it returns is already
        // complete.
        return deferredValue ?: coroutineScope {
            async {
                executeBase {}
            }
        }.also { deferredValue = it }
    }

    protected abstract suspend fun returnStubResponse(): AsyncResult<ResultType>
}
