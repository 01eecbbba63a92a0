/*
 * Mutable view data for one channel; its progress shows by default and its availability starts
 * false.
 */
package cat.ccma.android.tresplay.lives.model

data class ChannelVO(
    val name: String = "",
    var arafem: ArafemVO? = null,
    var isAvailable: Boolean = false,
    var showProgress: Boolean = true,
    var channelId: String? = null,
)
