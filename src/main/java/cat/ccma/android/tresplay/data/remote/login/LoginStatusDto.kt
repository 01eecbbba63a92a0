/*
 * Converts a JSON service-status entry into a LoginStatusBO that carries a name, a boolean status
 * and a "public" string. LoginStatusResponseDto uses listToBo to turn its "serveis" array into a
 * list of these objects.
 */
package cat.ccma.android.tresplay.data.remote.login

import cat.ccma.android.tresplay.data.model.login.LoginStatusBO
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class LoginStatusDto {

    companion object : GenericDto<LoginStatusBO>() {

        override fun toBo(objectJson: JSONObject) =
            LoginStatusBO(
                name = objectJson.getStringWithDefault("name"),
                status = getLoginStatus(objectJson),
                public = objectJson.getStringWithDefault("public"))

        /**
         * Maps each array element through toBo and keeps the array order.
         */
        override fun listToBo(objectJson: JSONArray): List<LoginStatusBO> =
            objectJson.toList().map { toBo(it) }

        /**
         * Only the exact string "ok" yields true. Any other value, such as "ko", "OK" or an empty
         * string, yields false.
         */
        private fun getLoginStatus(objectJson: JSONObject): Boolean {
            val status = objectJson.getStringWithDefault("status")
            return if (status == "ko") {
                false
            } else if (status == "ok") {
                true
            } else {
                false
            }

        }
    }
}
