/*
 * Maps a JSON object with a boolean "actiu" and an integer "id" into an EstatBo, and a JSON array
 * of such objects into a list. InformacioAODDto uses it for its "estat" sub-object.
 */
package cat.ccma.android.tresplay.data.remote.audioplayer.dto

import cat.ccma.android.tresplay.data.model.audioplayer.EstatBo
import cat.ccma.android.tresplay.data.remote.extension.getBooleanWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getIntWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class EstatDto {

    companion object : GenericDto<EstatBo>() {

        override fun toBo(objectJson: JSONObject): EstatBo {
            // The flag comes first and the id second, matching the positional order of the EstatBo
            // constructor.
            return EstatBo(
                objectJson.getBooleanWithDefault("actiu"),
                objectJson.getIntWithDefault("id")
            )
        }

        override fun listToBo(objectJson: JSONArray): List<EstatBo> {
            val list = ArrayList<EstatBo>()
            objectJson.toList().forEach {
                list.add(EstatDto.toBo(it))
            }
            return list
        }
    }
}
