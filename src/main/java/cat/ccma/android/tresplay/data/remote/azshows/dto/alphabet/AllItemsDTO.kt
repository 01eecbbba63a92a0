/*
 * Reads the "lletra" array of an items object and turns each element into a letter group through
 * LetterDTO. These groups become the letters list that the show and audio methods return.
 */
package cat.ccma.android.tresplay.data.remote.azshows.dto.alphabet

import cat.ccma.android.tresplay.data.model.azshows.alphabet.AllItemsBO
import cat.ccma.android.tresplay.data.remote.extension.getJSONArrayWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class AllItemsDTO {
    companion object : GenericDto<AllItemsBO>() {
        override fun toBo(objectJson: JSONObject): AllItemsBO {
            return AllItemsBO(LetterDTO.listToBo(objectJson.getJSONArrayWithDefault("lletra")))
        }

        /**
         * Applies toBo to each element of an array.
         */
        override fun listToBo(objectJson: JSONArray): List<AllItemsBO> {
            return objectJson.toList().map { AllItemsDTO.toBo(it) }
        }
    }
}
