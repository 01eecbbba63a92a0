/*
 * Maps one channel object to a ChannelBo holding its name and the ara_fem and despres_fem objects,
 * converted by ArafemDto and DespresFemDto. The arafem field is null when ArafemDto.toBo receives
 * an empty object. listToBo converts every element of an array in order.
 */
package cat.ccma.android.tresplay.data.remote.lives.dto

import cat.ccma.android.tresplay.data.model.lives.ChannelBo
import cat.ccma.android.tresplay.data.remote.extension.getJSONObjectWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto

import org.json.JSONArray
import org.json.JSONObject

class ChannelDto {

    companion object : GenericDto<ChannelBo>() {

        override fun toBo(objectJson: JSONObject): ChannelBo =
            ChannelBo(
                name = objectJson.getStringWithDefault("name"),
                arafem = ArafemDto.toBo(objectJson.getJSONObjectWithDefault("ara_fem")),
                despresFem = DespresFemDto.toBo(objectJson.getJSONObjectWithDefault("despres_fem"))
            )

        override fun listToBo(objectJson: JSONArray): List<ChannelBo> = objectJson.toList().map { toBo(it) }

    }

}
