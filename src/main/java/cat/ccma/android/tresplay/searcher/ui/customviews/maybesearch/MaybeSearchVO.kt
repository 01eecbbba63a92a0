/*
 * Holds one maybe-search entry as shown: rows with a non-positive id are hidden, and type decides
 * the audio marker.
 */
package cat.ccma.android.tresplay.searcher.ui.customviews.maybesearch

import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.common.TypologyProgram
import cat.ccma.android.tresplay.searcher.ui.customviews.SearcherImageVO

data class MaybeSearchVO(
    val id: Int,
    val title: String,
    val images: List<SearcherImageVO>,
    val type: TypologyProgram,
    val domain: Domain
)
