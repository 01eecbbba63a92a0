/*
 * Maps a JSON object with one nullable url field for Gson.
 */
package es.braratra.ccmaplayer.model.network

import com.google.gson.annotations.SerializedName

data class ImageDto(
    @SerializedName("url")
    val url: String?
)
