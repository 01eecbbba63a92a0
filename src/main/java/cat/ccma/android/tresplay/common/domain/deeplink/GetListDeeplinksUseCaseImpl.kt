/*
 * Serves deep links from local storage when any are stored, and otherwise fetches them for the
 * given service and emits that outcome. All of the work runs inside a cold flow, so nothing
 * happens until the flow is collected, and each collection checks storage again.
 */
package cat.ccma.android.tresplay.common.domain.deeplink

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.deeplinkelement.DeepLinkBO
import cat.ccma.android.tresplay.data.repository.deeplinkelement.DeeplinkElementRepository
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Get deeplinks from local storage, or from the service when none are stored
 */
class GetListDeeplinksUseCaseImpl(
    private val repository: DeeplinkElementRepository
) : GetListDeeplinksUseCase {

    override suspend operator fun invoke(serviceBo: ServiceBo): Flow<AsyncResult<List<DeepLinkBO>>> =
        flow {
            // An empty local list is the only case that triggers the remote fetch.
            if (repository.getLocalDeepLinks().isEmpty()) {
                val responseDeferred = repository.getListDeepLinks(serviceBo)
                // Awaits the deferred result; a Loading result emits nothing, so the flow
                // completes without a value.
                when (val response = responseDeferred.valueAsync().await()) {
                    is AsyncResult.Error -> {
                        emit(AsyncResult.Error(response.error, null))
                    }
                    is AsyncResult.Success -> {
                        emit(AsyncResult.Success(response.data))
                    }
                    is AsyncResult.Loading -> {}
                }
            } else {
                emit(AsyncResult.Success(repository.getLocalDeepLinks()))
            }
        }
}
