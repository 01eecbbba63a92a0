/*
 * Holds the playback state of one audio item, live stream or ad, together with display,
 * notification and analytics data, and is Serializable so it can be passed whole. Getters derive
 * state and type flags from stateAudio and typeAudio, while getAd picks due ads from listAds and
 * changes them by setting played.
 */
package cat.ccma.android.tresplay.audioplayer.model.vo

import java.io.Serializable

data class AudioVO(
    val id: String = "",
    val url: String = "",
    var title: String = "",
    var titleBold: String = "",
    var subtitle: String = "",
    var currentTime: Long = 0,
    var duration: Long = 0,
    var buffering: Long = 0,
    var imageUrl: String? = null,
    val typeAudio: TypeAudio = TypeAudio.AUDIO,
    var stateAudio: StateAudio = StateAudio.PAUSE,
    var canRewind: Boolean = false,
    var canForward: Boolean = false,
    var canSkip: Boolean = false,
    var adobeAnalytics: Map<String, Any> = emptyMap(),
    val parameters: Map<String, Any> = emptyMap(),
    var ccmaIdint: String = "",
    var adobeId: String = "",
    var listAds: MutableList<AdVO> = mutableListOf(),
    var notificationIcon: String? = null,
    var notificationTitle: String = "",
    var notificationSubtitle: String = "",
    var notificationSmallIcon: Int? = null,
    var format: String = ""

) : Serializable {
    val isPlaying
        get() = stateAudio == StateAudio.PLAYING

    val isNotPlaying
        get() = stateAudio == StateAudio.PAUSE
                || stateAudio == StateAudio.LOADING
                || stateAudio == StateAudio.ERROR
                || stateAudio == StateAudio.FINISHED

    val isPause
        get() = stateAudio == StateAudio.PAUSE

    val isFinished
        get() = stateAudio == StateAudio.FINISHED

    val isAudio
        get() = typeAudio == TypeAudio.AUDIO

    val isLive
        get() = typeAudio == TypeAudio.LIVE

    val isAd
        get() = typeAudio == TypeAudio.AD

    val isAudioOrLive
        get() = typeAudio == TypeAudio.AUDIO || typeAudio == TypeAudio.LIVE

    val isAudioOrAd
        get() = typeAudio == TypeAudio.AUDIO || typeAudio == TypeAudio.AD

    /**
     * Strict comparison: at currentTime 50 and duration 60, a step of 10 gives 60 < 60, so this
     * returns false.
     */
    fun canForwardAudio(timeForward: Long) = (currentTime + timeForward) < duration

    fun canRewindAudio(timeRewind: Long) = (currentTime - timeRewind) > 0

    // Returns the first unplayed ad due at the current position (pre-roll) or at the end (post-roll), marking it as played
    fun getAd(): AdVO? {
        // Sorts listAds in place by offset so the earliest due ad is found first; the new order
        // stays for later callers.
        if (listAds.size > 1) listAds.sortBy { it.offset }
        return listAds.firstOrNull {
            // An ad qualifies if it is unplayed and either a PRE ad whose offset is at or before
            // currentTime, or of any type once stateAudio is FINISHED. For example, a PRE ad at
            // offset 0 with currentTime 0 is returned and then skipped on the next call.
            !(((currentTime < it.offset || it.played || it.adType != AdTypeVO.PRE) &&
                        (it.adType != AdTypeVO.POST || it.played || stateAudio != StateAudio.FINISHED) &&
                        (stateAudio != StateAudio.FINISHED || it.played)))
        }?.apply { played = true }
    }

    fun isPostAdPlayed(): Boolean {
        return listAds.any { it.adType == AdTypeVO.POST && it.played }
    }
}
