/*
 * Turns a refreshed live-audio response into the AudioBO used by the player and its notification.
 * toAudioBo reads only the arafem entry and picks how to build labels from its channel code. It
 * builds artwork and icon URLs by substituting placeholders into a logo template string. Each
 * private helper derives one text or URL from the same arafem object, and falls back to programme
 * title and presenter when arasona metadata is null. Results depend only on the arguments, and no
 * state is shared between calls.
 */
package cat.ccma.android.tresplay.data.model.audioplayer.refreshedliveaudio

import cat.ccma.android.tresplay.data.model.audioplayer.AudioBO
import cat.ccma.android.tresplay.data.model.generic.GenericBo
import cat.ccma.android.tresplay.data.model.lives.LiveType

/**
 * Carries the channel name plus two RefreshedLiveAudioArafemBO entries; both default to fresh
 * empty instances rather than null.
 */
data class RefreshedLiveAudioBO(
        val name: String = "",
        val arafem: RefreshedLiveAudioArafemBO? = RefreshedLiveAudioArafemBO(),
        val despresFem: RefreshedLiveAudioArafemBO? = RefreshedLiveAudioArafemBO()) : GenericBo() {
}

internal const val AMB_VALUE_STRING = " amb "
internal const val NOTIFICATION_ICON_EXTENSION_VALUE = "_cc"
internal const val LOGO_OCA_ID_VALUE = "oca_"
internal const val LOGO_EXTENSION_VALUE = "png"
/**
 * These are the placeholders that getArtwork and getNotificationIcon replace in the
 * logoResourcesService template.
 */
internal const val LOGO_ID_KEY = "{id_logo}"
internal const val LOGO_EXTENSION_KEY = "{extension}"
/**
 * These channel codes are matched against arafem.codiCanal to choose how the labels are built.
 */
internal const val CATALUYA_MUSICA_ID = "cm"
internal const val ICAT_ID = "ic"
internal const val CATALUYA_RADIO_ID = "cr"
internal const val CATALUYA_INFORMACIO_ID = "ci"

/**
 * Returns null only when arafem is null; otherwise every branch returns an AudioBO.
 */
internal fun RefreshedLiveAudioBO.toAudioBo(id: String, logoResourcesService: String): AudioBO? {
    arafem?.let {
        // In the fallback branch, OCA streams take artwork and icon from arafem.logo; for any
        // other tipus, takeIf yields null and the passed id is used instead.
        when (it.codiCanal) {
            CATALUYA_MUSICA_ID ->
                return AudioBO(
                    trackName = getCataluyaMusicaTrackNameBold(it),
                    trackNameBold = getCataluyaMusicaTrackName(it),
                    albumName = getAlbumName(it),
                    artwork = getArtwork(id, it, logoResourcesService),
                    notificationTitle = getCataluyaMusicaTrackNameBold(it),
                    notificationSubtitle = getCataluyaMusicaSubtitle(it),
                    notificationIcon = getNotificationIcon(id, it, logoResourcesService)
                )
            // iCat builds its notification title from the joined programme, song title and artist,
            // and reuses the album name as subtitle.
            ICAT_ID ->
                return AudioBO(
                    trackName = getICatTrackNameBold(it),
                    trackNameBold = getICatTrackName(it),
                    albumName = getAlbumName(it),
                    artwork = getArtwork(id, it, logoResourcesService),
                    notificationTitle = getICatTrackName(it),
                    notificationSubtitle = getAlbumName(it),
                    notificationIcon = getNotificationIcon(id, it, logoResourcesService)
                )
            else ->
                return AudioBO(
                    trackName = getTrackNameBoldFromArafem(it),
                    artwork = getArtwork(it.logo, it, logoResourcesService).takeIf { _ -> it.tipus == LiveType.OCA }
                        ?: getArtwork(id, it, logoResourcesService),
                    albumName = getAlbumName(it),
                    notificationIcon = getNotificationIcon(it.logo, it, logoResourcesService)
                        .takeIf { _ -> it.tipus == LiveType.OCA }
                        ?: getNotificationIcon(id, it, logoResourcesService),
                    notificationTitle =
                    when (it.codiCanal) {
                        // Cataluya Radio and Cataluya Informacio show only the programme title in
                        // the notification; other codes add the presenter via
                        // getTrackNameFromArafem.
                        CATALUYA_RADIO_ID -> getTrackNameBoldFromArafem(it)
                        CATALUYA_INFORMACIO_ID -> getTrackNameBoldFromArafem(it)
                        else -> getTrackNameFromArafem(it)
                    },
                    notificationSubtitle =
                    getAlbumName(it),
                    trackNameBold =
                    getTrackNameFromArafem(it)
                )
        }
    }
    // Reached only when arafem is null, since every when branch returns.
    return null
}

/**
 * Both paths give titolPrograma: directly when arasona exists, otherwise through
 * getTrackNameBoldFromArafem.
 */
private fun getCataluyaMusicaTrackNameBold(arafem: RefreshedLiveAudioArafemBO) =
    arafem.arasona?.let {
        arafem.titolPrograma
    } ?: getTrackNameBoldFromArafem(arafem)

/**
 * Example: titolPrograma "Concert", autor "Bach", fragmentObra "Aria" gives "Concert Bach Aria";
 * parts are joined with single spaces even when some are empty.
 */
private fun getCataluyaMusicaTrackName(arafem: RefreshedLiveAudioArafemBO) =
    arafem.arasona?.let {
        "${arafem.titolPrograma} ${it.autor} ${it.fragmentObra}"
    } ?: getTrackNameFromArafem(arafem)

/**
 * This is the same as the track name without the programme title; with no arasona it falls back to
 * title and presenter.
 */
private fun getCataluyaMusicaSubtitle(arafem: RefreshedLiveAudioArafemBO) =
    arafem.arasona?.let {
        "${it.autor} ${it.fragmentObra}"
    } ?: getTrackNameFromArafem(arafem)

private fun getICatTrackNameBold(arafem: RefreshedLiveAudioArafemBO) =
    arafem.arasona?.let {
        arafem.titolPrograma
    } ?: getTrackNameBoldFromArafem(arafem)

/**
 * Joins programme title, song title and artist with spaces; with no arasona it falls back to title
 * and presenter.
 */
private fun getICatTrackName(arafem: RefreshedLiveAudioArafemBO) =
    arafem.arasona?.let {
        "${arafem.titolPrograma} ${it.titol} ${it.artista}"
    } ?: getTrackNameFromArafem(arafem)

private fun getAlbumName(arafem: RefreshedLiveAudioArafemBO) =
    arafem.arasona?.let {
        // Uses the album when it is non-empty, otherwise the presenter; a null arasona gives an
        // empty string through orEmpty.
        it.album.ifEmpty { arafem.presentador }
    }.orEmpty()

/**
 * An empty presenter yields titolPrograma alone; otherwise "Matins" with presenter "Host" gives
 * "Matins amb Host".
 */
private fun getTrackNameFromArafem(arafem: RefreshedLiveAudioArafemBO) =
    arafem.presentador.isEmpty().takeIf { it }
        ?.let { arafem.titolPrograma }
        ?: "${arafem.titolPrograma}$AMB_VALUE_STRING${arafem.presentador}"

private fun getTrackNameBoldFromArafem(arafem: RefreshedLiveAudioArafemBO) = arafem.titolPrograma

private fun getArtwork(id: String, arafem: RefreshedLiveAudioArafemBO, logoResourcesService: String) =
    when (arafem.tipus) {
        // OCA logos add the oca_ prefix to a lowercased id; id "XY" with template
        // "{id_logo}.{extension}" becomes "oca_xy.png".
        LiveType.OCA -> logoResourcesService.replace(LOGO_ID_KEY, "${LOGO_OCA_ID_VALUE}${id.lowercase()}")
            .replace(LOGO_EXTENSION_KEY, LOGO_EXTENSION_VALUE)
        // Radio logos use the id unchanged; any other tipus returns the literal string "no-op".
        LiveType.RADIO -> logoResourcesService.replace(LOGO_ID_KEY, id)
            .replace(LOGO_EXTENSION_KEY, LOGO_EXTENSION_VALUE)
        else -> "no-op"
    }

private fun getNotificationIcon(id: String, arafem: RefreshedLiveAudioArafemBO, logoResourcesService: String) =
    when (arafem.tipus) {
        // Works like getArtwork but adds the _cc suffix before the extension, so id "XY" on an OCA
        // stream becomes "oca_xy_cc.png".
        LiveType.OCA -> logoResourcesService.replace(
            LOGO_ID_KEY,
            "${LOGO_OCA_ID_VALUE}${id.lowercase()}${NOTIFICATION_ICON_EXTENSION_VALUE}"
        )
            .replace(LOGO_EXTENSION_KEY, LOGO_EXTENSION_VALUE)
        // For radio, id "cr" gives "cr_cc.png"; other types again return "no-op".
        LiveType.RADIO -> logoResourcesService.replace(LOGO_ID_KEY, "${id}${NOTIFICATION_ICON_EXTENSION_VALUE}")
            .replace(LOGO_EXTENSION_KEY, LOGO_EXTENSION_VALUE)
        else -> "no-op"
    }
