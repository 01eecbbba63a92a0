/*
 * Maps a multimedia search result from the data layer into the MultimediaVO that the searcher
 * views show. It also turns that VO's image list into the image manager's CCMAImageBO models.
 */
package cat.ccma.android.tresplay.searcher.ui.customviews.searcher.multimedia

import cat.ccma.android.ccmaimagemanager.models.CCMAImageBO
import cat.ccma.android.tresplay.data.model.searcher.multimedia.ItemMultimediaSearcherResponseBO
import cat.ccma.android.tresplay.searcher.ui.customviews.SearcherImageVO
import cat.ccma.android.tresplay.searcher.ui.customviews.maybesearch.toVO

/**
 * Arguments are positional, and the sixth one fills currentTime, so the constructor's default is
 * not used here.
 */
fun ItemMultimediaSearcherResponseBO.toVO() = MultimediaVO(
        this.id,
        this.title,
        this.subtitle,
        this.images.map { it.toVO() },
        this.duration,
        "",
        this.typology,
        this.domain,
        this.ethicalCode
)

/**
 * The index always equals the result's current size, so each add appends and keeps the source
 * order; an empty list yields an empty result.
 */
fun List<SearcherImageVO>.generateImageListToImageManager(): List<CCMAImageBO> {
    val result = mutableListOf<CCMAImageBO>()
    forEachIndexed { index, item ->
        result.add(index, CCMAImageBO(item.url, item.size, item.relName))
    }
    return result
}
