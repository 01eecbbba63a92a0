package cat.ccma.android.tresplay.data.remote.geo

import cat.ccma.android.tresplay.data.model.geo.GeoResponseBo
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto

import org.json.JSONArray
import org.json.JSONObject

class GeoResponseDto {
    companion object : GenericDto<GeoResponseBo>() {
        /**
         * This narrows the nullable base return type. Every object, even an empty one, gives a
         * GeoResponseBo, with geo read from "geo".
         */
        override fun toBo(objectJson: JSONObject): GeoResponseBo {
            return GeoResponseBo(
                geo = objectJson.getStringWithDefault("geo")
            )
        }

        override fun listToBo(objectJson: JSONArray): List<GeoResponseBo> {
            return objectJson.toList().map { toBo(it) }
        }
    }
}
