/*
 * Declares synchronous storage for the user string and for a flag recording whether login happened
 * in the app.
 */
package cat.ccma.android.tresplay.data.datasource.user

interface UserSessionDataSource {

    fun setUser(user: String): Boolean

    fun getUser(): String

    fun removeUserLocal(): Boolean

    fun setIfUserDoLoginInAppUseCase(doLogin: Boolean): Boolean

    fun getIfUserDoLoginInAppUseCase(): Boolean

}
