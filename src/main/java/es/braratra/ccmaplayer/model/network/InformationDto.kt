/*
 * Maps the JSON keys titol and nom onto two nullable title fields.
 */
package es.braratra.ccmaplayer.model.network

import com.google.gson.annotations.SerializedName

data class InformationDto(
    @SerializedName("titol")
    val title: String?,
    @SerializedName("nom")
    val titleAux: String?
)
