/*
 * Holds a section list under the JSON key list, giving SectionBO an object to serialize.
 */
package cat.ccma.android.tresplay.data.model.section

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Wrapper(val list: List<SectionBO>)
