/*
 * Declares the suspending call that fetches the login status response for a given catalogue
 * service.
 */
package cat.ccma.android.tresplay.data.datasource.user

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.login.LoginStatusResponseBO

interface LoginStatusRemoteDataSource {

    suspend fun getLoginStatus(service: ServiceBo): LoginStatusResponseBO
}
