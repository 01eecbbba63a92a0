/*
 * Holds a text value and a UTC string, both defaulting to empty.
 */
package cat.ccma.android.tresplay.data.model.audioplayer

import cat.ccma.android.tresplay.data.model.generic.GenericBo

data class DataBo(
        var text: String = "",
        var utc: String = ""
) : GenericBo()
