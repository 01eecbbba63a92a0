/*
 * Retrofit endpoint for the catalogue; both the list and each of its elements may be null.
 */
package cat.ccma.android.tresplay.data.remote.apicatalogue

import cat.ccma.android.tresplay.data.remote.apicatalogue.dto.ServiceDto
import retrofit2.http.GET

interface ApiCatalogueWs {
    @GET("3cat.json")
    suspend fun getAllServices(): List<ServiceDto?>?
}
