/*
 * Implements the section contract over a remote source and a session store. Remote loading runs
 * through a RemoteResponse built with the shared dispatchers. Local reads and writes convert
 * between SectionBO lists and JSON kept in the session. The two sides are independent, so fetched
 * sections reach the session only through saveSections.
 */
package cat.ccma.android.tresplay.data.repository.section

import cat.ccma.android.tresplay.data.datasource.section.SectionRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.section.SectionSessionDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.section.SectionBO
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.RemoteResponse
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

class SectionRepositoryImpl (private val remote: SectionRemoteDataSource,
                             private val session: SectionSessionDataSource,
                             private val appDispatchers: AppDispatchers) : SectionRepository {

    //region Section requests
    override suspend fun getSections(serviceBo: ServiceBo): RepositoryResponse<List<SectionBO>> = object : RemoteResponse<List<SectionBO>>(appDispatchers) {

        // Only this call is given to RemoteResponse, and build() turns it into the
        // RepositoryResponse this method returns.
        override suspend fun requestRemoteCall(): List<SectionBO> = remote.getSections(serviceBo)

    }.build()

    /**
     * If SectionBO.fromJSON returns null for the stored value, an empty list comes back.
     */
    override fun getSections(): List<SectionBO> = SectionBO.fromJSON(
            session.getSections()) ?: listOf()

    /**
     * Returns the session's Boolean for the write of the serialized list.
     */
    override fun saveSections(listSection: List<SectionBO>): Boolean =
            session.saveSections(
                SectionBO.toJSON(
                    listSection
                )
            )

    //endregion
}
