/*
 * Implements the api catalogue repository by delegating to the remote data source. The remote call
 * is wrapped in an anonymous RemoteResponse, which receives the injected dispatchers, and its
 * build() returns the RepositoryResponse given to callers.
 */
package cat.ccma.android.tresplay.data.repository.apicatalogue

import cat.ccma.android.tresplay.data.datasource.apicatalogue.ApiCatalogueRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.RemoteResponse
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

/**
 * Main implementation for accessing api catalogue data.
 */
class ApiCatalogueRepositoryImpl(val remote: ApiCatalogueRemoteDataSource, private val appDispatchers: AppDispatchers) : ApiCatalogueRepository {
    override suspend fun getAllServices(): RepositoryResponse<List<ServiceBo>> {
        // Only the data source call is supplied here; turning its result into a RepositoryResponse
        // is left to build().
        return object : RemoteResponse<List<ServiceBo>>(appDispatchers) {
            override suspend fun requestRemoteCall(): List<ServiceBo> {
                return remote.getAllServices()
            }
        }.build()
    }
}
