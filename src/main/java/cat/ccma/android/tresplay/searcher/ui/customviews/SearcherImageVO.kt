/*
 * Holds an image's url, size label and relName for the searcher views.
 */
package cat.ccma.android.tresplay.searcher.ui.customviews

data class SearcherImageVO(
    val url: String,
    val size: String,
    val relName: String
)
