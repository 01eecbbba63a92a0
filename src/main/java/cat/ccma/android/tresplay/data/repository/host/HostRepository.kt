/*
 * Declares host access: a suspend remote fetch of a HostBo for a ServiceBo, plus reading and
 * storing a local list of host strings.
 */
package cat.ccma.android.tresplay.data.repository.host

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.host.HostBo
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

interface HostRepository {
    suspend fun getValidHost(validHostService: ServiceBo): RepositoryResponse<HostBo>
    fun getLocalValidHost(): List<String>
    fun setLocalValidHost(host: List<String>)
}
