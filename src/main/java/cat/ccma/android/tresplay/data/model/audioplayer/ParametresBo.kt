/*
 * Wraps a string-keyed map, empty by default, that toAudioBo passes on as parametres.
 */
package cat.ccma.android.tresplay.data.model.audioplayer

import cat.ccma.android.tresplay.data.model.generic.GenericBo

class ParametresBo(
        var map: Map<String, Any> = emptyMap()

) : GenericBo()
