/*
 * Response carrying a single geo string, empty by default, under GenericBo.
 */
package cat.ccma.android.tresplay.data.model.geo

import cat.ccma.android.tresplay.data.model.generic.GenericBo

data class GeoResponseBo(
    val geo: String = ""
) : GenericBo()
