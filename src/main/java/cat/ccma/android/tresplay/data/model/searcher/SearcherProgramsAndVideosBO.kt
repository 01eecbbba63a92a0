/*
 * Pairs a program search response with a multimedia search response in one GenericBo.
 */
package cat.ccma.android.tresplay.data.model.searcher

import cat.ccma.android.tresplay.data.model.generic.GenericBo
import cat.ccma.android.tresplay.data.model.searcher.multimedia.MultimediaSearcherResponseBO
import cat.ccma.android.tresplay.data.model.searcher.program.ProgramSearcherResponseBO

/**
 * Both parts default to null, so either may be absent.
 */
data class SearcherProgramsAndVideosBO(var programs: ProgramSearcherResponseBO? = null,
                                       var multimedia: MultimediaSearcherResponseBO? = null) : GenericBo()
