/*
 * Declares a single suspend lookup that turns a ServiceBo into a list of DeepLinkBO entries.
 */
package cat.ccma.android.tresplay.data.datasource.deeplinkelement

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.deeplinkelement.DeepLinkBO

/**
 * It must be called from a coroutine.
 */
interface DeeplinkElementRemoteDataSource {

    /**
     * Returns list of deeplinks
     */
    suspend fun getListDeepLinks(service: ServiceBo): List<DeepLinkBO>
}
