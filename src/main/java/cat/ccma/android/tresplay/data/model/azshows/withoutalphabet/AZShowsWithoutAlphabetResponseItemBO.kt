/*
 * Middle wrapper layer whose default builds an empty items wrapper, so a default chain ends in an
 * empty list.
 */
package cat.ccma.android.tresplay.data.model.azshows.withoutalphabet

import cat.ccma.android.tresplay.data.model.generic.GenericBo

data class AZShowsWithoutAlphabetResponseItemBO(val responseItem: AZShowsWithoutAlphabetItemsBO = AZShowsWithoutAlphabetItemsBO()) : GenericBo()
