package cat.ccma.android.tresplay.data.datasource.section

/**
 * Sections are stored as a single String; saving reports its outcome as a Boolean.
 */
interface SectionSessionDataSource {
    /*
     * Returns all the available sections in a string format
     */
    fun getSections(): String

    /*
     * Saves all the available sections from a string format
     */
    fun saveSections(listSection: String): Boolean
}
