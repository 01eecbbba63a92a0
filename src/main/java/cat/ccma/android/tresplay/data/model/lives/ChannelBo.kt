/*
 * Holds a channel's name, arafem and despresFem items, availability and progress flags;
 * setIconChannel can create arafem from app icons when it is null.
 */
package cat.ccma.android.tresplay.data.model.lives

import cat.ccma.android.tresplay.data.model.appicons.AppIconsChannelBo
import cat.ccma.android.tresplay.data.model.generic.GenericBo

data class ChannelBo(
    val name: String = "",
    var arafem: ArafemBo? = null,
    val despresFem: DespresFemBo? = null,
    var isAvailable: Boolean = false,
    var showProgress: Boolean = true,
    var channelId: String? = null
) : GenericBo() {

    // When no "now playing" item exists, creates one carrying the first "c33" channel icon
    fun setIconChannel(appIconList: List<AppIconsChannelBo>?) {
        // A null list leaves arafem unchanged.
        if (appIconList != null) {
            for (appIcon in appIconList) {
                for (image in appIcon.imatges) {
                    // The null check makes the first c33 image win; later ones are skipped.
                    if (arafem == null && appIcon.codiCanal == "c33")
                        arafem = ArafemBo(appIcon = image.text)
                }
            }
        }
    }
}
