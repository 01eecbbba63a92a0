/*
 * Yields the stored user with a live access token, refreshing it when it has expired. It reads the
 * local user from the repository. A missing user yields a single error. An unexpired token is
 * pushed to the web view and the stored user is emitted. Otherwise the refresh use case runs and
 * each of its results is forwarded. Nothing happens until the returned flow is collected.
 */
package cat.ccma.android.tresplay.common.domain.user

import cat.ccma.android.ccmawebview.CCMAWebViewManager
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.data.repository.user.UserRepository
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckOrRefreshUserUseCaseImpl(private val userRepository: UserRepository,private val getOrRefreshUserAndSaveLocalUseCase: GetOrRefreshUserAndSaveLocalUseCase)
    : CheckOrRefreshUserUseCase {
    override suspend fun invoke(): Flow<AsyncResult<UserBo>> {

        return flow {
            // Read inside the flow builder, so each collection rereads the stored user rather than
            // using the one present when invoke was called.
            val userLocal = userRepository.getUserLocal()
            if(userLocal == null){
                emit(AsyncResult.Error(AsyncError.UserLoggedEmpty("Refresh Token: usuario local vacio"), null))
            }
            else{
               // expireOn is in seconds; a token that is still valid is reused without refreshing
               if(userLocal.expireOn > TimeUnit.MILLISECONDS.toSeconds(Date().time)){
                   CCMAWebViewManager.setTokenLoginWebView(userLocal.accessToken)
                   emit(AsyncResult.Success(userLocal))
               }
                else{
                   // Example: an expireOn of 500 against a current time of 500 seconds fails the
                   // strict comparison, so a token at its exact expiry second is refreshed.
                   getOrRefreshUserAndSaveLocalUseCase.invoke(TypeAction.REFRESH_USER).collect{
                       // Loading and error results carry no user, so only a successful refresh
                       // updates the web view token before the result is re-emitted.
                       it.data?.accessToken?.let { accessToken ->
                           CCMAWebViewManager.setTokenLoginWebView(accessToken)
                       }
                       emit(it)
                   }
               }

            }
        }
    }
}
