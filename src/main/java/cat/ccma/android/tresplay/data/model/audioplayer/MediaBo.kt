/*
 * One media entry: geo tag, format and url, all empty strings by default.
 */
package cat.ccma.android.tresplay.data.model.audioplayer

import cat.ccma.android.tresplay.data.model.generic.GenericBo

class MediaBo(
        var geo: String = "",
        var format: String = "",
        var url: String = ""
) : GenericBo()
