/*
 * Handles the middle step of the chain by unwrapping the "items" object inside "resposta" and
 * passing it on to AZShowsWithoutAlphabetItemsDTO.
 */
package cat.ccma.android.tresplay.data.remote.azshows.dto.withoutalphabet

import cat.ccma.android.tresplay.data.model.azshows.withoutalphabet.AZShowsWithoutAlphabetResponseItemBO
import cat.ccma.android.tresplay.data.remote.extension.getJSONObjectWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class AZShowsWithoutAlphabetResponseItemDTO {
    companion object : GenericDto<AZShowsWithoutAlphabetResponseItemBO>() {
        /**
         * Expects "items" to be an object here, not an array, because the actual list sits one
         * level deeper under "item".
         */
        override fun toBo(objectJson: JSONObject) = AZShowsWithoutAlphabetResponseItemBO(
            AZShowsWithoutAlphabetItemsDTO.toBo(objectJson.getJSONObjectWithDefault("items"))
        )

        /**
         * Uses map, so no element is dropped.
         */
        override fun listToBo(objectJson: JSONArray) =
            objectJson.toList().map { toBo(it) }
    }
}
