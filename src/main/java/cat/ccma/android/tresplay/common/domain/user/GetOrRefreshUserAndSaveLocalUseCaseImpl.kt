/*
 * Turns an OAuth token response into a stored user. invoke first builds the token service for the
 * requested action, and emits a single error if there is none. Otherwise it collects the remote
 * token flow and forwards loading states. On an error it clears the in-app login flag. A
 * successful token is decoded as a JWT into a user, which is saved, flagged as logged in and
 * handed to the web view before being emitted. A token that cannot be decoded clears the flag and
 * emits an error.
 */
package cat.ccma.android.tresplay.common.domain.user

import cat.ccma.android.ccmawebview.CCMAWebViewManager
import cat.ccma.android.tresplay.commonusecase.domain.GetServiceFromApiCatalogueUseCase
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceAvailableBo
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.model.token.TokenBo
import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.data.repository.token.TokenRepository
import cat.ccma.android.tresplay.data.repository.user.UserRepository
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import com.auth0.android.jwt.JWT
import java.util.Base64
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetOrRefreshUserAndSaveLocalUseCaseImpl (private val tokenRepository: TokenRepository,val userRepository: UserRepository, private val getServiceFromApiCatalogueUseCase: GetServiceFromApiCatalogueUseCase)
    : GetOrRefreshUserAndSaveLocalUseCase {
    override suspend fun invoke(action: TypeAction, code: String?): Flow<AsyncResult<UserBo>> {

        return flow {
            // getService returns null for GET_USER without a code and for REFRESH_USER without a
            // stored refresh token. Both cases end in the Service not found error.
            getService(action,code)?.let { service->
                tokenRepository.getTokenRemote(service).flow()
                    .collect {
                        when (it) {
                            is AsyncResult.Error -> {
                                userRepository.setIfUserDoLoginInAppUseCase(false)
                                emit(AsyncResult.Error(it.error,null))
                            }
                            is AsyncResult.Loading -> {
                                emit(AsyncResult.Loading(null))
                            }
                            is AsyncResult.Success -> {
                                createUserFromToken(it.data)?.let { user ->
                                    userRepository.setUserLocal(user)
                                    userRepository.setIfUserDoLoginInAppUseCase(true)
                                    CCMAWebViewManager.setTokenLoginWebView(user.accessToken)
                                    emit(AsyncResult.Success(user))
                                } ?: kotlin.run {
                                    userRepository.setIfUserDoLoginInAppUseCase(false)
                                    emit(AsyncResult.Error(AsyncError.CustomError("Error in token or in info token"), null))
                                }

                            }
                        }
                    }
            } ?: kotlin.run {
                emit(AsyncResult.Error(AsyncError.CustomError("Service not found"), null))
            }
        }
    }

    /**
     * Looks up the catalogue service that matches the action and fills in its request parameters.
     * A null from the catalogue lookup also leaves the result null.
     */
    private fun getService(action: TypeAction, code: String?): ServiceBo? {
        var service: ServiceBo? = null
        when(action){
            TypeAction.GET_USER ->{
                code?.let {code ->
                    service = getServiceFromApiCatalogueUseCase.invoke(ServiceAvailableBo.TRESPLAY_SERVICE_TOKEN)
                    service?.apply {
                        this.putValueInParam("code",code)
                        this.setClientSecret("client_secret","<CLIENT_SECRET>")
                    }
                }
            }
            TypeAction.REFRESH_USER -> {
                // Refresh takes its token from the locally stored user, so it works only after an
                // earlier successful login.
                userRepository.getUserLocal()?.refreshToken?.let { refreshToken ->
                    service = getServiceFromApiCatalogueUseCase.invoke(ServiceAvailableBo.TRESPLAY_SERVICE_REFRESH_TOKEN)
                    service?.apply {
                        this.putValueInParam("refresh_token",refreshToken)
                        this.setClientSecret("client_secret","<CLIENT_SECRET>")                    }
                }
            }
        }
        return service

    }
    /**
     * Copies the token fields into a user and reads the name, family name and expiry from the
     * access token's claims. A null token, or any exception thrown while building the user, yields
     * null.
     */
    fun createUserFromToken( token: TokenBo?):UserBo?{
        return token?.runCatching {
            val jwt = JWT(this.accessToken)
            // Missing name claims become empty strings, and a missing exp becomes 0, which
            // CheckOrRefreshUserUseCaseImpl always treats as expired.
            UserBo(this.accessToken,
                this.idToken,
                this.refreshToken,
                this.profileInfo,
                jwt.getClaim("name").asString().orEmpty(),
                jwt.getClaim("family_name").asString().orEmpty(),
                jwt.getClaim("exp").asLong() ?: 0L,
                encodeExtensionCCMAIdInt(this))
        }?.getOrNull()
    }

    /**
     * Base64-encodes the UTF-8 bytes of the extension_ccmaIdint claim, parsing the access token a
     * second time to read it.
     */
    private fun encodeExtensionCCMAIdInt(token: TokenBo) =
        Base64.getEncoder().encodeToString(JWT(token.accessToken).getClaim("extension_ccmaIdint").asString()?.toByteArray())

}
