/*
 * Combines a session data source, which backs pixUserTime, with a remote data source that sends
 * pixUser data. The property keeps no copy, so every read and write goes straight to the session.
 * Sending wraps the remote call in an anonymous RemoteResponse and returns its build result.
 */
package cat.ccma.android.tresplay.data.repository.pixUser

import cat.ccma.android.tresplay.data.datasource.pixUser.PixUserRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.pixUser.PixUserSessionDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.RemoteResponse
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

class PixUserRepositoryImpl(
    val remote: PixUserRemoteDataSource,
    private val session: PixUserSessionDataSource,
    private val appDispatchers: AppDispatchers
) : PixUserRepository {

    override var pixUserTime: Long
        get() = session.getPixUserTime()
        set(time) {
            session.setPixUserTime(time)
        }

    override suspend fun sendPixUserkData(service: ServiceBo?): RepositoryResponse<Unit> = object : RemoteResponse<Unit>(appDispatchers) {
        override suspend fun requestRemoteCall() =
            remote.sendPixUser(service!!)
    }.build()
}
