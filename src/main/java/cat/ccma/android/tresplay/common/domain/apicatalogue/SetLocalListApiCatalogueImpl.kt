/*
 * Stores the catalogue list through the injected ExtensionApp, using setApiCatalogue where
 * GetLocalListApiCatalogueImpl uses getApiCatalogue.
 */
package cat.ccma.android.tresplay.common.domain.apicatalogue

import cat.ccma.android.tresplay.commonusecase.ExtensionApp
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo

class SetLocalListApiCatalogueImpl(
    private val extensionApp: ExtensionApp
) : SetLocalListApiCatalogue {

    /**
     * Hands the list to setApiCatalogue with no checks, so an empty list is passed on as given.
     */
    override suspend operator fun invoke(list: List<ServiceBo>) {
        extensionApp.setApiCatalogue(list)
    }
}
