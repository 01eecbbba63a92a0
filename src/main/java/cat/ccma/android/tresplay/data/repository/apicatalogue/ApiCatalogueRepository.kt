/*
 * Contract for loading the full list of service descriptors, wrapped in a RepositoryResponse.
 */
package cat.ccma.android.tresplay.data.repository.apicatalogue

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

interface ApiCatalogueRepository {

    suspend fun getAllServices(): RepositoryResponse<List<ServiceBo>>
}
