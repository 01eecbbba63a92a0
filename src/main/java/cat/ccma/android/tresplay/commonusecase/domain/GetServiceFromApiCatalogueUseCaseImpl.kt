/*
 * Finds the catalogue service whose name equals the requested service name by scanning the list
 * held by ExtensionApp.
 */
package cat.ccma.android.tresplay.commonusecase.domain

import cat.ccma.android.tresplay.commonusecase.ExtensionApp
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceAvailableBo
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo

class GetServiceFromApiCatalogueUseCaseImpl(
    private val extensionApp: ExtensionApp
) : GetServiceFromApiCatalogueUseCase {

    override operator fun invoke(service: ServiceAvailableBo): ServiceBo? {
        // If names repeat, the first match in list order wins. An empty catalogue returns null.
        return extensionApp.getApiCatalogue().firstOrNull { serviceBo ->
            serviceBo.name == service.serviceName
        }
    }
}
