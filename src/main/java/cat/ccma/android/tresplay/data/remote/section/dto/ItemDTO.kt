/*
 * Converts one section entry of the sections response into a SectionBO, using its "name", "url",
 * "addSeparator" and "pos" keys. ItemListDTO calls listToBo with the array found under "items",
 * then "items" again, inside the "resposta" object.
 */
package cat.ccma.android.tresplay.data.remote.section.dto

import cat.ccma.android.tresplay.data.model.section.SectionBO
import cat.ccma.android.tresplay.data.remote.extension.getBooleanWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getIntWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class ItemDTO {
    companion object : GenericDto<SectionBO>() {
        /**
         * Values are passed positionally, so the order name, url, addSeparator, pos must match the
         * SectionBO constructor.
         */
        override fun toBo(objectJson: JSONObject): SectionBO {
            return SectionBO(
                objectJson.getStringWithDefault("name"),
                objectJson.getStringWithDefault("url"),
                objectJson.getBooleanWithDefault("addSeparator"),
                objectJson.getIntWithDefault("pos")
            )
        }

        override fun listToBo(objectJson: JSONArray): List<SectionBO> {
            // Each element from the imported toList extension is mapped through toBo in the order
            // returned.
            return objectJson.toList().map { toBo(it) }
        }

        private fun toList(objectJson: JSONArray): List<String> {
            return (0 until objectJson.length()).map {
                objectJson.get(it).toString()
            }
        }
    }
}
