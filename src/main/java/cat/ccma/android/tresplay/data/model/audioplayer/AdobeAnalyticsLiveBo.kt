/*
 * Holds live-stream fields as mutable properties with empty-string, false or -1 defaults, and
 * flattens them into a string-keyed map, taking the nested parameters from ParametresBo's map
 * property.
 */
package cat.ccma.android.tresplay.data.model.audioplayer

import cat.ccma.android.tresplay.data.model.generic.GenericBo

class AdobeAnalyticsLiveBo (
    var id: String = "",
    var mediaType: String = "",
    var opCapitol: String = "",
    var compte: String = "",
    var nom: String = "",
    var durada:Int = -1,
    var reproductor: String = "",
    var directe: Boolean = false,
    var tipus: String = "",
    var parametres: ParametresBo = ParametresBo()
) : GenericBo(){

    /**
     * Builds a new read-only map on every call, with keys matching the property names; values are
     * read at call time, so later changes to the fields do not alter a map already returned.
     */
    fun toMap(): Map<String, Any> {
        return mapOf(
            "id" to id,
            "mediaType" to mediaType,
            "opCapitol" to opCapitol,
            "compte" to compte,
            "nom" to nom,
            "durada" to durada,
            "reproductor" to reproductor,
            "directe" to directe,
            "tipus" to tipus,
            "parametres" to parametres.map
        )
    }
}
