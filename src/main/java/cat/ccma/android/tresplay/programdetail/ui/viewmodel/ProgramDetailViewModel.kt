/*
 * Backs the program detail screen: it reads the program URL and title from the fragment's argument
 * Bundle, posts user-check results and the analytics-tagged URL through LiveData wrapped in Event,
 * and sends navigation requests through the base class's navigate. Opening another program's
 * detail needs a URL; when the caller has none, one is built by filling a URL template from the
 * API catalogue with a pretty name that getPrettyNameUseCase looks up for numeric ids. setDeepLink
 * stores a value that deepLink only reads back.
 */
package cat.ccma.android.tresplay.programdetail.ui.viewmodel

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
import cat.ccma.android.tresplay.programdetail.ui.fragment.ProgramDetailFragmentDirections

import es.braratra.library.ktextensions.isANumber

import javax.inject.Inject

import kotlinx.coroutines.launch

class ProgramDetailViewModel @Inject constructor(
    private val getPrettyNameUseCase: GetPrettyNameUseCase,
    private val getUserLocalUseCase: GetUserLocalUseCase,
    private val getOrRefreshUserAndSaveLocalUseCase: GetOrRefreshUserAndSaveLocalUseCase,
    private val dispatchers: AppDispatchers
) : BaseViewModel() {

    companion object {
        /**
         * These keys match the urlProgram and titleProgram arguments that goToProgramDetail passes
         * to this screen.
         */
        private const val KEY_TITLE_DETAIL_PROGRAM = "titleProgram"
        private const val KEY_URL_DETAIL_PROGRAM = "urlProgram"
    }

    var canScrollVertical = false
    private var deeplink: DeepLinkInfoBo? = null

    val deepLink: DeepLinkInfoBo?
        get() = deeplink

    private val checkValidUser = MutableLiveData<Event<AsyncResult<UserBo?>>>()
    val checkValidUserLiveData: LiveData<Event<AsyncResult<UserBo?>>>
        get() = checkValidUser

    private val urlWithAdobeId = MutableLiveData<Event<String>>()
    val urlWithAdobeIdLiveData: LiveData<Event<String>>
        get() = urlWithAdobeId

    var loadPage = true

    fun setDeepLink(pDeepLink: DeepLinkInfoBo? = null) {
        this.deeplink = pDeepLink
    }

    private fun getUrlDetail(arguments: Bundle?): String {
        // A null bundle fails the !!, and runCatching turns that into an empty string; a missing
        // key already gives the "" default, so the result is never null.
        return runCatching { arguments!!.getString(KEY_URL_DETAIL_PROGRAM, "")!! }.getOrElse { "" }
    }

    fun checkValidUser() {
        // The work runs on the IO dispatcher, so each emitted AsyncResult is delivered with
        // postValue, wrapped in a new Event.
        viewModelScope.launch(dispatchers.io) {
            checkOrRefreshUserUseCase.invoke()
                .collect {
                    checkValidUser.postValue(Event(it))
                }
        }
    }

    fun appendAdobeIdToUrl(arguments: Bundle?) {
        // Observers get a value either way: on success the URL with the id appended, on failure
        // the plain URL read again from the same bundle.
        AnalyticsManager.appendAdobeIdToUrl(
            getUrlDetail(arguments),
            { urlWithAdobeId.postValue(Event(it)) },
            { urlWithAdobeId.postValue(Event(getUrlDetail(arguments))) }
        )
    }

    fun getTitleDetail(arguments: Bundle?): String {
        // Same fallback as getUrlDetail: a null bundle or a missing title gives "".
        return runCatching { arguments!!.getString(KEY_TITLE_DETAIL_PROGRAM, "")!! }.getOrElse { "" }
    }

    fun goToPlayerFragment(id: String?, queryParams: String?) {
        navigate(ProgramDetailFragmentDirections.goToPlayerFragment(id, queryParams))
    }

    fun goToListLives() {
        navigate(ProgramDetailFragmentDirections.goToLives())
    }

    fun goToSectionDetail(sectionUrl: String, sectionTitle: String) {
        navigate(ProgramDetailFragmentDirections.goToSectionDetail(sectionUrl, sectionTitle))
    }

    fun goToAZ(sectionId: String?) {
        navigate(ProgramDetailFragmentDirections.goToAZShows(sectionId.orEmpty()))
    }

    fun goToLastDays() {
        navigate(ProgramDetailFragmentDirections.goToLastDays())
    }

    fun goToGenericWebViewFragment(genericItemUrl: String) {
        navigate(ProgramDetailFragmentDirections.goToGenericWebViewFragment(genericItemUrl))
    }

    fun goToDetailFragment(
        url: String? = null,
        id: String = "",
        domain: Domain = Domain.SENSE,
        title: String = ""
    ) {
        // A given url is used as it is. Otherwise {id_programa} in the catalogue template is
        // replaced by the pretty name, so a template ending in "/{id_programa}" and the name "abc"
        // give a URL ending in "/abc". If either the template or the name is null, no navigation
        // happens.
        if (url != null) {
            navigate(ProgramDetailFragmentDirections.goToProgramDetail(url, title))
        } else {
            val urlBuildPrettyName = getUrlForBuildPrettyName()
            val programPrettyName = getPrettyName(id, domain)
            if (urlBuildPrettyName != null && programPrettyName != null) {
                navigate(
                    ProgramDetailFragmentDirections.goToProgramDetail(
                        urlBuildPrettyName.replace(
                            "{id_programa}",
                            programPrettyName
                        ),
                        title
                    )
                )
            }
        }
    }

    fun goToAudioDetail(
        url: String? = null,
        id: String = "",
        domain: Domain = Domain.SENSE,
        title: String = ""
    ) {
        // Unlike goToDetailFragment, this always navigates. With a pretty name but no template,
        // the url passed on is null.
        if (url != null) {
            navigate(ProgramDetailFragmentDirections.goToProgramDetail(url, title))
        } else {
            val programPrettyName = getPrettyName(id, domain)
            if (programPrettyName != null) {
                navigate(
                    ProgramDetailFragmentDirections.goToProgramDetail(
                        getUrlForBuildPrettyName()?.replace(
                            "{id_programa}",
                            programPrettyName
                        ), title
                    )
                )
            } else {
                // This branch is reached only for a numeric id with no pretty name. Both {program}
                // and {id_audio} in the audio template are replaced by that same raw id.
                navigate(
                    ProgramDetailFragmentDirections.goToProgramDetail(
                        getAudioUrlForBuildPrettyName()
                            ?.replace("{program}", id)
                            ?.replace("{id_audio}", id),
                        title
                    )
                )
            }
        }
    }

    fun getPrettyName(id: String, domain: Domain): String? {
        // Numeric ids are looked up. Any other id counts as a pretty name already and is returned
        // unchanged, so null only comes from a numeric id the lookup cannot resolve.
        return if (id.isANumber()) {
            getNameForPrettyName(id.toInt(), domain)
        } else id
    }

    private fun getUrlForBuildPrettyName(): String? {
        // Returns the URL template for program pages, or null when the catalogue gives no service.
        val service =
            getServiceFromApiCatalogueUseCase.invoke(ServiceAvailableBo.TRESPLAYSERVICE_URL_PRETTY_NAME_PROGRAM)
        return service?.url
    }

    private fun getNameForPrettyName(serieId: Int, domain: Domain): String? {
        val result = getPrettyNameUseCase.invoke(serieId, domain)
        return result?.prettyName
    }

    private fun getAudioUrlForBuildPrettyName(): String? {
        // Same as getUrlForBuildPrettyName, but for the audio detail template holding {program}
        // and {id_audio}.
        val service =
            getServiceFromApiCatalogueUseCase.invoke(ServiceAvailableBo.TRESPLAY_SERVICE_AUDIO_DETAIL)
        return service?.url
    }
}
