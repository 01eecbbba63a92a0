/*
 * Builds an AZShowsWithoutAlphabetItemsBO from a JSON object by handing its "item" array to
 * AZShowsItemDTO.listToBo for conversion.
 */
package cat.ccma.android.tresplay.data.remote.azshows.dto.withoutalphabet

import cat.ccma.android.tresplay.data.model.azshows.withoutalphabet.AZShowsWithoutAlphabetItemsBO
import cat.ccma.android.tresplay.data.remote.azshows.dto.alphabet.AZShowsItemDTO
import cat.ccma.android.tresplay.data.remote.extension.getJSONArrayWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class AZShowsWithoutAlphabetItemsDTO {
    companion object: GenericDto<AZShowsWithoutAlphabetItemsBO>() {
        /**
         * Reads only the "item" key, and any other keys are ignored.
         */
        override fun toBo(objectJson: JSONObject) =
            AZShowsWithoutAlphabetItemsBO(
                AZShowsItemDTO.listToBo(objectJson.getJSONArrayWithDefault("item"))
            )

        /**
         * Uses map rather than mapNotNull, so the result keeps the array's order and length.
         */
        override fun listToBo(objectJson: JSONArray) =
            objectJson.toList().map { toBo(it) }
    }
}
