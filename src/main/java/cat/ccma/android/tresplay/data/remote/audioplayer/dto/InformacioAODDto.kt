/*
 * Builds an InformacioAODBo from a JSON object by reading its flat fields directly and handing
 * four sub-objects to other mappers: "estat" to EstatDto, "tematica" to TematicaDto, "durada" to
 * DuradaDto and "data_emissio" to DataDto. Each nested mapper receives whatever
 * getJSONObjectWithDefault returns for its key. listToBo repeats the whole mapping for every
 * element of a JSON array and keeps their order.
 */
package cat.ccma.android.tresplay.data.remote.audioplayer.dto

import cat.ccma.android.tresplay.data.model.audioplayer.InformacioAODBo
import cat.ccma.android.tresplay.data.remote.extension.getIntWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getJSONObjectWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class InformacioAODDto {

    companion object : GenericDto<InformacioAODBo>() {

        override fun toBo(objectJson: JSONObject): InformacioAODBo {
            // All 14 arguments are positional. "id" and "programa_id" are ints and the other eight
            // flat fields are strings, so swapping two arguments of the same type would still
            // compile but put data in the wrong fields.
            return InformacioAODBo(
                EstatDto.toBo(objectJson.getJSONObjectWithDefault("estat")),
                objectJson.getIntWithDefault("id"),
                objectJson.getStringWithDefault("titol"),
                objectJson.getIntWithDefault("programa_id"),
                objectJson.getStringWithDefault("slug"),
                objectJson.getStringWithDefault("emissora"),
                objectJson.getStringWithDefault("programa"),
                objectJson.getStringWithDefault("permalink"),
                objectJson.getStringWithDefault("tipus_contingut"),
                objectJson.getStringWithDefault("descripcio"),
                TematicaDto.toBo(objectJson.getJSONObjectWithDefault("tematica")),
                DuradaDto.toBo(objectJson.getJSONObjectWithDefault("durada")),
                DataDto.toBo(objectJson.getJSONObjectWithDefault("data_emissio")),
                objectJson.getStringWithDefault("logo")
            )
        }

        override fun listToBo(objectJson: JSONArray): List<InformacioAODBo> {
            val list = ArrayList<InformacioAODBo>()
            objectJson.toList().forEach {
                list.add(InformacioAODDto.toBo(it))
            }
            return list
        }
    }
}
