/*
 * Builds a one-shot flow that reports the login status. It first looks up the login-status service
 * in the API catalogue, then waits for the repository's single result and maps it to a success,
 * error or loading state. Exactly one value is emitted. If the service is missing, or a success
 * arrives without a response body, it emits ServiceNotFound and logs to Crashlytics.
 */
package cat.ccma.android.tresplay.common.domain.user

import cat.ccma.android.tresplay.commonusecase.domain.GetServiceFromApiCatalogueUseCase
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceAvailableBo
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.model.login.LoginStatusBO
import cat.ccma.android.tresplay.data.model.login.LoginStatusResponseBO
import cat.ccma.android.tresplay.data.repository.user.UserRepository
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckLoginStatusUseCaseImpl(
    private val userRepository: UserRepository,
    private val getServiceFromApiCatalogueUseCase: GetServiceFromApiCatalogueUseCase
) : CheckLoginStatusUseCase {

    override suspend operator fun invoke(): Flow<AsyncResult<LoginStatusBO>> = flow {
        var result: AsyncResult<LoginStatusBO>? = null
        // When the catalogue has no such service, the whole block is skipped, result stays null,
        // and the ServiceNotFound branch below runs.
        getServiceFromApiCatalogueUseCase.invoke(ServiceAvailableBo.TRESPLAY_SERVICE_LOGIN_STATUS)?.let {
            // Awaits a single value rather than collecting a stream, so only one result is mapped.
            val data = userRepository.getLoginStatus(it).valueAsync().await()
            when (data) {
                is AsyncResult.Success -> {
                    // Only the service entry named "login" is kept. If none matches, this emits
                    // Success with null data. If the response itself is null, result stays null,
                    // so the caller sees ServiceNotFound even though the service was found.
                    result = (data.data as LoginStatusResponseBO?)?.let { response ->
                        AsyncResult.Success(response.serviceList.find { it.name == "login" })
                    }
                }
                is AsyncResult.Error -> {
                    // The repository's debug message is logged and also carried into a
                    // CustomError.
                    FirebaseCrashlytics.getInstance().log("Error al obtener el login status " + data.error.debugMessage)
                    result = AsyncResult.Error(AsyncError.CustomError(data.error.debugMessage), null)
                }
                is AsyncResult.Loading -> {
                    result = AsyncResult.Loading(null)
                }
            }
        }

        // Null here means either no catalogue entry or a null success body.
        result?.let {
            emit(it)
        } ?: run {
            FirebaseCrashlytics.getInstance().log("Error al buscar el servicio de login status en el listado de feeds")
            emit(AsyncResult.Error(AsyncError.ServiceNotFound("Error al buscar el servicio de login status en el listado de feeds"), null))
        }
    }
}
