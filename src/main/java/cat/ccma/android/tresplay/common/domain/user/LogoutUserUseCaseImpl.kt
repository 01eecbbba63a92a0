/*
 * Logs the user out as a flow that emits Loading and then exactly one final result. It looks up
 * the logout service in the API catalogue, calls the repository's remote logout and suspends until
 * that call finishes. Local session state is cleared only when the remote logout succeeds: web
 * view cookies and login token, the stored user, and the logged-in-within-app flag. Failures leave
 * all of that state untouched.
 */
package cat.ccma.android.tresplay.common.domain.user

import android.webkit.CookieManager

import cat.ccma.android.ccmawebview.CCMAWebViewManager
import cat.ccma.android.tresplay.commonusecase.domain.GetServiceFromApiCatalogueUseCase
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceAvailableBo
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.repository.user.UserRepository
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LogoutUserUseCaseImpl(
    private val userRepository: UserRepository,
    private val getServiceFromApiCatalogueUseCase: GetServiceFromApiCatalogueUseCase
) : LogoutUserUseCase {

    override suspend fun invoke(): Flow<AsyncResult<Boolean>> =
        flow<AsyncResult<Boolean>> {
            // Collectors receive Loading before the catalogue lookup or any network wait begins.
            emit(AsyncResult.Loading(null))
            val logoutService = getServiceFromApiCatalogueUseCase.invoke(
                service = ServiceAvailableBo.TRESPLAY_SERVICE_LOGOUT
            )

            // If the catalogue returns null, the remote call is skipped and the flow ends with a
            // "Service not found" error.
            val result = logoutService?.let {
                logoutService.setClientSecret(
                    "client_secret", "YOUR_CLIENT_SECRET")
                // A Loading result from the awaited call is passed on as the last emission. Any
                // Error is replaced by a generic custom error, so the original cause is lost.
                when (val logout = userRepository.logoutRemote(logoutService).valueAsync().await()) {
                    is AsyncResult.Loading -> AsyncResult.Loading(null)
                    is AsyncResult.Error -> AsyncResult.Error(AsyncError.CustomError("error to do logout"), null)
                    is AsyncResult.Success -> {
                        // Cookies are removed and then flushed, so the removal is persisted before
                        // the local user data is cleared.
                        CookieManager.getInstance().removeAllCookies(null)
                        CookieManager.getInstance().flush()
                        CCMAWebViewManager.setTokenLoginWebView(null)
                        userRepository.removeUserLocal()
                        userRepository.setIfUserDoLoginInAppUseCase(false)
                        AsyncResult.Success(true)
                    }
                }
            } ?: AsyncResult.Error(AsyncError.CustomError("Service not found"), null)
            emit(result)
        }
}
