/*
 * Contract for obtaining a usable signed-in user, delivered as a flow of asynchronous results.
 */
package cat.ccma.android.tresplay.common.domain.user

import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import kotlinx.coroutines.flow.Flow

interface CheckOrRefreshUserUseCase {
    suspend operator fun invoke() : Flow<AsyncResult<UserBo>>
}
