/*
 * Holds one named service parameter with a mutable value and an optional sort order.
 */
package cat.ccma.android.tresplay.data.model.apicatalogue

data class ParamServiceBo(

    val name: String,
    var defaultValue: String,

    var order : Int? = null
)
