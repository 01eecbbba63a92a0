/*
 * Keeps pretty-name lists as JSON in a session store, with one slot per channel group, and fetches
 * fresh lists from the remote source. A list must be saved through one of the three setters before
 * getPrettyName can find its entries. Each lookup re-parses the stored JSON for the slot chosen by
 * domain. Remote fetches are wrapped in RemoteResponse with the injected dispatchers, and their
 * results are not written to the session store.
 */
package cat.ccma.android.tresplay.data.repository.prettyname

import cat.ccma.android.tresplay.data.datasource.prettyname.PrettyNameRemoteDataSource
import cat.ccma.android.tresplay.data.datasource.prettyname.PrettyNameSessionDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.prettyname.PrettyNameBO
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.RemoteResponse
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

/**
 * remote is a public val, unlike session and appDispatchers, so code holding this repository can
 * reach the data source directly.
 */
class PrettyNameRepositoryImpl(val remote: PrettyNameRemoteDataSource,
                               private val session: PrettyNameSessionDataSource,
                               private val appDispatchers: AppDispatchers) : PrettyNameRepository {
    /**
     * requestRemoteCall is a suspend override inside an anonymous RemoteResponse, and build turns
     * that wrapper into the RepositoryResponse returned to the caller.
     */
    override fun getListPrettyName(serviceBo: ServiceBo): RepositoryResponse<List<PrettyNameBO>> {
        return object : RemoteResponse<List<PrettyNameBO>>(appDispatchers) {
            override suspend fun requestRemoteCall(): List<PrettyNameBO> {
                return remote.getListPrettyName(serviceBo)
            }
        }.build()
    }

    /**
     * Each setter serialises the list with PrettyNameBO.toJSONList and returns the session store's
     * Boolean result unchanged.
     */
    override fun setTV3ListPrettyName(listPrettyName: List<PrettyNameBO>): Boolean {
        return session.setTV3ListPrettyName(PrettyNameBO.toJSONList(listPrettyName))
    }

    override fun setSX3ListPrettyName(listPrettyName: List<PrettyNameBO>): Boolean {
        return session.setSX3ListPrettyName(PrettyNameBO.toJSONList(listPrettyName))
    }

    override fun setRadioListPrettyName(listPrettyName: List<PrettyNameBO>): Boolean {
        return session.setRadioListPrettyName(PrettyNameBO.toJSONList(listPrettyName))
    }

    override fun getPrettyName(id: Int, domain: Domain): PrettyNameBO? {
        // This when has no else branch, so adding a Domain value breaks compilation until it is
        // mapped to a slot. TVC and SENSE share the TV3 slot.
        return when (domain) {
            Domain.PUS3 -> {
                // The safe call gives null when listFromJSON returns null, and firstOrNull gives
                // null when no id matches. If ids are duplicated, the earliest one in the stored
                // order wins.
                PrettyNameBO.listFromJSON(session.getSX3ListPrettyName())?.firstOrNull { it.id == id }
            }
            Domain.PUCR -> {
                PrettyNameBO.listFromJSON(session.getRadioListPrettyName())?.firstOrNull { it.id == id }
            }
            Domain.TVC, Domain.SENSE -> {
                PrettyNameBO.listFromJSON(session.getTV3ListPrettyName())?.firstOrNull { it.id == id }
            }
        }
    }
}
