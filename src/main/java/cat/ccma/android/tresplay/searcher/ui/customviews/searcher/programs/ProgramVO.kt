/*
 * Holds one program tile's data for the searcher list; currentTime is its only mutable field,
 * defaults to empty and is never set by the mapper.
 */
package cat.ccma.android.tresplay.searcher.ui.customviews.searcher.programs

import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.common.TypologyProgram
import cat.ccma.android.tresplay.searcher.ui.customviews.SearcherImageVO

public data class ProgramVO(
    val id: Int, val nameProgram: String, val coolName: String, val images: List<SearcherImageVO>,
    var currentTime: String = "", val type: TypologyProgram,
    val domain: Domain
)
