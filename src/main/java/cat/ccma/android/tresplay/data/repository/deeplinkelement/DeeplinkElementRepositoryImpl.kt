/*
 * Implements DeeplinkElementRepository by combining a remote data source, reached through the same
 * RemoteResponse wrapper as other repositories, with a session data source that holds deep links
 * in serialized form. Fetching and storing are independent: getListDeepLinks never writes to the
 * session, so a fetched list is kept locally only if the caller passes it to setLocalDeepLinks.
 */
package cat.ccma.android.tresplay.data.repository.deeplinkelement

import cat.ccma.android.tresplay.data.datasource.deeplinkelement.DeeplinkElementRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.deeplinkelement.DeeplinksElementSessionDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.deeplinkelement.DeepLinkBO
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.RemoteResponse
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

class DeeplinkElementRepositoryImpl(
        private val remote: DeeplinkElementRemoteDataSource,
        private val session: DeeplinksElementSessionDataSource,
        private val appDispatchers: AppDispatchers
) : DeeplinkElementRepository {

    override suspend fun getListDeepLinks(service: ServiceBo): RepositoryResponse<List<DeepLinkBO>> {
        return object : RemoteResponse<List<DeepLinkBO>>(appDispatchers) {
            override suspend fun requestRemoteCall(): List<DeepLinkBO> {
                return remote.getListDeepLinks(service)
            }
        }.build()
    }

    override fun getLocalDeepLinks(): List<DeepLinkBO> {
        // Decodes the stored value with DeepLinkBO.fromJSON and falls back to an empty list when
        // that yields null, so callers never receive null.
        return DeepLinkBO.fromJSON(session.getDeepLinks()) ?: listOf()
    }

    override fun setLocalDeepLinks(deepLinks: List<DeepLinkBO>): Boolean {
        // Serializes the whole list with DeepLinkBO.toJSON before saving; the returned Boolean is
        // whatever saveDeepLinks reports.
        return session.saveDeepLinks(DeepLinkBO.toJSON(deepLinks))
    }


}
