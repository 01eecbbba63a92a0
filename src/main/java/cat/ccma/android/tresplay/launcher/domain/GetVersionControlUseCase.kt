/*
 * Defines how version-control data is fetched for a single catalogue service, returned as a Flow
 * of AsyncResult that callers collect.
 */
package cat.ccma.android.tresplay.launcher.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.versionControl.VersionControlBo
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import kotlinx.coroutines.flow.Flow

interface GetVersionControlUseCase {
    suspend operator fun invoke(serviceBo: ServiceBo): Flow<AsyncResult<VersionControlBo>>
}
