/*
 * Holds one image entry: a url plus descriptive string fields.
 */
package cat.ccma.android.tresplay.data.model.lives

import cat.ccma.android.tresplay.data.model.generic.GenericBo

/**
 * As a data class, two instances are equal when all eight properties match; each defaults to
 * empty.
 */
data class ImagesBo(
    var url: String = "",
    var size: String = "",
    var alt: String = "",
    var groupId: String = "",
    var assetId: String = "",
    var typeId: String = "",
    var title: String = "",
    var relName: String = ""
) : GenericBo()
