/*
 * Loads the pretty name list for a service. The response is taken as one JSON object, and
 * PrettyNameDTO.boToList turns its keys into PrettyNameBO entries with their ids.
 */
package cat.ccma.android.tresplay.data.remote.prettyname

import cat.ccma.android.tresplay.data.datasource.prettyname.PrettyNameRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.prettyname.PrettyNameBO
import cat.ccma.android.tresplay.data.remote.prettyname.dto.PrettyNameDTO
import cat.ccma.android.tresplay.data.remote.utils.executeGenericCall

class PrettyNameRemoteDataSourceImpl : PrettyNameRemoteDataSource {

    override suspend fun getListPrettyName(serviceBo: ServiceBo): List<PrettyNameBO> {
        return PrettyNameDTO.boToList(executeGenericCall(serviceBo))
    }
}
