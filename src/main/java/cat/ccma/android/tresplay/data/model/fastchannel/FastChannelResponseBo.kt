/*
 * Fast channel response with a default for every field, so it can be built with no arguments and
 * items then starts as an empty list.
 */
package cat.ccma.android.tresplay.data.model.fastchannel

import cat.ccma.android.tresplay.data.model.generic.GenericBo

data class FastChannelResponseBo(
    val id: Int = 0,
    val dataModificacio: String = "",
    val titol: String = "",
    val dataPublicacio: String = "",
    val domini: String = "",
    val items: List<FastChannelItemBo> = listOf()
) : GenericBo()
