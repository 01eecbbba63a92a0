/*
 * Holds a section list under a response field, empty by default.
 */
package cat.ccma.android.tresplay.data.model.section

import cat.ccma.android.tresplay.data.model.generic.GenericBo

class SectionResponseBo(
    val response: SectionListBo = SectionListBo()
) : GenericBo()
