/*
 * Contract for audio player data: AOD, live and refreshed live audio. Each is loaded for a given
 * ServiceBo and returned wrapped in a RepositoryResponse.
 */
package cat.ccma.android.tresplay.data.repository.audioplayer

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.audioplayer.AODBo
import cat.ccma.android.tresplay.data.model.audioplayer.LiveBo
import cat.ccma.android.tresplay.data.model.audioplayer.refreshedliveaudio.RefreshedLiveAudioResponseBO
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

interface AudioRepository {

    suspend fun getAOD(serviceBo: ServiceBo): RepositoryResponse<AODBo>
    suspend fun getLive(serviceBo: ServiceBo): RepositoryResponse<LiveBo>
    /**
     * Takes the same ServiceBo input as getLive but yields a RefreshedLiveAudioResponseBO.
     */
    suspend fun getRefreshedLiveAudioData(serviceBo: ServiceBo): RepositoryResponse<RefreshedLiveAudioResponseBO>
}
