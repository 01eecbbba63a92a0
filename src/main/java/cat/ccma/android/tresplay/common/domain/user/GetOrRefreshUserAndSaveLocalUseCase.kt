package cat.ccma.android.tresplay.common.domain.user

import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import kotlinx.coroutines.flow.Flow

interface GetOrRefreshUserAndSaveLocalUseCase {

    /**
     * code is read only for GET_USER; without it no service is resolved.
     */
    suspend fun invoke(action: TypeAction, code: String? = null):Flow<AsyncResult<UserBo>>
}
