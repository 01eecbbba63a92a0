/*
 * Parses a fast-channel JSON response into a FastChannelResponseBo. The response header fields and
 * every entry of the resposta.items.item array become business objects. The companion object
 * implements GenericDto, so callers call toBo on the class name. Each nested array in an item
 * (agrupacions, canals, logos_canals and imatges) becomes a list through the private
 * mapJsonObjectToList helper, which keeps array order.
 */
package cat.ccma.android.tresplay.data.remote.fastchannel

import cat.ccma.android.tresplay.data.model.fastchannel.AgrupacionBo
import cat.ccma.android.tresplay.data.model.fastchannel.CanalBo
import cat.ccma.android.tresplay.data.model.fastchannel.FastChannelItemBo
import cat.ccma.android.tresplay.data.model.fastchannel.FastChannelResponseBo
import cat.ccma.android.tresplay.data.model.fastchannel.ImagenBo
import cat.ccma.android.tresplay.data.model.fastchannel.LogoCanalBo
import cat.ccma.android.tresplay.data.remote.extension.getBooleanWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getIntWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.generic.GenericDto

import org.json.JSONArray
import org.json.JSONObject

class FastChannelResponseDto {
    companion object : GenericDto<FastChannelResponseBo?>() {
        override fun toBo(objectJson: JSONObject): FastChannelResponseBo? {
            // length() counts the object's keys, so only an empty object such as {} gives null.
            // Any other object must contain resposta.items.item, or getJSONObject/getJSONArray
            // throws a JSONException out of toBo.
            return if (objectJson.length() != 0) {
                // The items sit two objects deep: resposta holds an items object, whose item key
                // holds the array.
                val itemsArray = objectJson.getJSONObject("resposta").getJSONObject("items").getJSONArray("item")
                // Every element of the item array must be a JSONObject. The agrupacions, canals
                // and logos_canals arrays inside each item are read with getJSONArray, so an item
                // that lacks any of them makes the whole parse throw, not just that item.
                val items = itemsArray.mapJsonObjectToList { itemObject ->
                    FastChannelItemBo(
                        tipologia = itemObject.getStringWithDefault("tipologia"),
                        entradeta = itemObject.getStringWithDefault("entradeta"),
                        avantitol = itemObject.getStringWithDefault("avantitol"),
                        agrupacions = itemObject.getJSONArray("agrupacions").mapJsonObjectToList { agrupacionsObject ->
                            AgrupacionBo(
                                id = agrupacionsObject.getStringWithDefault("id"),
                                desc = agrupacionsObject.getStringWithDefault("desc"),
                                main = agrupacionsObject.getBooleanWithDefault("main")
                            )
                        },
                        canals = itemObject.getJSONArray("canals").mapJsonObjectToList { canalsObject ->
                            CanalBo(
                                id = canalsObject.getStringWithDefault("id"),
                                desc = canalsObject.getStringWithDefault("desc"),
                                main = canalsObject.getBooleanWithDefault("main")
                            )
                        },
                        logosCanals = itemObject.getJSONArray("logos_canals").mapJsonObjectToList { logosCanalsObject ->
                            LogoCanalBo(
                                id = logosCanalsObject.getStringWithDefault("id"),
                                desc = logosCanalsObject.getStringWithDefault("desc"),
                                main = logosCanalsObject.getBooleanWithDefault("main")
                            )
                        },
                        id = itemObject.getIntWithDefault("id"),
                        dataModificacio = itemObject.getStringWithDefault("data_modificacio"),
                        titol = itemObject.getStringWithDefault("titol"),
                        dataPublicacio = itemObject.getStringWithDefault("data_publicacio"),
                        domini = itemObject.getStringWithDefault("domini"),
                        imatges = itemObject.optJSONArray("imatges").let { imatgesArray ->
                            if (imatgesArray != null) {
                                // Unlike the other nested arrays, imatges is read with
                                // optJSONArray, which gives null when the key is missing or is not
                                // an array. For example, an item with no "imatges" key gets an
                                // empty image list instead of failing the parse.
                                imatgesArray.mapJsonObjectToList { imagesObject ->
                                    ImagenBo(
                                        text = imagesObject.getStringWithDefault("text"),
                                        mida = imagesObject.getStringWithDefault("mida"),
                                        titol = imagesObject.getStringWithDefault("titol"),
                                        relName = imagesObject.getStringWithDefault("rel_name")
                                    )
                                }
                            } else listOf()
                        }
                    )
                }

                // The header fields come from the same resposta object that holds the items, and
                // the parsed items are attached in their array order.
                FastChannelResponseBo(
                    id = objectJson.getJSONObject("resposta").getIntWithDefault("id"),
                    dataModificacio = objectJson.getJSONObject("resposta").getStringWithDefault("data_modificacio"),
                    titol = objectJson.getJSONObject("resposta").getStringWithDefault("titol"),
                    dataPublicacio = objectJson.getJSONObject("resposta").getStringWithDefault("data_publicacio"),
                    domini = objectJson.getJSONObject("resposta").getStringWithDefault("domini"),
                    items = items
                )

            } else null
        }

        override fun listToBo(objectJson: JSONArray): Nothing {
            TODO()
        }

        /**
         * Maps every object of the array with the given block
         */
        private inline fun <T> JSONArray.mapJsonObjectToList(block: (JSONObject) -> T): List<T> {
            // The helper preserves index order, so position i in the result matches index i in the
            // array. A zero-length array returns an empty list.
            val list = mutableListOf<T>()
            for (i in 0 until length()) {
                // getJSONObject(i) throws a JSONException if element i is not an object, so one
                // malformed element aborts the enclosing toBo.
                list.add(block(getJSONObject(i)))
            }
            return list
        }
    }
}
