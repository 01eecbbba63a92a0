package cat.ccma.android.tresplay.data.remote.generic

import org.json.JSONArray
import org.json.JSONObject

/**
 * Generic dto for using in all dto mapper
 */
abstract class GenericDto<T> {

    /**
     * T may be nullable so a mapper can return null, for example for an empty object.
     */
    abstract fun toBo(objectJson: JSONObject): T

    abstract fun listToBo(objectJson: JSONArray): List<T>

}
