/*
 * Maps the analytics block of an on-demand audio item into an AdobeAnalyticsAODBo. The keys id,
 * durada and directe are read as integers and the rest as strings, and the nested parametres
 * object goes to ParametresDto. AdobeAnalyticsLiveDto reads many of the same keys but with
 * different types, so a change to one shape should be checked against the other.
 */
package cat.ccma.android.tresplay.data.remote.audioplayer.dto

import cat.ccma.android.tresplay.data.model.audioplayer.AdobeAnalyticsAODBo
import cat.ccma.android.tresplay.data.remote.extension.getIntWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getJSONObjectWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class AdobeAnalyticsAODDto {

    companion object : GenericDto<AdobeAnalyticsAODBo>() {

        override fun toBo(objectJson: JSONObject): AdobeAnalyticsAODBo {
            return AdobeAnalyticsAODBo(
                id = objectJson.getIntWithDefault("id"),
                mediaType = objectJson.getStringWithDefault("mediaType"),
                compte = objectJson.getStringWithDefault("compte"),
                nom = objectJson.getStringWithDefault("nom"),
                durada = objectJson.getIntWithDefault("durada"),
                reproductor = objectJson.getStringWithDefault("reproductor"),
                directe = objectJson.getIntWithDefault("directe"),
                tipus = objectJson.getStringWithDefault("tipus"),
                parametres = ParametresDto.toBo(objectJson.getJSONObjectWithDefault("parametres"))
            )
        }

        /**
         * Used for arrays of analytics blocks: each element goes through toBo, giving one
         * AdobeAnalyticsAODBo per element.
         */
        override fun listToBo(objectJson: JSONArray) = objectJson.toList().map { toBo(it) }
    }
}
