package cat.ccma.android.tresplay.data.remote.audioplayer.dto

import cat.ccma.android.tresplay.data.model.audioplayer.ArafemLiveBo
import cat.ccma.android.tresplay.data.remote.extension.getIntWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getJSONObjectWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class ArafemLiveDto {

    companion object : GenericDto<ArafemLiveBo>() {

        /**
         * Keys are Catalan: titol, emissora, programa, tipus_contingut, descripcio. The nested
         * durada, data_emissio, data_caducitat and drets objects use their own DTOs, and both
         * dates use DataDto.
         */
        override fun toBo(objectJson: JSONObject) = ArafemLiveBo(
            id = objectJson.getIntWithDefault("id"),
            title = objectJson.getStringWithDefault("titol"),
            slug = objectJson.getStringWithDefault("slug"),
            broadcaster = objectJson.getStringWithDefault("emissora"),
            program = objectJson.getStringWithDefault("programa"),
            contentType = objectJson.getStringWithDefault("tipus_contingut"),
            description = objectJson.getStringWithDefault("descripcio"),
            duration = DuradaDto.toBo(objectJson.getJSONObjectWithDefault("durada")),
            broadcastDate = DataDto.toBo(objectJson.getJSONObjectWithDefault("data_emissio")),
            expirationDate = DataDto.toBo(objectJson.getJSONObjectWithDefault("data_caducitat")),
            rights = DretsDto.toBo(objectJson.getJSONObjectWithDefault("drets"))
        )

        /**
         * Parses every element of the array with toBo.
         */
        override fun listToBo(objectJson: JSONArray) = objectJson.toList().map { toBo(it) }
    }
}
