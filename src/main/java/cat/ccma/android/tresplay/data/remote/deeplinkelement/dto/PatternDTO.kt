/*
 * Converts one URL-pattern JSON object into a PatternBO. The object must carry "pattern", while
 * the other keys are optional, and list conversion skips rejected entries.
 */
package cat.ccma.android.tresplay.data.remote.deeplinkelement.dto

import cat.ccma.android.tresplay.data.model.deeplinkelement.PatternBO
import cat.ccma.android.tresplay.data.remote.extension.getIntOrNull
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class PatternDTO {
    companion object: GenericDto<PatternBO?>() {
        override fun toBo(objectJson: JSONObject) =
            if (objectJson.has("pattern")) {
                PatternBO(
                    objectJson.getStringWithDefault("pattern"),
                    objectJson.getIntOrNull("positionId"),
                    objectJson.getIntOrNull("priority"),
                    objectJson.getStringWithDefault("queryKey"),
                    objectJson.getStringWithDefault("titleSection")
                )
            } else null

        /**
         * Uses mapNotNull, so an element without "pattern" is skipped and the rest keep their
         * order.
         */
        override fun listToBo(objectJson: JSONArray) =
            objectJson.toList().mapNotNull { toBo(it) }
    }
}
