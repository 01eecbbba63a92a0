package cat.ccma.android.tresplay.data.remote.generic

import cat.ccma.android.tresplay.data.model.generic.GenericBo

import org.json.JSONArray
import org.json.JSONObject

/**
 * Generic dto for using in all dto mapper
 */
abstract class GenericDto {

    /**
     * This is nullable so a mapper can return null, for example for an empty object.
     */
    abstract fun toBo(objectJson: JSONObject): GenericBo?

    abstract fun listToBo(objectJson: JSONArray): List<GenericBo>

}
