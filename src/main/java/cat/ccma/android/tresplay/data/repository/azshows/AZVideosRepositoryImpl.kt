/*
 * Implements AZVideosRepository by forwarding each request, with the caller's ServiceBo unchanged,
 * to the matching method of AZRemoteDataSource. Every method follows one pattern: an anonymous
 * RemoteResponse subclass, constructed with the shared appDispatchers, overrides requestRemoteCall
 * with the remote call, and build() turns it into the RepositoryResponse handed back. The class
 * keeps no state beyond its two injected collaborators, so calls do not depend on each other or on
 * their order.
 */
package cat.ccma.android.tresplay.data.repository.azshows

import cat.ccma.android.tresplay.data.datasource.azshows.AZRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZSectionBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZShowsItemBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZVideosItemBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.LetterBO
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.RemoteResponse
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

class AZVideosRepositoryImpl(
        private val remote: AZRemoteDataSource,
        private val appDispatchers: AppDispatchers
) : AZVideosRepository {

    override suspend fun getAZVideos(serviceBo: ServiceBo): RepositoryResponse<List<AZVideosItemBO>> {
        // The remote call sits inside requestRemoteCall rather than being made here, so when it
        // runs and how its result or failure becomes a RepositoryResponse is decided by
        // RemoteResponse and its build().
        return object : RemoteResponse<List<AZVideosItemBO>>(appDispatchers) {
            override suspend fun requestRemoteCall(): List<AZVideosItemBO> {
                return remote.getAZVideos(serviceBo)
            }
        }.build()
    }

    override suspend fun getAZAudios(serviceBo: ServiceBo): RepositoryResponse<List<LetterBO>> {
        return object : RemoteResponse<List<LetterBO>>(appDispatchers) {
            override suspend fun requestRemoteCall(): List<LetterBO> {
                return remote.getAZAudios(serviceBo)
            }
        }.build()
    }

    override suspend fun getAZFilters(serviceBo: ServiceBo): RepositoryResponse<List<AZSectionBO>> {
        return object : RemoteResponse<List<AZSectionBO>>(appDispatchers) {
            override suspend fun requestRemoteCall(): List<AZSectionBO> {
                return remote.getAZFilters(serviceBo)
            }
        }.build()
    }

    /**
     * Same wrapping as getAZVideos; only the remote method and element type differ, so a change to
     * the wrapping pattern has to be repeated in all five methods.
     */
    override suspend fun getAZShows(serviceBo: ServiceBo): RepositoryResponse<List<LetterBO>> {
        return object : RemoteResponse<List<LetterBO>>(appDispatchers) {
            override suspend fun requestRemoteCall(): List<LetterBO> {
                return remote.getAZShows(serviceBo)
            }
        }.build()
    }

    /**
     * Unlike getAZShows, this yields AZShowsItemBO items from a separate remote call instead of
     * LetterBO entries.
     */
    override suspend fun getAZShowsWithoutAlphabet(serviceBo: ServiceBo): RepositoryResponse<List<AZShowsItemBO>> {
        return object : RemoteResponse<List<AZShowsItemBO>>(appDispatchers) {
            override suspend fun requestRemoteCall(): List<AZShowsItemBO> {
                return remote.getAZShowsWithoutAlphabet(serviceBo)
            }
        }.build()
    }

}
