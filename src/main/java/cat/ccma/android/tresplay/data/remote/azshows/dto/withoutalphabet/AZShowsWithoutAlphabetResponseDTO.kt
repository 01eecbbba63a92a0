/*
 * Starts the parse chain for the shows list without an alphabet. toBo unwraps "resposta" and
 * passes it to AZShowsWithoutAlphabetResponseItemDTO, which unwraps "items" for
 * AZShowsWithoutAlphabetItemsDTO, which reads the "item" array.
 */
package cat.ccma.android.tresplay.data.remote.azshows.dto.withoutalphabet

import cat.ccma.android.tresplay.data.model.azshows.withoutalphabet.AZShowsWithoutAlphabetResponseBO
import cat.ccma.android.tresplay.data.remote.extension.getJSONObjectWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class AZShowsWithoutAlphabetResponseDTO {
    companion object : GenericDto<AZShowsWithoutAlphabetResponseBO>() {
        /**
         * The outer object contributes nothing but the "resposta" wrapper.
         */
        override fun toBo(objectJson: JSONObject) = AZShowsWithoutAlphabetResponseBO(
            AZShowsWithoutAlphabetResponseItemDTO.toBo(objectJson.getJSONObjectWithDefault("resposta"))
        )

        /**
         * Converts each array element with toBo, one result per element.
         */
        override fun listToBo(objectJson: JSONArray) =
            objectJson.toList().map { toBo(it) }
    }
}
