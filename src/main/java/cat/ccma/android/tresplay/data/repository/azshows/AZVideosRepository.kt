/*
 * Declares the suspend operations that load A-to-Z catalogue listings for a given ServiceBo, each
 * returning its list wrapped in a RepositoryResponse.
 */
package cat.ccma.android.tresplay.data.repository.azshows

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZSectionBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZShowsItemBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZVideosItemBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.LetterBO
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

interface AZVideosRepository {

    suspend fun getAZVideos(serviceBo: ServiceBo): RepositoryResponse<List<AZVideosItemBO>>
    /**
     * Audios and shows share the LetterBO element type, while videos, filters and the show list
     * without alphabet each use their own type, so callers must pick the method matching the shape
     * they need.
     */
    suspend fun getAZAudios(serviceBo: ServiceBo): RepositoryResponse<List<LetterBO>>
    suspend fun getAZFilters(serviceBo: ServiceBo): RepositoryResponse<List<AZSectionBO>>
    suspend fun getAZShows(serviceBo: ServiceBo): RepositoryResponse<List<LetterBO>>
    suspend fun getAZShowsWithoutAlphabet(serviceBo: ServiceBo): RepositoryResponse<List<AZShowsItemBO>>

}
