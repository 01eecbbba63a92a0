/*
 * Maps video image JSON objects to ImagesVideoBO, a five-field counterpart of the ImagesDTO
 * mapping that leaves out alt, group_id and asset_id. toBo handles one object, and listToBo
 * applies it to each array element in order.
 */
package cat.ccma.android.tresplay.data.remote.azshows.dto.alphabet

import cat.ccma.android.tresplay.data.model.azshows.alphabet.ImagesVideoBO
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class ImagesVideoDTO  {
    companion object : GenericDto<ImagesVideoBO>() {
        /**
         * Uses the same key renames as ImagesDTO: "text" becomes url, "mida" becomes size, "titol"
         * becomes title, "type_id" becomes typeId and "rel_name" becomes relName, all read as
         * strings.
         */
        override fun toBo(objectJson: JSONObject): ImagesVideoBO {
            return ImagesVideoBO(
                url = objectJson.getStringWithDefault("text"),
                size = objectJson.getStringWithDefault("mida"),
                typeId = objectJson.getStringWithDefault("type_id"),
                title = objectJson.getStringWithDefault("titol"),
                relName = objectJson.getStringWithDefault("rel_name")

            )
        }

        /**
         * Returns a fresh mutable list; an element that is not a JSONObject makes the cast throw.
         */
        override fun listToBo(objectJson: JSONArray): MutableList<ImagesVideoBO> {
            return objectJson.toList().map { toBo(it as JSONObject) }.toMutableList()
        }
    }
}
