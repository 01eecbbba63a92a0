/*
 * Extensions that turn service parameters into a name-to-value map and sort them by order.
 */
@file:JvmName("ParamServiceBoKt")

package cat.ccma.android.tresplay.data.model.apicatalogue

fun List<ParamServiceBo>.toPair() : Map<String, String> {
    val params = mutableListOf<Pair<String,String>>()
    forEach {
        params.add(Pair(it.name, it.defaultValue))
    }
    // toMap keeps the last value for a repeated name.
    return params.toMap()
}

fun List<ParamServiceBo>.orderServices() : List<ParamServiceBo> {
    // Null orders sort first, and sortedBy is stable, so equal orders keep their list order.
    return sortedBy {
        it.order
    }
}
