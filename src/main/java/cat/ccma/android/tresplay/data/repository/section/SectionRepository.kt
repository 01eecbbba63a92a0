/*
 * Declares the section data contract: a suspending remote fetch, plus reading and saving sections
 * kept in the local session.
 */
package cat.ccma.android.tresplay.data.repository.section

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.section.SectionBO
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

/**
 * The remote overload does not save what it fetches, so a caller must call saveSections before the
 * no-argument overload can return it.
 */
interface SectionRepository {

    suspend fun getSections(serviceBo: ServiceBo): RepositoryResponse<List<SectionBO>>

    fun getSections(): List<SectionBO>

    fun saveSections(listSection: List<SectionBO>): Boolean

}
