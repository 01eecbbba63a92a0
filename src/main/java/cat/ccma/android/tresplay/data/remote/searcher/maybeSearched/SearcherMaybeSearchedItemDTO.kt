/*
 * Turns one entry of the "maybe searched" search results from JSON into a
 * SearcherMaybeSearchItemBO, reading each field by the server's key names in Keys. toBo maps a
 * single object and listToBo applies it to every element of an array, which is how
 * SearcherResponseDTO hands over the whole item list in one call. Images are delegated to
 * SearcherImageDTO.listToBo, while the typology and domain strings are converted through the
 * TypologyProgram and Domain factory methods.
 */
package cat.ccma.android.tresplay.data.remote.searcher.maybeSearched

import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.common.TypologyProgram
import cat.ccma.android.tresplay.data.model.searcher.maybesearched.SearcherMaybeSearchItemBO
import cat.ccma.android.tresplay.data.remote.extension.getIntWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getJSONArrayWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import cat.ccma.android.tresplay.data.remote.searcher.SearcherImageDTO

import org.json.JSONArray
import org.json.JSONObject

class SearcherMaybeSearchedItemDTO {
    /**
     * Mapping lives in the companion object, so callers write SearcherMaybeSearchedItemDTO.toBo or
     * listToBo without creating an instance.
     */
    companion object : GenericDto<SearcherMaybeSearchItemBO>() {
        private const val FIRST_SIZE_SEARCH = "288x422"

        /**
         * Every field is read through a getXWithDefault helper, so an absent key yields that
         * helper's default instead of being handled here. The subtitle is taken from the
         * "entradeta" key, because there is no separate subtitle field.
         */
        override fun toBo(objectJson: JSONObject): SearcherMaybeSearchItemBO =
            SearcherMaybeSearchItemBO(
                id = objectJson.getIntWithDefault(Keys.ID),
                title = objectJson.getStringWithDefault(Keys.TITLE),
                subtitle = objectJson.getStringWithDefault(Keys.DESCRIPTION),
                images = SearcherImageDTO.listToBo(objectJson.getJSONArrayWithDefault(Keys.IMAGE)),
                typology =
                TypologyProgram.createTypeProgram(objectJson.getStringWithDefault(Keys.TYPOLOGY)),
                domain = Domain.createTypeDomain(objectJson.getStringWithDefault(Keys.DOMAIN))
            )

        /**
         * Produces one BO per element returned by toList, in that order; an empty array gives an
         * empty list.
         */
        override fun listToBo(objectJson: JSONArray): List<SearcherMaybeSearchItemBO> {
            return objectJson
                .toList()
                .map { toBo(it) }
        }

        private fun getImage(listImages: List<JSONObject>): String =
            if (existImageSearch(listImages, FIRST_SIZE_SEARCH)) {
                getImageSearch(listImages, FIRST_SIZE_SEARCH)
            } else {
                ""
            }

        private fun existImageSearch(listImages: List<JSONObject>, size: String): Boolean =
            listImages.firstOrNull { it.getStringWithDefault(Keys.SIZE) == size } != null


        private fun getImageSearch(listImages: List<JSONObject>, size: String): String =
            listImages
                .firstOrNull { it.getStringWithDefault(Keys.SIZE) == size }
                ?.getStringWithDefault(Keys.TEXT) ?: ""
    }

    /**
     * These are the JSON key names exactly as the server sends them. SIZE and TEXT are read only
     * by the private image helpers above.
     */
    object Keys {
        const val ID = "id"
        const val TITLE = "titol"
        const val DESCRIPTION = "entradeta"
        const val IMAGE = "imatges"
        const val TYPOLOGY = "tipologia"
        const val DOMAIN = "domini"
        const val SIZE = "mida"
        const val TEXT = "text"
    }
}
