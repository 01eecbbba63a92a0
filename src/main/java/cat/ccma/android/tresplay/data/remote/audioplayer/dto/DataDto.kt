/*
 * Maps a JSON object with "text" and "utc" string fields into a DataBo, and a JSON array of such
 * objects into a list.
 */
package cat.ccma.android.tresplay.data.remote.audioplayer.dto

import cat.ccma.android.tresplay.data.model.audioplayer.DataBo
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class DataDto {

    companion object : GenericDto<DataBo>() {

        override fun toBo(objectJson: JSONObject): DataBo {
            // Both values stay strings: "utc" is passed through as read, and no date parsing
            // happens here. InformacioAODDto feeds this mapper its "data_emissio" sub-object.
            return DataBo(
                objectJson.getStringWithDefault("text"),
                objectJson.getStringWithDefault("utc")
            )
        }

        override fun listToBo(objectJson: JSONArray): List<DataBo> {
            val list = ArrayList<DataBo>()
            objectJson.toList().forEach {
                list.add(DataDto.toBo(it))
            }
            return list
        }
    }
}
