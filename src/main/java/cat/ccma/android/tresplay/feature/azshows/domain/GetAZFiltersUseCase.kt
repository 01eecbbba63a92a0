/*
 * Contract for loading the A–Z filter sections of a service as a flow of loading, success and
 * error states.
 */
package cat.ccma.android.tresplay.feature.azshows.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZSectionBO
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

import kotlinx.coroutines.flow.Flow

interface GetAZFiltersUseCase {
    suspend operator fun invoke(service: ServiceBo): Flow<AsyncResult<List<AZSectionBO>>>
}
