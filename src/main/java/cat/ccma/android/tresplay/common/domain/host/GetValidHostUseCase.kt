/*
 * Declares how callers get the valid host list from a host service as a flow of asynchronous
 * results.
 */
package cat.ccma.android.tresplay.common.domain.host

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.host.HostBo
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

import kotlinx.coroutines.flow.Flow

/**
 *  @param hostService
 * @return valid Host in [HostBo] format
 */
interface GetValidHostUseCase {

    suspend operator fun invoke(hostService: ServiceBo): Flow<AsyncResult<HostBo>>
}
