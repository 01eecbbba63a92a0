/*
 * Builds LetterBO groups from JSON, each pairing a letter value with its show items. The nested
 * items are converted by AZShowsItemDTO.listToBo, so this mapping handles one level of a nested
 * structure. listToBo converts an array of letter objects in order.
 */
package cat.ccma.android.tresplay.data.remote.azshows.dto.alphabet

import cat.ccma.android.tresplay.data.model.azshows.alphabet.LetterBO
import cat.ccma.android.tresplay.data.remote.extension.getJSONArrayWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class LetterDTO {
    companion object : GenericDto<LetterBO>() {
        /**
         * The letter is read from the key "valor" and its items from the array under the key
         * "item", both fetched through WithDefault helpers.
         */
        override fun toBo(objectJson: JSONObject): LetterBO {
            return LetterBO(
                value = objectJson.getStringWithDefault("valor"),
                items = AZShowsItemDTO.listToBo(objectJson.getJSONArrayWithDefault("item"))
            )
        }

        /**
         * Each element must be a JSONObject, or the cast throws.
         */
        override fun listToBo(objectJson: JSONArray): MutableList<LetterBO> {
            return objectJson.toList().map { toBo(it as JSONObject) }.toMutableList()
        }
    }
}
