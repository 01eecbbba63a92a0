/*
 * Turns a good-morning JSON payload into a GoodMorningResponseBo, reading each text field through
 * getStringWithDefault and resolving the "geo" value to a GeoTypeBo. The companion object is the
 * GenericDto for this type, so callers use GoodMorningResponseDto.toBo or listToBo without
 * creating an instance.
 */
package cat.ccma.android.tresplay.data.remote.goodmorning

import cat.ccma.android.tresplay.data.model.geo.GeoTypeBo
import cat.ccma.android.tresplay.data.model.goodmorning.GoodMorningResponseBo
import cat.ccma.android.tresplay.data.remote.extension.getStringWithDefault
import cat.ccma.android.tresplay.data.remote.extension.toList
import cat.ccma.android.tresplay.data.remote.generic.GenericDto

import es.braratra.library.ktextensions.toUpperCaseSafe

import org.json.JSONArray
import org.json.JSONObject

class GoodMorningResponseDto {

    companion object : GenericDto<GoodMorningResponseBo>() {

        /**
         * An upper-cased "geo" value that names no GeoTypeBo constant maps to UNKNOWN, so one
         * unexpected value does not fail the whole mapping.
         */
        override fun toBo(objectJson: JSONObject): GoodMorningResponseBo =
            GoodMorningResponseBo(
                id = objectJson.getStringWithDefault("id"),
                name = objectJson.getStringWithDefault("name"),
                logo = objectJson.getStringWithDefault("logo"),
                title = objectJson.getStringWithDefault("title"),
                description = objectJson.getStringWithDefault("description"),
                image = objectJson.getStringWithDefault("image"),
                size = objectJson.getStringWithDefault("size"),
                geoType = runCatching { GeoTypeBo.valueOf(objectJson.getStringWithDefault("geo").toUpperCaseSafe()) }
                    .getOrDefault(GeoTypeBo.UNKNOWN).getGeoType()
            )

        /**
         * Converts each element that toList yields with toBo and keeps the array's order, so the
         * result has one entry per element.
         */
        override fun listToBo(objectJson: JSONArray): List<GoodMorningResponseBo> =
            objectJson.toList().map { GoodMorningResponseDto.toBo(it) }

        /**
         * Returns the same constant it receives. Because the when is an expression over the enum,
         * adding a constant to GeoTypeBo stops this from compiling until a branch for it is added
         * here.
         */
        private fun GeoTypeBo.getGeoType(): GeoTypeBo {
            return when (this) {
                GeoTypeBo.CATALUNYA -> GeoTypeBo.CATALUNYA
                GeoTypeBo.ESPANYA -> GeoTypeBo.ESPANYA
                GeoTypeBo.TOTS -> GeoTypeBo.TOTS
                GeoTypeBo.UNKNOWN -> GeoTypeBo.UNKNOWN
            }
        }
    }

}
