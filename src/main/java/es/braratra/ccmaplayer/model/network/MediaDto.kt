/*
 * Describes one media entry from JSON, with nullable geo and format strings and a list of URL
 * entries that defaults to empty.
 */
package es.braratra.ccmaplayer.model.network

import com.google.gson.annotations.SerializedName

data class MediaDto(
    @SerializedName("geo")
    var geo: String? = null,
    @SerializedName("format")
    var format: String? = null,
    @SerializedName("url")
    var url: List<MediaUrlDto?> = listOf()
)
