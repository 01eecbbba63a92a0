/*
 * Parses a paged multimedia search response. It unwraps "resposta", passes its items.item array to
 * ItemMultimediaSearcherResponseDTO.listToBo, and reads pagina_actual and total_pagines from
 * "paginacio". The layout is the same as the "maybe searched" response; only the item mapper and
 * the result type differ. Each field re-reads the wrapper from the raw input, so no state is
 * shared between the lookups.
 */
package cat.ccma.android.tresplay.data.remote.searcher.multimedia

import cat.ccma.android.tresplay.data.model.searcher.multimedia.MultimediaSearcherResponseBO
import cat.ccma.android.tresplay.data.remote.extension.getIntWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getJSONArrayWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getJSONObjectWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto

import org.json.JSONArray
import org.json.JSONObject

class MultimediaSearcherRespostaDTO {
    companion object : GenericDto<MultimediaSearcherResponseBO>() {
        /**
         * Example: {"resposta":{"items":{"item":[video,
         * audio]},"paginacio":{"pagina_actual":1,"total_pagines":3}}} gives two multimedia items
         * with currentPage 1 and totalPages 3.
         */
        override fun toBo(objectJson: JSONObject): MultimediaSearcherResponseBO =
            MultimediaSearcherResponseBO(
                listMultimedia = ItemMultimediaSearcherResponseDTO
                    .listToBo(
                        getResposta(objectJson)
                            .getJSONObjectWithDefault(Key.ITEMS)
                            .getJSONArrayWithDefault(Key.ITEM)
                    ),
                currentPage = getResposta(objectJson)
                    .getJSONObjectWithDefault(Key.PAGINACIO)
                    .getIntWithDefault(Key.CURRENT_PAGE),
                totalPages = getResposta(objectJson)
                    .getJSONObjectWithDefault(Key.PAGINACIO)
                    .getIntWithDefault(Key.TOTAL_PAGES)
            )

        /**
         * Called once per field in toBo. An absent "resposta" leaves every lookup to the
         * WithDefault helpers' defaults.
         */
        private fun getResposta(json: JSONObject): JSONObject =
            json.getJSONObjectWithDefault(Key.RESPOSTA)

        /**
         * Each array element is expected to be a full envelope that carries its own resposta
         * wrapper.
         */
        override fun listToBo(objectJson: JSONArray): List<MultimediaSearcherResponseBO> =
            objectJson
                .toList()
                .map { toBo(it) }
    }

    /**
     * Keys are nested as resposta > items > item for the list and resposta > paginacio for the
     * page counters.
     */
    object Key {
        const val RESPOSTA = "resposta"
        const val ITEMS = "items"
        const val ITEM = "item"

        const val PAGINACIO = "paginacio"
        const val TOTAL_PAGES = "total_pagines"
        const val CURRENT_PAGE = "pagina_actual"
    }
}
