/*
 * Loads legal condition items for a service through a RemoteResponse built with the shared
 * dispatchers. The remote data source supplies the items inside the overridden call, and build()
 * wraps them as the repository response. Nothing here keeps a copy, so each call goes back to the
 * remote source.
 */
package cat.ccma.android.tresplay.data.repository.settings

import cat.ccma.android.tresplay.data.datasource.settings.SettingsRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.settings.LegalConditionItemBo
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.RemoteResponse
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

internal class SettingsRepositoryImpl (private val remote: SettingsRemoteDataSource,
                                       private val appDispatchers: AppDispatchers) : SettingsRepository {

    //region Settings requests
    override fun getLegalConditionsInfo(service: ServiceBo): RepositoryResponse<List<LegalConditionItemBo>>
            = object : RemoteResponse<List<LegalConditionItemBo>>(appDispatchers) {

        // The declared return type lets the remote source hand back null.
        override suspend fun requestRemoteCall(): List<LegalConditionItemBo>? = remote.getLegalConditionsListItems(service)

    }.build()

    //endregion

}
