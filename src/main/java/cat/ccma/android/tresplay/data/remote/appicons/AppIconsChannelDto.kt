package cat.ccma.android.tresplay.data.remote.appicons

import cat.ccma.android.tresplay.data.model.appicons.AppIconsChannelBo
import cat.ccma.android.tresplay.data.remote.extension.getJSONArrayWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

/**
 * Maps one channel of the app-icons response. The JSON keys are Catalan (codi_canal, nom_canal,
 * tipus, programacio_id) and are read by exact name.
 */
class AppIconsChannelDto {

    companion object : GenericDto<AppIconsChannelBo>() {

        override fun toBo(objectJson: JSONObject) = AppIconsChannelBo(
            code = objectJson.getStringWithDefault("codi_canal"),
            name = objectJson.getStringWithDefault("nom_canal"),
            type = objectJson.getStringWithDefault("tipus"),
            desc = objectJson.getStringWithDefault("desc"),
            programId = objectJson.getStringWithDefault("programacio_id"),
            images = AppIconsImageDto.listToBo(objectJson.getJSONArrayWithDefault("imatges"))
        )

        override fun listToBo(objectJson: JSONArray) = objectJson.toList().map { toBo(it) }
    }
}
