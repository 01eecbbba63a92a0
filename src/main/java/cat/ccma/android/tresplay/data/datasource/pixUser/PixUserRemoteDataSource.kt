/*
 * Declares one suspend call that sends PixUser for a ServiceBo and returns nothing.
 */
package cat.ccma.android.tresplay.data.datasource.pixUser

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo

interface PixUserRemoteDataSource {
    /**
     *  Sends PixUser to CCMA
     */
    suspend fun sendPixUser(serviceBo: ServiceBo)
}
