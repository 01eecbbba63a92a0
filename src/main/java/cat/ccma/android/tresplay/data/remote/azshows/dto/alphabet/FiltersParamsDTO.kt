/*
 * Builds AZSectionParamsBO values with name, value and order from JSON objects. toBo converts one
 * object, and listToBo converts a whole array by running every element through toBo. Each field is
 * read through the WithDefault extension helpers.
 */
package cat.ccma.android.tresplay.data.remote.azshows.dto.alphabet

import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZSectionParamsBO
import cat.ccma.android.tresplay.data.remote.extension.getIntWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class FiltersParamsDTO {
    companion object : GenericDto<AZSectionParamsBO>() {
        /**
         * The JSON keys match the property names one to one; "order" is read as an int, while name
         * and value are read as strings.
         */
        override fun toBo(objectJson: JSONObject): AZSectionParamsBO {
            return AZSectionParamsBO(
                name = objectJson.getStringWithDefault("name"),
                value = objectJson.getStringWithDefault("value"),
                order = objectJson.getIntWithDefault("order")
            )
        }

        /**
         * Returns a new mutable list in array order; an element that is not a JSONObject makes the
         * cast throw.
         */
        override fun listToBo(objectJson: JSONArray): MutableList<AZSectionParamsBO> {
            return objectJson.toList().map { toBo(it as JSONObject) }.toMutableList()
        }
    }
}
