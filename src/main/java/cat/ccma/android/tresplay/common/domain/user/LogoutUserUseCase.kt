package cat.ccma.android.tresplay.common.domain.user

import cat.ccma.android.tresplay.data.repository.util.AsyncResult

import kotlinx.coroutines.flow.Flow

/**
 * LogoutUserUseCase provides methods to logout user
 * */
interface LogoutUserUseCase {
    /**
     * The flow emits Loading first, then a single final result.
     */
    suspend operator fun invoke(): Flow<AsyncResult<Boolean>>
}
