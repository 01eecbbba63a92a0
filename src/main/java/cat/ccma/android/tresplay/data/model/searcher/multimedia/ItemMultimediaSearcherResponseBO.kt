/*
 * Holds one multimedia item from a search result in mutable fields. Only typology must be given;
 * every other field falls back to a default such as an empty string, an empty image list or a
 * fixed enum value.
 */
package cat.ccma.android.tresplay.data.model.searcher.multimedia

import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.common.EthicalCodes
import cat.ccma.android.tresplay.data.model.common.TypologyMultimedia
import cat.ccma.android.tresplay.data.model.generic.GenericBo
import cat.ccma.android.tresplay.data.model.searcher.SearcherImageBO

class ItemMultimediaSearcherResponseBO(
    var id: Int = DEFAULT_ID,
    var title: String = "",
    var subtitle: String = "",
    var brieflyDescription: String = "",
    var duration: String = "",
    var typology: TypologyMultimedia,
    var domain: Domain = Domain.SENSE,
    var nameFriendly: String = "",
    var ethicalCode: EthicalCodes = EthicalCodes.CE_TP,
    var images: List<SearcherImageBO> = emptyList()
): GenericBo() {

    companion object {
        /**
         * Placeholder id, so a value of -1 means the item was built without a real id.
         */
        const val DEFAULT_ID = -1
    }
}
