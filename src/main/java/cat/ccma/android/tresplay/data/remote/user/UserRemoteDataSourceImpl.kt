/*
 * Logs the user out by running the given service and returning the raw response body as a String;
 * any failure is thrown by the helper.
 */
package cat.ccma.android.tresplay.data.remote.user

import cat.ccma.android.tresplay.data.datasource.user.UserRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.remote.utils.executeGenericCallString

class UserRemoteDataSourceImpl : UserRemoteDataSource {

    override suspend fun logoutUser(serviceBo: ServiceBo) = executeGenericCallString(serviceBo)

}
