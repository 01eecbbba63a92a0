/*
 * Backs the section screen. It loads sections from a local use case into LiveData, turns user
 * choices into navigation through BaseViewModel's navigate, and builds the screen's analytics
 * model. The screen observes resultGetSections after calling getSections. Program detail
 * navigation either uses a given URL directly or fills a catalogue URL template with a pretty name
 * resolved from the id.
 */
package cat.ccma.android.tresplay.section.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cat.ccma.android.analytics.model.AnalyticsModel
import cat.ccma.android.tresplay.common.domain.prettyName.GetPrettyNameUseCase
import cat.ccma.android.tresplay.common.domain.section.GetSectionsLocalUseCase
import cat.ccma.android.tresplay.common.ui.BaseViewModel
import cat.ccma.android.tresplay.common.util.analytics.generateSectionsAnalyticsData
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceAvailableBo
import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.section.SectionBO
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.push.utils.UtilsPush
import cat.ccma.android.tresplay.section.ui.fragment.SectionFragmentDirections
import es.braratra.library.ktextensions.isANumber
import javax.inject.Inject

class SectionViewModel @Inject constructor(
    private val getSectionsUseCase: GetSectionsLocalUseCase,
    private val getPrettyNameUseCase: GetPrettyNameUseCase
) :
    BaseViewModel() {

    /**
     * Only Success values are ever posted here. There is no loading or error state.
     */
    private val _getSectionsLiveData = MutableLiveData<AsyncResult<List<SectionBO>>>()

    fun getSections() {
        // postValue allows calls off the main thread. If several posts land before dispatch,
        // observers see only the latest.
        _getSectionsLiveData.postValue(AsyncResult.Success(getSectionsUseCase.invoke()))
    }

    fun resultGetSections(): LiveData<AsyncResult<List<SectionBO>>> {
        return _getSectionsLiveData
    }

    fun goToSectionDetails(sectionBo: SectionBO) {
        navigate(SectionFragmentDirections.goToDetails(sectionBo.setionUrl, sectionBo.name))
    }

    fun goToListLives() {
        navigate(SectionFragmentDirections.goToLives())
    }

    /**
     * A null id becomes an empty filter name, because the destination takes a non-null String.
     */
    fun goToAZ(sectionId: String?) {
        navigate(SectionFragmentDirections.goToAZShows(sectionId.orEmpty()))
    }

    fun goToPlayerFragment(id: String?, queryParams: String?) {
        navigate(
            SectionFragmentDirections.goToPlayerFragment(
                id, queryParams
            )
        )
    }

    fun goToDetailFragment(
        url: String? = null,
        id: String = "",
        domain: Domain = Domain.TVC,
        title: String = ""
    ) {
        // A non-null url wins, and id and domain are ignored. Otherwise both the catalogue
        // template and the pretty name must be non-null, or nothing navigates.
        if (url != null) {
            navigate(SectionFragmentDirections.goToProgramDetail(url, title))
        } else {
            val urlForBuildPrettyName = getUrlForBuildPrettyName()
            // A numeric id is looked up for the domain, for example 123 with the TVC default. A
            // non-numeric id is used as the pretty name unchanged.
            val prettyName = getPrettyName(id, domain)
            if (urlForBuildPrettyName != null && prettyName != null) {
                // The replacement is case-sensitive. It swaps every "{id_programa}" in the
                // template for the pretty name.
                navigate(
                    SectionFragmentDirections.goToProgramDetail(
                        urlForBuildPrettyName.replace(
                            "{id_programa}",
                            prettyName, false
                        ),
                        title
                    )
                )
            }
        }
    }

    fun goToLastDays() {
        navigate(SectionFragmentDirections.goToLastDays())
    }

    fun goToGenericWebViewFragment(genericItemUrl: String) {
        navigate(SectionFragmentDirections.goToGenericWebViewFragment(genericItemUrl))
    }

    /**
     * The push flag is read at each call, so the model reflects the current notification setting.
     */
    fun sendAnalyticsData(): AnalyticsModel =
        generateSectionsAnalyticsData(
            loggedUser,
            UtilsPush.isPushNotificationsEnabled()
        )

    // Private Methods
    private fun getPrettyName(id: String, domain: Domain): String? =
        if (id.isANumber()) getNameForPrettyName(id.toInt(), domain) else id

    /**
     * The catalogue may have no entry or no url for this service, and then id-based detail
     * navigation does nothing.
     */
    private fun getUrlForBuildPrettyName(): String? {
        return getServiceFromApiCatalogueUseCase
            .invoke(ServiceAvailableBo.TRESPLAYSERVICE_URL_PRETTY_NAME_PROGRAM)
            ?.url
    }

    /**
     * Yields null when the use case returns no result for this id and domain.
     */
    private fun getNameForPrettyName(id: Int, domain: Domain): String? {
        return getPrettyNameUseCase.invoke(id, domain)?.prettyName
    }
}
