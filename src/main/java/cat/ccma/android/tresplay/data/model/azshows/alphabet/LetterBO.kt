/*
 * Groups A-Z show entries under one letter value; both fields default to empty.
 */
package cat.ccma.android.tresplay.data.model.azshows.alphabet

import cat.ccma.android.tresplay.data.model.generic.GenericBo

class LetterBO(
    var value: String = "",
    var items: List<AZShowsItemBO> = emptyList()
) : GenericBo()
