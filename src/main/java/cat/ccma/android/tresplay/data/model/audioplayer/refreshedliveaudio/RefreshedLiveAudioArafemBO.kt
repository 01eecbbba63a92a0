/*
 * Carries one refreshed live entry's schedule, programme, feature-flag and geo data as a mutable
 * GenericBo subtype, optionally linking a nested RefreshLiveAudioArasonaBO.
 */
package cat.ccma.android.tresplay.data.model.audioplayer.refreshedliveaudio

import cat.ccma.android.tresplay.data.model.generic.GenericBo
import cat.ccma.android.tresplay.data.model.geo.GeoTypeBo
import cat.ccma.android.tresplay.data.model.lives.LiveType
import java.util.Date

/**
 * Every parameter has a default (empty strings, false flags, null times and arasona, empty geo
 * list, tipus VIDEO), so a no-argument instance can be built and filled field by field later; as a
 * data class, equals, hashCode and copy cover all of these fields, so changing a var after the
 * object is placed in a hash-based collection changes its hash.
 */
data class RefreshedLiveAudioArafemBO(
    var codiCanal: String = "",
    var tipus: LiveType = LiveType.VIDEO,
    var codiOp: String = "",
    var capitol: String = "",
    var graella: String = "",
    var codiPrograma: String = "",
    var titolPrograma: String = "",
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

    // Hashtag
    var hashtag: String = "",
    var codiHashtag: String = "",

    // Features
    var audioDescripcio: Boolean = false,
    var subtitulatCatala: Boolean = false,
    var subtitulatVO: Boolean = false,

    var logo: String = "",
    var presentador: String = "",
    var idPrograma: String = "",
    var image: String = "",
    var arasona: RefreshLiveAudioArasonaBO? = null
) : GenericBo()
