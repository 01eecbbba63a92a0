package cat.ccma.android.tresplay.data.datasource.searcher

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.searcher.maybesearched.MaybeSearchedSearcherResponseBO
import cat.ccma.android.tresplay.data.model.searcher.multimedia.MultimediaSearcherResponseBO
import cat.ccma.android.tresplay.data.model.searcher.program.ProgramSearcherResponseBO

/**
 * The audio and video maybe searched calls share one response type,
 * MaybeSearchedSearcherResponseBO. getVideosListItems returns MultimediaSearcherResponseBO, and
 * programs have their own response type.
 */
interface SearcherRemoteDataSource {

    /**
     * Returns the list of maybe searched audio items
     */
    suspend fun getMaybeSearchedListItemsAudio(service: ServiceBo):
        MaybeSearchedSearcherResponseBO

    /**
     * Returns the list of maybe searched video items
     */
    suspend fun getMaybeSearchedListItemsVideo(service: ServiceBo):
        MaybeSearchedSearcherResponseBO

    /**
     * Returns the list of program items
     */
    suspend fun getProgramListItems(service: ServiceBo): ProgramSearcherResponseBO

    /**
     * Returns the list of multimedia items
     */
    suspend fun getVideosListItems(service: ServiceBo): MultimediaSearcherResponseBO
}
