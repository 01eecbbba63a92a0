/*
 * Reads the "item" array of a video items object and converts each element with AZVideosItemDTO.
 * That list is what getAZVideos finally returns through .items.
 */
package cat.ccma.android.tresplay.data.remote.azshows.dto.alphabet

import cat.ccma.android.tresplay.data.model.azshows.alphabet.AllVideoItemsBO
import cat.ccma.android.tresplay.data.remote.extension.getJSONArrayWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class AllVideoItemsDTO {
    companion object : GenericDto<AllVideoItemsBO>() {
        /**
         * The key here is singular, "item", even though the resulting list is reached as items on
         * the business object.
         */
        override fun toBo(objectJson: JSONObject): AllVideoItemsBO {
            return AllVideoItemsBO(
                AZVideosItemDTO.listToBo(
                    objectJson.getJSONArrayWithDefault(
                        "item"
                    )
                )
            )
        }

        /**
         * Applies toBo to each element of an array.
         */
        override fun listToBo(objectJson: JSONArray): List<AllVideoItemsBO> {
            return objectJson.toList().map { AllVideoItemsDTO.toBo(it) }
        }
    }
}
