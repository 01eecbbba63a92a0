/*
 * Image record held in AZVideosItemBO's image list; all five text fields default to empty.
 */
package cat.ccma.android.tresplay.data.model.azshows.alphabet

import cat.ccma.android.tresplay.data.model.generic.GenericBo

data class ImagesVideoBO(
    var url: String = "",
    var size: String = "",
    var typeId: String = "",
    var title: String = "",
    var relName: String = ""
) : GenericBo()
