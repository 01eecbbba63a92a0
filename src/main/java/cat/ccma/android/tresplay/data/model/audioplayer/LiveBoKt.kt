@file:JvmName("LiveBoKt")

package cat.ccma.android.tresplay.data.model.audioplayer

/**
 * Maps a live stream to an AudioBO with isLive set; the ad list is passed through as containsAds.
 */
fun LiveBo.toAudioBo(): AudioBO {
    // Duration, positions and speed start at zero; with no media, url and format become empty
    // strings.
    return AudioBO(id = informacio.id,
            url = if(media.isNotEmpty()) media[0].url else "",
            subtitle = informacio.arafem.titol,
            title = informacio.arafem.programa,
            duration = 0,
            currentPosition = 0,
            bufferedPosition = 0,
            image = imageUrl,
            isLive = true,
            playbackSpeed = 0.0f,
            customParams = audiencies.adobeAnalytics.toMap(),
            adsParams = audiencies.adobeAnalytics.parametres.map,
            containsAds = listAds,
            notificationIcon = notificationIcon,
            format = if(media.isNotEmpty()) media[0].format else "")
}
