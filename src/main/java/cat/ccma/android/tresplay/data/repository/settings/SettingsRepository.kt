/*
 * Declares the contract for loading legal condition items for a service from the remote side.
 */
package cat.ccma.android.tresplay.data.repository.settings

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.settings.LegalConditionItemBo
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

interface SettingsRepository {

    /**
     * Unlike the section and token fetches, this method is not suspend.
     */
    fun getLegalConditionsInfo(service: ServiceBo): RepositoryResponse<List<LegalConditionItemBo>>

}
