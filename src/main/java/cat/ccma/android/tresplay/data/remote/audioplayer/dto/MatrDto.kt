/*
 * Maps JSON to MatrBo, but toBo reads nothing from its input and returns a MatrBo built with no
 * arguments. listToBo calls toBo once per array element.
 */
package cat.ccma.android.tresplay.data.remote.audioplayer.dto

import cat.ccma.android.tresplay.data.model.audioplayer.MatrBo
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto
import org.json.JSONArray
import org.json.JSONObject

class MatrDto {

    companion object : GenericDto<MatrBo>(){
        override fun toBo(objectJson: JSONObject): MatrBo {
            return MatrBo()
        }

        override fun listToBo(objectJson: JSONArray): List<MatrBo> {
            val matrBoList = mutableListOf<MatrBo>()

            // Gives one MatrBo per element, in array order.
            objectJson.toList().mapTo(matrBoList){
                toBo(it)
            }
            return matrBoList
        }
    }
}
