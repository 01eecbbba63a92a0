/*
 * Maps one media URL entry from JSON: a nullable file value and an optional label.
 */
package es.braratra.ccmaplayer.model.network

import com.google.gson.annotations.SerializedName

data class MediaUrlDto(
    @SerializedName("file")
    var file: String?,
    @SerializedName("label")
    var label: String? = null
)
