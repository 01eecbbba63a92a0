package cat.ccma.android.tresplay.common.domain.user

import cat.ccma.android.tresplay.data.model.user.UserBo

/**
 * GetUserLocalUseCase provides methods to get local user
 */
interface GetUserLocalUseCase {
    /**
     * Null means no user is currently stored locally.
     */
    operator fun invoke(): UserBo?
}
