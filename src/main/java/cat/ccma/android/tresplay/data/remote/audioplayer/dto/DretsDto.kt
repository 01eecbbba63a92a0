/*
 * Wraps the "geo" sub-object of a JSON object in a DretsBo by delegating to GeoDto, so the DretsBo
 * holds GeoDto's result as its single value. listToBo applies the same mapping to each element of
 * a JSON array and keeps their order.
 */
package cat.ccma.android.tresplay.data.remote.audioplayer.dto

import cat.ccma.android.tresplay.data.model.audioplayer.DretsBo
import cat.ccma.android.tresplay.data.remote.extension.getJSONObjectWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class DretsDto {

    companion object : GenericDto<DretsBo>() {

        override fun toBo(objectJson: JSONObject): DretsBo {
            return DretsBo(
                GeoDto.toBo(objectJson.getJSONObjectWithDefault("geo"))
            )
        }

        override fun listToBo(objectJson: JSONArray): List<DretsBo> {
            val list = ArrayList<DretsBo>()
            objectJson.toList().forEach {
                list.add(DretsDto.toBo(it))
            }
            return list
        }
    }
}
