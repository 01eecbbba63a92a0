/*
 * Declares the suspend calls for A to Z listings: filter sections, videos, audios, shows, and
 * shows without alphabet grouping. Every call takes a ServiceBo and must run inside a coroutine.
 * Audios and shows come back as LetterBO lists, while videos and ungrouped shows come back as flat
 * item lists.
 */
package cat.ccma.android.tresplay.data.datasource.azshows

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZSectionBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZShowsItemBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZVideosItemBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.LetterBO

/**
 * Implementations decide how each ServiceBo is resolved. The interface fixes only the return
 * shapes.
 */
interface AZRemoteDataSource {
    /**
     * Returns AZ Filters
     */
    suspend fun getAZFilters(serviceBo: ServiceBo): List<AZSectionBO>

    /**
     * Returns AZ videos
     */
    suspend fun getAZVideos(serviceBo: ServiceBo): List<AZVideosItemBO>
    /**
     * Returns AZ audios
     */
    suspend fun getAZAudios(serviceBo: ServiceBo): List<LetterBO>

    /**
     * Returns AZ tv shows
     */
    suspend fun getAZShows(serviceBo: ServiceBo): List<LetterBO>

    /**
     * Returns AZ shows without alphabet
     */
    suspend fun getAZShowsWithoutAlphabet(serviceBo: ServiceBo): List<AZShowsItemBO>
}
