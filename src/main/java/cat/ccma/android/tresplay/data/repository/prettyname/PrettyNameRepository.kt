/*
 * Declares the contract for storing pretty-name lists, one per channel group, and reading them
 * back either as a single entry by id and domain or as a whole list fetched for a given service.
 */
package cat.ccma.android.tresplay.data.repository.prettyname

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.prettyname.PrettyNameBO
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

interface PrettyNameRepository {
    fun setTV3ListPrettyName(listPrettyName: List<PrettyNameBO>): Boolean
    fun setSX3ListPrettyName(listPrettyName: List<PrettyNameBO>): Boolean
    fun setRadioListPrettyName(listPrettyName: List<PrettyNameBO>): Boolean
    fun getPrettyName(id: Int, domain: Domain): PrettyNameBO?
    fun getListPrettyName(serviceBo: ServiceBo): RepositoryResponse<List<PrettyNameBO>>
}
