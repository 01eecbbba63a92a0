/*
 * Reads a theme's "text" and "id" strings from JSON into a TematicaBo. listToBo applies this to
 * each element of an array and returns the results in the same order.
 */
package cat.ccma.android.tresplay.data.remote.audioplayer.dto

import cat.ccma.android.tresplay.data.model.audioplayer.TematicaBo
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class TematicaDto {

    companion object : GenericDto<TematicaBo>(){
        override fun toBo(objectJson: JSONObject): TematicaBo {
            // The arguments are positional, with text first and id second. Both are strings, so
            // swapping TematicaBo's parameters would mix them up without a type error.
            return TematicaBo(objectJson.getStringWithDefault("text"), objectJson.getStringWithDefault("id"))
        }

        override fun listToBo(objectJson: JSONArray): List<TematicaBo> {
            val tematicaBoList = mutableListOf<TematicaBo>()

            objectJson.toList().mapTo(tematicaBoList){
                toBo(it)
            }
            return tematicaBoList
        }
    }
}
