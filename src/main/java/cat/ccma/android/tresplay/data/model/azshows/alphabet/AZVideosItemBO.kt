/*
 * Holds one A-Z video entry; every field has a default except typology, which each caller must
 * supply.
 */
package cat.ccma.android.tresplay.data.model.azshows.alphabet

import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.generic.GenericBo

data class AZVideosItemBO(
    var id: Int = DEFAULT_ID,
    var title: String = "",
    var prettyName: String = "",
    var domain: Domain = Domain.SENSE,
    var images: List<ImagesVideoBO> = emptyList(),
    var typology: AZTypologyMultimediaBO
) : GenericBo() {

    companion object {
        /**
         * Id used when none is given.
         */
        const val DEFAULT_ID = -1
    }
}
