/*
 * Turns a program search response into a ProgramSearcherResponseBO that holds the converted items
 * plus the current page and the total number of pages. Every field is read under the top-level
 * "resposta" object: items come from "resposta.items.item" and pagination from
 * "resposta.paginacio".
 */
package cat.ccma.android.tresplay.data.remote.searcher.program

import cat.ccma.android.tresplay.data.model.searcher.program.ProgramSearcherResponseBO
import cat.ccma.android.tresplay.data.remote.extension.getIntWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getJSONArrayWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getJSONObjectWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class ProgramSearcherRespostaDTO {
    companion object: GenericDto<ProgramSearcherResponseBO>(){

        override fun toBo(objectJson: JSONObject): ProgramSearcherResponseBO {
            // For
            // {"resposta":{"paginacio":{"pagina_actual":2,"total_pagines":5},"items":{"item":[...]}}}
            // the result carries the parsed items, page 2 and 5 total pages; "resposta" is looked
            // up again for each of the three arguments.
            return ProgramSearcherResponseBO(
                ItemProgramSearcherResponseDTO.listToBo(objectJson.getResposta().getJSONObjectWithDefault("items").getJSONArrayWithDefault("item")),
                objectJson.getResposta().getJSONObjectWithDefault("paginacio").getIntWithDefault("pagina_actual"),
                objectJson.getResposta().getJSONObjectWithDefault("paginacio").getIntWithDefault("total_pagines")
            )
        }

        /**
         * Shared lookup, so all three arguments start from the same "resposta" key.
         */
        private fun JSONObject.getResposta(): JSONObject = getJSONObjectWithDefault("resposta")

        override fun listToBo(objectJson: JSONArray): List<ProgramSearcherResponseBO> {
            return objectJson.toList().map { toBo(it) }
        }
    }
}
