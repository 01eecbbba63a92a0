/*
 * Sends a pix user request for the given service through executeGenericCallString. The returned
 * string is discarded, so the method returns Unit.
 */
package cat.ccma.android.tresplay.data.remote.pixUser

import cat.ccma.android.tresplay.data.datasource.pixUser.PixUserRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.remote.utils.executeGenericCallString

class PixUserRemoteDataSourceImpl : PixUserRemoteDataSource {

    override suspend fun sendPixUser(serviceBo: ServiceBo) {
        executeGenericCallString(serviceBo)
    }
}
