/*
 * Parses the server time reply into ServerTimeParamsBO, reading only the time key as a string;
 * listToBo maps each array element through the same toBo.
 */
package cat.ccma.android.tresplay.data.remote.pixMark.dto

import cat.ccma.android.tresplay.data.model.pixMark.ServerTimeParamsBO
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class ServerTimeParamsDTO() {
    companion object : GenericDto<ServerTimeParamsBO>() {
        override fun toBo(objectJson: JSONObject) = ServerTimeParamsBO(
            time = objectJson.getStringWithDefault("time")
        )

        /**
         * Keeps array order and returns a fresh mutable list, one item per element.
         */
        override fun listToBo(objectJson: JSONArray): MutableList<ServerTimeParamsBO> {
            return objectJson.toList().map { toBo(it) }.toMutableList()
        }
    }
}
