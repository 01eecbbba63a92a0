/*
 * Holds a good-morning item's id, text, image and geo type; each field has a default, so omitted
 * values become empty strings or GeoTypeBo.UNKNOWN.
 */
package cat.ccma.android.tresplay.data.model.goodmorning

import cat.ccma.android.tresplay.data.model.generic.GenericBo
import cat.ccma.android.tresplay.data.model.geo.GeoTypeBo

data class GoodMorningResponseBo(
    val id: String = "",
    val name: String = "",
    val logo: String = "",
    val title: String = "",
    val description: String = "",
    val image: String = "",
    val size: String = "",
    val geoType: GeoTypeBo = GeoTypeBo.UNKNOWN
) : GenericBo()
