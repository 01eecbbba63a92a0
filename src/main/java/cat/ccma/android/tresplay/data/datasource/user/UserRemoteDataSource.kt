/*
 * Declares the suspending logout call for a service, which returns a String.
 */
package cat.ccma.android.tresplay.data.datasource.user

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo

interface UserRemoteDataSource {

    suspend fun logoutUser(serviceBo: ServiceBo): String

}
