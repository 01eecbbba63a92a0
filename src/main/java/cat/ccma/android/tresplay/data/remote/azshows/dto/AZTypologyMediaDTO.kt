/*
 * Maps a typology string to a media kind: only "WCR_AUDIO_MM" gives MULTIMEDIA_AUDIO, and every
 * other value gives MULTIMEDIA_VIDEO.
 */
package cat.ccma.android.tresplay.data.remote.azshows.dto

enum class AZTypologyMediaDTO {
    MULTIMEDIA_VIDEO,
    MULTIMEDIA_AUDIO;

    companion object {
        fun createTypeMultimedia(type: String): AZTypologyMediaDTO {
            return try {
                if (type == "WCR_AUDIO_MM") MULTIMEDIA_AUDIO else MULTIMEDIA_VIDEO
            } catch (e: Throwable) {
                MULTIMEDIA_VIDEO
            }
        }
    }
}
