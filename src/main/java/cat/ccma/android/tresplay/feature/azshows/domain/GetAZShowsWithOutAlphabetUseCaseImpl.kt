/*
 * Streams the flat list of AZShowsItemBO for a service. It has the same shape as the LetterBO use
 * case but reads getAZShowsWithoutAlphabet. Collecting the flow emits Loading, then waits for the
 * repository's deferred value, then emits one final result.
 */
package cat.ccma.android.tresplay.feature.azshows.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZShowsItemBO
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.repository.azshows.AZVideosRepository
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAZShowsWithOutAlphabetUseCaseImpl(private val repository: AZVideosRepository) : GetAZShowsWithOutAlphabetUseCase {

    override suspend fun invoke(service: ServiceBo): Flow<AsyncResult<List<AZShowsItemBO>>> {
        return flow {
            // Emitted first, so a collector sees Loading even if the await below suspends for a
            // long time or fails.
            emit(AsyncResult.Loading(null))
            repository.getAZShowsWithoutAlphabet(service).valueAsync().await().also { result ->
                when (result) {
                    is AsyncResult.Success ->  {
                        emit(
                            result.data?.let {
                                AsyncResult.Success(it)
                            } ?: AsyncResult.Error(AsyncError.CustomError("AZShows failed"), null)
                        )
                    }
                    else -> emit(result)
                }
            }
        }
    }
}
