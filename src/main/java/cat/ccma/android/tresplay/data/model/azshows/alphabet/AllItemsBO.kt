/*
 * Wraps the A-Z letter groups, with an empty list when none are given.
 */
package cat.ccma.android.tresplay.data.model.azshows.alphabet

import cat.ccma.android.tresplay.data.model.generic.GenericBo

class AllItemsBO(
    var letters: List<LetterBO> = emptyList()
) : GenericBo()
