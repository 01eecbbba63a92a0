/*
 * Resolves an id into a cold flow that emits exactly one AsyncResult<AudioBO>. invoke picks one of
 * two paths from the id's format. The live path fetches live data from the repository, then
 * overlays track and notification details taken from the refreshed-live service. The on-demand
 * path fetches AOD data and maps it. Each repository call is awaited in turn, and every failure
 * becomes a CustomError with a fixed message, so the repository's own error is not passed on.
 * Loading is forwarded as a new Loading.
 */
package cat.ccma.android.tresplay.common.domain.audioplayer

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.audioplayer.AudioBO
import cat.ccma.android.tresplay.data.model.audioplayer.toAudioBo
import cat.ccma.android.tresplay.data.model.audioplayer.refreshedliveaudio.toAudioBo
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.repository.audioplayer.AudioRepository
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

import es.braratra.library.ktextensions.isANumber

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAudioDataUseCaseImpl(private val repository: AudioRepository) : GetAudioDataUseCase {

    /**
     * No repository call runs until the flow is collected, and each collection repeats the fetch.
     * The id only chooses the path and is never sent to the repository.
     */
    override suspend operator fun invoke(
        id: String,
        serviceLive: ServiceBo,
        serviceArafem: ServiceBo,
        logoResourcesService: ServiceBo
    ): Flow<AsyncResult<AudioBO>> =
        flow {
            // Numeric ids are on-demand audios, anything else is a live stream
            val wasId = id.isANumber()

            if (!wasId) {
                emit(getLiveData(serviceLive, serviceArafem, logoResourcesService))
            } else {
                emit(getAODData(serviceLive))
            }
        }

    private suspend fun getLiveData(
        service: ServiceBo,
        serviceArafem: ServiceBo?,
        logoResourcesService: ServiceBo
    ): AsyncResult<AudioBO> {
        val liveBo = repository
            .getLive(service)
            .valueAsync().await()
        // A Success whose data is null is treated as a failure, the same as an Error.
        return when (liveBo) {
            is AsyncResult.Success -> {
                // When called from invoke, serviceArafem is never null because invoke's parameter
                // is non-nullable, so that path always goes through enrichment.
                liveBo.data?.let { live ->
                    serviceArafem?.let { arafem ->
                        getArafem(
                            arafem,
                            logoResourcesService.url,
                            live.toAudioBo()
                        )
                    } ?: AsyncResult.Success(live.toAudioBo())
                } ?: AsyncResult.Error(AsyncError.CustomError("Live failed"))
            }
            is AsyncResult.Error -> AsyncResult.Error(AsyncError.CustomError("Live failed"))
            is AsyncResult.Loading -> AsyncResult.Loading()
        }
    }

    private suspend fun getArafem(
        serviceArafem: ServiceBo,
        logoResourcesUrl: String,
        audio: AudioBO
    ): AsyncResult<AudioBO> {
        val result = repository.getRefreshedLiveAudioData(serviceArafem).valueAsync().await()

        return when (result) {

            is AsyncResult.Success -> {
                result.data?.let {

                    // An empty channel list fails the whole live result, even though the base live
                    // audio has already been fetched.
                    if (it.channels.isNotEmpty()) {
                        // Only the first channel is used. The base audio's id and the logo URL are
                        // passed to the mapper.
                        val refreshedAudioBO =
                            it.channels.first().toAudioBo(audio.id, logoResourcesUrl)

                        // The base AudioBO is changed in place. If the mapper returns null, the
                        // base audio is still returned as Success, unchanged.
                        refreshedAudioBO?.let { refreshedAudio ->
                            audio.trackName = refreshedAudio.trackName
                            audio.trackNameBold = refreshedAudio.trackNameBold
                            audio.albumName = refreshedAudio.albumName
                            audio.artwork = refreshedAudio.artwork
                            audio.notificationIcon = refreshedAudio.notificationIcon
                            audio.notificationTitle = refreshedAudio.notificationTitle
                            audio.notificationSubtitle = refreshedAudio.notificationSubtitle
                        }

                        AsyncResult.Success(audio)

                    } else {
                        AsyncResult.Error(AsyncError.CustomError("Get Refreshed Live Audio Data failed"))
                    }
                } ?: AsyncResult.Error(AsyncError.CustomError("Get Refreshed Live Audio Data failed"))
            }
            is AsyncResult.Error -> AsyncResult.Error(AsyncError.CustomError("Get Refreshed Live Audio Data failed"))
            is AsyncResult.Loading -> AsyncResult.Loading()
        }
    }

    private suspend fun getAODData(service: ServiceBo): AsyncResult<AudioBO> {
        val aodBo = repository
            .getAOD(service)
            .valueAsync().await()
        return when (aodBo) {
            is AsyncResult.Success -> {
                // As on the live path, a Success with null data becomes a CustomError.
                aodBo.data?.let {
                    AsyncResult.Success(it.toAudioBo())
                } ?: AsyncResult.Error(AsyncError.CustomError("AOD failed"))
            }
            is AsyncResult.Error -> AsyncResult.Error(AsyncError.CustomError("AOD failed"))
            is AsyncResult.Loading -> AsyncResult.Loading()
        }
    }
}
