/*
 * Holds a named parameter with an optional order and converts it into a ParamServiceBo.
 */
package cat.ccma.android.tresplay.data.model.azshows.alphabet

import cat.ccma.android.tresplay.data.model.apicatalogue.ParamServiceBo
import cat.ccma.android.tresplay.data.model.generic.GenericBo

data class AZSectionParamsBO(var name: String = "",
                             var value: String = "",
                             var order: Int? = null): GenericBo() {

    /**
     * Passes name, value and order positionally, so a null order stays null in the result.
     */
    fun toParamService(): ParamServiceBo {
        return ParamServiceBo(
                this.name,
                this.value,
                this.order)
    }
}
