/*
 * Maps one searcher image JSON object to a SearcherImageBO, reading every field as a string. It
 * maps an array of such objects element by element, in array order.
 */
package cat.ccma.android.tresplay.data.remote.searcher

import cat.ccma.android.tresplay.data.model.searcher.SearcherImageBO
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class SearcherImageDTO {

    companion object : GenericDto<SearcherImageBO>() {
        /**
         * JSON keys differ from the model fields: url comes from text, size from mida and title
         * from titol. peu and alt keep their names, and the id fields and relName come from
         * snake_case keys.
         */
        override fun toBo(objectJson: JSONObject) = SearcherImageBO(
            url = objectJson.getStringWithDefault("text"),
            size = objectJson.getStringWithDefault("mida"),
            alt = objectJson.getStringWithDefault("alt"),
            peu = objectJson.getStringWithDefault("peu"),
            groupId = objectJson.getStringWithDefault("group_id"),
            assetId = objectJson.getStringWithDefault("asset_id"),
            typeId = objectJson.getStringWithDefault("type_id"),
            title = objectJson.getStringWithDefault("titol"),
            relName = objectJson.getStringWithDefault("rel_name")
        )

        override fun listToBo(objectJson: JSONArray): MutableList<SearcherImageBO> {
            return objectJson.toList().map { toBo(it) }.toMutableList()
        }
    }
}
