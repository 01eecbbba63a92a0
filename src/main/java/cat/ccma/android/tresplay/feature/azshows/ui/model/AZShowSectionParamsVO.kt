/*
 * Holds one named value for an A-Z show section, with an optional order.
 */
package cat.ccma.android.tresplay.feature.azshows.ui.model

data class AZShowSectionParamsVO(
        var name: String = "",
        var value: String = "",
        var order: Int? = null
)
