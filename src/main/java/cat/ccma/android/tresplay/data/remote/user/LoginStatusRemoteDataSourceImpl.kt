/*
 * Fetches the login status: the shared helper runs the service and must return a JSON object,
 * which LoginStatusResponseDto maps to a non-null LoginStatusResponseBO. Network and HTTP failures
 * reach the caller as exceptions thrown by the helper.
 */
package cat.ccma.android.tresplay.data.remote.user

import cat.ccma.android.tresplay.data.datasource.user.LoginStatusRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.login.LoginStatusResponseBO
import cat.ccma.android.tresplay.data.remote.login.LoginStatusResponseDto
import cat.ccma.android.tresplay.data.remote.utils.executeGenericCall

class LoginStatusRemoteDataSourceImpl : LoginStatusRemoteDataSource {

    override suspend fun getLoginStatus(service: ServiceBo): LoginStatusResponseBO = LoginStatusResponseDto.toBo(
        executeGenericCall(service)
    )
}
