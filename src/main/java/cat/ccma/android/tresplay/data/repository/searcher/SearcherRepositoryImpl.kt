/*
 * Turns each search request into a RepositoryResponse by wrapping one remote data source call in
 * an anonymous RemoteResponse built with the shared dispatchers. All four methods have the same
 * shape and differ only in the remote method they call and the response type. None of them caches,
 * transforms or catches anything, and no session store is involved.
 */
package cat.ccma.android.tresplay.data.repository.searcher

import cat.ccma.android.tresplay.data.datasource.searcher.SearcherRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.searcher.maybesearched.MaybeSearchedSearcherResponseBO
import cat.ccma.android.tresplay.data.model.searcher.multimedia.MultimediaSearcherResponseBO
import cat.ccma.android.tresplay.data.model.searcher.program.ProgramSearcherResponseBO
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.RemoteResponse
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

/**
 * remote is a public val, unlike the private dispatchers, so other code holding this repository
 * can call the data source directly.
 */
class SearcherRepositoryImpl(val remote: SearcherRemoteDataSource,
                             private val appDispatchers: AppDispatchers) : SearcherRepository {
    /**
     * The video and audio variants return the same response type and differ only in the remote
     * method called. Because of this, swapping those calls would still compile.
     */
    override fun getMaybeSearchedListItemsVideo(service: ServiceBo): RepositoryResponse<MaybeSearchedSearcherResponseBO> {
        return object : RemoteResponse<MaybeSearchedSearcherResponseBO>(appDispatchers) {
            override suspend fun requestRemoteCall(): MaybeSearchedSearcherResponseBO {
                return remote.getMaybeSearchedListItemsVideo(service)
            }
        }.build()
    }

    override fun getMaybeSearchedListItemsAudio(service: ServiceBo): RepositoryResponse<MaybeSearchedSearcherResponseBO> {
        return object : RemoteResponse<MaybeSearchedSearcherResponseBO>(appDispatchers) {
            override suspend fun requestRemoteCall(): MaybeSearchedSearcherResponseBO {
                return remote.getMaybeSearchedListItemsAudio(service)
            }
        }.build()
    }

    /**
     * requestRemoteCall is a suspend override, so the remote fetch can only run from coroutine
     * code inside RemoteResponse, which receives appDispatchers.
     */
    override fun getProgramListItems(service: ServiceBo): RepositoryResponse<ProgramSearcherResponseBO> {
        return object : RemoteResponse<ProgramSearcherResponseBO>(appDispatchers) {
            override suspend fun requestRemoteCall(): ProgramSearcherResponseBO {
                return remote.getProgramListItems(service)
            }
        }.build()
    }

    /**
     * This is the only method returning MultimediaSearcherResponseBO. Any exception from the
     * remote call is left for RemoteResponse to handle, since nothing here catches it.
     */
    override fun getVideosListItems(service: ServiceBo): RepositoryResponse<MultimediaSearcherResponseBO> {
        return object : RemoteResponse<MultimediaSearcherResponseBO>(appDispatchers) {
            override suspend fun requestRemoteCall(): MultimediaSearcherResponseBO {
                return remote.getVideosListItems(service)
            }
        }.build()
    }
}
