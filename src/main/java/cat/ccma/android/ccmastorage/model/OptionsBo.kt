/*
 * Expiry, domain and path strings carried with each stored value.
 */
package cat.ccma.android.ccmastorage.model

data class OptionsBo(
        val expires: String,
        val domain: String,
        val path: String
)
