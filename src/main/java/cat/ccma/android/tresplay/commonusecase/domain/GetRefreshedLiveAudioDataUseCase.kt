/*
 * Contract for a suspending call that takes an audio id and two services and returns a flow of
 * async results carrying audio data.
 */
package cat.ccma.android.tresplay.commonusecase.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.audioplayer.AudioBO
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import kotlinx.coroutines.flow.Flow

interface GetRefreshedLiveAudioDataUseCase {

    suspend operator fun invoke(audioId: String, service: ServiceBo, logoResourcesService: ServiceBo): Flow<AsyncResult<AudioBO>>

}
