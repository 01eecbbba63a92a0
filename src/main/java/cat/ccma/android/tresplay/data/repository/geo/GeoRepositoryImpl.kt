/*
 * Implements GeoRepository by passing the given ServiceBo to GeoRemoteDataSource from inside an
 * anonymous RemoteResponse that shares the injected AppDispatchers. getGeo itself is not suspend;
 * the remote call lives in the suspend requestRemoteCall override, and the caller receives
 * whatever build() returns.
 */
package cat.ccma.android.tresplay.data.repository.geo

import cat.ccma.android.tresplay.data.datasource.geo.GeoRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.geo.GeoResponseBo
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.RemoteResponse
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

class GeoRepositoryImpl(private val remote: GeoRemoteDataSource, private val appDispatchers: AppDispatchers) : GeoRepository {

    override fun getGeo(geoService: ServiceBo) =
            object : RemoteResponse<GeoResponseBo>(appDispatchers) {
                override suspend fun requestRemoteCall() =
                        remote.getGeo(geoService)

            }.build()

}
