/*
 * Describes one image as text fields, all empty by default; as a data class, equal fields mean
 * equal images.
 */
package cat.ccma.android.tresplay.data.model.azshows.alphabet

import cat.ccma.android.tresplay.data.model.generic.GenericBo

data class ImagesBO(
    var url: String = "",
    var size: String = "",
    var alt: String = "",
    var groupId: String = "",
    var assetId: String = "",
    var typeId: String = "",
    var title: String = "",
    var relName: String = ""
) : GenericBo()
