/*
 * Maps one image entry of a channel, with its text, tipus and alt strings, into an
 * AppIconsImageBo; listToBo applies the same mapping to each element of an array and is what
 * AppIconsChannelDto calls for its imatges key.
 */
package cat.ccma.android.tresplay.data.remote.appicons

import cat.ccma.android.tresplay.data.model.appicons.AppIconsImageBo
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class AppIconsImageDto {

    companion object : GenericDto<AppIconsImageBo>() {

        override fun toBo(objectJson: JSONObject) = AppIconsImageBo(
            text = objectJson.getStringWithDefault("text"),
            tipus = objectJson.getStringWithDefault("tipus"),
            alt = objectJson.getStringWithDefault("alt")
        )

        override fun listToBo(objectJson: JSONArray) = objectJson.toList().map { toBo(it) }
    }
}
