/*
 * Stores and reads the signed-in user value and a login-in-app flag through the shared
 * SessionData, each under its own fixed key. Every write returns true unconditionally, so callers
 * learn nothing about whether storage succeeded.
 */
package cat.ccma.android.tresplay.data.session.token

import cat.ccma.android.tresplay.data.datasource.user.UserSessionDataSource
import cat.ccma.android.tresplay.data.session.SessionData

class UserSessionDataSourceImpl(
    private val sessionData: SessionData
) : UserSessionDataSource {
    override fun getUser(): String {
        // Falls back to the literal "NO FOUND" when nothing is stored, so callers must compare
        // against that text rather than check for empty.
        return sessionData.getData(KEY_TOKEN_USER, "NO FOUND")
    }

    override fun setUser(user: String): Boolean {
        sessionData.setData(KEY_TOKEN_USER, user, true)
        return true
    }

    override fun removeUserLocal(): Boolean {
        sessionData.clearData(KEY_TOKEN_USER)
        return true
    }

    override fun setIfUserDoLoginInAppUseCase(doLogin: Boolean): Boolean {
        sessionData.setData(KEY_USER_DO_LOGIN_IN_APP, doLogin, true)
        return true
    }

    override fun getIfUserDoLoginInAppUseCase(): Boolean {
        return sessionData.getData(KEY_USER_DO_LOGIN_IN_APP, false)
    }

    companion object {
        const val KEY_TOKEN_USER = "KEY_TOKEN_USER"
        const val KEY_USER_DO_LOGIN_IN_APP = "KEY_USER_DO_LOGIN_IN_APP"
    }
}
