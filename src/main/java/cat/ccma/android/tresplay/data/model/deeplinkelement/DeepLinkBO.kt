/*
 * Describes one deep-link rule: a key, its list of URL patterns and an optional priority. The
 * companion turns whole lists to and from JSON through Wrapper with Moshi, and each direction
 * swallows every Throwable.
 */
package cat.ccma.android.tresplay.data.model.deeplinkelement

import cat.ccma.android.tresplay.data.model.generic.GenericBo

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.io.Serializable

data class DeepLinkBO(
        val keyDeepLink: String,
        val listPatterns: List<PatternBO>,
        val priority: Int? = null
): GenericBo(),
        Serializable {

    companion object {

        fun toJSON(deepLink: List<DeepLinkBO>): String {
            return try {
                // The list is wrapped because the adapter serializes a Wrapper object, not a bare
                // list; any failure yields an empty string.
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(Wrapper::class.java).toJson(Wrapper(list = deepLink))
            } catch (e: Throwable) {
                ""
            }

        }

        fun fromJSON(deepLink: String): List<DeepLinkBO>? {
            return try {
                val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                moshi.adapter(Wrapper::class.java).fromJson(deepLink)?.list
            } catch (e: Throwable) {
                // Null covers malformed or mismatched JSON as well as a literal JSON null.
                null
            }
        }
    }

}
