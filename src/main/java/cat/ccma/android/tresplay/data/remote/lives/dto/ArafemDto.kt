/*
 * Maps the JSON of one live programme slot into an ArafemBo, or null for an empty object. Text
 * fields are copied through getStringWithDefault, while yes/no flags, dates, the duration,
 * geographic rights and the live type go through private helpers that share no state except the
 * compiled duration pattern. listToBo applies the same mapping to each element and keeps the nulls
 * in place.
 */
package cat.ccma.android.tresplay.data.remote.lives.dto

import cat.ccma.android.tresplay.data.model.geo.GeoTypeBo
import cat.ccma.android.tresplay.data.model.lives.ArafemBo
import cat.ccma.android.tresplay.data.model.lives.LiveType
import cat.ccma.android.tresplay.data.remote.extension.getJSONArrayWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import org.json.JSONArray
import org.json.JSONObject

class ArafemDto {

    companion object : GenericDto<ArafemBo?>() {

        private const val EMPTY_SIZE = 0
        private const val INIT_STRING = 0
        private const val FIRST_SIZE_SEARCH = "326x184"
        private const val SECOND_SIZE_SEARCH = "320x180"
        private const val PATTERN_LIVE_DATE = "yyyy-MM-dd'T'HH:mm:ssZZZ"
        private const val SIZE_SECONDS_DURATION = 3
        private const val LIVE_TYPE_TV = "tv"
        private const val LIVE_TYPE_RADIO = "radio"
        private const val LIVE_OCA = "oca"

        /**
         * Compiled once and reused. matches() requires the whole string to be four two-digit
         * groups, so "1:02:03:04" or a value with a trailing space is left as it is.
         */
        private val PATTERN_DURATION = Pattern.compile("\\d\\d:\\d\\d:\\d\\d:\\d\\d")

        /**
         * Checks length() first: an empty object gives null instead of an ArafemBo full of default
         * values, and ChannelDto passes that null on as the channel's arafem.
         */
        override fun toBo(objectJson: JSONObject): ArafemBo? =
            if (objectJson.length() != 0) {
                ArafemBo(
                    codiCanal = objectJson.getStringWithDefault("codi_canal"),
                    tipus = objectJson.getType(),
                    codiOp = objectJson.getStringWithDefault("codi_op"),
                    capitol = objectJson.getStringWithDefault("capitol"),
                    graella = objectJson.getStringWithDefault("graella"),
                    codiPrograma = objectJson.getStringWithDefault("codi_programa"),
                    titolPrograma = objectJson.getStringWithDefault("titol_programa"),
                    avantTitleProgram = objectJson.getStringWithDefault("avantitol"),
                    titolCapitol = objectJson.getStringWithDefault("titol_capitol"),
                    titolTDT = objectJson.getStringWithDefault("titol_tdt"),
                    sinopsi = objectJson.getStringWithDefault("sinopsi"),
                    startTime = getDateFromStringLive(objectJson.getStringWithDefault("start_time")),
                    endTime = getDateFromStringLive(objectJson.getStringWithDefault("end_time")),
                    durada = getDuration(objectJson.getStringWithDefault("durada")),
                    geoTypesList = objectJson.getGeoTypes(),
                    tematica = objectJson.getStringWithDefault("tematica"),
                    codiEtic = objectJson.getStringWithDefault("codi_etic"),
                    destacat = objectJson.getStringWithDefault("destacat").getBooleanByString(),
                    destacatText = objectJson.getStringWithDefault("destacat_text"),
                    destacatImatge = objectJson.getStringWithDefault("destacat_imatge"),
                    hashtag = objectJson.getStringWithDefault("hashtag"),
                    codiHashtag = objectJson.getStringWithDefault("codi_hashtag"),
                    audioDescripcio = objectJson.getStringWithDefault("audio_descripcio").getBooleanByString(),
                    subtitulatCatala = objectJson.getStringWithDefault("subtitulat_catala").getBooleanByString(),
                    subtitulatVO = objectJson.getStringWithDefault("subtitulat_vo").getBooleanByString(),
                    logo = objectJson.getStringWithDefault("logo"),
                    idPrograma = objectJson.getStringWithDefault("id_programa"),
                    images = ImagesDto.listToBo(
                        objectJson.getJSONArrayWithDefault("imatges")
                    )
                )
            } else {
                null
            }

        /**
         * The list has one entry per element, in order, and can contain nulls for empty objects,
         * so its size matches the array's.
         */
        override fun listToBo(objectJson: JSONArray): List<ArafemBo?> =
            objectJson.toList().map { toBo(it) }

        /**
         * Only the exact lowercase "yes" is true. "no", "Yes", "YES", an empty string and any
         * other value all give false.
         */
        private fun String.getBooleanByString(): Boolean = when (this) {
            "yes" -> true
            "no" -> false
            else -> false
        }

        // Drops the trailing frames field from "hh:mm:ss:ff" durations
        private fun getDuration(duration: String): String = duration.let {
            if (PATTERN_DURATION.matcher(it).matches()) {
                // Cuts the last three characters, which are the colon and the two frame digits:
                // "01:02:03:04" has length 11, so substring(0, 8) gives "01:02:03".
                it.substring(INIT_STRING, it.length - SIZE_SECONDS_DURATION)
            } else {
                it
            }
        }

        /**
         * Builds a new SimpleDateFormat on each call, so no formatter instance is shared between
         * threads. Locale.ENGLISH keeps parsing independent of the device locale, and ZZZ expects
         * an RFC 822 offset such as +0100.
         */
        private fun getDateFromStringLive(stringDate: String): Date? = try {
            SimpleDateFormat(
                PATTERN_LIVE_DATE,
                Locale.ENGLISH
            ).parse(stringDate)
        } catch (ex: Exception) {
            // Any parse failure, including an empty string, is logged and becomes a null time
            // rather than failing the whole slot.
            ex.printStackTrace()
            null
        }

        /**
         * Always returns exactly three entries in a fixed order, one per rights flag, with UNKNOWN
         * in each slot whose flag is not "yes". For drets_cat "yes" and the other two "no", the
         * result is [CATALUNYA, UNKNOWN, UNKNOWN], so the list size does not count the granted
         * regions.
         */
        private fun JSONObject.getGeoTypes(): List<GeoTypeBo> {
            return mutableListOf<GeoTypeBo>() +
                    getGeoCatalonia() + getGeoSpain() + getGeoWorld()
        }

        private fun JSONObject.getGeoCatalonia(): GeoTypeBo {
            return if (getStringWithDefault("drets_cat").getBooleanByString()) {
                GeoTypeBo.CATALUNYA
            } else {
                GeoTypeBo.UNKNOWN
            }
        }

        private fun JSONObject.getGeoSpain(): GeoTypeBo {
            return if (getStringWithDefault("drets_esp").getBooleanByString()) {
                GeoTypeBo.ESPANYA
            } else {
                GeoTypeBo.UNKNOWN
            }
        }

        private fun JSONObject.getGeoWorld(): GeoTypeBo {
            return if (getStringWithDefault("drets_mon").getBooleanByString()) {
                GeoTypeBo.TOTS
            } else {
                GeoTypeBo.UNKNOWN
            }
        }

        /**
         * The "oca" check runs first, so a codi_canal containing that substring gives OCA whatever
         * tipus says, and contains is case-sensitive. Any tipus other than "tv" or "radio",
         * including an empty one, falls back to VIDEO.
         */
        private fun JSONObject.getType(): LiveType {
            val tipus: String = getStringWithDefault("tipus")
            val codiCanal: String = getStringWithDefault("codi_canal")
            return when {
                codiCanal.contains(LIVE_OCA) -> LiveType.OCA
                tipus == LIVE_TYPE_TV -> LiveType.VIDEO
                tipus == LIVE_TYPE_RADIO -> LiveType.RADIO
                else -> LiveType.VIDEO
            }
        }
    }
}
