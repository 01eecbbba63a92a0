/*
 * Holds the display data for one multimedia search result, which the toVO mapper builds from the
 * search response.
 */
package cat.ccma.android.tresplay.searcher.ui.customviews.searcher.multimedia

import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.common.EthicalCodes
import cat.ccma.android.tresplay.data.model.common.TypologyMultimedia
import cat.ccma.android.tresplay.searcher.ui.customviews.SearcherImageVO

/**
 * currentTime is the only mutable field, so it can change after construction while every other
 * value stays fixed.
 */
data class MultimediaVO(val id: Int, val title: String, val subtitle: String, val images: List<SearcherImageVO>, val duration: String,
                        var currentTime: String = "00:00:00:00",
                        val type: TypologyMultimedia, val domain: Domain, val ethicalCode: EthicalCodes)
