/*
 * Turns a JSON object that maps names to objects with an id into PrettyNameBO values, pairing each
 * id with its key.
 */
package cat.ccma.android.tresplay.data.remote.prettyname.dto

import cat.ccma.android.tresplay.data.model.prettyname.PrettyNameBO
import cat.ccma.android.tresplay.data.remote.extension.getIntWithDefault
import cat.ccma.android.tresplay.data.remote.extension.getJSONObjectOrNull
import cat.ccma.android.tresplay.data.remote.extension.toListString
import org.json.JSONObject

class PrettyNameDTO {
    companion object {
        private val KEY_ID_PRETTY_NAME = "id"
        private val DEFAULT_ID_NOT_VALID = -1

        fun boToList(objectJson: JSONObject): List<PrettyNameBO> {
            val keys = objectJson.names()
            // names() returns null for an object with no keys, which ends in an empty list.
            if (keys != null) {
                return keys.toListString()
                    .map { key ->
                        objectJson.getJSONObjectOrNull(key)?.let { PrettyNameBO(it.getIntWithDefault(KEY_ID_PRETTY_NAME, DEFAULT_ID_NOT_VALID), key) }
                    }
                    .filter { it?.id != DEFAULT_ID_NOT_VALID }
                    .mapNotNull { it }
            }
            return emptyList()
        }
    }
}
