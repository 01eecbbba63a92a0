/*
 * Converts deep-link JSON into DeepLinkBO, delegating the "listPatterns" array to PatternDTO. An
 * object that lacks a required key becomes null, and list conversion filters those out.
 */
package cat.ccma.android.tresplay.data.remote.deeplinkelement.dto

import cat.ccma.android.tresplay.data.model.deeplinkelement.DeepLinkBO
import cat.ccma.android.tresplay.data.remote.extension.getIntOrNull
import cat.ccma.android.tresplay.data.remote.extension.getJSONArrayWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class DeepLinkDTO {
    companion object: GenericDto<DeepLinkBO?>() {
        override fun toBo(objectJson: JSONObject) =
            if (objectJson.has("id") && objectJson.has("listPatterns")) {
                DeepLinkBO(
                    objectJson.getStringWithDefault("id"),
                    PatternDTO.listToBo(objectJson.getJSONArrayWithDefault("listPatterns")),
                    objectJson.getIntOrNull("priority")
                )
            } else null

        /**
         * With mapNotNull, an array of three objects where one lacks "id" yields a list of two.
         */
        override fun listToBo(objectJson: JSONArray) =
            objectJson.toList().mapNotNull { toBo(it) }
    }
}
