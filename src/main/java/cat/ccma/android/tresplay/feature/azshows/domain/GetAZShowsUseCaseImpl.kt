/*
 * Turns one repository call into a cold flow of LetterBO lists. Nothing runs until a collector
 * subscribes; then it emits Loading, awaits the repository result and emits exactly one outcome.
 */
package cat.ccma.android.tresplay.feature.azshows.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.azshows.alphabet.LetterBO
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.repository.azshows.AZVideosRepository
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAZShowsUseCaseImpl(private val repository: AZVideosRepository) : GetAZShowsUseCase {

    override suspend fun invoke(service: ServiceBo): Flow<AsyncResult<List<LetterBO>>> {
        return flow {
            // Loading is sent before the await so collectors can show progress while the call is
            // pending.
            emit(AsyncResult.Loading(null))
            repository.getAZShows(service).valueAsync().await().also { result ->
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
