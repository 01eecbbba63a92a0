/*
 * Parses a paged "maybe searched" search response. It unwraps the top-level "resposta" object,
 * maps its items.item array through SearcherMaybeSearchedItemDTO.listToBo, and reads the current
 * and total page numbers from "paginacio". getResposta is called once per field on the same input,
 * so toBo keeps no state between fields. Missing wrappers or sections are left to the WithDefault
 * helpers.
 */
package cat.ccma.android.tresplay.data.remote.searcher.maybeSearched

import cat.ccma.android.tresplay.data.model.searcher.maybesearched.MaybeSearchedSearcherResponseBO
import cat.ccma.android.tresplay.data.remote.extension.getIntWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getJSONArrayWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getJSONObjectWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto

import org.json.JSONArray
import org.json.JSONObject

class SearcherResponseDTO {
    companion object : GenericDto<MaybeSearchedSearcherResponseBO>() {
        /**
         * Example:
         * {"resposta":{"items":{"item":[...]},"paginacio":{"pagina_actual":2,"total_pagines":5}}}
         * gives the mapped items with currentPage 2 and totalPages 5.
         */
        override fun toBo(objectJson: JSONObject): MaybeSearchedSearcherResponseBO =
            MaybeSearchedSearcherResponseBO(
                listMaybeSearched = SearcherMaybeSearchedItemDTO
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
         * This is the shared first step of all three lookups in toBo, and each lookup starts again
         * from the raw response object.
         */
        private fun getResposta(json: JSONObject): JSONObject =
            json.getJSONObjectWithDefault(Key.RESPOSTA)

        /**
         * Treats each array element as a complete response envelope that carries its own resposta
         * wrapper.
         */
        override fun listToBo(objectJson: JSONArray): List<MaybeSearchedSearcherResponseBO> =
            objectJson.toList().map { toBo(it) }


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
