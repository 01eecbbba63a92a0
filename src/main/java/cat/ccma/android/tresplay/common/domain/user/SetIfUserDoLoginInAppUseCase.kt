package cat.ccma.android.tresplay.common.domain.user

/**
 * SetIfUserDoLoginInAppUseCase provides methods to store whether the user logged in within the app
 */
interface SetIfUserDoLoginInAppUseCase {
    /**
     * Logout also resets this flag to false through the repository.
     */
    suspend operator fun invoke(doLogin: Boolean) : Boolean
}
