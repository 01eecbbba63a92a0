/*
 * Backs the user space screen. It checks the user on the IO dispatcher and republishes each result
 * as an Event. It builds program and audio detail URLs by filling catalogue URL templates with an
 * id or a pretty name, then hands every destination to navigate through the fragment's generated
 * directions. The web view URL is read fresh from the catalogue on each access and passed to
 * AnalyticsManager. Both callbacks then post to urlWithAdobeId, so an observer receives either the
 * extended URL or the plain one. The deep link is only stored and returned, and stays null until
 * setDeepLink is called.
 */
package cat.ccma.android.tresplay.settings.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cat.ccma.android.analytics.AnalyticsManager
import cat.ccma.android.analytics.model.AnalyticsModel
import cat.ccma.android.ccmawebview.deeplink.DeepLinkInfoBo
import cat.ccma.android.tresplay.common.domain.prettyName.GetPrettyNameUseCase
import cat.ccma.android.tresplay.common.domain.user.GetUserLocalUseCase
import cat.ccma.android.tresplay.common.ui.BaseViewModel
import cat.ccma.android.tresplay.common.util.analytics.generateMyListAnalyticsData
import cat.ccma.android.tresplay.common.util.lifecycle.Event
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceAvailableBo
import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.push.utils.UtilsPush
import cat.ccma.android.tresplay.settings.ui.fragment.UserSpaceFragmentDirections
import es.braratra.library.ktextensions.isANumber
import javax.inject.Inject
import kotlinx.coroutines.launch

class UserSpaceViewModel @Inject constructor(
    private val getUserLocalUseCase: GetUserLocalUseCase,
    private val getPrettyNameUseCase: GetPrettyNameUseCase,
    private val dispatchers: AppDispatchers,
) : BaseViewModel() {

    /**
     * Calling setDeepLink with no argument resets this to null.
     */
    private var deeplink: DeepLinkInfoBo? = null

    /**
     * Each value the check flow emits becomes its own Event, so observers see every intermediate
     * and final result.
     */
    private val checkValidUser = MutableLiveData<Event<AsyncResult<UserBo>>>()
    val checkValidUserLiveData: LiveData<Event<AsyncResult<UserBo>>> = checkValidUser

    private val urlWithAdobeId = MutableLiveData<Event<String>>()

    fun setDeepLink(pDeepLink: DeepLinkInfoBo? = null) {
        deeplink = pDeepLink
    }

    fun getDeepLink(): DeepLinkInfoBo? {
        return deeplink
    }

    fun getUrlWithAdobeIdLiveData(): LiveData<Event<String>> = urlWithAdobeId

    fun checkValidUser() {
        // The collector runs off the main thread, so results must go out through postValue rather
        // than setValue.
        viewModelScope.launch(dispatchers.io) {
            checkOrRefreshUserUseCase.invoke().collect {
                checkValidUser.postValue(Event(it))
            }
        }
    }

    /**
     * This is recomputed on every read and falls back to an empty string when the user space
     * service or its urlWithParams is absent. appendAdobeIdToUrl reads it once for the request and
     * again in the error callback.
     */
    private val urlWebView: String
        get() = getServiceFromApiCatalogueUseCase.invoke(ServiceAvailableBo.TRESPLAY_SERVICE_USER_SPACE)?.urlWithParams
            ?: ""

    fun getUser(): UserBo? {
        return getUserLocalUseCase.invoke()
    }

    fun goToSettings() {
        navigate(UserSpaceFragmentDirections.goToSettings())
    }

    fun goToPlayerFragment(id: String?, queryParams: String?) {
        navigate(UserSpaceFragmentDirections.goToPlayerFragment(id, queryParams))
    }

    /**
     * An explicit url wins. Otherwise the pretty name replaces {id_programa} in the catalogue
     * template, and if either the template or the name is missing, nothing is navigated. For
     * example, id "42" is looked up for the given domain, while id "la-sagrera" is used unchanged.
     */
    fun goToDetailFragment(url: String? = null, id: String = "", domain: Domain = Domain.SENSE, title: String = "") {
        if (url != null) {
            navigate(
                UserSpaceFragmentDirections.goToProgramDetail(
                    urlProgram = url,
                    titleProgram = title
                )
            )
        } else {
            val urlForBuildPrettyName = getUrlForBuildPrettyName()
            val prettyName = getPrettyName(id, domain)
            if (urlForBuildPrettyName != null && prettyName != null) {
                navigate(
                    UserSpaceFragmentDirections.goToProgramDetail(
                        urlProgram = urlForBuildPrettyName.replace("{id_programa}", prettyName),
                        titleProgram = title
                    )
                )
            }
        }
    }

    /**
     * Unlike goToDetailFragment, this always navigates. A null pretty name can only come from a
     * numeric id whose lookup failed, and in that case the audio template is used instead.
     */
    fun goToAudioDetail(url: String? = null, id: String = "", domain: Domain = Domain.SENSE, title: String = "") {
        if (url != null) {
            navigate(
                UserSpaceFragmentDirections.goToProgramDetail(
                    urlProgram = url,
                    titleProgram = title
                )
            )
        } else {
            val prettyName = getPrettyName(id, domain)
            if (prettyName != null) {
                navigate(
                    UserSpaceFragmentDirections.goToProgramDetail(
                        urlProgram = getUrlForBuildPrettyName()?.replace("{id_programa}", prettyName),
                        titleProgram = title
                    )
                )
            } else {
                navigate(
                    UserSpaceFragmentDirections
                        .goToProgramDetail(
                            urlProgram = getAudioUrlForBuildPrettyName()?.replace("{program}", id)?.replace("{id_audio}", id),
                            titleProgram = title
                        )
                )
            }
        }
    }

    fun appendAdobeIdToUrl() {
        AnalyticsManager.appendAdobeIdToUrl(
            url = urlWebView,
            successCallback = { urlWithAdobeId.postValue(Event(it)) },
            errorCallback = { urlWithAdobeId.postValue(Event(urlWebView)) },
        )
    }

    /**
     * Numeric ids are resolved to a stored pretty name, and any other id is treated as already
     * being the pretty name.
     */
    private fun getPrettyName(id: String, domain: Domain): String? =
        if (id.isANumber()) getNameForPrettyName(id.toInt(), domain) else id

    fun goToListLives() {
        navigate(UserSpaceFragmentDirections.goToLives())
    }

    fun goToSectionDetail(sectionUrl: String, sectionTitle: String) {
        navigate(UserSpaceFragmentDirections.goToSectionDetail(urlSection = sectionUrl, nameSection = sectionTitle))
    }

    fun goToAZ(sectionId: String?) {
        // A null section id is sent as an empty string.
        navigate(UserSpaceFragmentDirections.goToAZShows(sectionId ?: ""))
    }

    fun goToLastDays() {
        navigate(UserSpaceFragmentDirections.goToLastDays())
    }

    fun goToGenericWebViewFragment(genericItemUrl: String) {
        navigate(UserSpaceFragmentDirections.goToGenericWebViewFragment(genericItemUrl))
    }

    /**
     * The model is built from the logged user and the push notification setting as it stands at
     * the moment of the call.
     */
    fun sendAnalyticsData(): AnalyticsModel =
        generateMyListAnalyticsData(loggedUser, UtilsPush.isPushNotificationsEnabled())

    /**
     * This returns null when the catalogue has no pretty name service, which stops or redirects
     * the detail navigation above.
     */
    private fun getUrlForBuildPrettyName(): String? =
        getServiceFromApiCatalogueUseCase.invoke(ServiceAvailableBo.TRESPLAYSERVICE_URL_PRETTY_NAME_PROGRAM)?.url

    private fun getNameForPrettyName(id: Int, domain: Domain) = getPrettyNameUseCase.invoke(id, domain)?.prettyName

    private fun getAudioUrlForBuildPrettyName(): String? =
        getServiceFromApiCatalogueUseCase.invoke(ServiceAvailableBo.TRESPLAY_SERVICE_AUDIO_DETAIL)?.url
}
