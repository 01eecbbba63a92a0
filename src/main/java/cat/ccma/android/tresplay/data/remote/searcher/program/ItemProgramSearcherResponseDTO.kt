/*
 * Maps one program entry of a search result from JSON to an ItemProgramSearcherResponseBO by
 * reading each field by key. The "imatges" array, the "tipologia" string and the "domini" string
 * are handed to SearcherImageDTO, TypologyProgram and Domain for their own conversion.
 * ProgramSearcherRespostaDTO calls listToBo with the array found under "resposta", "items",
 * "item".
 */
package cat.ccma.android.tresplay.data.remote.searcher.program

import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.common.TypologyProgram
import cat.ccma.android.tresplay.data.model.searcher.program.ItemProgramSearcherResponseBO
import cat.ccma.android.tresplay.data.remote.extension.getIntWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getJSONArrayWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import cat.ccma.android.tresplay.data.remote.searcher.SearcherImageDTO
import org.json.JSONArray
import org.json.JSONObject

class ItemProgramSearcherResponseDTO {
    companion object: GenericDto<ItemProgramSearcherResponseBO>(){

        /**
         * Arguments are positional, so their order must match the ItemProgramSearcherResponseBO
         * constructor: id, "titol", "nombonic", "entradeta", images, typology, domain.
         */
        override fun toBo(objectJson: JSONObject): ItemProgramSearcherResponseBO {
            return ItemProgramSearcherResponseBO(
                objectJson.getIntWithDefault("id"),
                objectJson.getStringWithDefault("titol"),
                objectJson.getStringWithDefault("nombonic"),
                objectJson.getStringWithDefault("entradeta"),
                SearcherImageDTO.listToBo(objectJson.getJSONArrayWithDefault("imatges")),
                TypologyProgram.createTypeProgram(objectJson.getStringWithDefault("tipologia")),
                Domain.createTypeDomain(objectJson.getStringWithDefault("domini"))
            )
        }

        override fun listToBo(objectJson: JSONArray): List<ItemProgramSearcherResponseBO> {
            // Each element that toList yields is converted by toBo in the order returned, so an
            // empty array gives an empty list.
            val list =  objectJson.toList()
            return list.map { toBo(it) }
        }
    }
}
