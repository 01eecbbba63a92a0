/*
 * Wraps the repository's A–Z audio call in a cold flow that first emits Loading, then awaits the
 * repository result and emits one final state. A success carrying null data is turned into an
 * error, and any other result is forwarded as is.
 */
package cat.ccma.android.tresplay.feature.azshows.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.azshows.alphabet.LetterBO
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.repository.azshows.AZVideosRepository
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAZAudiosUseCaseImpl(private val repository: AZVideosRepository) : GetAZAudiosUseCase {

    override suspend fun invoke(service: ServiceBo): Flow<AsyncResult<List<LetterBO>>> {
        return flow<AsyncResult<List<LetterBO>>> {
            emit(AsyncResult.Loading())
            // This runs only when the flow is collected, so each collection makes a new repository
            // request.
            val it = repository.getAZAudios(service)
            when (val result = it.valueAsync().await()) {
                is AsyncResult.Success -> {
                    emit(
                        result.data?.let {
                            AsyncResult.Success(it)
                        } ?: AsyncResult.Error(AsyncError.CustomError("AZVideos failed"))
                    )
                }
                else -> {
                    emit(result)
                }
            }
        }
    }

}
