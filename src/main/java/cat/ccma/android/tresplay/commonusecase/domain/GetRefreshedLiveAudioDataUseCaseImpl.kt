/*
 * Fetches refreshed live audio data from the repository for one service and wraps the outcome in a
 * single-emission flow. The first channel is mapped to an AudioBO using the audio id and the logo
 * service's url. Any failure becomes one generic custom error.
 */
package cat.ccma.android.tresplay.commonusecase.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.audioplayer.AudioBO
import cat.ccma.android.tresplay.data.model.audioplayer.refreshedliveaudio.toAudioBo
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.repository.audioplayer.AudioRepository
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetRefreshedLiveAudioDataUseCaseImpl(
    private val repository: AudioRepository
) : GetRefreshedLiveAudioDataUseCase {

    /**
     * The flow is cold, so the repository call runs only when the flow is collected, and it emits
     * exactly one result.
     */
    override suspend operator fun invoke(audioId: String, service: ServiceBo, logoResourcesService: ServiceBo): Flow<AsyncResult<AudioBO>> = flow {
        emit(getRefreshedLiveAudioData(audioId, service, logoResourcesService))
    }

    private suspend fun getRefreshedLiveAudioData(audioId: String, service: ServiceBo, logoResourcesService: ServiceBo): AsyncResult<AudioBO> {
        val response = repository.getRefreshedLiveAudioData(service)
        return when (val async = response.valueAsync().await()) {
            is AsyncResult.Success -> {
                async.data?.let {
                    // Null data, an empty channel list and a failed request all produce the same
                    // error, so callers cannot tell these cases apart.
                    if (it.channels.isNotEmpty()) {
                        val channel = it.channels.first()
                        AsyncResult.Success(channel.toAudioBo(audioId, logoResourcesService.url))
                    } else {
                        AsyncResult.Error(AsyncError.CustomError("Get Refreshed Live Audio Data failed"))
                    }
                } ?: run {
                    AsyncResult.Error(AsyncError.CustomError("Get Refreshed Live Audio Data failed"))
                }
            }
            is AsyncResult.Error -> {
                AsyncResult.Error(AsyncError.CustomError("Get Refreshed Live Audio Data failed"))
            }
            is AsyncResult.Loading -> {
                // A Loading result from the repository is passed on as a new Loading with no data.
                AsyncResult.Loading()
            }
        }
    }
}
