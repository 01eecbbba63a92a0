/*
 * Holds the API catalogue, a list of services that can be read and replaced.
 */
package cat.ccma.android.tresplay.commonusecase

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo

interface ExtensionApp {

    fun getApiCatalogue(): List<ServiceBo>
    fun setApiCatalogue(list: List<ServiceBo>)
}
