/*
 * Wraps the list of A-Z video entries, empty by default.
 */
package cat.ccma.android.tresplay.data.model.azshows.alphabet

import cat.ccma.android.tresplay.data.model.generic.GenericBo

class AllVideoItemsBO(
    var items: List<AZVideosItemBO> = emptyList()
) : GenericBo()
