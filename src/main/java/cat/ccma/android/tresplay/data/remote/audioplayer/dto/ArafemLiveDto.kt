/*
 * Maps a live programme entry into an ArafemLiveBo. Flat fields are read directly, durada goes to
 * DuradaDto, both dates (data_emissio and data_caducitat) go through the same DataDto, and drets
 * goes to DretsDto. The JSON keys are snake case while the Bo fields are camel case, so
 * tipus_contingut fills tipusContingut and each date key fills its own field.
 */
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

        override fun toBo(objectJson: JSONObject) = ArafemLiveBo(
            id = objectJson.getIntWithDefault("id"),
            titol = objectJson.getStringWithDefault("titol"),
            slug = objectJson.getStringWithDefault("slug"),
            emissora = objectJson.getStringWithDefault("emissora"),
            programa = objectJson.getStringWithDefault("programa"),
            tipusContingut = objectJson.getStringWithDefault("tipus_contingut"),
            descripcio = objectJson.getStringWithDefault("descripcio"),
            durada = DuradaDto.toBo(objectJson.getJSONObjectWithDefault("durada")),
            dataEmissio = DataDto.toBo(objectJson.getJSONObjectWithDefault("data_emissio")),
            dataCaducitat = DataDto.toBo(objectJson.getJSONObjectWithDefault("data_caducitat")),
            drets = DretsDto.toBo(objectJson.getJSONObjectWithDefault("drets"))
        )

        /**
         * Turns an array of live entries into a list, one ArafemLiveBo per element, using the
         * shared toList extension.
         */
        override fun listToBo(objectJson: JSONArray) = objectJson.toList().map { toBo(it) }
    }
}
