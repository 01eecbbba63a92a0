/*
 * Implements the user contract over three sources. User storage and the login flag go straight to
 * the session data source, with users stored as JSON via UserBo. Logout and login status each run
 * through a RemoteResponse with the shared dispatchers, against the user remote source and the
 * login status remote source.
 */
package cat.ccma.android.tresplay.data.repository.user

import cat.ccma.android.tresplay.data.datasource.user.LoginStatusRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.user.UserRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.user.UserSessionDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.login.LoginStatusResponseBO
import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.RemoteResponse
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

internal class UserRepositoryImpl(private val session: UserSessionDataSource,
                                  private val remote: UserRemoteDataSource,
                                  private val remoteLogin: LoginStatusRemoteDataSource,
                                  private val appDispatchers: AppDispatchers)
    : UserRepository {

    /**
     * Stores the user as UserBo JSON and returns the session's success flag.
     */
    override fun setUserLocal(user: UserBo): Boolean = session.setUser(UserBo.toJSON(user))

    /**
     * Returns whatever UserBo.fromJSON gives for the stored value, which the signature lets be
     * null.
     */
    override fun getUserLocal(): UserBo? = UserBo.fromJSON(session.getUser())

    override fun removeUserLocal(): Boolean = session.removeUserLocal()

    /**
     * The remote logout result is reduced to a Boolean rather than passed on as is.
     */
    override fun logoutRemote(serviceBo: ServiceBo): RepositoryResponse<Boolean> = object : RemoteResponse<Boolean>(appDispatchers) {
        override suspend fun requestRemoteCall(): Boolean? {
            val bo = remote.logoutUser(serviceBo)

            // Any non-null result from logoutUser gives true and a null gives false, so an empty
            // logout response reads as a failed logout.
            return bo != null
        }

    }.build()

    /**
     * Delegates to the session, which owns the stored flag.
     */
    override fun setIfUserDoLoginInAppUseCase(doLogin: Boolean): Boolean
            = session.setIfUserDoLoginInAppUseCase(doLogin)

    override fun getIfUserDoLoginInAppUseCase(): Boolean = session.getIfUserDoLoginInAppUseCase()

    /**
     * Uses the login status remote source, not the user remote source that handles logout.
     */
    override fun getLoginStatus(service: ServiceBo): RepositoryResponse<LoginStatusResponseBO> =
            object : RemoteResponse<LoginStatusResponseBO>(appDispatchers) {
                override suspend fun requestRemoteCall(): LoginStatusResponseBO? =
                        remoteLogin.getLoginStatus(service)


            }.build()
}
