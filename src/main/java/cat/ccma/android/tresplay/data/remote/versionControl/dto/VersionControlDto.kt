/*
 * Maps version-control JSON into VersionControlBo objects, either one object or a whole array. The
 * companion object carries the GenericDto behaviour, so callers use VersionControlDto.toBo without
 * creating an instance. listToBo reuses toBo for every array element.
 */
package cat.ccma.android.tresplay.data.remote.versionControl.dto

import cat.ccma.android.tresplay.data.model.versionControl.ComparisonMode
import cat.ccma.android.tresplay.data.model.versionControl.VersionControlBo
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto

import org.json.JSONArray
import org.json.JSONObject

class VersionControlDto {
    companion object : GenericDto<VersionControlBo>() {
        /**
         * Every field is read as a string through getStringWithDefault. The two legal fields use
         * snake_case keys (legal_version, legal_URL), while the other keys are camelCase. The
         * comparisonMode string is mapped to a ComparisonMode by getType.
         */
        override fun toBo(objectJson: JSONObject): VersionControlBo = VersionControlBo(
                version = objectJson.getStringWithDefault("version"),
                comparisonMode = ComparisonMode.getType(objectJson.getStringWithDefault("comparisonMode")),
                title = objectJson.getStringWithDefault("title"),
                message = objectJson.getStringWithDefault("message"),
                okButtonTitle = objectJson.getStringWithDefault("okButtonTitle"),
                okButtonActionURL = objectJson.getStringWithDefault("okButtonActionURL"),
                cancelButtonTitle = objectJson.getStringWithDefault("cancelButtonTitle"),
                legalVersion = objectJson.getStringWithDefault("legal_version"),
                legalURL = objectJson.getStringWithDefault("legal_URL")
        )

        /**
         * Converts the array with toList and passes each element through toBo, so an empty array
         * gives an empty list and the output keeps the array's order.
         */
        override fun listToBo(objectJson: JSONArray): List<VersionControlBo> =
                objectJson.toList().map { versionControlJson ->
                    toBo(versionControlJson)
                }
    }
}
