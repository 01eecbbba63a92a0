/*
 * Converts an AODBo to an AudioBO by copying fields one to one. JvmName gives Java callers the
 * class name AODBoKt.
 */
@file:JvmName("AODBoKt")

package cat.ccma.android.tresplay.data.model.audioplayer

/**
 * trackNameBold and notificationTitle both reuse titol; trackName and notificationSubtitle take
 * the programme.
 */
fun AODBo.toAudioBo(): AudioBO {
    // isLive is always false here and id passes through toString. The parametres map appears
    // twice: inside the adobeAnalytics map and on its own.
    return AudioBO(
            id = this.informacio.id.toString(),
            url = media.url,
            trackNameBold = informacio.titol,
            trackName = informacio.programa,
            duration = informacio.durada.milisegons,
            artwork = imageUrl,
            isLive = false,
            adobeAnalytics = audiencies.adobeAnalytics.toMap(),
            parametres = audiencies.adobeAnalytics.parametres.map,
            listAds = listAds,
            notificationTitle = informacio.titol,
            notificationSubtitle = informacio.programa,
            format = media.format
    )
}
