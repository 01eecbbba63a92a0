/*
 * Implements HostRepository over two sources: HostRemoteDataSource for the remote host fetch and
 * HostSessionDataSource for the local host list. The remote path wraps the call in an anonymous
 * RemoteResponse using the injected AppDispatchers and returns build(). The local getter and
 * setter go straight to the session and are not fed by the remote result.
 */
package cat.ccma.android.tresplay.data.repository.host

import cat.ccma.android.tresplay.data.datasource.host.HostRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.host.HostSessionDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.host.HostBo
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.RemoteResponse
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

class HostRepositoryImpl(private val remote: HostRemoteDataSource, private val session: HostSessionDataSource, private val appDispatchers: AppDispatchers) : HostRepository {

    override suspend fun getValidHost(validHostService: ServiceBo) =
            object : RemoteResponse<HostBo>(appDispatchers) {
                override suspend fun requestRemoteCall() =
                        remote.getValidHost(validHostService)
            }.build()

    /**
     * Passes the session's result straight through.
     */
    override fun getLocalValidHost(): List<String> =
            session.getValidHost()

    /**
     * Hands the whole list to saveValidhost with no merging or filtering here, so what a later
     * getLocalValidHost returns depends only on the session.
     */
    override fun setLocalValidHost(host: List<String>) {
        session.saveValidhost(host)
    }
}
