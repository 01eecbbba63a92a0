/*
 * Stores and reads the deep-link list as one string in the shared SessionData under a single key,
 * with "NO FOUND" as the read default.
 */
package cat.ccma.android.tresplay.data.session.deeplinks

import cat.ccma.android.tresplay.data.datasource.deeplinkelement.DeeplinksElementSessionDataSource
import cat.ccma.android.tresplay.data.session.SessionData

class DeeplinkElementSessionDataSourceImpl(private val sessionData: SessionData) : DeeplinksElementSessionDataSource {

    override fun getDeepLinks(): String =
        sessionData.getData("KEY_LIST_DEEP_LINK", "NO FOUND")

    /**
     * Always reports true, because the result of setData is not checked.
     */
    override fun saveDeepLinks(deepLinks: String): Boolean {
        sessionData.setData("KEY_LIST_DEEP_LINK", deepLinks, false)
        return true
    }
}
