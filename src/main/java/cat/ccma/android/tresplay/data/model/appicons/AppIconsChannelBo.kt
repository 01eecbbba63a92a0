/*
 * Holds one entry of AppIconsResponseBo.canal with its imatges; every field has an empty default,
 * so it builds without arguments.
 */
package cat.ccma.android.tresplay.data.model.appicons

import cat.ccma.android.tresplay.data.model.generic.GenericBo

data class AppIconsChannelBo(
    var codiCanal: String = "",
    val nomCanal: String = "",
    val tipus: String = "",
    val desc: String = "",
    val programacioId: String = "",
    val imatges: List<AppIconsImageBo> = emptyList()
) : GenericBo()
