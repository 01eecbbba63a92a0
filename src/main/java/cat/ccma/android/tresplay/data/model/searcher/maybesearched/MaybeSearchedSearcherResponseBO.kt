/*
 * Carries one page of suggested search items with its paging counters.
 */
package cat.ccma.android.tresplay.data.model.searcher.maybesearched

import cat.ccma.android.tresplay.data.model.generic.GenericBo

/**
 * Paging defaults to page 1 of 1 with no items.
 */
data class MaybeSearchedSearcherResponseBO(var listMaybeSearched: List<SearcherMaybeSearchItemBO> = emptyList(),
                                           var currentPage: Int = 1,
                                           var totalPages: Int = 1) : GenericBo()
