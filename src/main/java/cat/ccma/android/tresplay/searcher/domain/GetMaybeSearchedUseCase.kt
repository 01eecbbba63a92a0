/*
 * Contract for building the suggestion list shown in the searcher from a video and an audio
 * service.
 */
package cat.ccma.android.tresplay.searcher.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.searcher.maybesearched.SearcherMaybeSearchItemBO
import cat.ccma.android.tresplay.data.model.util.TypeDevice
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

import kotlinx.coroutines.flow.Flow

interface GetMaybeSearchedUseCase {

    /**
     * Results arrive as a Flow of AsyncResult states rather than a single value, and typeDevice
     * sets the interleaving pattern.
     */
    suspend operator fun invoke(typeDevice: TypeDevice, maybeSearchVideoService: ServiceBo, maybeSearchAudioService: ServiceBo): Flow<AsyncResult<List<SearcherMaybeSearchItemBO>>>
}
