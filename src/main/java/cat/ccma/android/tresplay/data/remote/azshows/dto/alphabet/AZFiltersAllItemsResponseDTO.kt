/*
 * Builds AZSectionBO filter sections from the JSON array that getAZFilters receives, turning each
 * element into one section.
 */
package cat.ccma.android.tresplay.data.remote.azshows.dto.alphabet

import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZPathTypeBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZSectionBO
import cat.ccma.android.tresplay.data.remote.extension.getJSONArrayWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class AZFiltersAllItemsResponseDTO {

    companion object : GenericDto<AZSectionBO>() {
        /**
         * The arguments are positional and must follow the AZSectionBO constructor: name, the
         * "params" list, the path type from "pathType", id, then the "paramsAudio" list. Both
         * param lists go through FiltersParamsDTO in the same way.
         */
        override fun toBo(objectJson: JSONObject): AZSectionBO {
            return AZSectionBO(
                objectJson.getStringWithDefault("name"),
                FiltersParamsDTO.listToBo(objectJson.getJSONArrayWithDefault("params")),
                AZPathTypeBO.createTypeFilter(objectJson.getStringWithDefault("pathType")),
                objectJson.getStringWithDefault("id"),
                FiltersParamsDTO.listToBo(objectJson.getJSONArrayWithDefault("paramsAudio"))
            )
        }

        /**
         * Passes each element of the array to toBo, giving one section per element.
         */
        override fun listToBo(objectJson: JSONArray): List<AZSectionBO> {
            return objectJson.toList().map { AZFiltersAllItemsResponseDTO.toBo(it) }
        }
    }

}
