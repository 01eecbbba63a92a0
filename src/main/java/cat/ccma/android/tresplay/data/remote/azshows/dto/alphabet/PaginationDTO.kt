package cat.ccma.android.tresplay.data.remote.azshows.dto.alphabet

import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZShowsItemBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.PaginationBO
import cat.ccma.android.tresplay.data.remote.extension.getIntWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class PaginationDTO {
    /**
     * toBo may return PaginationBO only because it is a subtype of AZShowsItemBO, the type this
     * companion is declared for.
     */
    companion object : GenericDto<AZShowsItemBO>() {
        override fun toBo(objectJson: JSONObject): PaginationBO {
            // Counts are taken as sent; total_pagines is not recomputed from total_items and
            // items_pagina.
            return PaginationBO(
                total_items = objectJson.getIntWithDefault("total_items"),
                items_pagina = objectJson.getIntWithDefault("items_pagina"),
                pagina_actual = objectJson.getIntWithDefault("pagina_actual"),
                total_pagines = objectJson.getIntWithDefault("total_pagines")

            )
        }

        override fun listToBo(objectJson: JSONArray): MutableList<AZShowsItemBO> {
            // Elements are parsed with AZShowsItemDTO, not this class's toBo, so the list holds
            // show items.
            return objectJson.toList().map { AZShowsItemDTO.toBo(it as JSONObject) }.toMutableList()
        }
    }
}
