/*
 * Declares one suspend call returning the PrettyNameBO list for a given ServiceBo. It must run
 * inside a coroutine.
 */
package cat.ccma.android.tresplay.data.datasource.prettyname

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.prettyname.PrettyNameBO

interface PrettyNameRemoteDataSource {

    /**
     * Returns list of prettyNames
     */
    suspend fun getListPrettyName(serviceBo: ServiceBo): List<PrettyNameBO>
}
