/*
 * Holds the search state for the searcher screen and turns searches, filter changes and page
 * requests into LiveData streams. A full search resets the page counters, cancels the previous
 * search coroutine, looks up the catalogue services for the chosen filter and posts the mapped
 * program and multimedia lists to one result stream. Page requests reuse the stored text and
 * counters and post only the new items to two separate pagination streams. The counters and
 * searcherText are shared mutable state written from these coroutines, so paging relies on an
 * earlier search having stored the totalPages values. Navigation helpers build detail URLs by
 * filling placeholders in catalogue service templates, and small wrappers send analytics and post
 * user-validation results.
 */
package cat.ccma.android.tresplay.searcher.ui.viewmodel

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cat.ccma.android.analytics.AnalyticsManager
import cat.ccma.android.analytics.model.AnalyticsModel
import cat.ccma.android.tresplay.common.domain.prettyName.GetPrettyNameUseCase
import cat.ccma.android.tresplay.common.ui.BaseViewModel
import cat.ccma.android.tresplay.common.util.analytics.generateSearcherAnalyticsEventData
import cat.ccma.android.tresplay.common.util.analytics.generateSearcherHomeAnalyticsData
import cat.ccma.android.tresplay.common.util.lifecycle.Event
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceAvailableBo
import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.common.TypologyMultimedia
import cat.ccma.android.tresplay.data.model.common.TypologyProgram
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.push.utils.UtilsPush
import cat.ccma.android.tresplay.searcher.domain.GetMultimediaAndProgramsSearcherUseCase
import cat.ccma.android.tresplay.searcher.domain.GetMultimediaSearcherUseCase
import cat.ccma.android.tresplay.searcher.domain.GetProgramsSearcherUseCase
import cat.ccma.android.tresplay.searcher.model.FilterSelectedVO
import cat.ccma.android.tresplay.searcher.model.ResultSearchVO
import cat.ccma.android.tresplay.searcher.ui.customviews.searcher.multimedia.MultimediaVO
import cat.ccma.android.tresplay.searcher.ui.customviews.searcher.multimedia.toVO
import cat.ccma.android.tresplay.searcher.ui.customviews.searcher.programs.ProgramVO
import cat.ccma.android.tresplay.searcher.ui.customviews.searcher.programs.toVO
import cat.ccma.android.tresplay.searcher.ui.fragment.SearcherFragmentDirections

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * All LiveData here is written with postValue, so values set from coroutines are applied later on
 * the main thread. If several posts arrive before that happens, observers receive only the last
 * one.
 */
class SearcherViewModel @Inject constructor(
    private val getMultimediaAndProgramsSearcherUseCase: GetMultimediaAndProgramsSearcherUseCase,
    private val getMultimediaSearcherUseCase: GetMultimediaSearcherUseCase,
    private val getProgramsSearcherUseCase: GetProgramsSearcherUseCase,
    private val getPrettyNameUseCase: GetPrettyNameUseCase,
    private val dispatchers: AppDispatchers,
) : BaseViewModel() {

    companion object {
        /**
         * Bundle key that getTextSearcher reads the initial search text from.
         */
        private const val KEY_TEST_SEARCHER = "textSearched"
    }

    /**
     * Selected video kept across calls. It is only stored and returned here, and setVideoSelected
     * with no argument clears it.
     */
    private var videoSelected: MultimediaVO? = null
    fun getVideoSelected(): MultimediaVO? = videoSelected

    fun setVideoSelected(pLiveVideoSelected: MultimediaVO? = null) {
        videoSelected = pLiveVideoSelected
    }

    /**
     * Receives every emission of the user check started by checkValidUser, each wrapped in its own
     * Event.
     */
    private val checkValidUser: MutableLiveData<Event<AsyncResult<UserBo>>> = MutableLiveData()
    fun getCheckValidUserLiveData(): LiveData<Event<AsyncResult<UserBo>>> = checkValidUser

    /**
     * Main result stream. It carries Loading, Success and Error from full searches, and also the
     * "Service not found" error when a page request cannot resolve its service.
     */
    private val resultSearcherLiveData = MutableLiveData<Event<AsyncResult<ResultSearchVO>>>()
    fun getResultSearcher(): LiveData<Event<AsyncResult<ResultSearchVO>>> {
        return resultSearcherLiveData
    }
    /**
     * Receives only the extra programs from a later page. It is posted only when that page
     * succeeded and was not empty.
     */
    private val resultPaginationProgram = MutableLiveData<Event<List<ProgramVO>>>()
    fun getResultPaginationProgram(): LiveData<Event<List<ProgramVO>>> {
        return resultPaginationProgram
    }
    /**
     * Same as resultPaginationProgram, but for multimedia pages.
     */
    private val resultPaginationMultimedia = MutableLiveData<Event<List<MultimediaVO>>>()
    fun getResultPaginationMultimedia(): LiveData<Event<List<MultimediaVO>>> {
        return resultPaginationMultimedia
    }

    /**
     * Exposed for observers, but nothing in this class posts to it.
     */
    private val errorNavigateLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()
    fun getErrorDetailProgram(): LiveData<Event<Boolean>> {
        return errorNavigateLiveData
    }

    /**
     * Starts at ALL, so the pagination switches have a filter to branch on before the user picks
     * one.
     */
    private val filterSelected: MutableLiveData<Event<FilterSelectedVO>> =
        MutableLiveData<Event<FilterSelectedVO>>(Event(FilterSelectedVO.ALL))
    fun getFilterSelectedLiveData(): LiveData<Event<FilterSelectedVO>> {
        return filterSelected
    }

    /**
     * The value changes asynchronously, so getFilterSelected can still return the old filter right
     * after this call until the main thread applies the post.
     */
    fun setFilterSelected(filter: FilterSelectedVO) {
        filterSelected.postValue(Event(filter))
    }

    /**
     * Falls back to ALL when there is no value. peekContent reads the filter without going through
     * the event's handled path.
     */
    fun getFilterSelected(): FilterSelectedVO {
        val optionFiner = filterSelected.value
        return optionFiner?.peekContent() ?: FilterSelectedVO.ALL
    }

    /**
     * Last searched text. It is reused by filterLastSearcher, by every pagination call and by the
     * analytics event.
     */
    private var searcherText: String = ""
    /**
     * Page counters are 1-based. Max values start at 1, so before any search reports totalPages
     * the pagination guard (1 + 1 <= 1) is false and no page request is made.
     */
    private var currentPageProgram = 1
    private var maxPageProgram = 1
    private var currentPageMultimedia = 1
    private var maxPageMultimedia = 1
    /**
     * Handle of the running full search, kept so the next search can cancel it.
     */
    private var searchJob: Job? = null

    /**
     * Stores the bundle's text into searcherText as a side effect. A null bundle or a missing key
     * gives an empty string, and any exception makes the result null without storing anything.
     */
    fun getTextSearcher(arguments: Bundle?): String? {
        return runCatching {
            searcherText = arguments?.getString(KEY_TEST_SEARCHER) ?: ""
            searcherText
        }.getOrNull()
    }

    /**
     * Saves the new text first, because filterSearched reads searcherText inside the launched
     * coroutine.
     */
    fun searchProgramsAndMultimedia(textToSearch: String, filter: FilterSelectedVO) {
        searcherText = textToSearch
        filterSearched(filter)
    }

    /**
     * Re-runs the search with the new filter but the text already stored in searcherText.
     */
    fun filterLastSearcher(filter: FilterSelectedVO) {
        filterSearched(filter)
    }

    /**
     * Both counters are reset before launch, so the new search always requests page 1 of each
     * list.
     */
    private fun filterSearched(filter: FilterSelectedVO) {
        currentPageProgram = 1
        currentPageMultimedia = 1
        // Cancelling the earlier search stops its collect, so its late results cannot overwrite
        // the ones for the new text or filter.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            when (filter) {
                FilterSelectedVO.ALL -> {
                    // The ALL filter needs two services, one for programs and one for all
                    // multimedia, and both must resolve before any request is made.
                    val programsService =
                        getServiceFromApiCatalogueUseCase.invoke(
                            ServiceAvailableBo.TRESPLAY_SERVICE_SEARCHER_PROGRAMS
                        )
                    val multimediaService =
                        getServiceFromApiCatalogueUseCase.invoke(
                            ServiceAvailableBo.TRESPLAY_SERVICE_SEARCHER_ALL
                        )
                    // If either service is missing, no request is made and only a "Service not
                    // found" error is posted.
                    if (programsService != null && multimediaService != null) {
                        getMultimediaAndProgramsSearcherUseCase(
                            programsService,
                            multimediaService,
                            searcherText,
                            currentPageProgram,
                            currentPageMultimedia
                        ).collect { result ->
                            val resultToPost = when (result) {
                                is AsyncResult.Error -> Event(
                                    AsyncResult.Error(
                                        result.error,
                                        null
                                    )
                                )
                                is AsyncResult.Success -> {
                                    // Each counter keeps its previous value when the response
                                    // leaves that field null. For example, programs with
                                    // currentPage 1 and totalPages 4 allow three more program page
                                    // requests.
                                    currentPageProgram =
                                        result.data?.programs?.currentPage ?: currentPageProgram
                                    maxPageProgram =
                                        result.data?.programs?.totalPages ?: maxPageProgram
                                    currentPageMultimedia =
                                        result.data?.multimedia?.currentPage
                                            ?: currentPageMultimedia
                                    maxPageMultimedia =
                                        result.data?.multimedia?.totalPages ?: maxPageMultimedia
                                    // A missing list becomes an empty list, so observers always
                                    // get both lists in ResultSearchVO, even when only one kind
                                    // came back.
                                    val listPrograms =
                                        result.data?.programs?.listPrograms?.map { it.toVO() }
                                            ?: emptyList()
                                    val listMultimedia =
                                        result.data?.multimedia?.listMultimedia?.map { it.toVO() }
                                            ?: emptyList()
                                    Event(
                                        AsyncResult.Success(
                                            ResultSearchVO(
                                                listPrograms,
                                                listMultimedia
                                            )
                                        )
                                    )
                                }
                                is AsyncResult.Loading -> Event(AsyncResult.Loading(null))
                            }
                            // Loading and Error are re-wrapped with null data, so observers never
                            // see partial data from those states.
                            resultSearcherLiveData.postValue(resultToPost)
                        }
                    } else {
                        // Posts an Error result so the screen ends its loading state the same way
                        // as a failed request.
                        resultSearcherLiveData.postValue(
                            Event(
                                AsyncResult.Error(
                                    AsyncError.CustomError("Service not found"),
                                    null
                                )
                            )
                        )
                    }
                }
                // Audio and video searches use a single multimedia service chosen by the filter.
                // Programs are not requested separately here.
                FilterSelectedVO.AUDIO, FilterSelectedVO.VIDEO -> {
                    val multimediaService = when (filter) {
                        FilterSelectedVO.VIDEO -> getServiceFromApiCatalogueUseCase.invoke(
                            ServiceAvailableBo.TRESPLAY_SERVICE_SEARCHER_VIDEO
                        )
                        FilterSelectedVO.AUDIO -> getServiceFromApiCatalogueUseCase.invoke(
                            ServiceAvailableBo.TRESPLAY_SERVICE_SEARCHER_AUDIO
                        )
                        else -> null
                    }
                    if (multimediaService != null) {
                        getMultimediaSearcherUseCase(
                            multimediaService,
                            searcherText,
                            currentPageMultimedia
                        ).collect { result ->
                            val resultToPost = when (result) {
                                is AsyncResult.Error -> Event(
                                    AsyncResult.Error(
                                        result.error,
                                        null
                                    )
                                )
                                is AsyncResult.Success -> {
                                    // The programs counters are still read from the multimedia
                                    // response. They change only if that response includes
                                    // programs data, and otherwise keep their values.
                                    currentPageProgram =
                                        result.data?.programs?.currentPage ?: currentPageProgram
                                    maxPageProgram =
                                        result.data?.programs?.totalPages ?: maxPageProgram
                                    currentPageMultimedia =
                                        result.data?.multimedia?.currentPage
                                            ?: currentPageMultimedia
                                    maxPageMultimedia =
                                        result.data?.multimedia?.totalPages ?: maxPageMultimedia
                                    val listPrograms =
                                        result.data?.programs?.listPrograms?.map { it.toVO() }
                                            ?: emptyList()
                                    val listMultimedia =
                                        result.data?.multimedia?.listMultimedia?.map { it.toVO() }
                                            ?: emptyList()
                                    Event(
                                        AsyncResult.Success(
                                            ResultSearchVO(
                                                listPrograms,
                                                listMultimedia
                                            )
                                        )
                                    )
                                }
                                is AsyncResult.Loading -> Event(AsyncResult.Loading(null))
                            }
                            resultSearcherLiveData.postValue(resultToPost)
                        }
                    } else {
                        resultSearcherLiveData.postValue(
                            Event(
                                AsyncResult.Error(
                                    AsyncError.CustomError("Service not found"),
                                    null
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Loads the next programs page for whichever of the three filters is active. Every filter uses
     * the same programs service.
     */
    fun actionPaginationPrograms() {
        // Worked case: currentPageProgram 3 and maxPageProgram 3 gives 4 <= 3, so nothing is
        // requested once the last page has been loaded.
        if (currentPageProgram + 1 <= maxPageProgram) {
            // A null filter value falls to the empty else branch, and no page is requested.
            when (filterSelected.value?.peekContent()) {
                FilterSelectedVO.ALL, FilterSelectedVO.AUDIO, FilterSelectedVO.VIDEO -> {
                    viewModelScope.launch {
                        // This coroutine is launched separately and is not stored in searchJob.
                        val programsService =
                            getServiceFromApiCatalogueUseCase.invoke(
                                ServiceAvailableBo.TRESPLAY_SERVICE_SEARCHER_PROGRAMS
                            )
                        if (programsService != null) {
                            getProgramsSearcherUseCase(
                                programsService,
                                searcherText,
                                currentPageProgram + 1
                            ).collect { result ->
                                currentPageProgram =
                                    result.data?.programs?.currentPage ?: currentPageProgram
                                // Counters are updated from every emission that carries programs
                                // data, whatever its state, before the success check below.
                                maxPageProgram =
                                    result.data?.programs?.totalPages ?: maxPageProgram
                                // Only a successful, non-empty page is posted. Errors and empty
                                // pages post nothing to any stream.
                                result.data?.programs?.listPrograms?.let { programs ->
                                    if (programs.isNotEmpty() && result.isSuccessfull()) {
                                        resultPaginationProgram.postValue(Event(programs.map { it.toVO() }))
                                    }
                                }
                            }
                        } else {
                            // A missing service is reported on the main result stream, not on the
                            // pagination stream.
                            resultSearcherLiveData.postValue(
                                Event(
                                    AsyncResult.Error(
                                        AsyncError.CustomError("Service not found"),
                                        null
                                    )
                                )
                            )
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Loads the next multimedia page. The service depends on the active filter: ALL uses the
     * all-multimedia service, VIDEO the video one and AUDIO the audio one.
     */
    fun actionPaginationMultimedia() {
        // Same guard as for programs, for example currentPage 1 and max 2 requests page 2.
        if (currentPageMultimedia + 1 <= maxPageMultimedia) {
            when (filterSelected.value?.peekContent()) {
                FilterSelectedVO.ALL -> {
                    viewModelScope.launch {
                        val multimediaService =
                            getServiceFromApiCatalogueUseCase.invoke(
                                ServiceAvailableBo.TRESPLAY_SERVICE_SEARCHER_ALL
                            )
                        // Each branch repeats the same flow as the programs pagination: resolve
                        // the service, request currentPageMultimedia + 1, update the counters,
                        // then post only successful non-empty items.
                        if (multimediaService != null) {
                            getMultimediaSearcherUseCase(
                                multimediaService,
                                searcherText,
                                currentPageMultimedia + 1
                            ).collect { result ->
                                currentPageMultimedia =
                                    result.data?.multimedia?.currentPage ?: currentPageMultimedia
                                // If the response has no totalPages, the previous maximum stays,
                                // so paging continues within the known limit.
                                maxPageMultimedia =
                                    result.data?.multimedia?.totalPages ?: maxPageMultimedia
                                result.data?.multimedia?.listMultimedia?.let { programs ->
                                    if (programs.isNotEmpty() && result.isSuccessfull()) {
                                        resultPaginationMultimedia.postValue(Event(programs.map { it.toVO() }))
                                    }
                                }
                            }
                        } else {
                            resultSearcherLiveData.postValue(
                                Event(
                                    AsyncResult.Error(
                                        AsyncError.CustomError("Service not found"),
                                        null
                                    )
                                )
                            )
                        }
                    }
                }
                // Video pagination uses the video service, matching the service the VIDEO full
                // search used.
                FilterSelectedVO.VIDEO -> {
                    viewModelScope.launch {
                        val multimediaService =
                            getServiceFromApiCatalogueUseCase.invoke(
                                ServiceAvailableBo.TRESPLAY_SERVICE_SEARCHER_VIDEO
                            )
                        if (multimediaService != null) {
                            getMultimediaSearcherUseCase(
                                multimediaService,
                                searcherText,
                                currentPageMultimedia + 1
                            ).collect { result ->
                                currentPageMultimedia =
                                    result.data?.multimedia?.currentPage ?: currentPageMultimedia
                                maxPageMultimedia =
                                    result.data?.multimedia?.totalPages ?: maxPageMultimedia
                                result.data?.multimedia?.listMultimedia?.let { programs ->
                                    if (programs.isNotEmpty() && result.isSuccessfull()) {
                                        resultPaginationMultimedia.postValue(Event(programs.map { it.toVO() }))
                                    }
                                }
                            }
                        } else {
                            resultSearcherLiveData.postValue(
                                Event(
                                    AsyncResult.Error(
                                        AsyncError.CustomError("Service not found"),
                                        null
                                    )
                                )
                            )
                        }
                    }
                }
                // Audio pagination uses the audio service, matching the service the AUDIO full
                // search used.
                FilterSelectedVO.AUDIO -> {
                    viewModelScope.launch {
                        val multimediaService =
                            getServiceFromApiCatalogueUseCase.invoke(
                                ServiceAvailableBo.TRESPLAY_SERVICE_SEARCHER_AUDIO
                            )
                        if (multimediaService != null) {
                            getMultimediaSearcherUseCase(
                                multimediaService,
                                searcherText,
                                currentPageMultimedia + 1
                            ).collect { result ->
                                currentPageMultimedia =
                                    result.data?.multimedia?.currentPage ?: currentPageMultimedia
                                maxPageMultimedia =
                                    result.data?.multimedia?.totalPages ?: maxPageMultimedia
                                result.data?.multimedia?.listMultimedia?.let { programs ->
                                    if (programs.isNotEmpty() && result.isSuccessfull()) {
                                        resultPaginationMultimedia.postValue(Event(programs.map { it.toVO() }))
                                    }
                                }
                            }
                        } else {
                            resultSearcherLiveData.postValue(
                                Event(
                                    AsyncResult.Error(
                                        AsyncError.CustomError("Service not found"),
                                        null
                                    )
                                )
                            )
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Tracks the stored searcherText together with the caller's item count, so it reflects the
     * last search made through this view model.
     */
    fun sendAnalyticsAndEvent(itemListSize: Int) {
        AnalyticsManager.trackEvent(
            generateSearcherAnalyticsEventData(
                searcherText,
                itemListSize
            )
        )
    }

    /**
     * Navigates to the player using the given id unchanged.
     */
    fun playVideo(id: String) {
        navigate(
            SearcherFragmentDirections.goToPlayerFragment(
                id
            )
        )
    }

    /**
     * Builds the screen analytics from loggedUser and whether push notifications are enabled when
     * this is called.
     */
    fun sendAnalyticsData(): AnalyticsModel {
        return generateSearcherHomeAnalyticsData(loggedUser, UtilsPush.isPushNotificationsEnabled())
    }

    /**
     * Builds a program URL and opens the program detail screen. It acts only for the PROGRAM_VIDEO
     * and PROGRAM_AUDIO typologies.
     */
    fun goToProgramDetail(
        id: Int,
        coolName: String,
        type: TypologyProgram,
        domain: Domain,
        title: String = ""
    ) {
        // Any other program typology falls to the empty branch and does not navigate.
        when (type) {
            TypologyProgram.PROGRAM_VIDEO, TypologyProgram.PROGRAM_AUDIO -> {
                // An empty coolName triggers a pretty-name lookup by id and domain. A non-empty
                // one is used as given.
                val programName = if (coolName.isEmpty()) {
                    getNameForPrettyName(id, domain)
                } else coolName
                // The lookup may return null, in which case the numeric id fills the template. For
                // example, id 42 with no pretty name replaces "{id_programa}" with "42".
                if (programName != null) {
                    navigate(
                        SearcherFragmentDirections.goToProgramDetail(
                            generateProgramUrl(programName),
                            title,
                        )
                    )
                } else {
                    navigate(
                        SearcherFragmentDirections.goToProgramDetail(
                            generateProgramUrl(id.toString()),
                            title,
                        )
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Only the MULTIMEDIA_VIDEO and MULTIMEDIA_AUDIO typologies navigate. Both go to the same
     * detail destination, each with the URL built for its kind.
     */
    fun goToDetailMultimedia(id: Int, type: TypologyMultimedia, title: String = "") {
        when (type) {
            TypologyMultimedia.MULTIMEDIA_VIDEO -> {
                navigate(
                    SearcherFragmentDirections.goToProgramDetail(
                        generateMultimediaVideoUrl(id),
                        title
                    )
                )
            }
            TypologyMultimedia.MULTIMEDIA_AUDIO -> {
                navigate(
                    SearcherFragmentDirections.goToProgramDetail(
                        generateMultimediaAudioUrl(id),
                        title
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Returns null when the catalogue has no template for this service. Otherwise each
     * "{id_programa}" placeholder is replaced by the given name.
     */
    private fun generateProgramUrl(prettyName: String): String? {
        return getServiceFromApiCatalogueUseCase.invoke(ServiceAvailableBo.TRESPLAYSERVICE_URL_PRETTY_NAME_PROGRAM)
            ?.url?.replace("{id_programa}", prettyName)
    }

    /**
     * Both "{program}" and "{id_video}" get the same id. For example, id 7 turns both placeholders
     * into "7".
     */
    private fun generateMultimediaVideoUrl(id: Int): String? {
        return getServiceFromApiCatalogueUseCase.invoke(ServiceAvailableBo.TRESPLAYSERVICE_URL_PRETTY_NAME_VIDEO)
            ?.url?.replace("{program}", id.toString())?.replace("{id_video}", id.toString())
    }

    /**
     * Same scheme as the video URL, using the audio detail template and the "{id_audio}"
     * placeholder.
     */
    private fun generateMultimediaAudioUrl(id: Int): String? {
        return getServiceFromApiCatalogueUseCase.invoke(ServiceAvailableBo.TRESPLAY_SERVICE_AUDIO_DETAIL)
            ?.url?.replace("{program}", id.toString())?.replace("{id_audio}", id.toString())
    }

    /**
     * Returns null when the use case gives no result or the result has a null prettyName.
     */
    private fun getNameForPrettyName(id: Int, domain: Domain): String? {
        val taskProgram = getPrettyNameUseCase(id, domain)
        return taskProgram?.prettyName
    }

    /**
     * Starts a new collection on every call. Each result is wrapped in its own Event and posted to
     * checkValidUser.
     */
    fun checkValidUser() {
        // This runs on the IO dispatcher, which is why the results are sent with postValue rather
        // than setValue.
        viewModelScope.launch(dispatchers.io) {
            checkOrRefreshUserUseCase.invoke().collect { result ->
                checkValidUser.postValue(Event(result))
            }
        }
    }
}
