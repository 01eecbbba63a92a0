/*
 * Reads paging metadata from JSON into PaginationBO, taking total_items, items_pagina,
 * pagina_actual and total_pagines as ints through getIntWithDefault. toBo handles one object, and
 * listToBo applies toBo to every element of an array, returning a new mutable list in array order.
 */
package cat.ccma.android.tresplay.data.remote.azshows.dto.alphabet

import cat.ccma.android.tresplay.data.model.azshows.alphabet.PaginationBO
import cat.ccma.android.tresplay.data.remote.extension.getIntWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class PaginationDTO {
    companion object : GenericDto<PaginationBO>() {
        /**
         * The property names keep the wording of the JSON keys in camel case, so itemsPagina is
         * read from "items_pagina" and totalPagines from "total_pagines".
         */
        override fun toBo(objectJson: JSONObject): PaginationBO {
            return PaginationBO(
                totalItems = objectJson.getIntWithDefault("total_items"),
                itemsPagina = objectJson.getIntWithDefault("items_pagina"),
                paginaActual = objectJson.getIntWithDefault("pagina_actual"),
                totalPagines = objectJson.getIntWithDefault("total_pagines")

            )
        }

        override fun listToBo(objectJson: JSONArray): MutableList<PaginationBO> {
            return objectJson.toList().map { toBo(it) }.toMutableList()
        }
    }
}
