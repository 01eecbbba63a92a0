/*
 * Wraps a GeoBo that defaults to a new instance, never null.
 */
package cat.ccma.android.tresplay.data.model.audioplayer

import cat.ccma.android.tresplay.data.model.generic.GenericBo

data class DretsBo(
        var geo: GeoBo = GeoBo()
) : GenericBo()
