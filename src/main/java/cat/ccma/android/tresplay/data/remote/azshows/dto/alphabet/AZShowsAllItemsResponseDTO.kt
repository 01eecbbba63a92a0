/*
 * Parses the lettered show and audio responses. It reads the "resposta" object and hands it to
 * AllItemsResponseDTO, which moves on to "items" and then to the "lletra" array.
 */
package cat.ccma.android.tresplay.data.remote.azshows.dto.alphabet

import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZShowsAllItemsResponseBO
import cat.ccma.android.tresplay.data.remote.extension.getJSONObjectWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class AZShowsAllItemsResponseDTO {
    companion object : GenericDto<AZShowsAllItemsResponseBO>() {
        /**
         * The single wrapped value is what callers reach as .response.
         */
        override fun toBo(objectJson: JSONObject): AZShowsAllItemsResponseBO {
            return AZShowsAllItemsResponseBO(
                AllItemsResponseDTO.toBo(
                    objectJson.getJSONObjectWithDefault(
                        "resposta"
                    )
                )
            )
        }

        /**
         * Applies toBo to each element, for responses whose top level is an array.
         */
        override fun listToBo(objectJson: JSONArray): List<AZShowsAllItemsResponseBO> {
            return objectJson.toList().map { AZShowsAllItemsResponseDTO.toBo(it) }
        }
    }
}
