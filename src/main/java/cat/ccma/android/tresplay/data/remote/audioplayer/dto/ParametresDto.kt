/*
 * Wraps a JSON object's contents in a ParametresBo as a hash map without reading any fixed key.
 * listToBo converts an array of such objects element by element and keeps their order.
 */
package cat.ccma.android.tresplay.data.remote.audioplayer.dto

import cat.ccma.android.tresplay.data.model.audioplayer.ParametresBo
import cat.ccma.android.tresplay.data.remote.extension.getJSONHashMapWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class ParametresDto {

    companion object : GenericDto<ParametresBo>(){
        override fun toBo(objectJson: JSONObject): ParametresBo {
            // The call takes no key argument, so the map comes from the object as a whole rather
            // than from a named field.
            return ParametresBo(objectJson.getJSONHashMapWithDefault())
        }

        override fun listToBo(objectJson: JSONArray): List<ParametresBo> {
            val parametresBoList = mutableListOf<ParametresBo>()

            objectJson.toList().mapTo(parametresBoList){
                toBo(it)
            }
            return parametresBoList
        }
    }
}
