/*
 * Runs a program search as a cold flow: the search text and page number are written into the
 * service's parameters, Loading is emitted, then the repository's program list is awaited and
 * emitted as Success, or as Error when it carries no data.
 */
package cat.ccma.android.tresplay.searcher.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.model.searcher.SearcherProgramsAndVideosBO
import cat.ccma.android.tresplay.data.repository.searcher.SearcherRepository
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetProgramsSearcherUseCaseImpl(
    private val repository: SearcherRepository
) : GetProgramsSearcherUseCase {
    override suspend fun invoke(
        programService: ServiceBo,
        textToSearch: String,
        programNumPage: Int
    ): Flow<AsyncResult<SearcherProgramsAndVideosBO>> =
        flow {
            // Mutates the caller's ServiceBo before the request, so the repository reads the new
            // text and page values.
            addProgramsAndVideosParamsToService(programService, textToSearch, programNumPage)
            emit(AsyncResult.Loading(null))

            val programItems = repository.getProgramListItems(programService).valueAsync()
            programItems.await().data?.let {
                emit(AsyncResult.Success(SearcherProgramsAndVideosBO(it, null)))
            } ?: run {
                emit(AsyncResult.Error(AsyncError.CustomError("Han fallado las dos peticiones"), null))
            }
        }

    private fun addProgramsAndVideosParamsToService(
        service: ServiceBo,
        text: String,
        numPage: Int
    ) {
        service.paramsService.find { x -> x.name == "text" }?.defaultValue = text
        // Parameters missing from the list are skipped; page 2 is stored as the string "2".
        service.paramsService.find { x -> x.name == "pagina" }?.defaultValue = "$numPage"
    }
}
