/*
 * Declares user data access: local user storage, a local login flag, and remote calls for logout
 * and login status.
 */
package cat.ccma.android.tresplay.data.repository.user

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.login.LoginStatusResponseBO
import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

interface UserRepository {

    fun setUserLocal(user: UserBo): Boolean

    fun getUserLocal(): UserBo?

    fun removeUserLocal(): Boolean

    /**
     * Reports whether the remote logout produced a response, not the logout body itself.
     */
    fun logoutRemote(serviceBo: ServiceBo): RepositoryResponse<Boolean>

    fun setIfUserDoLoginInAppUseCase(doLogin: Boolean): Boolean

    fun getIfUserDoLoginInAppUseCase(): Boolean

    fun getLoginStatus(serviceBo: ServiceBo) : RepositoryResponse<LoginStatusResponseBO>
}
