/*
 * Holds one live-schedule entry as a mutable data class extending GenericBo: channel, programme
 * and episode strings, optional start and end dates, geo types, highlight and subtitle flags, and
 * image list.
 */
package cat.ccma.android.tresplay.data.model.lives

import cat.ccma.android.tresplay.data.model.generic.GenericBo
import cat.ccma.android.tresplay.data.model.geo.GeoTypeBo
import java.util.Date

/**
 * Every parameter has a default, so the JVM also gets a no-argument constructor. Unset strings
 * stay empty, flags false, lists empty, `tipus` VIDEO and `geo` UNKNOWN; only `startTime` and
 * `endTime` can be null. Because all fields are `var`, mutating one changes `equals` and
 * `hashCode`, so don't change an instance while it sits in a hash set or map.
 */
data class ArafemBo(var codiCanal: String = "",
                    var tipus: LiveType = LiveType.VIDEO,
                    var codiOp: String = "",
                    var capitol: String = "",
                    var graella: String = "",
                    var codiPrograma: String = "",
                    var titolPrograma: String = "",
                    var avantTitleProgram: String = "",
                    var titolCapitol: String = "",
                    var titolTDT: String = "",
                    var sinopsi: String = "",
                    var startTime: Date? = null,
                    var endTime: Date? = null,
                    var durada: String = "",
                    var geoTypesList: List<GeoTypeBo> = emptyList(),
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
                    var geo: GeoTypeBo = GeoTypeBo.UNKNOWN) : GenericBo()
