/*
 * Declares deep-link access: a suspend remote fetch wrapped in RepositoryResponse, plus
 * synchronous reading and writing of a locally stored list.
 */
package cat.ccma.android.tresplay.data.repository.deeplinkelement

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.deeplinkelement.DeepLinkBO
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

interface DeeplinkElementRepository {

    suspend fun getListDeepLinks(service: ServiceBo): RepositoryResponse<List<DeepLinkBO>>
    fun getLocalDeepLinks(): List<DeepLinkBO>
    fun setLocalDeepLinks(deepLinks: List<DeepLinkBO>): Boolean

}
