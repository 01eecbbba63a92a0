@file:JvmName("LiveBoKt")

package cat.ccma.android.tresplay.data.model.audioplayer

/**
 * Maps a live stream to an AudioBO with isLive set; the ad list is passed through as listAds.
 */
fun LiveBo.toAudioBo(): AudioBO {
    // Duration, positions and speed start at zero; with no media, url and format become empty
    // strings.
    return AudioBO(id = informacio.id,
            url = if(media.isNotEmpty()) media[0].url else "",
            trackNameBold = informacio.arafem.titol,
            trackName = informacio.arafem.programa,
            duration = 0,
            currentTime = 0,
            buffering = 0,
            artwork = imageUrl,
            isLive = true,
            playerRate = 0.0f,
            adobeAnalytics = audiencies.adobeAnalytics.toMap(),
            parametres = audiencies.adobeAnalytics.parametres.map,
            listAds = listAds,
            notificationIcon = notificationIcon,
            format = if(media.isNotEmpty()) media[0].format else "")
}
