/*
 * Declares one suspend call mapping a ServiceBo to a GeoResponseBo, callable only from coroutines.
 */
package cat.ccma.android.tresplay.data.datasource.geo

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.geo.GeoResponseBo

interface GeoRemoteDataSource {

    /**
     * Returns geo
     */
    suspend fun getGeo(service: ServiceBo): GeoResponseBo
}
