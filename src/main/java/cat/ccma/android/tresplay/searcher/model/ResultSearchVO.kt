/*
 * Holds one search result split into program entries and multimedia entries, each kept in its own
 * list.
 */
package cat.ccma.android.tresplay.searcher.model

import cat.ccma.android.tresplay.searcher.ui.customviews.searcher.multimedia.MultimediaVO
import cat.ccma.android.tresplay.searcher.ui.customviews.searcher.programs.ProgramVO

data class ResultSearchVO(
    val listPrograms: List<ProgramVO>,
    val listMultimedia: List<MultimediaVO>
)
