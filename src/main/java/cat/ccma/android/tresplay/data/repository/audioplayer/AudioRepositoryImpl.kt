/*
 * Implements the audio repository by forwarding each request to the audio remote data source,
 * passing its ServiceBo on unchanged. All three methods follow one pattern. An anonymous
 * RemoteResponse built with the injected dispatchers overrides requestRemoteCall, and build()
 * turns that call into a RepositoryResponse.
 */
package cat.ccma.android.tresplay.data.repository.audioplayer

import cat.ccma.android.tresplay.data.datasource.audioplayer.AudioRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.audioplayer.AODBo
import cat.ccma.android.tresplay.data.model.audioplayer.LiveBo
import cat.ccma.android.tresplay.data.model.audioplayer.refreshedliveaudio.RefreshedLiveAudioResponseBO
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.RemoteResponse
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

/**
 * Main implementation for accessing audio player data.
 */
class AudioRepositoryImpl(val remote: AudioRemoteDataSource, private val appDispatchers: AppDispatchers) : AudioRepository {
    /**
     * The serviceBo parameter is captured by the anonymous object, so the remote call receives
     * exactly the ServiceBo the caller passed.
     */
    override suspend fun getAOD(serviceBo: ServiceBo): RepositoryResponse<AODBo> {
        return object : RemoteResponse<AODBo>(appDispatchers) {
            override suspend fun requestRemoteCall(): AODBo {
                return remote.getAOD(serviceBo)
            }
        }.build()
    }

    /**
     * Same wrapping as getAOD; only the data source method and the result type differ.
     */
    override suspend fun getLive(serviceBo: ServiceBo): RepositoryResponse<LiveBo> {
        return object : RemoteResponse<LiveBo>(appDispatchers) {
            override suspend fun requestRemoteCall(): LiveBo {
                return remote.getLive(serviceBo)
            }
        }.build()
    }

    /**
     * Same pattern again, returning the refreshed live audio response. Adding another audio call
     * means repeating this wrapper with its own requestRemoteCall.
     */
    override suspend fun getRefreshedLiveAudioData(serviceBo: ServiceBo): RepositoryResponse<RefreshedLiveAudioResponseBO> {
        return object : RemoteResponse<RefreshedLiveAudioResponseBO>(appDispatchers) {
            override suspend fun requestRemoteCall(): RefreshedLiveAudioResponseBO {
                return remote.getRefreshedLiveAudioData(serviceBo)
            }
        }.build()
    }
}
