/*
 * Returns the locally stored user by passing the call straight to UserRepository.getUserLocal. The
 * result is null when the repository returns none.
 */
package cat.ccma.android.tresplay.common.domain.user

import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.data.repository.user.UserRepository

class GetUserLocalUseCaseImpl(
    private val userRepository: UserRepository
) : GetUserLocalUseCase {

    override fun invoke(): UserBo? {
        return userRepository.getUserLocal()
    }
}
