/*
 * Fetches geolocation data for a service by passing the JSON returned by executeGenericCall
 * straight to GeoResponseDto.toBo.
 */
package cat.ccma.android.tresplay.data.remote.geo

import cat.ccma.android.tresplay.data.datasource.geo.GeoRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.geo.GeoResponseBo
import cat.ccma.android.tresplay.data.remote.utils.executeGenericCall

class GeoRemoteDataSourceImpl : GeoRemoteDataSource {
    /**
     * Nothing is caught here, so anything executeGenericCall throws reaches the caller.
     */
    override suspend fun getGeo(service: ServiceBo): GeoResponseBo {
        return GeoResponseDto.toBo(executeGenericCall(service))
    }
}
