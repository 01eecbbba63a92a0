/*
 * Forwards a server-time request to PixMarkRepository and exposes the repository's own result as a
 * flow.
 */
package cat.ccma.android.tresplay.home.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.pixMark.ServerTimeParamsBO
import cat.ccma.android.tresplay.data.repository.pixMark.PixMarkRepository
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

import kotlinx.coroutines.flow.Flow

class GetServerTimeUseCaseImpl(private val repository: PixMarkRepository) : GetServerTimeUseCase {

    override suspend fun invoke(service: ServiceBo): Flow<AsyncResult<ServerTimeParamsBO>> {
        // The repository call is made as soon as invoke runs, before anything collects the flow.
        // The geo use case works differently and defers its work until collection.
        val response = repository.getServerTime(service)

        return response.flow()
    }
}
