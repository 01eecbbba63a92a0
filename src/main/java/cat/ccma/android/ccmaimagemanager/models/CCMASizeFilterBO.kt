/*
 * Pairs a size label with an order value, both kept as strings.
 */
package cat.ccma.android.ccmaimagemanager.models

data class CCMASizeFilterBO(
    val size: String = "",
    val order: String = ""
)
