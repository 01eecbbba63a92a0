/*
 * Carries the result of evaluating a URL: its type, final URL, id, query and title.
 */
package cat.ccma.android.ccmawebview.deeplink

data class DeepLinkInfoBo(
    val typeDeeplink: TypeDeeplink,
    val url: String,
    val id: String? = null,
    val queryParams: String? = "",
    val titleSection: String? = ""
)
