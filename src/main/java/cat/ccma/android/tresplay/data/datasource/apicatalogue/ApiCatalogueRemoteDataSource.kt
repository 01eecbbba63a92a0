package cat.ccma.android.tresplay.data.datasource.apicatalogue

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo

/**
 * Takes no ServiceBo, because what it returns is the type every other remote source takes.
 */
interface ApiCatalogueRemoteDataSource {
    /**
     * Gets the list of services from domains as bo
     */
    suspend fun getAllServices(): List<ServiceBo>
}
