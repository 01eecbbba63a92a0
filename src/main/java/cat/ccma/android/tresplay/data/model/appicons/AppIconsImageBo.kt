/*
 * One entry of AppIconsChannelBo.imatges; text can be reassigned, while tipus and alt are fixed,
 * and all default to empty.
 */
package cat.ccma.android.tresplay.data.model.appicons

import cat.ccma.android.tresplay.data.model.generic.GenericBo

data class AppIconsImageBo(
    var text: String = "",
    val tipus: String = "",
    val alt: String = ""
) : GenericBo()
