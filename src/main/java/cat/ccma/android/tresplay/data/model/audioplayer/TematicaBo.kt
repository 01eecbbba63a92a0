/*
 * Holds a text and id pair, both defaulting to empty strings.
 */
package cat.ccma.android.tresplay.data.model.audioplayer

import cat.ccma.android.tresplay.data.model.generic.GenericBo

data class TematicaBo(
        var text: String = "",
        var id: String = ""
) : GenericBo()
