/*
 * Remote source for the audio player, with three suspend methods for live, on-demand and refreshed
 * live audio. Each one runs executeGenericCall with the ServiceBo it is given and converts the
 * result with one Dto's toBo. The service decides which request is made, and the Dto decides how
 * the response becomes a Bo. No state is kept between calls, and nothing here catches errors from
 * the call or the mapping.
 */
package cat.ccma.android.tresplay.data.remote.audioplayer

import cat.ccma.android.tresplay.data.datasource.audioplayer.AudioRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.audioplayer.AODBo
import cat.ccma.android.tresplay.data.model.audioplayer.LiveBo
import cat.ccma.android.tresplay.data.model.audioplayer.refreshedliveaudio.RefreshedLiveAudioResponseBO
import cat.ccma.android.tresplay.data.remote.audioplayer.dto.AODDto
import cat.ccma.android.tresplay.data.remote.audioplayer.dto.LiveDto
import cat.ccma.android.tresplay.data.remote.audioplayer.dto.refreshedLiveAudio.RefreshedLiveAudioResponseDto
import cat.ccma.android.tresplay.data.remote.utils.executeGenericCall

class AudioRemoteDataSourceImpl : AudioRemoteDataSource {

    override suspend fun getLive(serviceBo: ServiceBo): LiveBo {
        return LiveDto.toBo(executeGenericCall(serviceBo))
    }

    override suspend fun getAOD(serviceBo: ServiceBo): AODBo {
        return AODDto.toBo(executeGenericCall(serviceBo))
    }

    override suspend fun getRefreshedLiveAudioData(serviceBo: ServiceBo): RefreshedLiveAudioResponseBO {
        return RefreshedLiveAudioResponseDto.toBo(executeGenericCall(serviceBo))
    }
}
