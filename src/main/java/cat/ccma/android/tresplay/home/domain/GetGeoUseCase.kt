/*
 * Declares the contract for fetching geo data from an optional catalogue service as a flow of
 * loading and result states.
 */
package cat.ccma.android.tresplay.home.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.geo.GeoResponseBo
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

import kotlinx.coroutines.flow.Flow

interface GetGeoUseCase {
    suspend operator fun invoke(geoService: ServiceBo?): Flow<AsyncResult<GeoResponseBo>>
}
