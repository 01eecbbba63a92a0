/*
 * Passes the service to PixUserRepository's send call and returns that call's result as a flow,
 * with no state of its own.
 */
package cat.ccma.android.tresplay.home.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.repository.pixUser.PixUserRepository
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

import kotlinx.coroutines.flow.Flow

class SendPixUserUseCaseImpl(private val repository: PixUserRepository) : SendPixUserUseCase {
    override suspend fun invoke(service: ServiceBo): Flow<AsyncResult<Unit>> {
        // The repository method is called when invoke runs, before collection. Its name is spelled
        // sendPixUserkData in the repository.
        val response = repository.sendPixUserkData(service)

        return response.flow()
    }
}
