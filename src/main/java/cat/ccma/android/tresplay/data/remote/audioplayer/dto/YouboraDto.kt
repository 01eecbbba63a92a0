/*
 * Meets the GenericDto contract for YouboraBo, but toBo ignores its JSON and returns a YouboraBo
 * built with no arguments. LiveDto calls it with the "youbora" object.
 */
package cat.ccma.android.tresplay.data.remote.audioplayer.dto

import cat.ccma.android.tresplay.data.model.audioplayer.YouboraBo
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class YouboraDto {

    companion object : GenericDto<YouboraBo>() {


        override fun toBo(objectJson: JSONObject): YouboraBo {
            return YouboraBo()
        }

        override fun listToBo(objectJson: JSONArray): List<YouboraBo> {
            val youboraBoList = mutableListOf<YouboraBo>()

            // Yields one YouboraBo per array element, so the list is as long as the array.
            objectJson.toList().mapTo(youboraBoList) {
                toBo(it)
            }
            return youboraBoList
        }

    }
}
