/*
 * Parses the sections response by unwrapping the top-level "resposta" object, passing it to
 * ItemListDTO and wrapping the result in a SectionResponseBo. SectionRemoteDatasourceImpl calls
 * toBo on the JSON that executeGenericCall returns.
 */
package cat.ccma.android.tresplay.data.remote.section.dto

import cat.ccma.android.tresplay.data.model.section.SectionResponseBo
import cat.ccma.android.tresplay.data.remote.extension.getJSONObjectWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class SectionResponseDTO {
    companion object : GenericDto<SectionResponseBo>() {
        override fun toBo(objectJson: JSONObject): SectionResponseBo {
            return SectionResponseBo(
                ItemListDTO.toBo(objectJson.getJSONObjectWithDefault("resposta"))
            )
        }

        override fun listToBo(objectJson: JSONArray): List<SectionResponseBo> {
            // Each array element is parsed as a full response, so it needs its own "resposta" key.
            return objectJson.toList().map { toBo(it) }
        }
    }
}
