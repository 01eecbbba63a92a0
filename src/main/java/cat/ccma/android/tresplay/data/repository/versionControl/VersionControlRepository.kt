/*
 * Declares how version control data for a given service is fetched, with the result wrapped in a
 * RepositoryResponse.
 */
package cat.ccma.android.tresplay.data.repository.versionControl

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.versionControl.VersionControlBo
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

interface VersionControlRepository {

    suspend fun getVersionControl(serviceBo: ServiceBo): RepositoryResponse<VersionControlBo>

}
