/*
 * Saves and reads the section list as one string under KEY_LIST_SECTIONS, defaulting to "NO FOUND"
 * and passing false to setData, like the deep-link store.
 */
package cat.ccma.android.tresplay.data.session.section

import cat.ccma.android.tresplay.data.datasource.section.SectionSessionDataSource
import cat.ccma.android.tresplay.data.session.SessionData

class SectionSessionDataSourceImpl(private val sessionData: SessionData) : SectionSessionDataSource {

    override fun getSections(): String =
            sessionData.getData("KEY_LIST_SECTIONS", "NO FOUND")

    override fun saveSections(listSection: String): Boolean {
        sessionData.setData("KEY_LIST_SECTIONS", listSection, false)
        return true
    }

}
