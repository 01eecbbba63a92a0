/*
 * Top-level holder of the canal list of AppIconsChannelBo, which is empty when no argument is
 * given.
 */
package cat.ccma.android.tresplay.data.model.appicons

import cat.ccma.android.tresplay.data.model.generic.GenericBo

data class AppIconsResponseBo(
    val canal: List<AppIconsChannelBo> = emptyList()
) : GenericBo()
