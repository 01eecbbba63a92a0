/*
 * Mutable pair of an active flag, default false, and id, default -1.
 */
package cat.ccma.android.tresplay.data.model.audioplayer

import cat.ccma.android.tresplay.data.model.generic.GenericBo

class EstatBo(
        var actiu: Boolean = false,
        var id: Int = -1
) : GenericBo()
