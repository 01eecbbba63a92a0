/*
 * Classifies a type string as audio or video multimedia.
 */
package cat.ccma.android.tresplay.data.model.azshows.alphabet

enum class AZTypologyMultimediaBO {
    MULTIMEDIA_VIDEO,
    MULTIMEDIA_AUDIO;

    companion object {
        /**
         * Only the exact string "WCR_PROGRAMA" yields MULTIMEDIA_AUDIO, and anything else,
         * including an empty string, yields MULTIMEDIA_VIDEO.
         */
        fun createTypeMultimedia(type: String): AZTypologyMultimediaBO{
            return try {
                when (type) {
                    "WCR_PROGRAMA" -> MULTIMEDIA_AUDIO
                    else -> MULTIMEDIA_VIDEO
                }
            } catch (e: Throwable) {
                MULTIMEDIA_VIDEO
            }
        }
    }
}
