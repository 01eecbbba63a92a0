package cat.ccma.android.tresplay.data.datasource.audioplayer

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.audioplayer.AODBo
import cat.ccma.android.tresplay.data.model.audioplayer.LiveBo
import cat.ccma.android.tresplay.data.model.audioplayer.refreshedliveaudio.RefreshedLiveAudioResponseBO

/**
 * Each suspend fetch takes the ServiceBo of the service to call. Live, on-demand and refreshed
 * live audio are separate calls with separate result types.
 */
interface AudioRemoteDataSource {

    /**
     * Returns the live station data
     */
    suspend fun getLive(serviceBo: ServiceBo): LiveBo

    /**
     * Returns the audio on demand station data
     */
    suspend fun getAOD(serviceBo: ServiceBo): AODBo

    /**
     * Returns the refreshed live audio station data
     */
    suspend fun getRefreshedLiveAudioData(serviceBo: ServiceBo): RefreshedLiveAudioResponseBO
}
