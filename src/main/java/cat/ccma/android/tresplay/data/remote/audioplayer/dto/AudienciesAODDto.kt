/*
 * Turns a JSON object into an AudienciesAODBo by passing its "adobe_analytics" and "matr"
 * sub-objects to AdobeAnalyticsAODDto and MatrDto. It turns a JSON array into a list by running
 * each element through the same toBo, and the companion extends GenericDto so callers use
 * AudienciesAODDto.toBo directly.
 */
package cat.ccma.android.tresplay.data.remote.audioplayer.dto

import cat.ccma.android.tresplay.data.model.audioplayer.AudienciesAODBo
import cat.ccma.android.tresplay.data.remote.extension.getJSONObjectWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class AudienciesAODDto {

    companion object : GenericDto<AudienciesAODBo>() {

        override fun toBo(objectJson: JSONObject): AudienciesAODBo {
            // The arguments are positional, so their order must match the AudienciesAODBo
            // constructor.
            return AudienciesAODBo(
                AdobeAnalyticsAODDto.toBo(objectJson.getJSONObjectWithDefault("adobe_analytics")),
                MatrDto.toBo(objectJson.getJSONObjectWithDefault("matr"))
            )
        }

        override fun listToBo(objectJson: JSONArray): List<AudienciesAODBo> {
            val list = ArrayList<AudienciesAODBo>()
            objectJson.toList().forEach {
                list.add(AudienciesAODDto.toBo(it))
            }
            return list
        }
    }
}
