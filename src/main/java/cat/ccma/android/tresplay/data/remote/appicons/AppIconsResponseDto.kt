/*
 * Top-level mapper for the app icons response: toBo reads the canal array from the root object and
 * passes it to AppIconsChannelDto, giving a Bo that holds the full list of channels.
 */
package cat.ccma.android.tresplay.data.remote.appicons

import cat.ccma.android.tresplay.data.model.appicons.AppIconsResponseBo
import cat.ccma.android.tresplay.data.remote.extension.getJSONArrayWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class AppIconsResponseDto {

    companion object : GenericDto<AppIconsResponseBo>() {

        override fun toBo(objectJson: JSONObject) =
            AppIconsResponseBo(
                canal = AppIconsChannelDto.listToBo(objectJson.getJSONArrayWithDefault("canal"))
            )

        /**
         * Maps an array of whole responses, one AppIconsResponseBo per element.
         */
        override fun listToBo(objectJson: JSONArray) = objectJson.toList().map { toBo(it) }
    }
}
