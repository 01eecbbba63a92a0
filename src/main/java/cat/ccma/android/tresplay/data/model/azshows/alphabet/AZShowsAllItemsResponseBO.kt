/*
 * Wraps an AllItemsResponseBO, defaulting to a newly constructed instance.
 */
package cat.ccma.android.tresplay.data.model.azshows.alphabet

import cat.ccma.android.tresplay.data.model.generic.GenericBo

class AZShowsAllItemsResponseBO (var response: AllItemsResponseBO = AllItemsResponseBO()): GenericBo()
