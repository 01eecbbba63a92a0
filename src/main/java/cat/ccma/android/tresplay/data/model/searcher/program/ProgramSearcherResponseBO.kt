/*
 * Groups one page of program search items. Page number and page count both default to 1, so a
 * default instance reads as page 1 of 1.
 */
package cat.ccma.android.tresplay.data.model.searcher.program

import cat.ccma.android.tresplay.data.model.generic.GenericBo

data class ProgramSearcherResponseBO(
    var listPrograms: List<ItemProgramSearcherResponseBO> = emptyList(),
    var currentPage: Int = 1,
    var totalPages: Int = 1
): GenericBo()
