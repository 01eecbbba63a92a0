/*
 * Combines an information block, a media list whose items may be null, and an image list; both
 * lists default to empty.
 */
package es.braratra.ccmaplayer.model.network

import com.google.gson.annotations.SerializedName

data class MediaJspDto(
    @SerializedName("informatio")
    var info: InformationDto? = null,
    @SerializedName("media")
    var media: List<MediaDto?> = listOf(),
    @SerializedName("imatges")
    var images: List<ImageDto> = listOf()
)
