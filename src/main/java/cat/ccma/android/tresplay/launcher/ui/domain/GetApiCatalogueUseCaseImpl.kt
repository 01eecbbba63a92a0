/*
 * Forwards to ApiCatalogueRepository.getAllServices and returns its flow() untouched, so whatever
 * the repository emits reaches the caller unchanged.
 */
package cat.ccma.android.tresplay.launcher.ui.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.repository.apicatalogue.ApiCatalogueRepository
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import kotlinx.coroutines.flow.Flow

class GetApiCatalogueUseCaseImpl(
    private val repository: ApiCatalogueRepository
) :
    GetApiCatalogueUseCase {

    override suspend fun invoke(): Flow<AsyncResult<List<ServiceBo>>> {
        return repository.getAllServices().flow()
    }
}
