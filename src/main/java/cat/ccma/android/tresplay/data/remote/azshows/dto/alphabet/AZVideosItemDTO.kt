/*
 * Converts a single video entry into an AZVideosItemBO. Compared with AZShowsItemDTO, it reads
 * "nom_friendly" instead of "nombonic", has no url, letter or date, and parses images with
 * ImagesVideoDTO instead of ImagesDTO.
 */
package cat.ccma.android.tresplay.data.remote.azshows.dto.alphabet

import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZTypologyMultimediaBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZVideosItemBO
import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.remote.extension.getIntWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getJSONArrayWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class AZVideosItemDTO {
    companion object : GenericDto<AZVideosItemBO>() {
        override fun toBo(objectJson: JSONObject): AZVideosItemBO {
            // The arguments are positional: "id", "titol", "nom_friendly", the domain from
            // "domini", the "imatges" list, and finally the typology from "tipologia". The
            // typology comes last here, not fourth as in the show item.
            return AZVideosItemBO(
                objectJson.getIntWithDefault("id"),
                objectJson.getStringWithDefault("titol"),
                objectJson.getStringWithDefault("nom_friendly"),
                Domain.createTypeDomain(objectJson.getStringWithDefault("domini")),
                ImagesVideoDTO.listToBo(objectJson.getJSONArrayWithDefault("imatges")),
                AZTypologyMultimediaBO.createTypeMultimedia(
                    objectJson.getStringWithDefault(
                        "tipologia"
                    )
                )
            )
        }

        /**
         * AllVideoItemsDTO calls this on the "item" array to build the video list.
         */
        override fun listToBo(objectJson: JSONArray): List<AZVideosItemBO> {
            return objectJson.toList().map { AZVideosItemDTO.toBo(it) }
        }
    }
}
