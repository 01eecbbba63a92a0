/*
 * Maps a raw type string to the audio or video kind of multimedia.
 */
package cat.ccma.android.tresplay.feature.azshows.ui.model

enum class AZTypologyMultimediaVO {
    MULTIMEDIA_VIDEO,
    MULTIMEDIA_AUDIO;

    companion object {

        fun createTypeMultimedia(type: String): AZTypologyMultimediaVO =
                try {
                    // Only the exact, case-sensitive string "WCR_PROGRAMA" gives audio; any other
                    // value, including an empty string, falls through to video.
                    if (type == "WCR_PROGRAMA") {
                        MULTIMEDIA_AUDIO
                    } else {
                        MULTIMEDIA_VIDEO
                    }
                } catch (exception: Throwable) {
                    MULTIMEDIA_VIDEO
                }
    }
}
