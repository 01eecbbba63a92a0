/*
 * Wraps a list of host strings, replaceable after construction since it is var.
 */
package cat.ccma.android.tresplay.data.model.host

import cat.ccma.android.tresplay.data.model.generic.GenericBo

data class HostBo(
    var host: List<String>
) : GenericBo()
