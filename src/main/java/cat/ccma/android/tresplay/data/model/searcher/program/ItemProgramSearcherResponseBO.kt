/*
 * Holds one program entry from a program search result. As a data class, its equality, hash code
 * and copies use all seven constructor fields, and every field has a default, so an empty instance
 * can be built.
 */
package cat.ccma.android.tresplay.data.model.searcher.program

import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.common.TypologyProgram
import cat.ccma.android.tresplay.data.model.generic.GenericBo
import cat.ccma.android.tresplay.data.model.searcher.SearcherImageBO

data class ItemProgramSearcherResponseBO (
    var id: Int = DEFAULT_ID,
    var title: String = "",
    var nombonic: String = "",
    var subtitle: String = "",
    var images: List<SearcherImageBO> = emptyList(),
    var typology: TypologyProgram = TypologyProgram.PROGRAM_VIDEO,
    var domain: Domain = Domain.SENSE
): GenericBo() {

    companion object {
        /**
         * Placeholder id, so -1 marks a program built without a real id.
         */
        const val DEFAULT_ID = -1
    }
}
