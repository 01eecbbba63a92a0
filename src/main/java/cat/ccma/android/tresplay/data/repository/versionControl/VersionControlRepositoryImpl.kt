/*
 * Fetches version control data by running the remote data source call inside a RemoteResponse
 * created with the injected dispatchers. That RemoteResponse is then turned into a
 * RepositoryResponse.
 */
package cat.ccma.android.tresplay.data.repository.versionControl

import cat.ccma.android.tresplay.data.datasource.versionControl.VersionControlRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.versionControl.VersionControlBo
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.RemoteResponse
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

class VersionControlRepositoryImpl(private val remote: VersionControlRemoteDataSource,
                                   private val appDispatchers: AppDispatchers) : VersionControlRepository {

    /**
     * Each call builds a new anonymous RemoteResponse whose only override is the remote fetch for
     * this serviceBo. build() produces the RepositoryResponse that is returned.
     */
    override suspend fun getVersionControl(serviceBo: ServiceBo): RepositoryResponse<VersionControlBo> =
            object : RemoteResponse<VersionControlBo>(appDispatchers) {

                override suspend fun requestRemoteCall(): VersionControlBo {
                    return remote.getVersionControl(serviceBo)
                }

            }.build()
}
