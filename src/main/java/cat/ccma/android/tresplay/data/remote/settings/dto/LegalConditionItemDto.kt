/*
 * Maps legal-condition JSON into LegalConditionItemBo values through a companion object that
 * implements GenericDto. listToBo walks the array and hands each element to toBo, so items in a
 * list are built exactly as a single object would be.
 */
package cat.ccma.android.tresplay.data.remote.settings.dto

import cat.ccma.android.tresplay.data.model.settings.LegalConditionItemBo
import cat.ccma.android.tresplay.data.remote.extension.getIntWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class LegalConditionItemDto {

    companion object : GenericDto<LegalConditionItemBo>() {

        /**
         * Each of the six fields is read by key through the WithDefault extensions, so the keys
         * must match the server's JSON names exactly.
         */
        override fun toBo(objectJson: JSONObject): LegalConditionItemBo {
            return LegalConditionItemBo(
                id = objectJson.getIntWithDefault("id"),
                titleText = objectJson.getStringWithDefault("titleText"),
                underlineText = objectJson.getStringWithDefault("underlineText"),
                titleButton = objectJson.getStringWithDefault("titleButton"),
                urlMessage = objectJson.getStringWithDefault("urlMessage"),
                urlButton = objectJson.getStringWithDefault("urlButton")
            )
        }

        override fun listToBo(objectJson: JSONArray): List<LegalConditionItemBo> {
            val legalConditionList = arrayListOf<LegalConditionItemBo>()
            // Items are appended in the order toList yields them, and no element is filtered out.
            objectJson.toList().forEach { jSONObject ->
                legalConditionList.add(LegalConditionItemDto.toBo(jSONObject))
            }
            return legalConditionList
        }
    }

}
