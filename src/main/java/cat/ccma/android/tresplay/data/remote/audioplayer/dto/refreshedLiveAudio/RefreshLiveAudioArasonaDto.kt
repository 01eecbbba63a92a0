/*
 * Turns one JSON object into a RefreshLiveAudioArasonaBO, copying its text fields in constructor
 * order and converting only end_time into a Date, while start_time stays a raw string. The image
 * comes from the imatges array: the first entry whose mida is non-empty supplies its text value.
 * listToBo applies the same toBo to every object of an array.
 */
package cat.ccma.android.tresplay.data.remote.audioplayer.dto.refreshedLiveAudio

import cat.ccma.android.tresplay.data.model.audioplayer.refreshedliveaudio.RefreshLiveAudioArasonaBO
import cat.ccma.android.tresplay.data.remote.extension.getJSONArrayWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

class RefreshLiveAudioArasonaDto {

    companion object : GenericDto<RefreshLiveAudioArasonaBO>() {
        private const val PATTERN_LIVE_DATE = "yyyy-MM-dd'T'HH:mm:ssZZZ"

        override fun toBo(objectJson: JSONObject): RefreshLiveAudioArasonaBO {
            return with(objectJson) {
                // The arguments are positional, so their order must match the BO constructor
                // exactly; swapping two string fields would still compile.
                RefreshLiveAudioArasonaBO(getStringWithDefault("item_code"),
                    getStringWithDefault("ccmaarasona"),
                    getStringWithDefault("start_time"),
                    getStringWithDefault("end_time").getDateFromStringLive(),
                    getStringWithDefault("durada"),
                    getStringWithDefault("titol"),
                    getStringWithDefault("fragment_obra"),
                    getStringWithDefault("artista"),
                    getStringWithDefault("autor"),
                    getStringWithDefault("marc"),
                    getStringWithDefault("data_enregistrament"),
                    getStringWithDefault("lloc_enregistrament"),
                    getStringWithDefault("solistes"),
                    getStringWithDefault("album"),
                    getStringWithDefault("cor"),
                    getStringWithDefault("orq_conjunt"),
                    getStringWithDefault("director"),
                    getJSONArrayWithDefault("imatges").toList().getImage())
            }
        }

        override fun listToBo(objectJson: JSONArray): List<RefreshLiveAudioArasonaBO> {
            return objectJson.toList().map { toBo(it) }
        }

        /**
         * existImageSearch and getImageSearch run the same find, so whenever an entry matches,
         * both pick that same entry; with no match, or an empty list, the result is an empty
         * string.
         */
        private fun List<JSONObject>.getImage(): String = if (this.existImageSearch()) getImageSearch() else ""

        private fun List<JSONObject>.existImageSearch() = this.find { it.getStringWithDefault("mida").isNotEmpty() } != null

        private fun List<JSONObject>.getImageSearch() = this.find { it.getStringWithDefault("mida").isNotEmpty() }?.getStringWithDefault("text") ?: ""

        /**
         * A new SimpleDateFormat is built on each call, so no formatter instance is shared between
         * threads; Locale.ENGLISH keeps parsing independent of the device locale. Text of the form
         * date, T, time and then a numeric offset such as +0200 parses; any text the pattern
         * rejects makes parse throw, and the exception is caught, printed and turned into null.
         */
        private fun String.getDateFromStringLive(): Date? {
            return try {
                SimpleDateFormat(PATTERN_LIVE_DATE, Locale.ENGLISH).parse(this)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
