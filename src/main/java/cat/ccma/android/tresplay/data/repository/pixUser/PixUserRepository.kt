/*
 * Exposes a stored pixUser timestamp as a read-write property, alongside a suspend call that sends
 * pixUser data.
 */
package cat.ccma.android.tresplay.data.repository.pixUser

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

interface PixUserRepository {
    var pixUserTime: Long
    suspend fun sendPixUserkData(service: ServiceBo?): RepositoryResponse<Unit>
}
