/*
 * Models the rows of a search result list. All matching programs go into one row, followed by one
 * row per multimedia item. Rows are compared by kind and, for multimedia rows, by id.
 */
package cat.ccma.android.tresplay.searcher.ui.customviews.searcher.searcher

import cat.ccma.android.tresplay.searcher.ui.customviews.searcher.multimedia.MultimediaVO
import cat.ccma.android.tresplay.searcher.ui.customviews.searcher.programs.ProgramVO

sealed class SearchedResultVO {
    class ResultMultimedia(val multimedia: MultimediaVO): SearchedResultVO()
    class ListProgram(val listProgram: List<ProgramVO>): SearchedResultVO()

    /**
     * Any two ListProgram rows count as the same row whatever programs they hold. Multimedia rows
     * match only when their ids are equal, and rows of different kinds never match.
     */
    fun isEquals(otherSearched: SearchedResultVO): Boolean {
        return when {
            this is ListProgram && otherSearched is ListProgram -> true
            this is ResultMultimedia && otherSearched is ResultMultimedia -> {
                this.multimedia.id == otherSearched.multimedia.id
            }
            else -> false
        }
    }

    companion object{
        /**
         * For example, 3 programs and 2 multimedia items give 3 rows: one ListProgram followed by
         * two ResultMultimedia. With both inputs empty the result is an empty list.
         */
        fun createListMixed(listProgram: List<ProgramVO>, multimedia: List<MultimediaVO>): List<SearchedResultVO> {
            val list = mutableListOf<SearchedResultVO>()
            if(listProgram.isNotEmpty()) {
                list.add(ListProgram(listProgram))
            }
            if(multimedia.isNotEmpty()) {
                list.addAll(multimedia.map { ResultMultimedia(it) })
            }
            return list
        }

    }
}
