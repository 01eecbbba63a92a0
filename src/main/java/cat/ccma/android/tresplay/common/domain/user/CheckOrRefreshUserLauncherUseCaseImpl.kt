/*
 * Refreshes the locally stored user when there is one and forwards every result from the refresh
 * flow. Along the way, any access token it sees is handed to the web view manager. With no local
 * user, it emits a single UserLoggedEmpty error and performs no refresh.
 */
package cat.ccma.android.tresplay.common.domain.user

import cat.ccma.android.ccmawebview.CCMAWebViewManager
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.data.repository.user.UserRepository
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckOrRefreshUserLauncherUseCaseImpl(
    private val userRepository: UserRepository,
    private val getOrRefreshUserAndSaveLocalUseCase: GetOrRefreshUserAndSaveLocalUseCase
) : CheckOrRefreshUserLauncherUseCase {

    override suspend operator fun invoke(): Flow<AsyncResult<UserBo?>> = flow {
        // The run branch fires only when getUserLocal returns null. The collect inside let returns
        // Unit, never null, so it cannot fall through.
        userRepository.getUserLocal()?.let {
            getOrRefreshUserAndSaveLocalUseCase.invoke(TypeAction.REFRESH_USER).collect { userLauncher ->
                userLauncher.data?.accessToken?.let {
                    // The token is pushed to the web view on each emission that carries one,
                    // before that emission is forwarded.
                    CCMAWebViewManager.setTokenLoginWebView(it)
                }
                // Loading and Error results are forwarded unchanged as well, not only successes.
                emit(userLauncher)
            }
        }?: run {
            emit(AsyncResult.Error(AsyncError.UserLoggedEmpty("Refresh Token: usuario local vacio"), null))
        }
    }
}
