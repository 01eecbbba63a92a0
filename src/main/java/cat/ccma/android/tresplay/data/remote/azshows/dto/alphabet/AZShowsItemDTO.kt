/*
 * Converts a single show entry into an AZShowsItemBO, reading each field through the WithDefault
 * getters. listToBo applies the same conversion to each element of an array.
 */
package cat.ccma.android.tresplay.data.remote.azshows.dto.alphabet

import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZShowsItemBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZTypologyMultimediaBO
import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.remote.extension.getDateWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getIntWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getJSONArrayWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class AZShowsItemDTO {
    companion object : GenericDto<AZShowsItemBO>() {
        override fun toBo(objectJson: JSONObject): AZShowsItemBO {
            // The arguments are positional: "id", "url", "titol", the typology from "tipologia"
            // via AZTypologyMultimediaBO.createTypeMultimedia, the domain from "domini" via
            // Domain.createTypeDomain, "nombonic", "lletra", the date from "data_publicacio", and
            // the images from "imatges" via ImagesDTO. Reordering the reads would silently move
            // values into the wrong parameters when neighbouring parameters share a type.
            return AZShowsItemBO(
                objectJson.getIntWithDefault("id"),
                objectJson.getStringWithDefault("url"),
                objectJson.getStringWithDefault("titol"),
                AZTypologyMultimediaBO.createTypeMultimedia(
                    objectJson.getStringWithDefault("tipologia")
                ),
                Domain.createTypeDomain(objectJson.getStringWithDefault("domini")),
                objectJson.getStringWithDefault("nombonic"),
                objectJson.getStringWithDefault("lletra"),
                objectJson.getDateWithDefault("data_publicacio"),
                ImagesDTO.listToBo(objectJson.getJSONArrayWithDefault("imatges"))
            )
        }

        /**
         * Passes each element of the array to toBo, giving one show item per element.
         */
        override fun listToBo(objectJson: JSONArray): List<AZShowsItemBO> {
            return objectJson.toList().map { AZShowsItemDTO.toBo(it) }
        }
    }
}
