/*
 * Maps the analytics block of a live audio stream into an AdobeAnalyticsLiveBo. Each field is read
 * by key with a WithDefault getter chosen by the type the Bo expects. The nested parametres object
 * goes to ParametresDto, the same nested mapper the on-demand version uses.
 */
package cat.ccma.android.tresplay.data.remote.audioplayer.dto

import cat.ccma.android.tresplay.data.model.audioplayer.AdobeAnalyticsLiveBo
import cat.ccma.android.tresplay.data.remote.extension.getBooleanWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getIntWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getJSONObjectWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class AdobeAnalyticsLiveDto {

    companion object : GenericDto<AdobeAnalyticsLiveBo>() {

        /**
         * This is the live counterpart of the AOD analytics block. Here "id" is a String,
         * "directe" is a Boolean, and the extra hyphenated key "op-capitol" fills opCapitol.
         */
        override fun toBo(objectJson: JSONObject): AdobeAnalyticsLiveBo {
            // Each key is looked up on its own, so no field depends on another. The payload mixes
            // naming styles, with camel case mediaType beside a hyphenated key, and every key
            // string here must match the payload exactly.
            return AdobeAnalyticsLiveBo(
                id = objectJson.getStringWithDefault("id"),
                mediaType = objectJson.getStringWithDefault("mediaType"),
                opCapitol = objectJson.getStringWithDefault("op-capitol"),
                compte = objectJson.getStringWithDefault("compte"),
                nom = objectJson.getStringWithDefault("nom"),
                durada = objectJson.getIntWithDefault("durada"),
                reproductor = objectJson.getStringWithDefault("reproductor"),
                directe = objectJson.getBooleanWithDefault("directe"),
                tipus = objectJson.getStringWithDefault("tipus"),
                parametres = ParametresDto.toBo(objectJson.getJSONObjectWithDefault("parametres"))
            )
        }

        /**
         * Array form: each element goes through toBo, giving one AdobeAnalyticsLiveBo per element.
         */
        override fun listToBo(objectJson: JSONArray) = objectJson.toList().map { toBo(it) }
    }
}
