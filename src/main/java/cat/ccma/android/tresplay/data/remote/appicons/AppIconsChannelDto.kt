/*
 * Turns one channel object from the app icons JSON into an AppIconsChannelBo, and an array of
 * channels into a list. Five string fields are read by key with the WithDefault helpers. The
 * nested imatges array goes to AppIconsImageDto.listToBo, so the images are built by the same
 * pattern one level down.
 */
package cat.ccma.android.tresplay.data.remote.appicons

import cat.ccma.android.tresplay.data.model.appicons.AppIconsChannelBo
import cat.ccma.android.tresplay.data.remote.extension.getJSONArrayWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class AppIconsChannelDto {

    companion object : GenericDto<AppIconsChannelBo>() {

        override fun toBo(objectJson: JSONObject) = AppIconsChannelBo(
            codiCanal = objectJson.getStringWithDefault("codi_canal"),
            nomCanal = objectJson.getStringWithDefault("nom_canal"),
            tipus = objectJson.getStringWithDefault("tipus"),
            desc = objectJson.getStringWithDefault("desc"),
            programacioId = objectJson.getStringWithDefault("programacio_id"),
            imatges = AppIconsImageDto.listToBo(objectJson.getJSONArrayWithDefault("imatges"))
        )

        /**
         * Each array element, as returned by toList, goes through toBo, so an array of n channels
         * yields n AppIconsChannelBo objects in that order.
         */
        override fun listToBo(objectJson: JSONArray) = objectJson.toList().map { toBo(it) }
    }
}
