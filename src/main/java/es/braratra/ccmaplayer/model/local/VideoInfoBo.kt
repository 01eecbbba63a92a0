/*
 * Groups a video's URL, title and image, each of which may be null.
 */
package es.braratra.ccmaplayer.model.local

data class VideoInfoBo(
    val videoUrl: String?,
    val videoTitle: String?,
    val videoImage: String?
)
