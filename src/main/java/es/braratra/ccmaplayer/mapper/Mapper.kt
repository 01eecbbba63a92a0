package es.braratra.ccmaplayer.mapper

import es.braratra.ccmaplayer.model.local.MVPConfiguratioBo
import es.braratra.ccmaplayer.model.local.VideoInfoBo
import es.braratra.ccmaplayer.model.network.MVPConfigurationDto
import es.braratra.ccmaplayer.model.network.MediaDto
import es.braratra.ccmaplayer.model.network.MediaJspDto
import es.braratra.ccmaplayer.model.network.MediaUrlDto

/**
 * Missing or empty URLs fall back to built-in templates. The escaped dollar keeps "$(id)",
 * "$(idint)" and "$(device)" as literal placeholders instead of Kotlin string templates.
 */
internal fun mvpConfigurationDtoToBo(dto: MVPConfigurationDto) = MVPConfiguratioBo(
    if (dto.url.isNullOrEmpty()) "https://www.broadcaster.example/video/app/embed/\$(id)/?app=app\$(device)_tv3"
    else dto.url,
    if (dto.urlEmbedJsp.isNullOrEmpty()) "https://media.broadcaster.example/pvideo/media.jsp?media=video&idint=\$(idint)&profile=app\$(device)-v2_tv3&versio=0&default=true&format=hdm"
    else dto.urlEmbedJsp
)

internal fun mediaJspDtoToBo(dto: MediaJspDto) = VideoInfoBo(
    videoUrl = getVideoUrlFromMediaJsp(dto.media),
    videoTitle = dto.info?.title ?: dto.info?.titleAux,
    videoImage = dto.images.firstOrNull()?.url
)

// Prefers the Spain stream, then the worldwide one, otherwise the first available.
private fun getVideoUrlFromMediaJsp(mediaList: List<MediaDto?>): String? {
    return when {
        mediaList.isEmpty() -> null

        // A single entry is used whatever its geo value. A null entry or null url list yields
        // null.
        mediaList.size == 1 -> {
            val urls = mediaList.first()?.url ?: emptyList()
            urls.parseUrl()
        }

        mediaList.any { it?.geo == "ESPANYA" } -> {
            // first cannot throw here because the any check above just matched.
            val urls = mediaList.first { it?.geo == "ESPANYA" }?.url ?: emptyList()
            urls.parseUrl()
        }

        mediaList.any { it?.geo == "TOTS" } -> {
            val urls = mediaList.first { it?.geo == "TOTS" }?.url ?: emptyList()
            urls.parseUrl()
        }

        else -> {
            val urls = mediaList.first()?.url ?: emptyList()
            urls.parseUrl()
        }

    }
}

// Prefers DASH, then 720p, then 480p, otherwise the first available file.
private fun List<MediaUrlDto?>.parseUrl(): String? {
    return when {
        this.isEmpty() -> null

        // A single file is returned even when its label matches none of the preferred ones.
        this.size == 1 -> this.first()?.file

        this.any { it?.label == "DASH" } -> this.first { it?.label == "DASH" }?.file

        this.any { it?.label == "720p" } -> this.first { it?.label == "720p" }?.file

        this.any { it?.label == "480p" } -> this.first { it?.label == "480p" }?.file

        else -> this.first()?.file
    }
}
