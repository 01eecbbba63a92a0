/*
 * Pairs a label with a url, both defaulting to empty strings.
 */
package cat.ccma.android.tresplay.data.model.audioplayer

import cat.ccma.android.tresplay.data.model.generic.GenericBo

class KeyFramesBo(
    var label: String = "",
    var url: String = ""
) : GenericBo()
