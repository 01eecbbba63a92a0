/*
 * Contract for exchanging an authorization code or the stored refresh token for a user that is
 * then saved locally. It is declared alongside string keys for the token request parameters and
 * the JWT claims involved.
 */
package cat.ccma.android.tresplay.common.domain.user

import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import kotlinx.coroutines.flow.Flow

interface GetOrRefreshUserAndSaveLocalUseCase {

    suspend operator fun invoke(action: TypeAction, code: String? = null):Flow<AsyncResult<UserBo>>
}

private const val KEY_CODE_AZURE = "code"
private const val KEY_EXPIRED_TOKEN = "exp"
private const val KEY_EXTENSION_CCMA_ID_INT = "extension_ccmaIdint"
private const val KEY_FAMILY_NAME_TOKEN = "family_name"
private const val KEY_NAME_TOKEN = "name"
private const val KEY_REFRESH_TOKEN_AZURE = "refresh_token"
