/*
 * Maps a host JSON object to a HostBo whose list always holds exactly one entry, the "host"
 * string. listToBo gives one HostBo per array element, so several hosts arrive as several
 * single-entry objects rather than one combined list.
 */
package cat.ccma.android.tresplay.data.remote.host.dto

import cat.ccma.android.tresplay.data.model.host.HostBo
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto

import org.json.JSONArray
import org.json.JSONObject

class HostDto {

    companion object : GenericDto<HostBo>() {

        override fun toBo(objectJson: JSONObject): HostBo =
            HostBo(
                listOf(
                    objectJson.getStringWithDefault("host")
                )
            )

        override fun listToBo(objectJson: JSONArray): List<HostBo> = objectJson.toList().map { HostDto.toBo(it) }

    }

}
