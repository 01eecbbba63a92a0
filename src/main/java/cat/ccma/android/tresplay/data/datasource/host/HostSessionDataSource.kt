package cat.ccma.android.tresplay.data.datasource.host

/**
 * Valid hosts are kept as plain Strings; saveValidhost reports its outcome as a Boolean.
 */
interface HostSessionDataSource {

    /**
     * saves a list of valid hosts
     */
    fun saveValidhost(host: List<String>): Boolean

    /**
     * return a list of valid hosts
     */
    fun getValidHost(): List<String>
}
