/*
 * Restores saved playback positions onto search results. It decodes a Base64 string into a map,
 * then takes the audio and video maps under its data entry, keyed by item id. For each item with a
 * saved entry, it copies the entry's tc value into currentTime. The list's items are changed in
 * place, and the same list is returned.
 */
package cat.ccma.android.tresplay.searcher

import cat.ccma.android.ccmastorage.utils.convertStringToMap
import cat.ccma.android.tresplay.common.extension.decodeBase64String
import cat.ccma.android.tresplay.searcher.ui.customviews.searcher.multimedia.MultimediaVO

class CookieManager {

    companion object {
        const val DATA_KEY = "data"
        const val WCR_AUDIO_MM = "WCR_AUDIO_MM"
        const val DTY_VIDEO_MM = "DTY_VIDEO_MM"
        const val TC_KEY = "tc"
    }

    fun getMultimediaListTcUpdated(
        multimediaList: List<MultimediaVO>,
        encodedString: String,
    ): List<MultimediaVO> {
        // An empty string skips all parsing and returns the list untouched.
        if (encodedString.isNotEmpty()) {
            // This is a hard cast, so a missing or non-map data entry throws instead of being
            // skipped.
            val dataRemember = convertStringToMap(encodedString.decodeBase64String())[DATA_KEY] as Map<*, *>
            val audioSaved = dataRemember[WCR_AUDIO_MM] as? Map<*, *>
            val videoSaved = dataRemember[DTY_VIDEO_MM] as? Map<*, *>
            multimediaList.forEach {
                val savedElementMap = when {
                    // Ids are compared as strings. Audio is checked first, so an id present in
                    // both maps takes its audio entry.
                    audioSaved?.containsKey(it.id.toString()) == true -> {
                        convertStringToMap(audioSaved[it.id.toString()].toString())
                    }
                    videoSaved?.containsKey(it.id.toString()) == true -> {
                        convertStringToMap(videoSaved[it.id.toString()].toString())
                    }
                    else -> null
                }
                savedElementMap?.run {
                    // If the saved entry has no tc key, currentTime becomes the text "null".
                    it.currentTime = this[TC_KEY].toString()
                }
            }
        }
        return multimediaList
    }
}
