/*
 * Holds one value object whose fields are all mutable and all have defaults, so an instance can be
 * built with no arguments and filled in later; as a data class it also gets equals, hashCode,
 * toString and copy over every constructor property.
 */
package cat.ccma.android.tresplay.lives.model

import cat.ccma.android.tresplay.data.model.lives.ImagesBo
import java.util.Date

/**
 * Strings start empty, lists start empty, startTime and endTime start null, tipus starts as VIDEO
 * and geo as UNKNOWN. avantTitleProgram is the only nullable String, so readers must handle both
 * null and empty. Because the properties are var, changing one while the object sits in a HashSet
 * or serves as a HashMap key changes its hashCode, and lookups then miss it.
 */
data class ArafemVO(
        var codiCanal: String = "",
        var tipus: LiveTypeVO = LiveTypeVO.VIDEO,
        var codiOp: String = "",
        var capitol: String = "",
        var graella: String = "",
        var codiPrograma: String = "",
        var titolPrograma: String = "",
        var avantTitleProgram: String? = "",
        var titolCapitol: String = "",
        var titolTDT: String = "",
        var sinopsi: String = "",
        var startTime: Date? = null,
        var endTime: Date? = null,
        var durada: String = "",
        var geoTypesList: List<GeoTypeVO> = emptyList(),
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
        var images: List<ImagesBo> = emptyList(),
        var appIcon: String = "",
        var geo: GeoTypeVO = GeoTypeVO.UNKNOWN)
