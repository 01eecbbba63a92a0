package cat.ccma.android.tresplay.data.datasource.pixMark

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.pixMark.ServerTimeParamsBO

/**
 * getServerTime fetches the PixMark timestamp. sendPixMark returns nothing, so a failed send can
 * surface only as an exception.
 */
interface PixMarkRemoteDataSource {
    /**
     *  Gets the PixMark timestamp from server
     */
    suspend fun getServerTime(serviceBo: ServiceBo): ServerTimeParamsBO

    /**
     *  Sends PixMark to CCMA
     */
    suspend fun sendPixMark(serviceBo: ServiceBo)
}
