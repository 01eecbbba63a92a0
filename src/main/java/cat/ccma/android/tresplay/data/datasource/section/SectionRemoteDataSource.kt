/*
 * Declares one suspend call fetching the SectionBO list for a ServiceBo, usable only from a
 * coroutine.
 */
package cat.ccma.android.tresplay.data.datasource.section

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.section.SectionBO

interface SectionRemoteDataSource {
    /**
     * Returns a list of the sections
     */
    suspend fun getSections(serviceBo: ServiceBo): List<SectionBO>
}
