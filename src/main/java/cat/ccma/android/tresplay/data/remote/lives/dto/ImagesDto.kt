/*
 * Maps image objects from a JSON response into ImagesBo, either one object or a whole array. Each
 * field is read with getStringWithDefault from its JSON key. The converters sit on a companion
 * object extending GenericDto, so they are called on the class itself.
 */
package cat.ccma.android.tresplay.data.remote.lives.dto

import cat.ccma.android.tresplay.data.model.lives.ImagesBo
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class ImagesDto {

    companion object : GenericDto<ImagesBo>() {

        /**
         * The JSON keys are in Catalan and differ from the property names: "text" becomes url,
         * "mida" becomes size and "titol" becomes title.
         */
        override fun toBo(objectJson: JSONObject) =
                ImagesBo(
                        url = objectJson.getStringWithDefault("text"),
                        size = objectJson.getStringWithDefault("mida"),
                        alt = objectJson.getStringWithDefault("alt"),
                        groupId = objectJson.getStringWithDefault("group_id"),
                        assetId = objectJson.getStringWithDefault("asset_id"),
                        typeId = objectJson.getStringWithDefault("type_id"),
                        title = objectJson.getStringWithDefault("titol"),
                        relName = objectJson.getStringWithDefault("rel_name")
                )

        /**
         * Converts every element of the array in order; an empty array gives an empty list.
         */
        override fun listToBo(objectJson: JSONArray): List<ImagesBo> =
                objectJson.toList().map { toBo(it) }
    }
}
