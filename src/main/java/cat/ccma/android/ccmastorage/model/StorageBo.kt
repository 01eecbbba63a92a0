/*
 * Business-model form of one stored key-value item and its options.
 */
package cat.ccma.android.ccmastorage.model

data class StorageBo(
        val key: String,
        val value: String,
        val options: OptionsBo
)
