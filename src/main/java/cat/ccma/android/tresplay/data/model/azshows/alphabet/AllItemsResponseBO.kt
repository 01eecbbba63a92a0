/*
 * Outer wrapper whose items default to a fresh, empty AllItemsBO per instance.
 */
package cat.ccma.android.tresplay.data.model.azshows.alphabet

import cat.ccma.android.tresplay.data.model.generic.GenericBo

class AllItemsResponseBO(
    var items: AllItemsBO = AllItemsBO()
) : GenericBo()
