/*
 * Wraps a list of ChannelBo entries as one response object.
 */
package cat.ccma.android.tresplay.data.model.lives

import cat.ccma.android.tresplay.data.model.generic.GenericBo

data class ChannelsResponseBo(
    val livesResponseBo: List<ChannelBo>
) : GenericBo()
