/*
 * Maps the url_embed and url_mediaJSP JSON keys onto two nullable URL fields for Gson.
 */
package es.braratra.ccmaplayer.model.network

import com.google.gson.annotations.SerializedName

data class MVPConfigurationDto(
    @SerializedName("url_embed")
    val url: String?,
    @SerializedName("url_mediaJSP")
    val urlEmbedJsp: String?
)
