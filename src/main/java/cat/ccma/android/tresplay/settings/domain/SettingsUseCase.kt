package cat.ccma.android.tresplay.settings.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.settings.LegalConditionItemBo
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import kotlinx.coroutines.flow.Flow

/**
 * Use case interface to get settings items to show
 */
interface SettingsUseCase {

    /**
     * Operator call function
     * @return Flow with legal conditions items
     */
    suspend operator fun invoke(gdprService: ServiceBo): Flow<AsyncResult<List<LegalConditionItemBo>>>
}
