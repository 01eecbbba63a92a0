/*
 * Parses the A–Z video response by reading the "resposta" object and passing it to
 * AllVideoItemsResponseDTO. Callers then reach the video list through response.items.items.
 */
package cat.ccma.android.tresplay.data.remote.azshows.dto.alphabet

import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZShowsAllVideoItemsResponseBO
import cat.ccma.android.tresplay.data.remote.extension.getJSONObjectWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class AZShowsAllVideoItemsResponseDTO {

    companion object : GenericDto<AZShowsAllVideoItemsResponseBO>() {
        /**
         * The wrapped value becomes .response on the result.
         */
        override fun toBo(objectJson: JSONObject): AZShowsAllVideoItemsResponseBO {
            return AZShowsAllVideoItemsResponseBO(
                AllVideoItemsResponseDTO.toBo(
                    objectJson.getJSONObjectWithDefault("resposta")
                )
            )
        }

        /**
         * Applies toBo to each element, for responses whose top level is an array.
         */
        override fun listToBo(objectJson: JSONArray): List<AZShowsAllVideoItemsResponseBO> {
            return objectJson.toList().map { AZShowsAllVideoItemsResponseDTO.toBo(it) }
        }
    }
}
