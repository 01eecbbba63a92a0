/*
 * Persists the list of valid hosts in SessionData and reads it back, falling back to
 * DEFAULT_LIST_VALID_HOSTS when nothing is stored or when the list is empty.
 */
package cat.ccma.android.tresplay.data.session.host

import cat.ccma.android.tresplay.data.datasource.host.HostSessionDataSource
import cat.ccma.android.tresplay.data.session.DEFAULT_LIST_VALID_HOSTS
import cat.ccma.android.tresplay.data.session.SessionData

class HostSessionDataSourceImpl(private val sessionData: SessionData) : HostSessionDataSource {

    override fun getValidHost(): List<String> {
        val validHost = sessionData.getData("KEY_VALID_HOST", DEFAULT_LIST_VALID_HOSTS) as List<String>
        // Saving an empty list does not clear the hosts, because later reads return the defaults.
        return if (!validHost.isEmpty()) validHost else DEFAULT_LIST_VALID_HOSTS
    }

    override fun saveValidhost(host: List<String>): Boolean {
        sessionData.setData("KEY_VALID_HOST", host, false)
        return true
    }
}
