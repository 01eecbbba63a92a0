/*
 * Maps a JSON object carrying a "text" string and a "milisegons" integer into a DuradaBo, and an
 * array of such objects into a list. InformacioAODDto and InformacioLiveDto both use it for their
 * "durada" field, so a change here reaches both.
 */
package cat.ccma.android.tresplay.data.remote.audioplayer.dto

import cat.ccma.android.tresplay.data.model.audioplayer.DuradaBo
import cat.ccma.android.tresplay.data.remote.extension.getIntWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class DuradaDto {

    companion object : GenericDto<DuradaBo>() {

        override fun toBo(objectJson: JSONObject): DuradaBo {
            return DuradaBo(
                objectJson.getStringWithDefault("text"),
                objectJson.getIntWithDefault("milisegons")
            )
        }

        override fun listToBo(objectJson: JSONArray): List<DuradaBo> {
            val list = ArrayList<DuradaBo>()
            objectJson.toList().forEach {
                list.add(DuradaDto.toBo(it))
            }
            return list
        }
    }
}
