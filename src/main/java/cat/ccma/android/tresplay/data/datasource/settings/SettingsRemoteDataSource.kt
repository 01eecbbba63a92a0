package cat.ccma.android.tresplay.data.datasource.settings

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.settings.LegalConditionItemBo

/**
 * Fetches the legal condition items shown under settings for the given ServiceBo.
 */
interface SettingsRemoteDataSource {
    /**
     * Returns a list of the legal conditions items
     */
    suspend fun getLegalConditionsListItems(service: ServiceBo): List<LegalConditionItemBo>
}
