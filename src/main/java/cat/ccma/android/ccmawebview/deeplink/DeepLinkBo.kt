/*
 * Holds one deep-link definition: its key, regex patterns and optional priority.
 */
package cat.ccma.android.ccmawebview.deeplink

data class DeepLinkBo(
    val keyDeepLink: String,
    val listPatterns: List<PatternBo>,
    val priority: Int? = null
)
