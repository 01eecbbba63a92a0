/*
 * Describes one catalogue service call: its URL, method, parameter style and a mutable parameter
 * list. The helpers edit that list in place, and urlWithParams rebuilds the URL from it on every
 * read, so any edits show up in the result.
 */
package cat.ccma.android.tresplay.data.model.apicatalogue

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

data class ServiceBo(
    val name: String,
    var url: String,
    val method: MethodServiceBo,
    val typeParam : TypeParamServiceBo,
    val paramsService: MutableList<ParamServiceBo>
) {

    /**
     * The params are sorted by order and appended after any query already in url. If url does not
     * parse, the builder is null and the result is the text "null".
     */
    val urlWithParams: String get() {
        val url = url.toHttpUrlOrNull()
        val httpBuilder = url?.newBuilder()
        paramsService.orderServices().toPair().forEach {
            httpBuilder?.addQueryParameter(it.key, it.value)
        }

        return httpBuilder.toString()
    }

    fun putValueInParam(keyParam: String, value: String) {
        paramsService.find { it.name == keyParam }?.defaultValue = value
    }

    /**
     * Names already present take the incoming value in place and keep their position and order,
     * while new names are appended.
     */
    fun addParams(params : List<ParamServiceBo>) {
        params.forEach { param ->
            if (existParam(param.name)) {
                putValueInParam(param.name, param.defaultValue)
            } else {
                paramsService.add(param)
            }
        }
    }

    private fun existParam(keyParam : String) : Boolean {
        return paramsService.any {
            it.name == keyParam
        }
    }

    // Only sets the value when the matching param has no value yet
    fun setClientSecret(keyParam :String, value: String) {
        paramsService.firstOrNull {
            (it.name == keyParam) && (it.defaultValue.isEmpty())
        }?.let { putValueInParam(keyParam, value) }
    }
}
