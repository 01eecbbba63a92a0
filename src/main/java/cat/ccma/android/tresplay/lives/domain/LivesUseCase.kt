package cat.ccma.android.tresplay.lives.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.lives.ChannelBo
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

import kotlinx.coroutines.flow.Flow

interface LivesUseCase {
    /**
     * The operator lets callers invoke the use case like a function. A null service skips its
     * request, and results arrive as a flow.
     */
    suspend operator fun invoke(
        livesService: ServiceBo?,
        logoResourcesService: ServiceBo?,
        geoService: ServiceBo?,
        goodMorningService: ServiceBo?,
        fastChannelService: ServiceBo?,
    ): Flow<AsyncResult<List<ChannelBo>>>
}
