/*
 * Delegates straight to VersionControlRepository, passing the ServiceBo unchanged to
 * getVersionControl and returning that call's flow() as is. No mapping, caching or error handling
 * is added at this layer.
 */
package cat.ccma.android.tresplay.launcher.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.versionControl.VersionControlBo
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.data.repository.versionControl.VersionControlRepository
import kotlinx.coroutines.flow.Flow

class GetVersionControlUseCaseImpl(
    private val repository: VersionControlRepository
) : GetVersionControlUseCase {

    override suspend fun invoke(serviceBo: ServiceBo): Flow<AsyncResult<VersionControlBo>> {
        return repository.getVersionControl(serviceBo).flow()
    }
}
