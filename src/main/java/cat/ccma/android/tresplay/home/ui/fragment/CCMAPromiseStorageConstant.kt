/*
 * Groups string constants in a companion object: field names for a stored entry, plus path and
 * expiry option names paired with their string default values.
 */
package cat.ccma.android.tresplay.home.ui.fragment

class CCMAPromiseStorageConstant {

    companion object {
        const val kData = "data"
        const val kCreationDate = "creationDate"
        const val kOptions = "options"
        const val key_ccma_matr = "CCMA_Matr"

        const val path = "path"
        const val expires = "expires"

        const val pathValues = "/"
        const val expiresValues = "365"
    }

}
