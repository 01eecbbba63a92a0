/*
 * Declares the search data fetches, each taking a ServiceBo and returning a RepositoryResponse.
 * The MaybeSearched video and audio variants share one response type, while program results and
 * video results each have their own.
 */
package cat.ccma.android.tresplay.data.repository.searcher

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.searcher.maybesearched.MaybeSearchedSearcherResponseBO
import cat.ccma.android.tresplay.data.model.searcher.multimedia.MultimediaSearcherResponseBO
import cat.ccma.android.tresplay.data.model.searcher.program.ProgramSearcherResponseBO
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

interface SearcherRepository {
    fun getMaybeSearchedListItemsVideo(service: ServiceBo): RepositoryResponse<MaybeSearchedSearcherResponseBO>
    fun getMaybeSearchedListItemsAudio(service: ServiceBo): RepositoryResponse<MaybeSearchedSearcherResponseBO>
    fun getProgramListItems(service: ServiceBo): RepositoryResponse<ProgramSearcherResponseBO>
    fun getVideosListItems(service: ServiceBo): RepositoryResponse<MultimediaSearcherResponseBO>
}
