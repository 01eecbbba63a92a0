/*
 * Turns searcher business objects into view objects for the maybe-search list, copying fields one
 * to one, with typology renamed to type.
 */
package cat.ccma.android.tresplay.searcher.ui.customviews.maybesearch

import cat.ccma.android.tresplay.data.model.searcher.SearcherImageBO
import cat.ccma.android.tresplay.data.model.searcher.maybesearched.SearcherMaybeSearchItemBO
import cat.ccma.android.tresplay.searcher.ui.customviews.SearcherImageVO

/**
 * Each image is converted in turn, keeping list order and length; an empty image list stays empty.
 */
fun SearcherMaybeSearchItemBO.toVO() = MaybeSearchVO(
    id = this.id,
    title = this.title,
    images = this.images.map { image -> image.toVO() },
    type = this.typology,
    domain = this.domain
)

/**
 * The image size is carried over as size.
 */
fun SearcherImageBO.toVO() = SearcherImageVO(
    url = this.url,
    size = this.size,
    relName = this.relName
)
