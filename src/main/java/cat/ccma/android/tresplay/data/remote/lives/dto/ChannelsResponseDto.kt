/*
 * Wraps the channels of a response's "canal" array into a ChannelsResponseBo, handing the whole
 * array to ChannelDto.listToBo. listToBo on this class treats each array element as a separate
 * response object and returns one ChannelsResponseBo per element.
 */
package cat.ccma.android.tresplay.data.remote.lives.dto

import cat.ccma.android.tresplay.data.model.lives.ChannelsResponseBo
import cat.ccma.android.tresplay.data.remote.extension.getJSONArrayWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto

import org.json.JSONArray
import org.json.JSONObject

class ChannelsResponseDto {

    companion object : GenericDto<ChannelsResponseBo>() {

        override fun toBo(objectJson: JSONObject): ChannelsResponseBo =
            ChannelsResponseBo(
                livesResponseBo = ChannelDto.listToBo(
                    objectJson.getJSONArrayWithDefault("canal")
                )
            )

        override fun listToBo(objectJson: JSONArray): List<ChannelsResponseBo> =
            objectJson.toList().map { ChannelsResponseDto.toBo(it) }

    }

}
