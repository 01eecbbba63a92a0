/*
 * Holds one image's url, size, type id, title and relation name as strings.
 */
package cat.ccma.android.tresplay.feature.azshows.ui.model

data class ImagesVideoVO(
        var url: String = "",
        var size: String = "",
        var typeId: String = "",
        var title: String = "",
        var relName: String = ""
)
