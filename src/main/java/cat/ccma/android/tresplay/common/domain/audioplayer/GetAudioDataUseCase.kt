package cat.ccma.android.tresplay.common.domain.audioplayer

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.audioplayer.AudioBO
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import kotlinx.coroutines.flow.Flow

interface GetAudioDataUseCase {

    /**
     * The result is a Flow of AsyncResult wrappers, not a bare AudioBO.
     */
    suspend operator fun invoke(
        id: String,
        serviceLive: ServiceBo,
        serviceArafem: ServiceBo,
        logoResourcesService: ServiceBo
    ): Flow<AsyncResult<AudioBO>>
}
