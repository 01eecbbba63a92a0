/*
 * Fetches the legal-conditions list for settings: the shared network helper runs the given service
 * and must return a JSON array, which the DTO companion maps into LegalConditionItemBo values.
 */
package cat.ccma.android.tresplay.data.remote.settings

import cat.ccma.android.tresplay.data.datasource.settings.SettingsRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.settings.LegalConditionItemBo
import cat.ccma.android.tresplay.data.remote.settings.dto.LegalConditionItemDto
import cat.ccma.android.tresplay.data.remote.utils.executeGenericCallList

class SettingsRemoteDataSourceImpl : SettingsRemoteDataSource {

    override suspend fun getLegalConditionsListItems(service: ServiceBo): List<LegalConditionItemBo> =
        LegalConditionItemDto.listToBo(executeGenericCallList(service))

}
