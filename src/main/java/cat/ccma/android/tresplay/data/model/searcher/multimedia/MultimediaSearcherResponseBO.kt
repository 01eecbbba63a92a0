/*
 * Groups one page of multimedia search items with its page number and page count, both starting at
 * 1.
 */
package cat.ccma.android.tresplay.data.model.searcher.multimedia

import cat.ccma.android.tresplay.data.model.generic.GenericBo

class MultimediaSearcherResponseBO(
    var listMultimedia: List<ItemMultimediaSearcherResponseBO> = emptyList(),
    var currentPage: Int = 1,
    var totalPages: Int = 1
): GenericBo()
