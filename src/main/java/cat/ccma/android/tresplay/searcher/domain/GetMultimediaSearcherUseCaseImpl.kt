/*
 * Runs a multimedia-only search as a cold flow. It writes the text and page into the service's
 * "text" and "pagina" parameters, emits Loading, awaits a single videos request and then emits one
 * final result. A non-null response becomes Success with programs set to null, so consumers of the
 * shared programs-and-videos model can read it the same way as the combined search. A null
 * response becomes Error.
 */
package cat.ccma.android.tresplay.searcher.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.model.searcher.SearcherProgramsAndVideosBO
import cat.ccma.android.tresplay.data.model.searcher.multimedia.MultimediaSearcherResponseBO
import cat.ccma.android.tresplay.data.repository.searcher.SearcherRepository
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetMultimediaSearcherUseCaseImpl(
    private val repository: SearcherRepository
) : GetMultimediaSearcherUseCase {

    override suspend fun invoke(
        multimediaService: ServiceBo,
        textToSearch: String,
        multimediaNumPage: Int
    ): Flow<AsyncResult<SearcherProgramsAndVideosBO>> = flow {
        addProgramsAndVideosParamsToService(
            service = multimediaService,
            text = textToSearch,
            numPage = multimediaNumPage
        )

        emit(AsyncResult.Loading(null))
        // Only the data field of the awaited result is used, so nothing else the result carries
        // reaches the emitted value.
        val multimediaSearcherResponseBo: MultimediaSearcherResponseBO? =
            repository.getVideosListItems(multimediaService).valueAsync().await().data

        val out: AsyncResult<SearcherProgramsAndVideosBO> = if (multimediaSearcherResponseBo != null) {
            AsyncResult.Success(
                SearcherProgramsAndVideosBO(
                    programs = null,
                    multimedia = multimediaSearcherResponseBo
                )
            )
        } else {
            AsyncResult.Error(
                AsyncError.CustomError("Han fallado las dos peticiones"),
                null
            )
        }
        emit(out)
    }

    private fun addProgramsAndVideosParamsToService(
        service: ServiceBo,
        text: String,
        numPage: Int
    ) {
        // A parameter name that is not present skips its assignment without error. The page is
        // stored as a decimal string, so 2 becomes "2".
        service.paramsService.find { it.name == "text" }?.defaultValue =
            text
        service.paramsService.find { it.name == "pagina" }?.defaultValue =
            numPage.toString()
    }

}
