/*
 * Reads the locally held catalogue list through the injected ExtensionApp.
 */
package cat.ccma.android.tresplay.common.domain.apicatalogue

import cat.ccma.android.tresplay.commonusecase.ExtensionApp
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo

class GetLocalListApiCatalogueImpl(
    private val extensionApp: ExtensionApp
) : GetLocalListApiCatalogue {

    /**
     * Returns the result of getApiCatalogue as is, with no filtering, caching or error handling
     * added.
     */
    override suspend operator fun invoke(): List<ServiceBo> {
        return extensionApp.getApiCatalogue()
    }
}
