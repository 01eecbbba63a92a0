/*
 * Answers that question by returning the flag stored in the user repository, adding no logic of
 * its own.
 */
package cat.ccma.android.tresplay.common.domain.user

import cat.ccma.android.tresplay.data.repository.user.UserRepository

class GetIfUserDoLoginInAppUseCaseImpl(private val userRepository: UserRepository):GetIfUserDoLoginInAppUseCase {
    override fun invoke(): Boolean {
        return userRepository.getIfUserDoLoginInAppUseCase()
    }
}
