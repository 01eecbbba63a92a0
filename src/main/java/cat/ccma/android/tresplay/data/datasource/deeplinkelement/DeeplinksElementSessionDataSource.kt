package cat.ccma.android.tresplay.data.datasource.deeplinkelement

/**
 * Deeplinks are held as a single String, not a list; saving reports its outcome as a Boolean.
 */
interface DeeplinksElementSessionDataSource {

    /**
     * saves the list of deeplinks
     */
    fun saveDeepLinks(deepLinks: String): Boolean

    /**
     * gets the list of deeplinks
     */
    fun getDeepLinks(): String
}
