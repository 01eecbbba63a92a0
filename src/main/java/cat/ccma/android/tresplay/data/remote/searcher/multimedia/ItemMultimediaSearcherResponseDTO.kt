/*
 * Turns one multimedia search result (video or audio) from JSON into an
 * ItemMultimediaSearcherResponseBO. The displayed title is not the item's own titol: getTitle
 * picks the TV or radio program list according to the item's typology, and takes the first
 * program's desc through ItemMultimediaSearcherProgramDTO. The item's titol becomes the subtitle
 * instead. getEthicCode reduces the codis_etics array to a single id string for EthicalCodes, and
 * images go through SearcherImageDTO.
 */
package cat.ccma.android.tresplay.data.remote.searcher.multimedia

import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.common.EthicalCodes
import cat.ccma.android.tresplay.data.model.common.TypologyMultimedia
import cat.ccma.android.tresplay.data.model.searcher.multimedia.ItemMultimediaSearcherResponseBO
import cat.ccma.android.tresplay.data.remote.extension.getIntWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getJSONArrayWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import cat.ccma.android.tresplay.data.remote.searcher.SearcherImageDTO

import java.util.regex.Pattern

import org.json.JSONArray
import org.json.JSONObject

class ItemMultimediaSearcherResponseDTO {
    companion object : GenericDto<ItemMultimediaSearcherResponseBO>() {
        private const val FIRST_SIZE_SEARCH = "326x184"
        private const val INIT_STRING = 0
        private const val SECOND_SIZE_SEARCH = "670x378"
        private const val SIZE_SECONDS_DURATION = 3
        private val PATTERN = Pattern.compile("\\d\\d:\\d\\d:\\d\\d:\\d\\d")

        /**
         * Example: a video with titol "Episode 3" and programes_tv [{"desc":"News Hour"}] gets the
         * title "NEWS HOUR" and the subtitle "Episode 3". duration is stored exactly as received.
         */
        override fun toBo(objectJson: JSONObject): ItemMultimediaSearcherResponseBO =
            ItemMultimediaSearcherResponseBO(
                id = objectJson.getIntWithDefault(Keys.ID),
                title = getTitle(objectJson).uppercase(),
                subtitle = objectJson.getStringWithDefault(Keys.TITLE),
                brieflyDescription = objectJson.getStringWithDefault(Keys.DESCRIPTION),
                duration = objectJson.getStringWithDefault(Keys.DURATION),
                typology =
                TypologyMultimedia.createTypeMultimedia(objectJson.getStringWithDefault(Keys.TYPOLOGY)),
                domain =
                Domain.createTypeDomain(objectJson.getStringWithDefault(Keys.DOMAIN)),
                ethicalCode =
                EthicalCodes.createTypeEthicalCode(
                    getEthicCode(
                        objectJson.getJSONArrayWithDefault(Keys.ETHIC_CODE).toList()
                    )
                ),
                nameFriendly = objectJson.getStringWithDefault(Keys.NICE_FRIENDLY),
                images =
                SearcherImageDTO.listToBo(
                    objectJson.getJSONArrayWithDefault(Keys.IMAGES)
                )
            )

        /**
         * Used by MultimediaSearcherRespostaDTO on the items.item array, producing one BO per
         * element in order.
         */
        override fun listToBo(objectJson: JSONArray): List<ItemMultimediaSearcherResponseBO> =
            objectJson
                .toList()
                .map { toBo(it) }

        private fun getDuration(duration: String): String =
            if (PATTERN.matcher(duration).matches()) {
                duration.substring(INIT_STRING, duration.length - SIZE_SECONDS_DURATION)
            } else {
                duration
            }

        /**
         * Takes the first entry whose id is non-empty and skips blank ones. For example,
         * [{"id":""},{"id":"X"}] gives "X". An empty array, or no entry with a non-empty id, gives
         * "", which is still passed to EthicalCodes.createTypeEthicalCode.
         */
        private fun getEthicCode(ethicCodeList: List<JSONObject>): String {
            return ethicCodeList
                .firstOrNull { it.getStringWithDefault(Keys.ETHIC_CODE_ID).isNotEmpty() }
                ?.getStringWithDefault(Keys.ETHIC_CODE_ID) ?: ""
        }

        /**
         * The typology is parsed again here from the same key as in toBo. Because this when is an
         * expression without an else branch, it compiles only while TypologyMultimedia has exactly
         * these two cases; adding a case needs a branch here.
         */
        private fun getTitle(objectJson: JSONObject): String = when (TypologyMultimedia.createTypeMultimedia(objectJson.getStringWithDefault(Keys.TYPOLOGY))) {
            // Video items read the TV program list.
            TypologyMultimedia.MULTIMEDIA_VIDEO -> {
                ItemMultimediaSearcherProgramDTO
                    .listToBo(objectJson.getJSONArrayWithDefault(Keys.PROGRAMS_TV))
                    .firstOrNull()?.desc ?: ""
            }

            // Audio items read the radio program list. In both branches, a missing or empty list
            // gives an empty title.
            TypologyMultimedia.MULTIMEDIA_AUDIO -> {
                ItemMultimediaSearcherProgramDTO
                    .listToBo(objectJson.getJSONArrayWithDefault(Keys.PROGRAMS_RADIO))
                    .firstOrNull()?.desc ?: ""
            }
        }
    }

    /**
     * ETHIC_CODE_ID is the id field inside each codis_etics entry, not the item's own id, even
     * though both use the key "id".
     */
    object Keys {
        const val ID = "id"
        const val TITLE = "titol"
        const val DESCRIPTION = "entradeta"
        const val DURATION = "durada"
        const val TYPOLOGY = "tipologia"
        const val DOMAIN = "domini"
        const val NICE_FRIENDLY = "nom_friendly"

        const val ETHIC_CODE = "codis_etics"
        const val ETHIC_CODE_ID = "id"

        const val IMAGES = "imatges"

        const val PROGRAMS_RADIO = "programes_radio"
        const val PROGRAMS_TV = "programes_tv"
    }
}
