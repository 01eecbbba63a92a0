/*
 * Holds a duration as text plus milliseconds, with milliseconds defaulting to -1.
 */
package cat.ccma.android.tresplay.data.model.audioplayer

import cat.ccma.android.tresplay.data.model.generic.GenericBo

data class DuradaBo(
        var text: String = "",
        var milisegons: Int = -1
) : GenericBo()
