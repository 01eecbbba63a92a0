/*
 * Turns one JSON programme entry, or an array of them, into DespresFemBo objects. Text fields are
 * copied through getStringWithDefault, and dates go through getDateWithDefault. Flags sent as
 * "yes"/"no" strings become booleans. The image is a single URL chosen from the "imatges" array by
 * its "mida" size tag. The converters live on the companion object, which extends GenericDto, so
 * callers use DespresFemDto.toBo or listToBo without creating an instance.
 */
package cat.ccma.android.tresplay.data.remote.lives.dto

import cat.ccma.android.tresplay.data.model.lives.DespresFemBo
import cat.ccma.android.tresplay.data.remote.extension.getDateWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getJSONArrayWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject
import java.util.regex.Pattern

class DespresFemDto {

    companion object : GenericDto<DespresFemBo>() {

        private const val INIT_STRING = 0
        private const val SIZE_SECONDS_DURATION = 3

        /**
         * Preferred "mida" value when picking the image; it is checked before SECOND_SIZE_SEARCH.
         */
        private const val FIRST_SIZE_SEARCH = "326x184"
        /**
         * Fallback "mida" value, used only when no entry carries FIRST_SIZE_SEARCH.
         */
        private const val SECOND_SIZE_SEARCH = "320x180"
        private val PATTERN = Pattern.compile("\\d\\d:\\d\\d:\\d\\d:\\d\\d")

        /**
         * Each flag field (drets_*, destacat, audio_descripcio, subtitulat_*) goes through
         * getBooleanByString, so only the literal "yes" sets it. The image field receives the
         * selected URL string, not the whole "imatges" array.
         */
        override fun toBo(objectJson: JSONObject) =
                DespresFemBo(
                        codiCanal = objectJson.getStringWithDefault("codi_canal"),
                        tipus = objectJson.getStringWithDefault("tipus"),
                        codiOp = objectJson.getStringWithDefault("codi_op"),
                        capitol = objectJson.getStringWithDefault("capitol"),
                        graella = objectJson.getStringWithDefault("graella"),
                        codiPrograma = objectJson.getStringWithDefault("codi_programa"),
                        titolPrograma = objectJson.getStringWithDefault("titol_programa"),
                        titolCapitol = objectJson.getStringWithDefault("titol_capitol"),
                        titolTDT = objectJson.getStringWithDefault("titol_tdt"),
                        sinopsi = objectJson.getStringWithDefault("sinopsi"),
                        startTime = objectJson.getDateWithDefault("start_time"),
                        endTime = objectJson.getDateWithDefault("end_time"),
                        durada = objectJson.getStringWithDefault("durada"),
                        dretsCat = objectJson.getStringWithDefault("drets_cat").getBooleanByString(),
                        dretsEsp = objectJson.getStringWithDefault("drets_esp").getBooleanByString(),
                        dretsMon = objectJson.getStringWithDefault("drets_mon").getBooleanByString(),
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
                        image = getImage(objectJson.getJSONArrayWithDefault("imatges").toList())
                )

        /**
         * Converts each array element with toBo, keeping the array order; an empty array gives an
         * empty list.
         */
        override fun listToBo(objectJson: JSONArray): List<DespresFemBo> =
                objectJson.toList().map { toBo(it) }

        // Prefers the first size, falls back to the second one, otherwise empty
        private fun getImage(listImages: List<JSONObject>): String =
                when {
                    // For example, if the list holds entries with mida "320x180" and "326x184",
                    // this branch wins and returns the "text" of the "326x184" entry.
                    existImageSearch(listImages, FIRST_SIZE_SEARCH) -> getImageSearch(listImages, FIRST_SIZE_SEARCH)
                    // Reached only when no entry has the preferred size; if neither size is
                    // present, the result is an empty string.
                    existImageSearch(listImages, SECOND_SIZE_SEARCH) -> getImageSearch(listImages, SECOND_SIZE_SEARCH)
                    else -> ""
                }


        /**
         * True when at least one entry's "mida" equals size exactly; the match is case-sensitive
         * and allows no partial matches.
         */
        private fun existImageSearch(listImages: List<JSONObject>, size: String) =
                listImages.find { it.getStringWithDefault("mida") == size } != null

        /**
         * When several entries share the size, find returns the first one in list order. Its
         * "text" value is the result.
         */
        private fun getImageSearch(listImages: List<JSONObject>, size: String) =
                listImages.find { it.getStringWithDefault("mida") == size }?.getStringWithDefault("text") ?: ""

        /**
         * Only the exact string "yes" yields true; "no", an empty string or any other value all
         * yield false.
         */
        private fun String.getBooleanByString(): Boolean =
                if (this == "yes") {
                    true
                } else if (this == "no") {
                    false
                } else false

        // Drops the last field of a four-part "dd:dd:dd:dd" duration
        @Suppress("unused")
        private fun getDuration(duration: String) = if (PATTERN.matcher(duration).matches()) duration.substring(INIT_STRING, (duration.length - SIZE_SECONDS_DURATION)) else duration

    }
}
