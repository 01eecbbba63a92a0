/*
 * Describes one image by its URL and size label, plus an optional relation name and order.
 */
package cat.ccma.android.ccmaimagemanager.models

data class CCMAImageBO(
    val url: String = "",
    val size: String = "",
    val relName: String? = "",
    val order: Int? = 0
)
