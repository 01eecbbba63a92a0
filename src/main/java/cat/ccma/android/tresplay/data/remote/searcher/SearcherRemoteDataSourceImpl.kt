/*
 * Runs searcher requests for a service and parses each JSON object response with the DTO for its
 * result kind: maybe-searched items, programs or videos. Every method passes the given ServiceBo
 * unchanged to executeGenericCall and returns the DTO's toBo result.
 */
package cat.ccma.android.tresplay.data.remote.searcher

import cat.ccma.android.tresplay.data.datasource.searcher.SearcherRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.searcher.maybesearched.MaybeSearchedSearcherResponseBO
import cat.ccma.android.tresplay.data.model.searcher.multimedia.MultimediaSearcherResponseBO
import cat.ccma.android.tresplay.data.model.searcher.program.ProgramSearcherResponseBO
import cat.ccma.android.tresplay.data.remote.searcher.maybeSearched.SearcherResponseDTO
import cat.ccma.android.tresplay.data.remote.searcher.multimedia.MultimediaSearcherRespostaDTO
import cat.ccma.android.tresplay.data.remote.searcher.program.ProgramSearcherRespostaDTO
import cat.ccma.android.tresplay.data.remote.utils.executeGenericCall

class SearcherRemoteDataSourceImpl : SearcherRemoteDataSource {

    override suspend fun getMaybeSearchedListItemsVideo(service: ServiceBo): MaybeSearchedSearcherResponseBO {
        return SearcherResponseDTO.toBo(executeGenericCall(service))
    }

    /**
     * Video and audio suggestions share SearcherResponseDTO and identical code; they differ only
     * in the ServiceBo the caller passes.
     */
    override suspend fun getMaybeSearchedListItemsAudio(service: ServiceBo): MaybeSearchedSearcherResponseBO {
        return SearcherResponseDTO.toBo(executeGenericCall(service))
    }

    override suspend fun getProgramListItems(service: ServiceBo): ProgramSearcherResponseBO {
        return ProgramSearcherRespostaDTO.toBo(executeGenericCall(service))
    }

    /**
     * Video results use the multimedia DTO and model, not a video-specific one.
     */
    override suspend fun getVideosListItems(service: ServiceBo): MultimediaSearcherResponseBO {
        return MultimediaSearcherRespostaDTO.toBo(executeGenericCall(service))
    }
}
