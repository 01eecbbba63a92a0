package cat.ccma.android.tresplay.data.datasource.prettyname

/**
 * Keeps three separate pretty name lists (TV3, radio and SX3), each as a single String with its
 * own setter and getter.
 */
interface PrettyNameSessionDataSource {

    /**
     * saves the list of tv3 prettyname
     */
    fun setTV3ListPrettyName(listPrettyName: String): Boolean

    /**
     * gets the list of tv3 prettyname
     */
    fun getTV3ListPrettyName(): String

    /**
     * saves the list of radio prettyname
     */
    fun setRadioListPrettyName(listPrettyName: String): Boolean

    /**
     * gets the list of radio prettyname
     */
    fun getRadioListPrettyName(): String

    /**
     * saves the list of sx3 prettyname
     */
    fun setSX3ListPrettyName(listPrettyName: String): Boolean

    /**
     * gets the list of sx3 prettyname
     */
    fun getSX3ListPrettyName(): String
}
