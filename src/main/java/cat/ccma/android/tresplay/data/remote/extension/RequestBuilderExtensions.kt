/*
 * Appends every map entry as a query parameter and returns the same builder for chaining.
 */
package cat.ccma.android.tresplay.data.remote.extension

import okhttp3.HttpUrl

fun HttpUrl.Builder.addParameters(parameters: Map<String, String>):HttpUrl.Builder {
    parameters.forEach { entry ->
        addQueryParameter(entry.key, entry.value)
    }
    return this
}
