/*
 * Holds the analytics values for an audio item and flattens them into a string-keyed map through
 * toMap. When not set, the Int fields default to -1 and the strings default to empty.
 */
package cat.ccma.android.tresplay.data.model.audioplayer

import cat.ccma.android.tresplay.data.model.generic.GenericBo

class AdobeAnalyticsAODBo(
        var id: Int = -1,
        var mediaType: String = "",
        var compte: String = "",
        var nom: String = "",
        var durada: Int = -1,
        var reproductor: String = "",
        var directe: Int = -1,
        var tipus: String = "",
        var parametres: ParametresBo = ParametresBo()) : GenericBo() {

        /**
         * Each key matches its property name, and unset values stay as -1 or empty. For
         * parametres, only its nested map is stored, not the ParametresBo itself.
         */
        fun toMap(): Map<String, Any> {
                return mapOf(
                        "id" to id,
                        "mediaType" to mediaType,
                        "compte" to compte,
                        "nom" to nom,
                        "durada" to durada,
                        "reproductor" to reproductor,
                        "directe" to directe,
                        "tipus" to tipus,
                        "parametres" to parametres.map)

        }
}
