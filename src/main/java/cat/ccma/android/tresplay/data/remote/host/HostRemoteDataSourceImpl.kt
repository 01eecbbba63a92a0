/*
 * Fetches the valid host for a service: executeGenericCall runs the request and HostDto.toBo turns
 * its result into a HostBo. Nothing here caches or catches, so any exception reaches the
 * suspending caller.
 */
package cat.ccma.android.tresplay.data.remote.host

import cat.ccma.android.tresplay.data.datasource.host.HostRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.host.HostBo
import cat.ccma.android.tresplay.data.remote.host.dto.HostDto
import cat.ccma.android.tresplay.data.remote.utils.executeGenericCall

class HostRemoteDataSourceImpl : HostRemoteDataSource {
    override suspend fun getValidHost(service: ServiceBo): HostBo = executeGenericCall(service).let { HostDto.toBo(it) }
}
