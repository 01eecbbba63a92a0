/*
 * Wraps a PrettyNameBO list so it serializes as a JSON object.
 */
package cat.ccma.android.tresplay.data.model.prettyname

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Wrapper(
        val list: List<PrettyNameBO>)
