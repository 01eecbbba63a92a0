/*
 * Runs a combined search over programs and multimedia as a cold flow. It writes the search text
 * and page number into each service's parameters, emits Loading, then awaits the program request
 * and the multimedia request. It emits one final result: Success holding whichever responses came
 * back, or Error only when both are null. The ServiceBo parameters are changed in place, so a
 * caller reusing the same service object sees the last text and page written here.
 */
package cat.ccma.android.tresplay.searcher.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.model.searcher.SearcherProgramsAndVideosBO
import cat.ccma.android.tresplay.data.model.searcher.multimedia.MultimediaSearcherResponseBO
import cat.ccma.android.tresplay.data.model.searcher.program.ProgramSearcherResponseBO
import cat.ccma.android.tresplay.data.repository.searcher.SearcherRepository
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetMultimediaAndProgramsSearcherUseCaseImpl(
    private val repository: SearcherRepository
) : GetMultimediaAndProgramsSearcherUseCase {

    override suspend fun invoke(
        programService: ServiceBo,
        multimediaService: ServiceBo,
        textToSearch: String,
        programNumPage: Int,
        multimediaNumPage: Int
    ): Flow<AsyncResult<SearcherProgramsAndVideosBO>> = flow {
        addParamsToService(
            service = programService,
            text = textToSearch,
            numPage = programNumPage
        )
        addParamsToService(
            service = multimediaService,
            text = textToSearch,
            numPage = multimediaNumPage
        )

        emit(AsyncResult.Loading(null))
        // The two requests run one after the other: the multimedia request starts only after the
        // program result has been awaited.
        val programSearcherResponseBo: ProgramSearcherResponseBO? =
            repository.getProgramListItems(programService).valueAsync().await().data
        val multimediaSearcherResponseBo: MultimediaSearcherResponseBO? =
            repository.getVideosListItems(multimediaService).valueAsync().await().data

        // A partial failure still counts as success: if programs return data and multimedia
        // returns null, the result is Success with multimedia = null.
        val out: AsyncResult<SearcherProgramsAndVideosBO> = if (programSearcherResponseBo == null && multimediaSearcherResponseBo == null) {
            AsyncResult.Error(
                AsyncError.CustomError("Han fallado las dos peticiones"),
                null
            )
        } else {
            AsyncResult.Success(
                SearcherProgramsAndVideosBO(
                    programs = programSearcherResponseBo,
                    multimedia = multimediaSearcherResponseBo
                )
            )
        }
        emit(out)
    }

    private fun addParamsToService(
        service: ServiceBo,
        text: String,
        numPage: Int
    ) {
        // Parameters are matched by exact name. If a service has no "text" or "pagina" entry, the
        // assignment is skipped without error and that parameter keeps its existing value. The
        // page is written as its decimal string, so 3 becomes "3".
        service.paramsService.find { it.name == "text" }?.defaultValue =
            text
        service.paramsService.find { it.name == "pagina" }?.defaultValue =
            numPage.toString()
    }

}
