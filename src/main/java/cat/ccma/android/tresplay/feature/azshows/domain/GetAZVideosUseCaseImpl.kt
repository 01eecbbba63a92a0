/*
 * Exposes the repository's AZVideosItemBO list for a service as a cold flow. On each collection it
 * emits Loading, awaits getAZVideos, and then emits either a Success with data or an error or
 * other result.
 */
package cat.ccma.android.tresplay.feature.azshows.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZVideosItemBO
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.repository.azshows.AZVideosRepository
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAZVideosUseCaseImpl(private val repository: AZVideosRepository) : GetAZVideosUseCase {

    override suspend fun invoke(service: ServiceBo): Flow<AsyncResult<List<AZVideosItemBO>>> {
        return flow {
            // Loading carries null data, so collectors must not expect a partial list at this
            // stage.
            emit(AsyncResult.Loading(null))
            repository.getAZVideos(service).valueAsync().await().also { result ->
                when (result) {
                    is AsyncResult.Success ->  {
                        emit(
                            result.data?.let {
                                AsyncResult.Success(it)
                            } ?: AsyncResult.Error(AsyncError.CustomError("AZVideos failed"), null)
                        )
                    }
                    else -> emit(result)
                }
            }
        }
    }
}
