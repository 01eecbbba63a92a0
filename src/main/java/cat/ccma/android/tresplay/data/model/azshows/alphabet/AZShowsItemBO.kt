/*
 * Describes one show entry with its title, URL, letter, publish date and images. Typology has no
 * default, so every construction must supply it, while the publish date defaults to the moment the
 * object is built.
 */
package cat.ccma.android.tresplay.data.model.azshows.alphabet

import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.generic.GenericBo
import java.util.Date

data class AZShowsItemBO (var id: Int = DEFAULT_ID,
                          var url: String = "",
                          var title: String = "",
                          var typology: AZTypologyMultimediaBO,
                          var domain: Domain = Domain.SENSE,
                          var prettyName: String = "",
                          var letter: String = "",
                          var datePublish: Date = Date(),
                          var images: List<ImagesBO> = emptyList()): GenericBo() {
    companion object {
        /**
         * Used as the id when none is given.
         */
        const val DEFAULT_ID = -1
    }
}
