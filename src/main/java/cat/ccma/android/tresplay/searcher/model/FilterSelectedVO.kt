/*
 * Lists the filter choices for search results: all, video or audio.
 */
package cat.ccma.android.tresplay.searcher.model

enum class FilterSelectedVO {
    ALL,

    VIDEO,

    AUDIO,
}
