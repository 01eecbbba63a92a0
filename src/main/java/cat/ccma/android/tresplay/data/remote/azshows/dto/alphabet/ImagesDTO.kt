package cat.ccma.android.tresplay.data.remote.azshows.dto.alphabet

import cat.ccma.android.tresplay.data.model.azshows.alphabet.ImagesBO
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class ImagesDTO  {
    companion object : GenericDto<ImagesBO>() {
        override fun toBo(objectJson: JSONObject): ImagesBO {
            // Keys such as "mida", "titol" and "rel_name" are read verbatim, so renaming a
            // property here does not change the JSON key it reads. An absent key yields whatever
            // getStringWithDefault falls back to.
            return ImagesBO(
                text = objectJson.getStringWithDefault("text"),
                mida = objectJson.getStringWithDefault("mida"),
                alt = objectJson.getStringWithDefault("alt"),
                group_id = objectJson.getStringWithDefault("group_id"),
                asset_id = objectJson.getStringWithDefault("asset_id"),
                type_id = objectJson.getStringWithDefault("type_id"),
                titol = objectJson.getStringWithDefault("titol"),
                rel_name = objectJson.getStringWithDefault("rel_name")

            )
        }

        override fun listToBo(objectJson: JSONArray): MutableList<ImagesBO> {
            // One non-object element throws and aborts the whole list.
            return objectJson.toList().map { toBo(it as JSONObject) }.toMutableList()
        }
    }
}
