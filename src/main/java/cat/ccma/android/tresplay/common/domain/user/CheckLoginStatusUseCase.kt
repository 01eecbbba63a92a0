/*
 * Contract for a cold flow that reports the login status as an AsyncResult.
 */
package cat.ccma.android.tresplay.common.domain.user

import cat.ccma.android.tresplay.data.model.login.LoginStatusBO
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

import kotlinx.coroutines.flow.Flow

interface CheckLoginStatusUseCase {
    suspend operator fun invoke(): Flow<AsyncResult<LoginStatusBO>>
}
