/*
 * Converts a JSON response object into an AllVideoItemsResponseBO by passing its "items" object to
 * AllVideoItemsDTO.toBo. The companion object is the GenericDto, so callers reach toBo and
 * listToBo through the class itself, without creating an instance.
 */
package cat.ccma.android.tresplay.data.remote.azshows.dto.alphabet

import cat.ccma.android.tresplay.data.model.azshows.alphabet.AllVideoItemsResponseBO
import cat.ccma.android.tresplay.data.remote.extension.getJSONObjectWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class AllVideoItemsResponseDTO {
    companion object : GenericDto<AllVideoItemsResponseBO>() {
        override fun toBo(objectJson: JSONObject): AllVideoItemsResponseBO {
            return AllVideoItemsResponseBO(items = AllVideoItemsDTO.toBo(objectJson.getJSONObjectWithDefault("items")))
        }

        /**
         * Runs each array element through toBo and keeps the array order; an element that is not a
         * JSONObject makes the cast throw ClassCastException.
         */
        override fun listToBo(objectJson: JSONArray): MutableList<AllVideoItemsResponseBO> {
            return objectJson.toList().map { toBo(it as JSONObject) }.toMutableList()
        }
    }
}
