/*
 * Moshi DTO for one catalogue parameter, where the JSON key value fills defaultValue. isValid
 * requires a non-empty name.
 */
package cat.ccma.android.tresplay.data.remote.apicatalogue.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParamServiceDto(
    @Json(name = "name") val name: String?,
    @Json(name = "value") val defaultValue: String?
) {
    fun isValid(): Boolean = !name.isNullOrEmpty()
}
