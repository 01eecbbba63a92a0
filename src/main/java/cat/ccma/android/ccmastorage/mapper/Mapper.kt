/*
 * Converts between the flat database row and the business model, which groups expires, domain and
 * path into an options object.
 */
package cat.ccma.android.ccmastorage.mapper

import cat.ccma.android.ccmastorage.dbo.StorageDbo
import cat.ccma.android.ccmastorage.model.OptionsBo
import cat.ccma.android.ccmastorage.model.StorageBo

fun StorageDbo.toBo(): StorageBo = StorageBo(key, value, OptionsBo(expires, domain, path))

fun StorageBo.toDbo(): StorageDbo =
        StorageDbo(key, value, options.expires, options.domain, options.path)
