/*
 * Converts a type string into one of two multimedia kinds, treating audio as the only special case
 * and video as the default.
 */
package cat.ccma.android.tresplay.data.model.common

enum class TypologyMultimedia {
    MULTIMEDIA_VIDEO, MULTIMEDIA_AUDIO;

    companion object {
        fun createTypeMultimedia(type: String): TypologyMultimedia {
            // Only the exact string "WCR_AUDIO_MM" selects MULTIMEDIA_AUDIO; every other input,
            // and the catch branch, give MULTIMEDIA_VIDEO.
            return try {
                when (type) {
                    "WCR_AUDIO_MM" -> {
                        MULTIMEDIA_AUDIO
                    }
                    else -> {
                        MULTIMEDIA_VIDEO
                    }
                }
            } catch (e: Throwable) {
                return MULTIMEDIA_VIDEO
            }
        }
    }
}
