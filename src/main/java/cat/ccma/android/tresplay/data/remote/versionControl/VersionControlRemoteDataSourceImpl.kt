/*
 * Fetches version-control data for a given service. The service descriptor is passed to the
 * generic network call, and the JSON object it returns is converted by VersionControlDto into a
 * VersionControlBo.
 */
package cat.ccma.android.tresplay.data.remote.versionControl

import cat.ccma.android.tresplay.data.datasource.versionControl.VersionControlRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.versionControl.VersionControlBo
import cat.ccma.android.tresplay.data.remote.utils.executeGenericCall
import cat.ccma.android.tresplay.data.remote.versionControl.dto.VersionControlDto

class VersionControlRemoteDataSourceImpl : VersionControlRemoteDataSource {
    override suspend fun getVersionControl(serviceBo: ServiceBo): VersionControlBo {
        val jsonObject = executeGenericCall(serviceBo)

        return VersionControlDto.toBo(jsonObject)
    }

}
