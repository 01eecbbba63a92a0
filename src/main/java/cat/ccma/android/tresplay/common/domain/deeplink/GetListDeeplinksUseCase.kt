/*
 * Declares how callers get the deep links for a service as a flow of asynchronous results.
 */
package cat.ccma.android.tresplay.common.domain.deeplink

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.deeplinkelement.DeepLinkBO
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

import kotlinx.coroutines.flow.Flow

/**
 * Get deeplink list
 * @param serviceBo
 * @return list of deeplink
 */
interface GetListDeeplinksUseCase {
    /**
     * Takes the service description used when deep links must be fetched remotely.
     */
    suspend operator fun invoke(serviceBo: ServiceBo): Flow<AsyncResult<List<DeepLinkBO>>>
}
