/*
 * Section entry with a name, URL, separator flag and position, whose companion converts a list of
 * sections to JSON and back. Both helpers wrap the list in Wrapper and build a Moshi instance with
 * the Kotlin reflection adapter factory on each call.
 */
package cat.ccma.android.tresplay.data.model.section

import cat.ccma.android.tresplay.data.model.generic.GenericBo
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.Serializable

class SectionBO(
    val name: String = "",
    val setionUrl: String = "",
    val addSeparator: Boolean = false,
    val position: Int = -1
) : GenericBo(), Serializable {
    companion object {

        /**
         * Any Throwable during serialization gives an empty string instead of propagating.
         */
        fun toJSON(section: List<SectionBO>): String {
            return try {
                Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(Wrapper::class.java)
                    .toJson(Wrapper(section))
            } catch (throwable: Throwable) {
                ""
            }
        }

        /**
         * Returns null on a parse failure or a JSON null, so callers must handle null separately
         * from an empty list.
         */
        fun fromJSON(section: String): List<SectionBO>? = try {
            Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter(Wrapper::class.java)
                .fromJson(section)?.list
        } catch (throwable: Throwable) {
            null
        }
    }
}
