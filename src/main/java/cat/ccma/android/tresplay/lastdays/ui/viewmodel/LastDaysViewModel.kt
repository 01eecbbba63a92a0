/*
 * Backs the last-days screen. It exposes one-shot events for a user check and for the embedded
 * page URL with an analytics id appended, holds a deep link and a page-load flag, and turns taps
 * into navigation actions. Results are posted to private MutableLiveData from callbacks or an IO
 * coroutine, wrapped in Event, and read through LiveData getters. Program and audio detail
 * navigation either uses a given URL or builds one from catalogue URL templates and a pretty name
 * resolved from the item id.
 */
package cat.ccma.android.tresplay.lastdays.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cat.ccma.android.analytics.AnalyticsManager
import cat.ccma.android.ccmawebview.deeplink.DeepLinkInfoBo
import cat.ccma.android.tresplay.common.domain.prettyName.GetPrettyNameUseCase
import cat.ccma.android.tresplay.common.domain.user.GetOrRefreshUserAndSaveLocalUseCase
import cat.ccma.android.tresplay.common.domain.user.GetUserLocalUseCase
import cat.ccma.android.tresplay.common.ui.BaseViewModel
import cat.ccma.android.tresplay.common.util.lifecycle.Event
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceAvailableBo
import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.lastdays.ui.fragment.LastDaysFragmentDirections
import es.braratra.library.ktextensions.isANumber
import javax.inject.Inject
import kotlinx.coroutines.launch

class LastDaysViewModel @Inject constructor(
    private val getPrettyNameUseCase: GetPrettyNameUseCase,
    private val getUserLocalUseCase: GetUserLocalUseCase,
    private val getOrRefreshUserAndSaveLocalUseCase: GetOrRefreshUserAndSaveLocalUseCase,
    private val dispatchers: AppDispatchers,
) : BaseViewModel() {

    val checkValidUserLiveData: LiveData<Event<AsyncResult<UserBo>>>
        get() = checkValidUser
    private val checkValidUser = MutableLiveData<Event<AsyncResult<UserBo>>>()
    /**
     * Collects on the IO dispatcher and posts each emitted result as its own Event. postValue is
     * used because collection runs off the main thread.
     */
    fun checkValidUser() {
        viewModelScope.launch(dispatchers.io) {
            checkOrRefreshUserUseCase.invoke().collect {
                checkValidUser.postValue(Event(it))
            }
        }
    }

    val urlWithAdobeIdLiveData: LiveData<Event<String>>
        get() = urlWithAdobeId
    private val urlWithAdobeId = MutableLiveData<Event<String>>()
    /**
     * Observers always get a URL, because on failure the unmodified embed URL is posted instead.
     * The embed URL is recomputed each time it is read here.
     */
    fun appendAdobeIdToUrl() {
        AnalyticsManager.appendAdobeIdToUrl(
            urlWebViewLastDays,
            successCallback = { urlWithAdobeId.postValue(Event(it)) },
            errorCallback = { urlWithAdobeId.postValue(Event(urlWebViewLastDays)) }
        )
    }

    private var deeplink: DeepLinkInfoBo? = null
    var deepLink: DeepLinkInfoBo?
        get() = deeplink
        set(pDeepLink) {
            deeplink = pDeepLink
        }

    /**
     * Recomputed from the catalogue service on every read, and empty when the service or its URL
     * is missing.
     */
    val urlWebViewLastDays: String get() = getServiceFromApiCatalogueUseCase.invoke(ServiceAvailableBo.TRESPLAY_SERVICE_LAST_DAYS_EMBED)?.urlWithParams.orEmpty()

    var loadPage = true

    fun goToPlayerFragment(id: String?, queryParams: String?) = navigate(LastDaysFragmentDirections.goToPlayerFragment(id, queryParams))
    fun goToListLives() = navigate(LastDaysFragmentDirections.goToLives())
    fun goToSectionDetail(sectionUrl: String, sectionTitle: String) = navigate(LastDaysFragmentDirections.goToSectionDetail(sectionUrl, sectionTitle))
    /**
     * A null section id becomes an empty filter name.
     */
    fun goToAZ(sectionId: String?) = navigate(LastDaysFragmentDirections.goToAZShows(sectionId.orEmpty()))
    fun goToGenericWebViewFragment(genericItemUrl: String) =
        navigate(LastDaysFragmentDirections.goToGenericWebViewFragment(genericItemUrl))

    /**
     * A given URL is used directly. Otherwise "{id_programa}" in the pretty-name template is
     * replaced: for example, id "tv3show" is used as is, while "123" is first resolved to its
     * pretty name. If the template or the name is missing, no navigation happens.
     */
    fun goToDetailFragment(url: String? = null, id: String = "", domain: Domain = Domain.SENSE, title: String = "") {
        url?.let {
            navigate(LastDaysFragmentDirections.goToProgramDetail(url, title))
        } ?: run {
            val urlWithPrettyName = getUrlForBuildPrettyName()
            val prettyName = getPrettyName(id, domain)
            if (urlWithPrettyName != null && prettyName != null) {
                navigate(LastDaysFragmentDirections.goToProgramDetail(
                    urlProgram = urlWithPrettyName.replace("{id_programa}", prettyName),
                    titleProgram = title
                ))
            }
        }
    }

    /**
     * When a pretty name is found, this behaves like goToDetailFragment, except that a missing
     * template still navigates with a null URL. If a numeric id has no pretty name, the
     * audio-detail template gets the raw id in both "{program}" and "{id_audio}". Navigation then
     * runs even when that template is missing.
     */
    fun goToAudioDetail(url: String? = null, id: String = "", domain: Domain = Domain.SENSE, title: String = "") {
        url?.let {
            navigate(LastDaysFragmentDirections.goToProgramDetail(url, title))
        } ?: run {
            val prettyName = getPrettyName(id, domain)
            if (prettyName != null) {
                val urlWithPrettyName = getUrlForBuildPrettyName()

                navigate(LastDaysFragmentDirections.goToProgramDetail(
                    urlProgram = urlWithPrettyName?.replace("{id_programa}", prettyName),
                    titleProgram = title
                ))
            } else {
                getAudioUrlForBuildPrettyName()?.replace("{program}", id)?.replace("{id_audio}", id).apply {
                    navigate(LastDaysFragmentDirections.goToProgramDetail(
                        urlProgram = this,
                        titleProgram = title
                    ))
                }
            }
        }
    }

    /**
     * A numeric id is looked up for its pretty name and gives null if none exists. Any other id is
     * returned unchanged as the name.
     */
    private fun getPrettyName(id: String, domain: Domain): String? =
        if (id.isANumber()) getNameForPrettyName(id.toInt(), domain) else id


    private fun getUrlForBuildPrettyName(): String? =
        getServiceFromApiCatalogueUseCase.invoke(ServiceAvailableBo.TRESPLAYSERVICE_URL_PRETTY_NAME_PROGRAM)?.url

    private fun getNameForPrettyName(id: Int, domain: Domain): String? = getPrettyNameUseCase.invoke(id, domain)?.prettyName
    private fun getAudioUrlForBuildPrettyName(): String? =
        getServiceFromApiCatalogueUseCase.invoke(ServiceAvailableBo.TRESPLAY_SERVICE_AUDIO_DETAIL)?.url

}
