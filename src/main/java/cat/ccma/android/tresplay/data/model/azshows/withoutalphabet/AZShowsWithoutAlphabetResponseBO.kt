/*
 * Outermost layer of a nested wrapper: response holds the middle layer, which in turn holds the
 * item list.
 */
package cat.ccma.android.tresplay.data.model.azshows.withoutalphabet

import cat.ccma.android.tresplay.data.model.generic.GenericBo

data class AZShowsWithoutAlphabetResponseBO(var response: AZShowsWithoutAlphabetResponseItemBO = AZShowsWithoutAlphabetResponseItemBO()) : GenericBo()
