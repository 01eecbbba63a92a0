/*
 * Holds one section with its name, id, a path type defaulting to VIDEO, and nullable parameter
 * lists, with a separate list for audio.
 */
package cat.ccma.android.tresplay.data.model.azshows.alphabet

import cat.ccma.android.tresplay.data.model.generic.GenericBo

data class AZSectionBO(var name: String = "",
                       var params: List<AZSectionParamsBO>? = null,
                       var pathType: AZPathTypeBO = AZPathTypeBO.VIDEO,
                       var id: String = "",
                       var paramsAudio: List<AZSectionParamsBO>? = null): GenericBo()
