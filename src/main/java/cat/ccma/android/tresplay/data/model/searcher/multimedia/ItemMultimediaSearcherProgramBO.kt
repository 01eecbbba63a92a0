/*
 * Holds one program entry from a multimedia search result in mutable fields; typology has no
 * default, so every caller must pass it.
 */
package cat.ccma.android.tresplay.data.model.searcher.multimedia

import cat.ccma.android.tresplay.data.model.common.TypologyMultimedia
import cat.ccma.android.tresplay.data.model.generic.GenericBo

class ItemMultimediaSearcherProgramBO(
    var id: Int = DEFAULT_ID,
    var desc: String = "",
    var nom: String = "",
    var typology: TypologyMultimedia,
    var prettyName: String = "",
    var titol: String = ""
): GenericBo() {

    companion object {
        /**
         * Marks an id that was never set, so an instance built without an id reports -1.
         */
        const val DEFAULT_ID = -1
    }
}
