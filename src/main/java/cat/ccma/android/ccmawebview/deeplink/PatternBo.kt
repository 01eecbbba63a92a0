/*
 * Describes one regex pattern and where to take its id and title.
 */
package cat.ccma.android.ccmawebview.deeplink

data class PatternBo(
    val pattern: String,
    val positionId: Int? = null,
    val priority: Int? = null,
    val queryKey: String? = null,
    val titleSection: String? = null
)
