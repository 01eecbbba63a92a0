/*
 * Builds an InformacioLiveBo from a JSON object by reading "id", "nom", "logo" and "domini" as
 * strings, while "durada" goes to DuradaDto and "arafem" to ArafemLiveDto. listToBo applies this
 * mapping to each element of a JSON array in order.
 */
package cat.ccma.android.tresplay.data.remote.audioplayer.dto

import cat.ccma.android.tresplay.data.model.audioplayer.InformacioLiveBo
import cat.ccma.android.tresplay.data.remote.extension.getJSONObjectWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class InformacioLiveDto {

    companion object : GenericDto<InformacioLiveBo>() {

        override fun toBo(objectJson: JSONObject): InformacioLiveBo {
            return InformacioLiveBo(
                objectJson.getStringWithDefault("id"),
                objectJson.getStringWithDefault("nom"),
                DuradaDto.toBo(objectJson.getJSONObjectWithDefault("durada")),
                ArafemLiveDto.toBo(objectJson.getJSONObjectWithDefault("arafem")),
                objectJson.getStringWithDefault("logo"),
                objectJson.getStringWithDefault("domini")
            )
        }

        override fun listToBo(objectJson: JSONArray): List<InformacioLiveBo> {
            val list = ArrayList<InformacioLiveBo>()
            objectJson.toList().forEach {
                list.add(InformacioLiveDto.toBo(it))
            }
            return list
        }
    }
}
