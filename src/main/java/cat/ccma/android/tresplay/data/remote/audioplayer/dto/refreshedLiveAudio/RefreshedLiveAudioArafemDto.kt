/*
 * Maps one JSON object into a RefreshedLiveAudioArafemBO, or returns null when the object has no
 * keys. Most fields are copied as strings. The yes/no flags become booleans, and the start and end
 * times become nullable Dates. A four-field duration loses its last field, and three rights flags
 * become a three-entry GeoTypeBo list. The live type comes from codi_canal and tipus, the image
 * from the first imatges entry with a non-empty mida, and the nested ara_sona object is handed to
 * RefreshLiveAudioArasonaDto.
 */
package cat.ccma.android.tresplay.data.remote.audioplayer.dto.refreshedLiveAudio

import cat.ccma.android.tresplay.data.model.audioplayer.refreshedliveaudio.RefreshedLiveAudioArafemBO
import cat.ccma.android.tresplay.data.model.geo.GeoTypeBo
import cat.ccma.android.tresplay.data.model.lives.LiveType
import cat.ccma.android.tresplay.data.remote.extension.getJSONArrayWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getJSONObjectWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import org.json.JSONArray
import org.json.JSONObject

class RefreshedLiveAudioArafemDto {

    companion object : GenericDto<RefreshedLiveAudioArafemBO?>() {
        override fun toBo(objectJson: JSONObject): RefreshedLiveAudioArafemBO? {
            // An object with zero keys short-circuits to null, so callers and listToBo results
            // must handle null entries; RefreshLiveAudioArasonaDto.toBo, used for ara_sona below,
            // has no such check and always builds an object.
            return if (objectJson.length() != EMPTY_SIZE) {
                with(objectJson) {
                    RefreshedLiveAudioArafemBO(codiCanal = getStringWithDefault("codi_canal"),
                            tipus = getType(),
                            codiOp = getStringWithDefault("codi_op"),
                            capitol = getStringWithDefault("capitol"),
                            graella = getStringWithDefault("graella"),
                            codiPrograma = getStringWithDefault("codi_programa"),
                            titolPrograma = getStringWithDefault("titol_programa"),
                            titolCapitol = getStringWithDefault("titol_capitol"),
                            titolTDT = getStringWithDefault("titol_tdt"),
                            sinopsi = getStringWithDefault("sinopsi"),
                            startTime = getStringWithDefault("start_time").getDateFromStringLive(),
                            endTime = getStringWithDefault("end_time").getDateFromStringLive(),
                            durada = getStringWithDefault("durada").getDuration(),
                            geoTypesList = getGeoTypes(),
                            tematica = getStringWithDefault("tematica"),
                            codiEtic = getStringWithDefault("codi_etic"),
                            destacat = getBooleanByString(getStringWithDefault("destacat")),
                            destacatText = getStringWithDefault("destacat_text"),
                            destacatImatge = getStringWithDefault("destacat_imatge"),
                            hashtag = getStringWithDefault("hashtag"),
                            codiHashtag = getStringWithDefault("codi_hashtag"),
                            audioDescripcio = getBooleanByString(getStringWithDefault("audio_descripcio")),
                            subtitulatCatala = getBooleanByString(getStringWithDefault("subtitulat_catala")),
                            subtitulatVO = getBooleanByString(getStringWithDefault("subtitulat_vo")),
                            logo = getStringWithDefault("logo"),
                            presentador = getStringWithDefault("presentador"),
                            idPrograma = getStringWithDefault("id_programa"),
                            image = getJSONArrayWithDefault("imatges").toList().getImage(),
                            arasona = RefreshLiveAudioArasonaDto.toBo(getJSONObjectWithDefault("ara_sona")))
                }
            } else null
        }

        /**
         * Unlike the other mappers here, this list can hold nulls, one for each empty object in
         * the array.
         */
        override fun listToBo(objectJson: JSONArray): List<RefreshedLiveAudioArafemBO?> {
            return objectJson.toList().map { toBo(it) }
        }

        private fun List<JSONObject>.getImage(): String = if (this.existImageSearch()) getImageSearch() else ""

        private fun List<JSONObject>.existImageSearch() = this.find { it.getStringWithDefault("mida").isNotEmpty() } != null

        private fun List<JSONObject>.getImageSearch() = this.find { it.getStringWithDefault("mida").isNotEmpty() }?.getStringWithDefault("text")
                ?: ""

        /**
         * Only the exact lowercase yes gives true; no, YES, an empty value or anything else gives
         * false.
         */
        private fun getBooleanByString(value: String) = when (value) {
            "yes" -> true
            "no" -> false
            else -> false
        }

        // Drops the trailing frames field of an hh:mm:ss:ff duration
        private fun String.getDuration() = if (PATTERN_DURATION.matcher(this).matches())
            /**
             * matches() requires the whole string to be four two-digit groups. For 01:23:45:12,
             * the length of 11 minus 3 gives substring(0, 8), which is 01:23:45. A value such as
             * 01:23:45, or any other form, is returned unchanged.
             */
            this.substring(INIT_STRING, this.length - SIZE_SECONDS_DURATION) else this

        private fun String.getDateFromStringLive(): Date? {
            return try {
                SimpleDateFormat(PATTERN_LIVE_DATE, Locale.ENGLISH).parse(this)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Always yields exactly three entries, in Catalonia, Spain, world order, with UNKNOWN for
         * any region whose flag is not yes. For drets_cat yes and the others no, the list is
         * CATALUNYA, UNKNOWN, UNKNOWN. plus returns a new List, so the result is not the mutable
         * list it starts from.
         */
        private fun JSONObject.getGeoTypes() =
                mutableListOf<GeoTypeBo>()
                        .plus(getGeoCatalonia())
                        .plus(getGeoSpain())
                        .plus(getGeoWorld())

        private fun JSONObject.getGeoCatalonia(): GeoTypeBo = when (getBooleanByString(getStringWithDefault("drets_cat"))) {
            true -> GeoTypeBo.CATALUNYA
            else -> GeoTypeBo.UNKNOWN
        }

        private fun JSONObject.getGeoSpain(): GeoTypeBo = when (getBooleanByString(getStringWithDefault("drets_esp"))) {
            true -> GeoTypeBo.ESPANYA
            else -> GeoTypeBo.UNKNOWN
        }

        private fun JSONObject.getGeoWorld(): GeoTypeBo = when (getBooleanByString(getStringWithDefault("drets_mon"))) {
            true -> GeoTypeBo.TOTS
            else -> GeoTypeBo.UNKNOWN
        }

        /**
         * The codi_canal check runs first, so a channel code containing lowercase oca yields OCA
         * even when tipus is radio. Otherwise tv maps to VIDEO, radio to RADIO, and any other
         * tipus value also falls back to VIDEO.
         */
        private fun JSONObject.getType(): LiveType {
            val typeApi = getStringWithDefault("tipus")
            return when {
                getStringWithDefault("codi_canal").contains(LIVE_OCA) -> LiveType.OCA
                typeApi == LIVE_TYPE_TV -> LiveType.VIDEO
                typeApi == LIVE_TYPE_RADIO -> LiveType.RADIO
                else -> LiveType.VIDEO
            }
        }

        /**
         * Key count that marks a JSON object as empty in toBo.
         */
        private const val EMPTY_SIZE = 0
        private const val INIT_STRING = 0
        private const val FIRST_SIZE_SEARCH = "326x184"
        private const val SECOND_SIZE_SEARCH = "320x180"
        /**
         * Length of the trailing colon plus two digits that getDuration cuts off.
         */
        private const val SIZE_SECONDS_DURATION = 3
        private const val PATTERN_LIVE_DATE = "yyyy-MM-dd'T'HH:mm:ssZZZ"
        private const val LIVE_OCA = "oca"
        private const val LIVE_TYPE_TV = "tv"
        private const val LIVE_TYPE_RADIO = "radio"
        /**
         * Exactly four colon-separated pairs of digits; because it is used with matches(), a match
         * inside longer text does not count.
         */
        private val PATTERN_DURATION: Pattern = Pattern.compile("\\d\\d:\\d\\d:\\d\\d:\\d\\d")
    }
}
