/*
 * Holds a status string and a list of sections, both empty by default.
 */
package cat.ccma.android.tresplay.data.model.section

import cat.ccma.android.tresplay.data.model.generic.GenericBo

class SectionListBo(
    val status: String = "",
    val items: List<SectionBO> = emptyList()
) : GenericBo()
