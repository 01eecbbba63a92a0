/*
 * Fetches the A–Z listings of shows, audios, videos and filters by passing a ServiceBo to the
 * generic call helpers and parsing the JSON they return with the DTO companion objects. Each
 * method makes one call and then one parse. The class holds no state, so the methods can be called
 * in any order. Four methods parse a single JSON object and walk down the nested business objects
 * to the list inside. getAZFilters instead receives a JSON array and maps each element to a
 * section.
 */
package cat.ccma.android.tresplay.data.remote.azshows

import cat.ccma.android.tresplay.data.datasource.azshows.AZRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZSectionBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZShowsItemBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZVideosItemBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.LetterBO
import cat.ccma.android.tresplay.data.remote.azshows.dto.alphabet.AZFiltersAllItemsResponseDTO
import cat.ccma.android.tresplay.data.remote.azshows.dto.alphabet.AZShowsAllItemsResponseDTO
import cat.ccma.android.tresplay.data.remote.azshows.dto.alphabet.AZShowsAllVideoItemsResponseDTO
import cat.ccma.android.tresplay.data.remote.azshows.dto.withoutalphabet.AZShowsWithoutAlphabetResponseDTO
import cat.ccma.android.tresplay.data.remote.utils.executeGenericCall
import cat.ccma.android.tresplay.data.remote.utils.executeGenericCallList

class AZRemoteDataSourceImpl : AZRemoteDataSource {

    /**
     * Walks response.items.items, the video list that AllVideoItemsDTO builds from the "item"
     * array inside "resposta".
     */
    override suspend fun getAZVideos(serviceBo: ServiceBo): List<AZVideosItemBO> {
        val response = executeGenericCall(serviceBo)
        return AZShowsAllVideoItemsResponseDTO.toBo(response).response.items.items
    }

    /**
     * Parses exactly like getAZShows and returns the letter groups from the "lletra" array, so
     * both rely on the same response shape.
     */
    override suspend fun getAZAudios(serviceBo: ServiceBo): List<LetterBO> {
        val response = executeGenericCall(serviceBo)
        return AZShowsAllItemsResponseDTO.toBo(response).response.items.letters
    }

    /**
     * Uses the list variant of the call helper because the top level of this response is an array
     * of sections, not an object.
     */
    override suspend fun getAZFilters(serviceBo: ServiceBo): List<AZSectionBO> {
        val response = executeGenericCallList(serviceBo)
        return AZFiltersAllItemsResponseDTO.listToBo(response)
    }

    override suspend fun getAZShows(serviceBo: ServiceBo): List<LetterBO> {
        val response = executeGenericCall(serviceBo)
        return AZShowsAllItemsResponseDTO.toBo(response).response.items.letters
    }

    /**
     * Reads a flat item list with no letter grouping, through a separate DTO.
     */
    override suspend fun getAZShowsWithoutAlphabet(serviceBo: ServiceBo): List<AZShowsItemBO> {
        val response = executeGenericCall(serviceBo)
        return AZShowsWithoutAlphabetResponseDTO.toBo(response).response.responseItem.items
    }
}
