/*
 * Pairs a numeric id with a pretty name, and converts lists of these to and from JSON by placing
 * them in a Wrapper's list field.
 */
package cat.ccma.android.tresplay.data.model.prettyname

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.io.Serializable

data class PrettyNameBO(val id: Int, val prettyName: String) : Serializable {
    companion object {
        /**
         * Builds a new Moshi instance on every call, and returns an empty string instead of
         * throwing if serialization fails.
         */
        fun toJSONList(prettyName: List<PrettyNameBO>): String {
            return try {
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                        .adapter<Wrapper>(Wrapper::class.java).toJson(Wrapper(prettyName))
            } catch (e: Throwable) {
                ""
            }

        }

        /**
         * Any Throwable during parsing, such as from malformed JSON, becomes null; otherwise the
         * parsed wrapper's list is returned.
         */
        fun listFromJSON(prettyName: String): List<PrettyNameBO>? {
            return try {
                Moshi.Builder()
                        .add(KotlinJsonAdapterFactory()).build().adapter(Wrapper::class.java)
                        .fromJson(prettyName) as Wrapper?
            } catch (e: Throwable) {
                null
            }.let { wrapper ->
                wrapper?.list
            }
        }
    }
}
