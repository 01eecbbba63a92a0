/*
 * Sends PixMark data and reads the server time through the remote data source. Each method builds
 * its own anonymous RemoteResponse with the shared AppDispatchers, supplies one remote call as
 * requestRemoteCall, and returns the result of build. No state is kept between calls.
 */
package cat.ccma.android.tresplay.data.repository.pixMark

import cat.ccma.android.tresplay.data.datasource.pixMark.PixMarkRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.pixMark.ServerTimeParamsBO
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.RemoteResponse
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

class PixMarkRepositoryImpl(
    val remote: PixMarkRemoteDataSource,
    private val appDispatchers: AppDispatchers
) : PixMarkRepository {

    override suspend fun sendPixMarkData(service: ServiceBo?): RepositoryResponse<Unit> = object : RemoteResponse<Unit>(appDispatchers) {
        override suspend fun requestRemoteCall() {
            // The service must be non-null. A null value throws NullPointerException when
            // requestRemoteCall runs, not when sendPixMarkData is called.
            return remote.sendPixMark(service!!)
        }
    }.build()

    override suspend fun getServerTime(service: ServiceBo?): RepositoryResponse<ServerTimeParamsBO> =
        object : RemoteResponse<ServerTimeParamsBO>(appDispatchers) {
            override suspend fun requestRemoteCall(): ServerTimeParamsBO {
                // Same non-null precondition on service as for sending PixMark data.
                return remote.getServerTime(service!!)
            }
        }.build()
}
