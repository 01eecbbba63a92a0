/*
 * Maps a JSON object holding three boolean flags, "CATALUNYA", "ESPANYA" and "TOTS", into a GeoBo,
 * and an array of such objects into a list. DretsDto feeds it the "geo" sub-object.
 */
package cat.ccma.android.tresplay.data.remote.audioplayer.dto

import cat.ccma.android.tresplay.data.model.audioplayer.GeoBo
import cat.ccma.android.tresplay.data.remote.extension.getBooleanWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class GeoDto {

    companion object : GenericDto<GeoBo>() {

        override fun toBo(objectJson: JSONObject): GeoBo {
            // org.json keys are case-sensitive, so these upper-case names must match the payload
            // exactly.
            return GeoBo(
                objectJson.getBooleanWithDefault("CATALUNYA"),
                objectJson.getBooleanWithDefault("ESPANYA"),
                objectJson.getBooleanWithDefault("TOTS")
            )
        }

        override fun listToBo(objectJson: JSONArray): List<GeoBo> {
            val list = ArrayList<GeoBo>()
            objectJson.toList().forEach {
                list.add(GeoDto.toBo(it))
            }
            return list
        }
    }
}
