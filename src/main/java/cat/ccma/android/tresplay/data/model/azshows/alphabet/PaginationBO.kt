/*
 * Mutable holder of four paging counts for a listing, each defaulting to zero, typed as a
 * GenericBo.
 */
package cat.ccma.android.tresplay.data.model.azshows.alphabet

import cat.ccma.android.tresplay.data.model.generic.GenericBo

class PaginationBO(
    var totalItems: Int = 0,
    var itemsPagina: Int = 0,
    var paginaActual: Int = 0,
    var totalPagines: Int = 0
) : GenericBo()
