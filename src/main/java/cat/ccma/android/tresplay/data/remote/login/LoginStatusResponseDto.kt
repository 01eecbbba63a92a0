/*
 * Wraps the login-status response. Its "serveis" array becomes the serviceList, with
 * LoginStatusDto doing the conversion of each service entry.
 */
package cat.ccma.android.tresplay.data.remote.login

import cat.ccma.android.tresplay.data.model.login.LoginStatusResponseBO
import cat.ccma.android.tresplay.data.remote.extension.getJSONArrayWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class LoginStatusResponseDto {

    companion object : GenericDto<LoginStatusResponseBO>() {

        /**
         * Each element of "serveis" goes through LoginStatusDto.toBo, so a service whose status is
         * not "ok" appears in the list with status set to false.
         */
        override fun toBo(objectJson: JSONObject) =
            LoginStatusResponseBO(
                serviceList = LoginStatusDto.listToBo(objectJson.getJSONArrayWithDefault("serveis"))
            )

        override fun listToBo(objectJson: JSONArray): List<LoginStatusResponseBO> =
            objectJson.toList().map { toBo(it) }
    }
}
