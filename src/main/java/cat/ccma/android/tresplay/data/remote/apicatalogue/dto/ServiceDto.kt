/*
 * Moshi DTO for one catalogue service, where the params key fills paramsService. isValid requires
 * non-empty name, url and method, while typeParam and params may be missing.
 */
package cat.ccma.android.tresplay.data.remote.apicatalogue.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceDto(
    @Json(name = "name") val name: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "method") val method: String?,
    @Json(name = "typeParam") val typeParam: String?,
    @Json(name = "params") val paramsService: List<ParamServiceDto>?
) {
    fun isValid(): Boolean {
        return !name.isNullOrEmpty() && !url.isNullOrEmpty() && !method.isNullOrEmpty()
    }
}
