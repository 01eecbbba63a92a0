/*
 * Carries one entry of string codes and titles, a start and end Date, and boolean flags as mutable
 * properties, on top of GenericBo.
 */
package cat.ccma.android.tresplay.data.model.lives

import cat.ccma.android.tresplay.data.model.generic.GenericBo
import java.util.Date

/**
 * Every parameter has a default, so an instance can be built empty and filled later; strings start
 * empty, flags false, and each Date at construction time. durada is a separate String, never
 * computed here from startTime and endTime.
 */
class DespresFemBo(

    var codiCanal: String = "",
    var tipus: String = "",
    var codiOp: String = "",
    var capitol: String = "",
    var graella: String = "",
    var codiPrograma: String = "",
    var titolPrograma: String = "",
    var titolCapitol: String = "",
    var titolTDT: String = "",
    var sinopsi: String = "",
    var startTime: Date = Date(),
    var endTime: Date = Date(),
    var durada: String = "",
    var dretsCat: Boolean = false,
    var dretsEsp: Boolean = false,
    var dretsMon: Boolean = false,
    var tematica: String = "",
    var codiEtic: String = "",
    var destacat: Boolean = false,
    var destacatText: String = "",
    var destacatImatge: String = "",
    var hashtag: String = "",
    var codiHashtag: String = "",
    var audioDescripcio: Boolean = false,
    var subtitulatCatala: Boolean = false,
    var subtitulatVO: Boolean = false,
    var logo: String = "",
    var idPrograma: String = "",
    var image: String = ""
) : GenericBo()
