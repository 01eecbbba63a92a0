/*
 * Contract for a flow that refreshes the stored user, for use at app launch.
 */
package cat.ccma.android.tresplay.common.domain.user

import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

import kotlinx.coroutines.flow.Flow

interface CheckOrRefreshUserLauncherUseCase {
    suspend operator fun invoke(): Flow<AsyncResult<UserBo?>>
}
