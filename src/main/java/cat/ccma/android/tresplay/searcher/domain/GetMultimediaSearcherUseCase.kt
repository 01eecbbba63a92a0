/*
 * Contract for a multimedia-only search: it takes a service, the search text and a page number,
 * and returns a flow of async results carrying the programs-and-videos model.
 */
package cat.ccma.android.tresplay.searcher.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.searcher.SearcherProgramsAndVideosBO
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import kotlinx.coroutines.flow.Flow

interface GetMultimediaSearcherUseCase {

    suspend operator fun invoke(
        multimediaService: ServiceBo,
        textToSearch: String,
        multimediaNumPage: Int
    ): Flow<AsyncResult<SearcherProgramsAndVideosBO>>

}
