/*
 * Backs an A-to-Z listing screen. It loads the list of sections, then loads letter groups, videos
 * or audios for the chosen section and media filter, and exposes each as LiveData of AsyncResult.
 * Every loader gets a service descriptor from the API catalogue, replaces its params with the
 * cached section's params and collects the use case's flow on the IO dispatcher. getAZSectionList
 * must deliver data before getElementsFromSection or goToDetail can find a section, because both
 * read azSectionList and only that call fills it. goToDetail builds a detail URL from a catalogue
 * template and a pretty name, then navigates.
 */
package cat.ccma.android.tresplay.feature.azshows.ui.viewmodel

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cat.ccma.android.tresplay.common.domain.prettyName.GetPrettyNameUseCase
import cat.ccma.android.tresplay.common.ui.BaseViewModel
import cat.ccma.android.tresplay.common.util.lifecycle.Event
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceAvailableBo
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZPathTypeBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZSectionBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZSectionParamsBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZVideosItemBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.LetterBO
import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZAudiosUseCase
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZFiltersUseCase
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZShowsUseCase
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZShowsWithOutAlphabetUseCase
import cat.ccma.android.tresplay.feature.azshows.domain.GetAZVideosUseCase
import cat.ccma.android.tresplay.feature.azshows.ui.fragment.AZShowsFragmentDirections
import cat.ccma.android.tresplay.feature.azshows.ui.model.AZPathTypeTypeVO
import cat.ccma.android.tresplay.feature.azshows.ui.model.AZSectionVO
import cat.ccma.android.tresplay.feature.azshows.ui.model.AZShowItemVO
import cat.ccma.android.tresplay.feature.azshows.ui.model.AzShowMultimediaFilterVO

import es.braratra.library.ktextensions.isANumber

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * All injected use cases are called from coroutines on dispatchers.io, except the pretty-name and
 * catalogue lookups made synchronously inside goToDetail.
 */
class AZShowsViewModel @Inject constructor(
    private val azShowsUseCase: GetAZShowsUseCase,
    private val azVideosUseCase: GetAZVideosUseCase,
    private val azAudiosUseCase: GetAZAudiosUseCase,
    private val azFiltersUseCase: GetAZFiltersUseCase,
    private val azShowsWithOutAlphabetUseCase: GetAZShowsWithOutAlphabetUseCase,
    private val getPrettyNameUseCase: GetPrettyNameUseCase,
    private val dispatchers: AppDispatchers
) : BaseViewModel() {

    /**
     * Each stream starts at null, so observers see nothing until a load posts. They are var so
     * that cleanView can replace them.
     */
    private var mutableSectionListLiveData =
        MutableLiveData<AsyncResult<List<AZSectionBO>>>(null)
    private var mutableAlphabetListLiveData =
        MutableLiveData<AsyncResult<List<LetterBO>>>(null)
    private var mutableVideosLiveData =
        MutableLiveData<AsyncResult<List<AZVideosItemBO>>>(null)
    private var mutableAudiosLiveData =
        MutableLiveData<AsyncResult<List<LetterBO>>>(null)

    /**
     * Set either through saveSectionSelected or the first time getSectionName runs. goToDetail
     * only resolves a section while this is non-null.
     */
    var sectionSelected: AZSectionVO? = null
        private set
    /**
     * Filled by getAZSectionList from each emission that carries data. Section lookups use a
     * case-insensitive id match and fall back to the first entry.
     */
    var azSectionList: List<AZSectionBO> = emptyList()

    /**
     * Starts as VIDEO wrapped in an Event, so getFilterSelected has a value before anything is
     * posted.
     */
    private var filterSelected =
        MutableLiveData<Event<AzShowMultimediaFilterVO>>(Event(AzShowMultimediaFilterVO.VIDEO))

    fun getFilterSelectedLiveData(): LiveData<Event<AzShowMultimediaFilterVO>> {
        return filterSelected
    }

    // Creates the selected section from the arguments only when none is selected yet
    fun getSectionName(arguments: Bundle?): Any? {
        return runCatching {
            sectionSelected ?: run {
                // When the arguments are null or lack the key, the id falls back to an empty
                // string.
                sectionSelected = AZSectionVO(
                    id = arguments?.getString(KEY_ARGUMENT_FILTER_NAME) ?: "",
                    selected = true
                )
            }
        }.getOrNull()
    }

    fun saveSectionSelected(pSectionSelected: AZSectionVO) {
        sectionSelected = pSectionSelected
    }

    fun setFilterSelected(filter: AzShowMultimediaFilterVO) {
        // postValue applies the change on the main thread later, so a getFilterSelected call made
        // right after this can still return the previous filter.
        filterSelected.postValue(Event(filter))
    }

    fun getFilterSelected(): AzShowMultimediaFilterVO {
        // peekContent reads the filter without marking the Event as handled, so one-shot observers
        // still receive it.
        return filterSelected.value?.peekContent() ?: AzShowMultimediaFilterVO.VIDEO
    }

    private fun getAZAlphabetList(filtersParams: List<AZSectionParamsBO>?) {
        viewModelScope.launch(dispatchers.io) {
            // With no params, for example because no section matched, nothing is loaded and the
            // LiveData keeps its last value.
            val sectionParams = filtersParams ?: return@launch
            val params = getServiceFromApiCatalogueUseCase
                .invoke(ServiceAvailableBo.TRESPLAY_SERVICE_AZLIST)
                ?.apply {
                    // Clearing first means only this section's params go with the request, not
                    // params already on the descriptor.
                    paramsService.clear()
                    addParams(sectionParams.map { it.toParamService() })
                }
                ?: return@launch
            // Every Loading, Success or Error emission is posted unchanged. postValue is needed
            // because collection runs on the IO thread.
            azShowsUseCase.invoke(params).collect {
                mutableAlphabetListLiveData.postValue(it)
            }
        }
    }

    private fun getAZProgramWithoutAlphabet(filtersParams: List<AZSectionParamsBO>?) {
        viewModelScope.launch(dispatchers.io) {
            val sectionParams = filtersParams ?: return@launch
            val params = getServiceFromApiCatalogueUseCase
                .invoke(ServiceAvailableBo.TRESPLAY_SERVICE_AZLIST)
                ?.apply {
                    paramsService.clear()
                    addParams(sectionParams.map { it.toParamService() })
                }
                ?: return@launch
            // The flat program list is reshaped so the alphabet observer can render it. Success
            // becomes a single LetterBO with an empty letter that holds all items (empty when data
            // is null). Error becomes a CustomError with an empty message, and the original error
            // is dropped.
            azShowsWithOutAlphabetUseCase.invoke(params).collect {
                when (it) {
                    is AsyncResult.Error -> mutableAlphabetListLiveData.postValue(
                        AsyncResult.Error(AsyncError.CustomError(""), null)
                    )
                    is AsyncResult.Loading -> mutableAlphabetListLiveData.postValue(
                        AsyncResult.Loading(null)
                    )
                    is AsyncResult.Success -> mutableAlphabetListLiveData.postValue(
                        AsyncResult.Success(listOf(LetterBO("", it.data ?: emptyList())))
                    )
                }
            }
        }
    }

    private fun getVideoList(filtersParams: List<AZSectionParamsBO>?) {
        viewModelScope.launch(dispatchers.io) {
            val sectionParams = filtersParams ?: return@launch
            val params = getServiceFromApiCatalogueUseCase
                .invoke(ServiceAvailableBo.TRESPLAY_SERVICE_AZ_VIDEOS)
                ?.apply {
                    paramsService.clear()
                    addParams(sectionParams.map { it.toParamService() })
                }
                ?: return@launch
            azVideosUseCase.invoke(params).collect {
                mutableVideosLiveData.postValue(it)
            }
        }
    }

    private fun getAudioList(filtersParams: List<AZSectionParamsBO>?) {
        viewModelScope.launch(dispatchers.io) {
            val sectionParams = filtersParams ?: return@launch
            val params = getServiceFromApiCatalogueUseCase
                .invoke(ServiceAvailableBo.TRESPLAY_SERVICE_AZ_AUDIOS)
                ?.apply {
                    paramsService.clear()
                    addParams(sectionParams.map { it.toParamService() })
                }
                ?: return@launch
            azAudiosUseCase.invoke(params).collect {
                mutableAudiosLiveData.postValue(it)
            }
        }
    }

    fun getAZSectionList() {
        viewModelScope.launch(dispatchers.io) {
            val params = getServiceFromApiCatalogueUseCase
                .invoke(ServiceAvailableBo.TRESPLAY_SERVICE_AZFILTERS)
                ?.apply { paramsService.clear() }
                ?: return@launch
            azFiltersUseCase.invoke(params).collect {
                // The cache is updated before posting, so an observer reacting to this Success
                // already finds the sections in azSectionList.
                it.data?.let { azSectionList = it }
                mutableSectionListLiveData.postValue(it)
            }
        }
    }

    fun getAZSectionListLiveData(): LiveData<AsyncResult<List<AZSectionBO>>> {
        return mutableSectionListLiveData
    }

    fun getAZAlphabetListLiveData(): LiveData<AsyncResult<List<LetterBO>>> {
        return mutableAlphabetListLiveData
    }

    fun getVideoListLiveData(): LiveData<AsyncResult<List<AZVideosItemBO>>> {
        return mutableVideosLiveData
    }

    fun getAudioListLiveData(): LiveData<AsyncResult<List<LetterBO>>> {
        return mutableAudiosLiveData
    }

    fun goToDetail(azShowItem: AZShowItemVO) {
        // Uses the section whose id matches the selected one case-insensitively, else the first
        // section. It stays null when no section is selected or the list is empty, and then the
        // URL comes out empty.
        val findSection = if (sectionSelected != null) {
            azSectionList.let { azSectionList ->
                azSectionList.firstOrNull {
                    it.id.equals(
                        sectionSelected?.id,
                        true
                    )
                } ?: azSectionList.firstOrNull() }
        } else {
            null
        }

        val prettyName = getPrettyName(
            azShowItem.id.toString(),
            azShowItem.domini,
            azShowItem.prettyName
        )
        val prettyNamePathParam =
            getUrlForBuildPrettyName(findSection?.pathType, azShowItem.id.toString(), prettyName)
        // Navigation happens only when both a URL and a pretty name were resolved. Otherwise the
        // tap is ignored.
        if (prettyNamePathParam.isNotEmpty() && prettyName != null) {
            navigate(
                AZShowsFragmentDirections.goToProgramDetail(prettyNamePathParam, azShowItem.title)
            )
        }
    }

    private fun getPrettyName(id: String, domain: Domain, prettyName: String = ""): String? {
        return when {
            // The given pretty name wins. If it is empty and the id is numeric, for example "123",
            // the use case is asked for that id and domain. A non-numeric id such as "abc" is used
            // as the name itself.
            prettyName.isNotEmpty() -> prettyName
            id.isANumber() -> getNameForPrettyName(id.toInt(), domain)
            else -> id
        }
    }

    private fun getUrlForBuildPrettyName(
        typeParam: AZPathTypeBO?,
        id: String,
        prettyName: String? = ""
    ): String {
        return when (typeParam) {
            AZPathTypeBO.VIDEO -> {
                // A null pretty name, or a catalogue service without a URL, yields an empty
                // string, which goToDetail treats as no navigation.
                prettyName ?: return ""
                val url = getServiceFromApiCatalogueUseCase
                    .invoke(ServiceAvailableBo.TRESPLAYSERVICE_URL_PRETTY_NAME_VIDEO)?.url
                    ?: return ""
                // The video template gets the pretty name in place of {program} and the item id in
                // place of {id_video}.
                val prettyNameForUrl = url.replace("{program}", prettyName)
                prettyNameForUrl.replace("{id_video}", id)
            }
            AZPathTypeBO.AUDIO, AZPathTypeBO.PROGRAM, AZPathTypeBO.NON_GROUP_PROGRAM -> {
                // Audio and program paths share one template in which only {id_programa} is
                // replaced. A null pretty name or missing URL yields an empty string.
                prettyName?.let {
                    getServiceFromApiCatalogueUseCase
                        .invoke(ServiceAvailableBo.TRESPLAYSERVICE_URL_PRETTY_NAME_PROGRAM)?.url?.replace(
                            "{id_programa}",
                            prettyName
                        )
                } ?: ""
            }
            else -> ""
        }
    }

    private fun getNameForPrettyName(id: Int, domain: Domain): String? {
        return getPrettyNameUseCase.invoke(id, domain)?.prettyName
    }

    fun getElementsFromSection(
        section: AZSectionVO,
        filter: AzShowMultimediaFilterVO
    ) {
        // The section's path type picks the loader. A VIDEO section posts to the videos stream,
        // PROGRAM depends on the filter, AUDIO posts to the audios stream, and NON_GROUP_PROGRAM
        // posts to the alphabet stream as a single group.
        when (section.pathType) {
            AZPathTypeTypeVO.VIDEO -> getVideoList(getSectionParams(section.id))
            AZPathTypeTypeVO.PROGRAM -> when (filter) {
                AzShowMultimediaFilterVO.VIDEO -> getAZAlphabetList(getSectionParams(section.id))
                // A PROGRAM section under the AUDIO filter uses the section's paramsAudio instead
                // of params. Any other filter loads nothing.
                AzShowMultimediaFilterVO.AUDIO -> getAudioList(getSectionAudioParams(section.id))
                else -> Unit
            }
            AZPathTypeTypeVO.AUDIO -> getAudioList(getSectionParams(section.id))
            AZPathTypeTypeVO.NON_GROUP_PROGRAM -> getAZProgramWithoutAlphabet(
                getSectionParams(section.id)
            )
            else -> Unit
        }
    }

    private fun getSectionParams(filterId: String): List<AZSectionParamsBO>? {
        // Falls back to the first section when the id is unknown. It returns null only when
        // azSectionList is empty or the section has no params.
        return (azSectionList.firstOrNull { it.id.equals(filterId, true) }
            ?: azSectionList.firstOrNull())
            ?.params
    }

    private fun getSectionAudioParams(filterId: String): List<AZSectionParamsBO>? {
        return (azSectionList.firstOrNull { it.id.equals(filterId, true) }
            ?: azSectionList.firstOrNull())
            ?.paramsAudio
    }

    fun getIndexOfSection(filterId: String): Int? {
        // With section ids ["A", "B"], "b" gives 1, an unknown id gives 0, and an empty list gives
        // null.
        val index = azSectionList.indexOfFirst { it.id.equals(filterId, true) }

        return when {
            index >= 0 -> index
            azSectionList.isNotEmpty() -> 0
            else -> null
        }
    }

    /**
     * New instances replace the old ones, so observers on the old LiveData stop receiving values.
     * The getters must be called again to observe the fresh streams.
     */
    fun cleanView() {
        mutableSectionListLiveData = MutableLiveData()
        mutableAlphabetListLiveData = MutableLiveData()
        mutableVideosLiveData = MutableLiveData()
        mutableAudiosLiveData = MutableLiveData()
    }

    companion object {
        private const val KEY_ARGUMENT_FILTER_NAME = "filter_name"
    }
}
