/*
 * Stores whether the user logged in within the app by passing the value to the repository, and
 * returns the repository's Boolean unchanged.
 */
package cat.ccma.android.tresplay.common.domain.user

import cat.ccma.android.tresplay.data.repository.user.UserRepository

class SetIfUserDoLoginInAppUseCaseImpl(
    private val userRepository: UserRepository
) : SetIfUserDoLoginInAppUseCase {

    override suspend fun invoke(doLogin: Boolean) :Boolean {
        return userRepository.setIfUserDoLoginInAppUseCase(doLogin)
    }
}
