/*
 * Stores three separate pretty-name list strings (TV3, SX3 and radio), each under its own key in
 * SessionData. Reads go through getString with "NO FOUND" as the default. Writes call setData with
 * true as the third argument, unlike the deep-link and section stores.
 */
package cat.ccma.android.tresplay.data.session.prettyname

import cat.ccma.android.tresplay.data.datasource.prettyname.PrettyNameSessionDataSource
import cat.ccma.android.tresplay.data.session.SessionData

class PrettyNameSessionDataSourceImpl(private val sessionData: SessionData) : PrettyNameSessionDataSource {

    override fun getTV3ListPrettyName(): String =
            sessionData.getString("KEY_TV3_LIST_PRETTY_NAME", "NO FOUND")

    override fun getSX3ListPrettyName(): String =
            sessionData.getString("KEY_SX3_LIST_PRETTY_NAME", "NO FOUND")

    override fun getRadioListPrettyName(): String =
            sessionData.getString("KEY_RADIO_LIST_PRETTY_NAME", "NO FOUND")


    /**
     * Always returns true, and so do the other two setters.
     */
    override fun setTV3ListPrettyName(listPrettyName: String): Boolean {
        sessionData.setData("KEY_TV3_LIST_PRETTY_NAME", listPrettyName, true)
        return true
    }

    override fun setSX3ListPrettyName(listPrettyName: String): Boolean {
        sessionData.setData("KEY_SX3_LIST_PRETTY_NAME", listPrettyName, true)
        return true
    }

    override fun setRadioListPrettyName(listPrettyName: String): Boolean {
        sessionData.setData("KEY_RADIO_LIST_PRETTY_NAME", listPrettyName, true)
        return true
    }

}
