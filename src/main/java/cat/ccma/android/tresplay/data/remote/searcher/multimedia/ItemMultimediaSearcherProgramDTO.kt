/*
 * Maps a program reference nested inside a multimedia search result into an
 * ItemMultimediaSearcherProgramBO. ItemMultimediaSearcherResponseDTO calls listToBo on the
 * programes_tv or programes_radio array. It then takes the first element's desc as the item's
 * title.
 */
package cat.ccma.android.tresplay.data.remote.searcher.multimedia

import cat.ccma.android.tresplay.data.model.common.TypologyMultimedia
import cat.ccma.android.tresplay.data.model.searcher.multimedia.ItemMultimediaSearcherProgramBO
import cat.ccma.android.tresplay.data.remote.extension.getIntWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto

import org.json.JSONArray
import org.json.JSONObject

class ItemMultimediaSearcherProgramDTO {
    companion object : GenericDto<ItemMultimediaSearcherProgramBO>() {

        /**
         * desc, nom, nom_bonic and titol are copied as strings. tipologia goes through
         * TypologyMultimedia.createTypeMultimedia, so the BO holds a typed value instead of the
         * raw string.
         */
        override fun toBo(objectJson: JSONObject): ItemMultimediaSearcherProgramBO =
            ItemMultimediaSearcherProgramBO(
                id = objectJson.getIntWithDefault(Keys.ID),
                desc = objectJson.getStringWithDefault(Keys.DESC),
                nom = objectJson.getStringWithDefault(Keys.NAME),
                typology =
                TypologyMultimedia.createTypeMultimedia(objectJson.getStringWithDefault(Keys.TYPOLOGY)),
                prettyName = objectJson.getStringWithDefault(Keys.NICE_NAME),
                titol = objectJson.getStringWithDefault(Keys.TITLE)
            )

        /**
         * Produces one BO per element returned by toList, in order. An empty array gives an empty
         * list, which makes the caller's firstOrNull return null and its title fall back to "".
         */
        override fun listToBo(objectJson: JSONArray): List<ItemMultimediaSearcherProgramBO> =
            objectJson
                .toList()
                .map { toBo(it) }
    }

    /**
     * DESC holds the text that becomes the uppercased title of a multimedia search item.
     */
    object Keys {
        const val ID = "id"
        const val DESC = "desc"
        const val NAME = "nom"
        const val NICE_NAME = "nom_bonic"
        const val TYPOLOGY = "tipologia"
        const val TITLE = "titol"
    }
}
