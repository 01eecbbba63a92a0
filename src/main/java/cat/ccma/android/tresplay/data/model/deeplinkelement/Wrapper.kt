/*
 * Wraps the deep-link list as one JSON object under the key list.
 */
package cat.ccma.android.tresplay.data.model.deeplinkelement

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Wrapper(val list: List<DeepLinkBO>)
