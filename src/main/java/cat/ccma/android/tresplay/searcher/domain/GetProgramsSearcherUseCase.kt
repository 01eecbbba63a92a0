/*
 * Contract for a programs-only search: it takes the program service, the search text and a page
 * number, and returns a flow of async results carrying the shared programs-and-videos model.
 */
package cat.ccma.android.tresplay.searcher.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.searcher.SearcherProgramsAndVideosBO
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import kotlinx.coroutines.flow.Flow

interface GetProgramsSearcherUseCase {

    suspend operator fun invoke(
        programService: ServiceBo,
        textToSearch: String,
        programNumPage: Int
    ): Flow<AsyncResult<SearcherProgramsAndVideosBO>>

}
