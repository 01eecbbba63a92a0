/*
 * Contract for a combined search over programs and multimedia with one query text. Each service
 * has its own page number, so the two result sets can be paged independently. Results arrive as a
 * Flow of AsyncResult states.
 */
package cat.ccma.android.tresplay.searcher.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.searcher.SearcherProgramsAndVideosBO
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

import kotlinx.coroutines.flow.Flow

interface GetMultimediaAndProgramsSearcherUseCase {

    suspend operator fun invoke(
        programService: ServiceBo,
        multimediaService: ServiceBo,
        textToSearch: String,
        programNumPage: Int,
        multimediaNumPage: Int
    ): Flow<AsyncResult<SearcherProgramsAndVideosBO>>
}
