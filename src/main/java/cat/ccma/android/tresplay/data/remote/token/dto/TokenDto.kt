/*
 * Converts token JSON into TokenBo values through a GenericDto companion. toBo requires all four
 * keys named by the private constants and returns null otherwise. listToBo applies toBo to each
 * array element, so the resulting list can contain nulls.
 */
package cat.ccma.android.tresplay.data.remote.token.dto

import cat.ccma.android.tresplay.data.model.token.TokenBo
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class TokenDto {
    companion object : GenericDto<TokenBo?>() {
        override fun toBo(objectJson: JSONObject): TokenBo? {
            // All four keys must be present. For example, an object with access_token, id_token
            // and refresh_token but no profile_info gives null. has only checks that a key exists,
            // so a key whose value is JSON null still passes.
            return if (objectJson.has(ACCESS_TOKEN) &&
                objectJson.has(ID_TOKEN) &&
                objectJson.has(REFRESH_TOKEN) &&
                objectJson.has(PROFILE_INFO)
            ) {
                TokenBo(
                    accessToken = objectJson.getStringWithDefault(ACCESS_TOKEN),
                    idToken = objectJson.getStringWithDefault(ID_TOKEN),
                    refreshToken = objectJson.getStringWithDefault(REFRESH_TOKEN),
                    profileInfo = objectJson.getStringWithDefault(PROFILE_INFO)
                )
            } else {
                null
            }
        }

        override fun listToBo(objectJson: JSONArray): List<TokenBo?> {
            val tokenList = arrayListOf<TokenBo?>()
            // Elements missing a key are added as null rather than skipped, so each element keeps
            // its position.
            objectJson.toList().forEach { jSONObject ->
                tokenList.add(toBo(jSONObject))
            }
            return tokenList
        }

        private const val ACCESS_TOKEN = "access_token"
        private const val ID_TOKEN = "id_token"
        private const val REFRESH_TOKEN = "refresh_token"
        private const val PROFILE_INFO = "profile_info"
    }
}
