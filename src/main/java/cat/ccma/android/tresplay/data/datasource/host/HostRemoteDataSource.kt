/*
 * Declares one suspend call that resolves a ServiceBo to a single HostBo for callers.
 */
package cat.ccma.android.tresplay.data.datasource.host

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.host.HostBo

interface HostRemoteDataSource {

    /**
     * Returns the first valid host
     */
    suspend fun getValidHost(service: ServiceBo): HostBo
}
