/*
 * Maps a JSON object with "label" and "url" string fields into a KeyFramesBo, and a JSON array of
 * such objects into a list in array order.
 */
package cat.ccma.android.tresplay.data.remote.audioplayer.dto

import cat.ccma.android.tresplay.data.model.audioplayer.KeyFramesBo
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class KeyFramesDto {

    companion object : GenericDto<KeyFramesBo>() {

        override fun toBo(objectJson: JSONObject): KeyFramesBo {
            // Both values are kept as raw strings, and the URL is neither checked nor parsed here.
            return KeyFramesBo(
                objectJson.getStringWithDefault("label"),
                objectJson.getStringWithDefault("url")
            )
        }

        override fun listToBo(objectJson: JSONArray): List<KeyFramesBo> {
            val list = ArrayList<KeyFramesBo>()
            objectJson.toList().forEach {
                list.add(KeyFramesDto.toBo(it))
            }
            return list
        }
    }
}
