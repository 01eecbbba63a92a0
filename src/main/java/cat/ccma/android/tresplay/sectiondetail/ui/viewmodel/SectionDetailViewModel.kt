/*
 * View model for a section detail screen. It reads the section name and URL from the fragment's
 * argument bundle, builds the analytics model, and posts one-shot Event values through LiveData
 * for the user check and the URL with the Adobe ID added. It also turns user actions into
 * navigation directions. Opening a program's detail uses the URL it is given, or builds one from a
 * catalogue URL template by filling in the program's pretty name.
 */
package cat.ccma.android.tresplay.sectiondetail.ui.viewmodel

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cat.ccma.android.analytics.AnalyticsManager
import cat.ccma.android.analytics.model.AnalyticsModel
import cat.ccma.android.ccmawebview.deeplink.DeepLinkInfoBo
import cat.ccma.android.tresplay.common.domain.prettyName.GetPrettyNameUseCase
import cat.ccma.android.tresplay.common.domain.user.GetOrRefreshUserAndSaveLocalUseCase
import cat.ccma.android.tresplay.common.domain.user.GetUserLocalUseCase
import cat.ccma.android.tresplay.common.ui.BaseViewModel
import cat.ccma.android.tresplay.common.util.analytics.generateSectionDetailAnalyticsData
import cat.ccma.android.tresplay.common.util.lifecycle.Event
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceAvailableBo
import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.push.utils.UtilsPush
import cat.ccma.android.tresplay.sectiondetail.ui.fragment.SectionDetailFragmentDirections

import es.braratra.library.ktextensions.isANumber

import javax.inject.Inject

import kotlinx.coroutines.launch

class SectionDetailViewModel @Inject constructor(
    private val getPrettyNameUseCase: GetPrettyNameUseCase,
    private val getUserLocalUseCase: GetUserLocalUseCase,
    private val getOrRefreshUserAndSaveLocalUseCase: GetOrRefreshUserAndSaveLocalUseCase,
    private val dispatchers: AppDispatchers
) : BaseViewModel() {

    var loadPage = true
    var canScrollVertical = false
    private var deeplink: DeepLinkInfoBo? = null

    private val _checkValidUser = MutableLiveData<Event<AsyncResult<UserBo>>>()
    val checkValidUserLiveData: LiveData<Event<AsyncResult<UserBo>>> = _checkValidUser

    private val _urlWithAdobeId: MutableLiveData<Event<String>> = MutableLiveData()
    val urlWithAdobeIdLiveData: LiveData<Event<String>> = _urlWithAdobeId

    /**
     * Public view of the private deeplink field; reads and writes go straight through with no
     * extra logic.
     */
    var deepLink: DeepLinkInfoBo?
        get() = deeplink
        set(pDeepLink) {
            deeplink = pDeepLink
        }

    /**
     * The flow is collected on the io dispatcher, so each result is sent with postValue rather
     * than setValue, which must run on the main thread.
     */
    fun checkValidUser() {
        viewModelScope.launch(context = dispatchers.io) {
            checkOrRefreshUserUseCase().collect {
                _checkValidUser.postValue(Event(it))
            }
        }
    }

    /**
     * Observers get a URL whether or not the Adobe ID can be added: success posts the changed URL,
     * and an error posts the URL unchanged.
     */
    fun appendAdobeIdToUrl(arguments: Bundle?) = AnalyticsManager.appendAdobeIdToUrl(
        url = getUrl(arguments),
        successCallback = {
            _urlWithAdobeId.postValue(Event(it))
        },
        errorCallback = {
            _urlWithAdobeId.postValue(Event(getUrl(arguments)))
        }
    )

    /**
     * A missing key gives the default "". A null bundle makes the cast of null to String throw,
     * which is caught, so the result is "" in both cases.
     */
    private fun getUrl(arguments: Bundle?): String {
        return try {
            arguments?.getString(KEY_ARGUMENT_URL_SECTION, "") as String
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * Reads the section name the same way as getUrl, with the same "" fallback for a missing key
     * or null bundle.
     */
    fun getName(arguments: Bundle?): String {
        return try {
            arguments?.getString(KEY_ARGUMENT_NAME_SECTION, "") as String
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * The section name's first character is title-cased, so "esports" becomes "Esports". An empty
     * name is passed on as it is.
     */
    fun sendAnalyticData(arguments: Bundle?): AnalyticsModel {
        return generateSectionDetailAnalyticsData(
            sectionName = getName(arguments).run {
                if (isNotEmpty()) replaceFirstChar { it.titlecase() } else this
            },
            user = loggedUser,
            isNotificationEnabled = UtilsPush.isPushNotificationsEnabled()
        )
    }

    fun goToPlayerFragment(id: String?, queryParams: String?) {
        navigate(SectionDetailFragmentDirections.goToPlayerFragment(id, queryParams))
    }

    fun goToDetailFragment(
        url: String? = null,
        id: String = "",
        hasAudioDescription: Boolean = false,
        domain: Domain = Domain.SENSE,
        title: String = ""
    ) {
        if (url != null) {
            navigate(
                SectionDetailFragmentDirections.goToProgramDetail(
                    url,
                    title
                )
            )
        } else {
            // Without a url, the program url is built from the pretty name template
            val urlForBuildPrettyName = getUrlForBuildPrettyName()
            // A numeric id such as "123" is mapped to the program's pretty name for the domain.
            // Any other id is used directly as the name. A failed lookup gives null.
            val id_programa = if (id.isANumber()) getNameForPrettyName(
                id.toInt(),
                domain
            ) else id
            // If the template or the name is null, no navigation happens and the call does
            // nothing.
            if (urlForBuildPrettyName != null && id_programa != null) {
                navigate(
                    SectionDetailFragmentDirections.goToProgramDetail(
                        (if (hasAudioDescription) (urlForBuildPrettyName + "&ad=true") else urlForBuildPrettyName)
                            .replace(
                                "{id_programa}",
                                id_programa
                            ),
                        title
                    )
                )
            }
        }
    }

    fun goToListLives() {
        navigate(SectionDetailFragmentDirections.goToLives())
    }

    fun goToAZ(sectionId: String?) {
        // A null section id is passed to the direction as "".
        navigate(SectionDetailFragmentDirections.goToAZShows(sectionId ?: ""))
    }

    fun goToLastDays() {
        navigate(SectionDetailFragmentDirections.goToLastDays())
    }

    fun goToGenericWebViewFragment(genericItemUrl: String) {
        navigate(
            SectionDetailFragmentDirections.goToGenericWebViewFragment(
                genericItemUrl
            )
        )
    }

    fun goToSections(sectionId: String?) {
    }

    /**
     * Looks up the pretty-name program service in the API catalogue. The result is null when the
     * service is not found.
     */
    private fun getUrlForBuildPrettyName() =
        getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAYSERVICE_URL_PRETTY_NAME_PROGRAM)?.url

    /**
     * Returns null when the use case finds no pretty name for this id and domain.
     */
    private fun getNameForPrettyName(id: Int, domain: Domain) =
        getPrettyNameUseCase(id, domain)?.prettyName

    companion object {
        /**
         * Bundle keys that getName and getUrl read from the fragment arguments.
         */
        private const val KEY_ARGUMENT_NAME_SECTION = "nameSection"
        private const val KEY_ARGUMENT_URL_SECTION = "urlSection"
    }
}
