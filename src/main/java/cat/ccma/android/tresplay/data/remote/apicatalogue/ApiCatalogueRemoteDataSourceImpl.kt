/*
 * Fetches the service catalogue through ApiCatalogueWs and drops null or invalid entries. The
 * remaining entries are mapped to ServiceBo, and a null body yields an empty list.
 */
package cat.ccma.android.tresplay.data.remote.apicatalogue

import cat.ccma.android.tresplay.data.datasource.apicatalogue.ApiCatalogueRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.error.KoreException
import cat.ccma.android.tresplay.data.remote.error.RemoteErrorManagement
import java.util.concurrent.CancellationException

class ApiCatalogueRemoteDataSourceImpl(private val apiCatalogue: ApiCatalogueWs) :
    ApiCatalogueRemoteDataSource {
    override suspend fun getAllServices(): List<ServiceBo> {
        return try {
            apiCatalogue.getAllServices()?.filter { it != null && it.isValid() }?.mapNotNull { it?.toBo() }
                ?: emptyList()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw KoreException(RemoteErrorManagement.processError(e))
        }
    }
}
