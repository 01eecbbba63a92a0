/*
 * Reads the body of the "resposta" object into a SectionListBo: its "status" string and the
 * section entries nested under "items" and then "items" again, which ItemDTO converts.
 * SectionResponseDTO supplies that object, and this list is what SectionRemoteDatasourceImpl
 * finally returns.
 */
package cat.ccma.android.tresplay.data.remote.section.dto

import cat.ccma.android.tresplay.data.model.section.SectionListBo
import cat.ccma.android.tresplay.data.remote.extension.getJSONArrayWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getJSONObjectWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class ItemListDTO {
    companion object : GenericDto<SectionListBo>() {
        /**
         * For {"status":"ok","items":{"items":[{...},{...}]}} the result holds status "ok" and two
         * SectionBO entries.
         */
        override fun toBo(objectJson: JSONObject): SectionListBo {
            return SectionListBo(
                objectJson.getStringWithDefault("status"),
                ItemDTO.listToBo(objectJson.getJSONObjectWithDefault("items").getJSONArrayWithDefault("items"))
            )
        }

        override fun listToBo(objectJson: JSONArray): List<SectionListBo> {
            return objectJson.toList().map { toBo(it) }
        }
    }
}
