/*
 * Outer wrapper whose items default to a new, empty AllVideoItemsBO.
 */
package cat.ccma.android.tresplay.data.model.azshows.alphabet

import cat.ccma.android.tresplay.data.model.generic.GenericBo

class AllVideoItemsResponseBO(
    var items: AllVideoItemsBO = AllVideoItemsBO()
) : GenericBo()
