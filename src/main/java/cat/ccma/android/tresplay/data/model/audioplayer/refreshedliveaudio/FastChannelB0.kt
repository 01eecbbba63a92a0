/*
 * Holds one item's fields as mutable properties with defaults, so it can be built with no
 * arguments and filled in later; duration, dates and rights are nested objects.
 */
package cat.ccma.android.tresplay.data.model.audioplayer.refreshedliveaudio

import cat.ccma.android.tresplay.data.model.audioplayer.DataBo
import cat.ccma.android.tresplay.data.model.audioplayer.DretsBo
import cat.ccma.android.tresplay.data.model.audioplayer.DuradaBo
import cat.ccma.android.tresplay.data.model.generic.GenericBo

/**
 * As a data class, equals, hashCode and copy cover only these eleven constructor properties, not
 * state inherited from GenericBo.
 */
data class FastChannelB0(
        var id: Int = -1,
        var titol: String = "",
        var slug: String = "",
        var emissora: String = "",
        var programa: String = "",
        var tipusContingut: String = "",
        var descripcio: String = "",
        var durada: DuradaBo = DuradaBo(),
        var dataEmissio: DataBo = DataBo(),
        var dataCaducitat: DataBo = DataBo(),
        var drets: DretsBo = DretsBo()
) : GenericBo()
