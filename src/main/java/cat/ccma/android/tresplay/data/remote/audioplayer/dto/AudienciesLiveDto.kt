/*
 * Turns a JSON object into an AudienciesLiveBo by passing its "adobe_analytics" and "matr"
 * sub-objects to AdobeAnalyticsLiveDto and MatrDto. It differs from AudienciesAODDto only in that
 * first mapper, and listToBo maps each array element with the same toBo.
 */
package cat.ccma.android.tresplay.data.remote.audioplayer.dto

import cat.ccma.android.tresplay.data.model.audioplayer.AudienciesLiveBo
import cat.ccma.android.tresplay.data.remote.extension.getJSONObjectWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class AudienciesLiveDto {

    companion object : GenericDto<AudienciesLiveBo>() {

        override fun toBo(objectJson: JSONObject): AudienciesLiveBo {
            return AudienciesLiveBo(
                AdobeAnalyticsLiveDto.toBo(objectJson.getJSONObjectWithDefault("adobe_analytics")),
                MatrDto.toBo(objectJson.getJSONObjectWithDefault("matr"))
            )
        }

        override fun listToBo(objectJson: JSONArray): List<AudienciesLiveBo> {
            val list = ArrayList<AudienciesLiveBo>()
            // Elements are added in the order toList yields them, so the list keeps that order,
            // and an empty sequence gives an empty list.
            objectJson.toList().forEach {
                list.add(AudienciesLiveDto.toBo(it))
            }
            return list
        }
    }
}
