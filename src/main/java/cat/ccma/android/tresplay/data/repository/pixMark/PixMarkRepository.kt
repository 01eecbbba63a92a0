/*
 * Declares two suspend operations on a possibly null service: sending PixMark data and reading the
 * server time, each returned as a RepositoryResponse.
 */
package cat.ccma.android.tresplay.data.repository.pixMark

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.pixMark.ServerTimeParamsBO
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

interface PixMarkRepository {
    suspend fun sendPixMarkData(service: ServiceBo?): RepositoryResponse<Unit>
    suspend fun getServerTime(service: ServiceBo?): RepositoryResponse<ServerTimeParamsBO>
}
