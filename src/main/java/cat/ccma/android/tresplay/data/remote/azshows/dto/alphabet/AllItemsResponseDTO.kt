/*
 * Sits between the "resposta" object and the letter groups. It reads the "items" object and hands
 * it to AllItemsDTO, so callers reach the letters through response.items.letters.
 */
package cat.ccma.android.tresplay.data.remote.azshows.dto.alphabet

import cat.ccma.android.tresplay.data.model.azshows.alphabet.AllItemsResponseBO
import cat.ccma.android.tresplay.data.remote.extension.getJSONObjectWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class AllItemsResponseDTO {
    companion object : GenericDto<AllItemsResponseBO>() {
        /**
         * Only the "items" key is read. Any other keys in the object are ignored.
         */
        override fun toBo(objectJson: JSONObject): AllItemsResponseBO {
            return AllItemsResponseBO(
                AllItemsDTO.toBo(objectJson.getJSONObjectWithDefault("items"))
            )
        }

        override fun listToBo(objectJson: JSONArray): List<AllItemsResponseBO> {
            return objectJson.toList().map { AllItemsResponseDTO.toBo(it) }
        }
    }
}
