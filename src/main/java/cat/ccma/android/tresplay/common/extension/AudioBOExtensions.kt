/*
 * Builds the player's AudioVO from an AudioBO, converting the times to Long, choosing the audio
 * type from isLive, and converting each ad through AdBO.toVO.
 */
package cat.ccma.android.tresplay.common.extension

import cat.ccma.android.tresplay.audioplayer.model.vo.AudioVO
import cat.ccma.android.tresplay.audioplayer.model.vo.StateAudio
import cat.ccma.android.tresplay.audioplayer.model.vo.TypeAudio
import cat.ccma.android.tresplay.data.model.audioplayer.AdBO
import cat.ccma.android.tresplay.data.model.audioplayer.AudioBO

fun AudioBO.toVO(notificationSmallIconId: Int? = null): AudioVO {
    // New audio always starts in LOADING, and the unnamed 0L fills the slot after duration. Ads
    // whose conversion yields null are dropped, so listAds may be shorter than the source list.
    return AudioVO(
        id = id,
        url = url,
        title = trackName,
        titleBold = trackNameBold,
        subtitle = albumName,
        currentTime = currentTime.toLong(),
        duration = duration.toLong(),
        0L,
        imageUrl = artwork,
        typeAudio = if (isLive) TypeAudio.LIVE else TypeAudio.AUDIO,
        stateAudio = StateAudio.LOADING,
        adobeAnalytics = adobeAnalytics,
        parameters = parametres,
        listAds = listAds.mapNotNull(AdBO::toVO).toMutableList(),
        notificationIcon = notificationIcon,
        notificationTitle = notificationTitle,
        notificationSubtitle = notificationSubtitle,
        notificationSmallIcon = notificationSmallIconId,
        format = format,
    )
}
