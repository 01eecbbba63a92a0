/*
 * Describes one suggested search item by id, title, subtitle, images, typology and domain, all
 * mutable and defaulted.
 */
package cat.ccma.android.tresplay.data.model.searcher.maybesearched

import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.common.TypologyProgram
import cat.ccma.android.tresplay.data.model.generic.GenericBo
import cat.ccma.android.tresplay.data.model.searcher.SearcherImageBO

/**
 * Unset items default to PROGRAM_VIDEO typology and SENSE domain.
 */
data class SearcherMaybeSearchItemBO(var id: Int = DEFAULT_ID,
                                     var title: String = "",
                                     var subtitle: String = "",
                                     var images: List<SearcherImageBO> = emptyList(),
                                     var typology: TypologyProgram = TypologyProgram.PROGRAM_VIDEO,
                                     var domain: Domain = Domain.SENSE) : GenericBo() {
    companion object {
        /**
         * An id of -1 marks an item whose id was never set.
         */
        const val DEFAULT_ID: Int = -1
    }
}
