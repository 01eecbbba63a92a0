/*
 * Passes the service to PixMarkRepository's send call and returns that call's result as a flow,
 * with no state of its own.
 */
package cat.ccma.android.tresplay.home.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.repository.pixMark.PixMarkRepository
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

import kotlinx.coroutines.flow.Flow

class SendPixMarkUseCaseImpl(private val repository: PixMarkRepository) : SendPixMarkUseCase {

    override suspend fun invoke(service: ServiceBo): Flow<AsyncResult<Unit>> {
        // The send starts when invoke is called, and flow() only exposes its result to the caller.
        val response = repository.sendPixMarkData(service)

        return response.flow()
    }
}
