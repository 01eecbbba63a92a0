/*
 * Turns image JSON objects into ImagesBO values. listToBo walks an array and calls toBo on each
 * element, keeping array order. The companion implements GenericDto, so the conversion is reached
 * through ImagesDTO itself.
 */
package cat.ccma.android.tresplay.data.remote.azshows.dto.alphabet

import cat.ccma.android.tresplay.data.model.azshows.alphabet.ImagesBO
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class ImagesDTO  {
    companion object : GenericDto<ImagesBO>() {
        /**
         * Several JSON keys differ from the property names: "text" fills url, "mida" fills size
         * and "titol" fills title. The underscored keys group_id, asset_id, type_id and rel_name
         * fill the camel-case properties, and all eight fields are read as strings.
         */
        override fun toBo(objectJson: JSONObject): ImagesBO {
            return ImagesBO(
                url = objectJson.getStringWithDefault("text"),
                size = objectJson.getStringWithDefault("mida"),
                alt = objectJson.getStringWithDefault("alt"),
                groupId = objectJson.getStringWithDefault("group_id"),
                assetId = objectJson.getStringWithDefault("asset_id"),
                typeId = objectJson.getStringWithDefault("type_id"),
                title = objectJson.getStringWithDefault("titol"),
                relName = objectJson.getStringWithDefault("rel_name")

            )
        }

        /**
         * An array element that is not a JSONObject makes the cast throw ClassCastException.
         */
        override fun listToBo(objectJson: JSONArray): MutableList<ImagesBO> {
            return objectJson.toList().map { toBo(it as JSONObject) }.toMutableList()
        }
    }
}
