/*
 * Fetches valid hosts from the given service and falls back to the default list when the fetch
 * yields none. It then saves the chosen list locally and emits it wrapped as a Success.
 */
package cat.ccma.android.tresplay.common.domain.host

import cat.ccma.android.tresplay.common.model.DEFAULT_LIST_VALID_HOSTS
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.host.HostBo
import cat.ccma.android.tresplay.data.repository.host.HostRepository
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Fetches the valid hosts, falling back to the default list, and stores them locally
 */
class GetValidHostUseCaseImpl(private val repository: HostRepository) : GetValidHostUseCase {

    override suspend operator fun invoke(hostService: ServiceBo): Flow<AsyncResult.Success<HostBo>> =
        flow {
            val response = repository.getValidHost(hostService)
            // The defaults stay unless the fetch succeeds with a non-null, non-empty host list; an
            // Error or an empty list keeps them.
            var hostList = DEFAULT_LIST_VALID_HOSTS
            val result = response.valueAsync().await()
            if (result is AsyncResult.Success) {
                val data = result.data
                if (data != null && data.host.isNotEmpty()) {
                    hostList = data.host
                }
            }
            // The list is saved before it is emitted, so local reads match what collectors
            // receive.
            repository.setLocalValidHost(hostList)
            emit(AsyncResult.Success(HostBo(hostList)))
        }
}
