/*
 * Loads suggestion items for a device type and sends users on to detail or search screens. start()
 * launches one load per view model instance and, on later calls, either re-posts a successful
 * result or reloads after a failed or loading one. The load fetches two catalogue services,
 * collects the use case's flow and posts each state, mapped to VO lists, as a one-shot Event.
 * goToDetail builds a detail URL from a catalogue template, filled with either a looked-up pretty
 * name or the raw id.
 */
package cat.ccma.android.tresplay.searcher.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cat.ccma.android.analytics.model.AnalyticsModel
import cat.ccma.android.tresplay.common.domain.prettyName.GetPrettyNameUseCase
import cat.ccma.android.tresplay.common.ui.BaseViewModel
import cat.ccma.android.tresplay.common.util.analytics.generateSearcherHomeAnalyticsData
import cat.ccma.android.tresplay.common.util.lifecycle.Event
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceAvailableBo
import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.model.util.TypeDevice
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.push.utils.UtilsPush
import cat.ccma.android.tresplay.searcher.domain.GetMaybeSearchedUseCase
import cat.ccma.android.tresplay.searcher.ui.customviews.maybesearch.MaybeSearchVO
import cat.ccma.android.tresplay.searcher.ui.customviews.maybesearch.toVO
import cat.ccma.android.tresplay.searcher.ui.fragment.MaybeSearchFragmentDirections
import es.braratra.library.ktextensions.isANumber
import javax.inject.Inject
import kotlinx.coroutines.launch

class MaybeSearchViewModel @Inject constructor(private val getMaybeSearchedUseCase: GetMaybeSearchedUseCase, private val getPrettyNameUseCase: GetPrettyNameUseCase, private val dispatchers: AppDispatchers): BaseViewModel() {

    /**
     * Set right after the first load is launched, so later start() calls take the reuse-or-retry
     * branch instead of always fetching again.
     */
    private var hasInit = false
    private val maybeLookingForListMutable = MutableLiveData<Event<AsyncResult<List<MaybeSearchVO>?>>>()
    private val errorDetailProgramMutableLiveData = MutableLiveData<Event<Boolean>>()

    val maybeLookingForListLiveData: LiveData<Event<AsyncResult<List<MaybeSearchVO>?>>> get() = maybeLookingForListMutable

    fun start(typeDevice: TypeDevice) {
        if(!hasInit) {
            getMaybeLookingForItems(typeDevice)
            hasInit = true
        } else {
            // peekContent reads the last result without consuming the event. If nothing has been
            // posted yet, value is null and this call does nothing.
            val valueLiveData = maybeLookingForListMutable.value?.peekContent()
            valueLiveData?.let {
                if(!it.isSuccessfull()) {
                    getMaybeLookingForItems(typeDevice)
                } else {
                    // Wraps the same successful result in a new Event, so an observer that already
                    // handled the old one receives it again.
                    maybeLookingForListMutable.postValue(Event(it))
                }
            }
        }
    }

    private fun getMaybeLookingForItems(typeDevice: TypeDevice) {
        // Runs on the io dispatcher, which is why every update uses postValue rather than setting
        // the value directly.
        viewModelScope.launch(dispatchers.io) {
            val serviceBoVideos = getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAY_SERVICE_MAYBE_SEARCH_VIDEOS)
            val serviceBoAudios = getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAY_SERVICE_MAYBE_SEARCH_AUDIOS)
            // Both catalogue services are required; otherwise an error is published
            serviceBoAudios?.let {
                serviceBoVideos?.let {
                    // Every state emitted by the flow, including Loading, is posted, so observers
                    // see the whole sequence, not just the final list.
                    getMaybeSearchedUseCase(typeDevice, serviceBoVideos, serviceBoAudios)
                            .collect { asyncResultData ->
                                val asyncResultList: AsyncResult<List<MaybeSearchVO>?> = when(asyncResultData) {
                                    is AsyncResult.Error -> AsyncResult.Error(asyncResultData.error, null)
                                    is AsyncResult.Loading -> AsyncResult.Loading(null)
                                    is AsyncResult.Success -> {
                                        val list = asyncResultData.data
                                        // A successful result with null data becomes an empty
                                        // list, so a Success posted here never carries null.
                                        val listVOs = list?.map { itBO -> itBO.toVO() } ?: emptyList()
                                        AsyncResult.Success(listVOs)
                                    }
                                }
                                maybeLookingForListMutable.postValue(Event(asyncResultList))
                            }
                }
            }?: run {
                // Reached when either service is missing, because a null service makes the let
                // chain yield null.
                maybeLookingForListMutable.postValue(Event(AsyncResult.Error(AsyncError.CustomError("Service not found"), null)))
            }
        }
    }

    fun getErrorDetailProgram(): LiveData<Event<Boolean>> {
        return errorDetailProgramMutableLiveData
    }

    fun sendAnalyticsData(): AnalyticsModel {
        // Combines the inherited logged-in user with whether push notifications are currently
        // enabled.
        return generateSearcherHomeAnalyticsData(loggedUser, UtilsPush.isPushNotificationsEnabled())
    }

    fun goToDetail(id: Int, domain: Domain = Domain.SENSE, title: String = "") {
        val prettyName = getPrettyName(id.toString(), domain)
        // A found pretty name fills "{id_programa}" in the program URL template. Otherwise the
        // audio template gets the id in both "{program}" and "{id_audio}". For example, id 42
        // turns "a/{program}/{id_audio}" into "a/42/42".
        prettyName?.let { urlPrettyName ->
            val urlPretty = getUrlForBuildPrettyName()?.replace("{id_programa}", urlPrettyName)
            // If the template service is missing, urlPretty is null and is still passed to the
            // navigation action.
            navigate(MaybeSearchFragmentDirections.goToProgramDetail(urlPretty, title))
        }?: kotlin.run {
            val urlPretty = getAudioUrlForBuildPrettyName()?.replace("{program}", id.toString())?.replace(
                "{id_audio}", id.toString())

            navigate(MaybeSearchFragmentDirections.goToProgramDetail(urlPretty, title))
        }
    }

    fun goToSearch(textSearch: String) {
        navigate(MaybeSearchFragmentDirections.goToSearcherFragment(textSearch))
    }

    private fun getUrlForBuildPrettyName(): String? {
        val serviceBO = getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAYSERVICE_URL_PRETTY_NAME_PROGRAM)

        // Yields null when the catalogue has no such service.
        return serviceBO?.let { it.url } ?: null
    }

    private fun getAudioUrlForBuildPrettyName(): String? {
        val serviceBO = getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAY_SERVICE_AUDIO_DETAIL)

        return serviceBO?.let { it.url } ?: null
    }

    private fun getNameForPrettyName(capId: Int, domain: Domain): String? {
        return getPrettyNameUseCase(capId, domain)?.prettyName
    }

    private fun getPrettyName(capId: String, domain: Domain): String? {
        var resultName: String? = null
        // Numeric strings are resolved through the use case, which may also return null. Any other
        // string is used unchanged as the pretty name.
        if (capId.isANumber()) {
            resultName = getNameForPrettyName(capId.toInt(), domain)
        } else {
            resultName = capId
        }

        return resultName
    }
}
