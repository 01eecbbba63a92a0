/*
 * Sends pix marks and reads the server time for a given service, both through the shared remote
 * call helpers.
 */
package cat.ccma.android.tresplay.data.remote.pixMark

import cat.ccma.android.tresplay.data.datasource.pixMark.PixMarkRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.pixMark.ServerTimeParamsBO
import cat.ccma.android.tresplay.data.remote.pixMark.dto.ServerTimeParamsDTO
import cat.ccma.android.tresplay.data.remote.utils.executeGenericCall
import cat.ccma.android.tresplay.data.remote.utils.executeGenericCallString

class PixMarkRemoteDataSourceImpl : PixMarkRemoteDataSource {

    /**
     * The string response is discarded; only completing the call matters here.
     */
    override suspend fun sendPixMark(serviceBo: ServiceBo) {
        executeGenericCallString(serviceBo)
    }

    /**
     * Expects a single JSON object, not an array.
     */
    override suspend fun getServerTime(serviceBo: ServiceBo): ServerTimeParamsBO {
        return ServerTimeParamsDTO.toBo(executeGenericCall(serviceBo))
    }
}
