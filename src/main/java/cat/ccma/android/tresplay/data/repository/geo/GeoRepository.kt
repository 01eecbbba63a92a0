/*
 * Declares the contract for fetching geo data for a given ServiceBo, returned wrapped in a
 * RepositoryResponse.
 */
package cat.ccma.android.tresplay.data.repository.geo

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.geo.GeoResponseBo
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

interface GeoRepository {
    fun getGeo(geoService: ServiceBo): RepositoryResponse<GeoResponseBo>
}
