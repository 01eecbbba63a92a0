/*
 * Fetches deep-link definitions for a service: executeGenericCallList performs the call and yields
 * a JSONArray that DeepLinkDTO.listToBo turns into DeepLinkBO values.
 */
package cat.ccma.android.tresplay.data.remote.deeplinkelement

import cat.ccma.android.tresplay.data.datasource.deeplinkelement.DeeplinkElementRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.deeplinkelement.DeepLinkBO
import cat.ccma.android.tresplay.data.remote.deeplinkelement.dto.DeepLinkDTO
import cat.ccma.android.tresplay.data.remote.utils.executeGenericCallList

class DeeplinkElementRemoteDataSourceImpl: DeeplinkElementRemoteDataSource {
    /**
     * Drops entries missing "id" or "listPatterns", so the result can be shorter than the
     * response; as a suspend function, it must be called from a coroutine.
     */
    override suspend fun getListDeepLinks(service: ServiceBo): List<DeepLinkBO> {
        return DeepLinkDTO.listToBo(executeGenericCallList(service))
    }
}
