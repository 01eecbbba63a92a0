/*
 * Wraps the repository's A–Z filter call in a cold flow that emits Loading first. The awaited
 * repository result then decides the single final emission.
 */
package cat.ccma.android.tresplay.feature.azshows.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZSectionBO
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.repository.azshows.AZVideosRepository
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAZFiltersUseCaseImpl(private val repository: AZVideosRepository) : GetAZFiltersUseCase {

    override suspend fun invoke(service: ServiceBo): Flow<AsyncResult<List<AZSectionBO>>> {
        return flow<AsyncResult<List<AZSectionBO>>> {
            emit(AsyncResult.Loading())
            val it = repository.getAZFilters(service)
            // Collection suspends here until the repository answers, and an exception thrown while
            // awaiting reaches the collector with no further emission.
            when (val result = it.valueAsync().await()) {
                is AsyncResult.Success -> {
                    emit(
                        result.data?.let {
                            AsyncResult.Success(it)
                        } ?: AsyncResult.Error(AsyncError.CustomError("AZFilters failed"))
                    )
                }
                else -> {
                    emit(result)
                }
            }
        }
    }

}
