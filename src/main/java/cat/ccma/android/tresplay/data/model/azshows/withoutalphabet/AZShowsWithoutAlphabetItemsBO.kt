/*
 * Wraps a list of AZShowsItemBO entries; with no argument the list starts empty, not null.
 */
package cat.ccma.android.tresplay.data.model.azshows.withoutalphabet

import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZShowsItemBO
import cat.ccma.android.tresplay.data.model.generic.GenericBo

data class AZShowsWithoutAlphabetItemsBO(val items: List<AZShowsItemBO> = emptyList()) : GenericBo()
