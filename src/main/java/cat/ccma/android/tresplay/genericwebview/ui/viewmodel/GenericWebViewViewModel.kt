/*
 * Backs a web-view screen by reading the page URL from fragment arguments, asking the analytics
 * layer to add an identifier to it, and publishing the resulting URL as an event. It also
 * publishes each result of a user check, collected on the IO dispatcher. The navigation methods
 * turn actions from the page into fragment directions. The detail methods build program URLs by
 * putting a pretty name into a catalogue URL template. Values are posted from background work or
 * callbacks, and LiveData hands them to observers on the main thread.
 */
package cat.ccma.android.tresplay.genericwebview.ui.viewmodel

import android.os.Bundle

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
import cat.ccma.android.tresplay.genericwebview.ui.fragment.GenericWebViewFragmentDirections

import es.braratra.library.ktextensions.isANumber

import javax.inject.Inject

import kotlinx.coroutines.launch

class GenericWebViewViewModel @Inject constructor(
    private val getPrettyNameUseCase: GetPrettyNameUseCase,
    private val getUserLocalUseCase: GetUserLocalUseCase,
    private val getOrRefreshUserAndSaveLocalUseCase: GetOrRefreshUserAndSaveLocalUseCase,
    private val dispatchers: AppDispatchers
) : BaseViewModel() {

    //Check Or Refresh User
    private val checkValidUser: MutableLiveData<Event<AsyncResult<UserBo?>>> = MutableLiveData()
    public val checkValidUserLiveData : LiveData<Event<AsyncResult<UserBo?>>>
        get() = checkValidUser

    // URL with adobeId parameter
    private val urlWithAdobeId: MutableLiveData<Event<String>> = MutableLiveData()
    public val urlWithAdobeIdLiveData: LiveData<Event<String>>
        get() = urlWithAdobeId

    private var deeplink: DeepLinkInfoBo? = null

    /**
     * These plain flags live in the ViewModel, so their values survive configuration changes of
     * the screen.
     */
    var canScrollVertical: Boolean = false
    var loadPage : Boolean = true

    companion object {
        private const val KEY_URL_COLLECTION = "genericItemUrl"
    }

    var deepLink: DeepLinkInfoBo?
        get() = deeplink
        set(pDeepLink) {
            deeplink = pDeepLink
        }

    /**
     * A null bundle makes the first !! throw, and the catch turns that into an empty string. A
     * missing key returns the "" default instead, so callers always get a non-null URL.
     */
    private fun getGenericItemUrl(arguments: Bundle?) : String {
        return try {
            arguments!!.getString(KEY_URL_COLLECTION, "")!!
        } catch (t:Throwable) {
            ""
        }
    }

    /**
     * Each call launches a separate collection. postValue is needed because results arrive off the
     * main thread, and each one is wrapped in its own Event.
     */
    fun checkValidUser() {
        viewModelScope.launch(dispatchers.io) {
            checkOrRefreshUserUseCase().collect { result ->
                checkValidUser.postValue(Event(result))
            }
        }
    }

    /**
     * Both callbacks post an event, so the observer receives a URL on success and on failure. The
     * failure path re-reads the unmodified URL from the same arguments.
     */
    fun appendAdobeIdToUrl(arguments: Bundle?){
        AnalyticsManager.appendAdobeIdToUrl(
            getGenericItemUrl(arguments),
            { url ->
                urlWithAdobeId.postValue(Event(url))
            },
            {
                urlWithAdobeId.postValue(Event(getGenericItemUrl(arguments)))
            }
        )
    }

    // NAVIGATION
    fun goToPlayerFragment(id:String?, queryParams:String?) {
        navigate(GenericWebViewFragmentDirections.goToPlayerFragment(id, queryParams))
    }

    fun goToListLives() {
        navigate(GenericWebViewFragmentDirections.goToLives())
    }

    fun goToSectionDetail(sectionUrl: String, sectionTitle: String) {
        navigate(GenericWebViewFragmentDirections.goToSectionDetail(sectionUrl, sectionTitle))
    }

    fun goToAZ(sectionId : String?) {
        // A null sectionId becomes an empty string, because the direction takes a non-null
        // argument.
        navigate(GenericWebViewFragmentDirections.goToAZShows(sectionId ?: ""))
    }

    fun goToLastDays() {
        navigate(GenericWebViewFragmentDirections.goToLastDays())
    }

    fun goToGenericWebViewFragment(genericItemUrl: String) {
        navigate(GenericWebViewFragmentDirections.goToGenericWebViewFragment(genericItemUrl))
    }

    /**
     * A given url is used as is. Otherwise the template's {id_programa} is replaced by the pretty
     * name: with template ".../{id_programa}" and id "42" resolving to "my-show", the target
     * becomes ".../my-show". If the template or the name is null, nothing is navigated.
     */
    fun goToDetailFragment(url: String? = null, id: String = "", domain: Domain = Domain.SENSE, title: String = "") {
        if (url != null) {
            navigate(GenericWebViewFragmentDirections.goToProgramDetail(url, title))
        } else {

            val urlPrettyName = getUrlForBuildPrettyName()
            val prettyName = getPrettyName(id, domain)
            if (urlPrettyName != null && prettyName != null) {
                navigate(
                    GenericWebViewFragmentDirections.goToProgramDetail(
                        urlPrettyName.replace(
                            "{id_programa}",
                            prettyName
                        ),
                        title
                    )
                )
            }
        }
    }

    fun goToAudioDetail(url: String? = null, id: String = "", domain: Domain = Domain.SENSE, title: String = "") {
        if (url != null) {
            navigate(GenericWebViewFragmentDirections.goToProgramDetail(url, title))
        } else {
            var urlAudioApp: String? = null
            // If the pretty name is null, the audio template is used instead, with both {program}
            // and {id_audio} replaced by the raw id. Unlike the program path, navigation happens
            // here even when the resulting URL is still null.
            getPrettyName(id, domain)?.let { prettyName ->
                urlAudioApp = getUrlForBuildPrettyName()?.replace("{id_programa}", prettyName)
            } ?: run {
                urlAudioApp = getAudioUrlForBuildPrettyName()?.replace("{program}",id)?.replace("{id_audio}",id)
            }
            navigate(GenericWebViewFragmentDirections.goToProgramDetail(urlAudioApp, title))

        }
    }

    /**
     * A numeric id such as "42" is looked up through the use case, which may yield null. A
     * non-numeric id is taken to already be a pretty name and is returned unchanged.
     */
    private fun getPrettyName(id: String, domain: Domain) : String? = if(id.isANumber()) getNameForPrettyName(id.toInt(),domain) else id

    private fun getUrlForBuildPrettyName() : String? {
        return getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAYSERVICE_URL_PRETTY_NAME_PROGRAM)?.url
    }

    private fun getNameForPrettyName(id: Int, domain: Domain) : String? {
        return getPrettyNameUseCase(id, domain)?.prettyName
    }

    private fun getAudioUrlForBuildPrettyName() : String? {
        return getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAY_SERVICE_AUDIO_DETAIL)?.url
    }

}
