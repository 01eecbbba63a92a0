/*
 * Defines how the full list of catalogue services is loaded, returned as a Flow of AsyncResult.
 */
package cat.ccma.android.tresplay.launcher.ui.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import kotlinx.coroutines.flow.Flow

interface GetApiCatalogueUseCase {
    suspend operator fun invoke(): Flow<AsyncResult<List<ServiceBo>>>
}
