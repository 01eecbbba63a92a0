/*
 * Builds MediaBo entries from JSON by reading the geo, format and url strings of an object.
 * listToBo maps every element of an array through toBo in order, and this is how LiveDto fills its
 * media list.
 */
package cat.ccma.android.tresplay.data.remote.audioplayer.dto

import cat.ccma.android.tresplay.data.model.audioplayer.MediaBo
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class MediaDto {

    companion object : GenericDto<MediaBo>(){
        override fun toBo(objectJson: JSONObject): MediaBo {
            // Named arguments tie each JSON key to its field, so the pairing does not depend on
            // MediaBo's parameter order.
            return MediaBo(
                    geo = objectJson.getStringWithDefault("geo"),
                    format = objectJson.getStringWithDefault("format"),
                    url = objectJson.getStringWithDefault("url"))
        }

        override fun listToBo(objectJson: JSONArray): List<MediaBo> {
            val mediaBoList = mutableListOf<MediaBo>()

            objectJson.toList().mapTo(mediaBoList){
                toBo(it)
            }
            return mediaBoList
        }
    }
}
