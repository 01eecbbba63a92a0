@file:JvmName("AODBoKt")

package cat.ccma.android.tresplay.data.model.audioplayer

/**
 * name, description and teaserTitle all reuse titol; image and imgUrl both take imageUrl.
 */
fun AODBo.toAudioBo(): AudioBO {
    // totalTime and segment are always zero; only duration carries a real length.
    val nilludata = 0

    return AudioBO(
            contentId = this.informacio.id.toString(),
            url = media.url,
            name = informacio.titol,
            description = informacio.titol,
            program = informacio.programa,
            totalTime = nilludata,
            duration = informacio.durada.milisegons,
            segment = nilludata,
            image = imageUrl,
            asx = false,
            lastResumePosition = 0.0f,
            adobeAnalyticsAOD = audiencies.adobeAnalytics.toMap(),
            youboraOptions = audiencies.adobeAnalytics.parametres.map,
            listAds = listAds,
            imgUrl = imageUrl,
            teaserTitle = informacio.titol,
            teaserProgramTitle = informacio.programa,
            format = media.format
    )
}
