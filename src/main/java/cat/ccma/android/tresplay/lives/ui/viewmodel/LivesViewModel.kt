/*
 * Loads the live channel list and refreshes the stored user on the IO dispatcher, publishing each
 * outcome through read-only LiveData as an Event wrapping an AsyncResult. requestLiveList first
 * resolves five service URLs from the API catalogue. Only the lives URL is required: without it a
 * CustomError is posted and the use case is never called, while the other four may be null and are
 * passed through unchanged. refreshToken runs only when a local user exists. The selected channel
 * is plain in-memory state that the UI sets before reading it back.
 */
package cat.ccma.android.tresplay.lives.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cat.ccma.android.analytics.model.AnalyticsModel
import cat.ccma.android.tresplay.common.domain.user.GetOrRefreshUserAndSaveLocalUseCase
import cat.ccma.android.tresplay.common.domain.user.GetUserLocalUseCase
import cat.ccma.android.tresplay.common.domain.user.TypeAction
import cat.ccma.android.tresplay.common.ui.BaseViewModel
import cat.ccma.android.tresplay.common.util.analytics.generateLivesAnalyticsData
import cat.ccma.android.tresplay.common.util.lifecycle.Event
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceAvailableBo
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.model.lives.ChannelBo
import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.lives.domain.LivesUseCase
import cat.ccma.android.tresplay.lives.model.ChannelVO
import cat.ccma.android.tresplay.lives.ui.fragment.LivesFragmentDirections
import cat.ccma.android.tresplay.push.utils.UtilsPush
import kotlinx.coroutines.launch
import javax.inject.Inject

class LivesViewModel @Inject constructor(
    private val livesUseCase: LivesUseCase,
    private val getUserLocalUseCase: GetUserLocalUseCase,
    private val getOrRefreshUserAndSaveLocalUseCase: GetOrRefreshUserAndSaveLocalUseCase,
    private val dispatchers: AppDispatchers
) : BaseViewModel() {

    /**
     * Receives Loading, Error and non-null Success results from requestLiveList; both writers use
     * postValue because they run off the main thread.
     */
    private val _livesLiveData = MutableLiveData<Event<AsyncResult<List<ChannelBo>>>>()
    val livesLiveData: LiveData<Event<AsyncResult<List<ChannelBo>>>>
        get() = _livesLiveData

    /**
     * Fed only by refreshToken, so nothing is posted when no local user is stored.
     */
    private val _refreshToken = MutableLiveData<Event<AsyncResult<UserBo>>>()

    val refreshToken: LiveData<Event<AsyncResult<UserBo>>>
        get() = _refreshToken

    // LiveStream selected for see details
    private var _liveVideoSelected: ChannelVO? = null
    val liveVideoSelected: ChannelVO?
        get() = _liveVideoSelected

    /**
     * Calling with no argument clears the selection.
     */
    fun setLiveVideoSelected(pLiveVideoSelected: ChannelVO? = null) {
        _liveVideoSelected = pLiveVideoSelected
    }

    fun refreshToken() {
        viewModelScope.launch(dispatchers.io) {
            // Stops before any network work when no local user is stored, so observers of
            // refreshToken get no emission in that case.
            getUserLocalUseCase() ?: return@launch

            // Each emission of the refresh flow, whether Loading, Success or Error, is posted
            // unchanged.
            getOrRefreshUserAndSaveLocalUseCase(TypeAction.REFRESH_USER).collect {
                _refreshToken.postValue(
                    Event(
                        it
                    )
                )
            }
        }
    }

    fun getLiveList() {
        requestLiveList()
    }

    private fun requestLiveList() {
        viewModelScope.launch(dispatchers.io) {
            // The lookups run one after another; each result is nullable, and only livesApi is
            // checked below.
            val livesApi =
                getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAY_SERVICE_GET_LIVES)
            val urlApiImageResources =
                getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAY_SERVICE_LOGO_RECURSOS)
            val urlApiGeo = getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAY_SERVICE_GEO)
            val urlApiGoodMorning =
                getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAY_SERVICE_GOOD_MORNING)
            val urlFastChannel =
                getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAY_SERVICE_FAST_CHANNEL)

            // Observers can tell this error apart from a use-case error only by the CustomError
            // message, since both carry null data.
            if (livesApi == null) {
                _livesLiveData.postValue(
                    Event(
                        AsyncResult.Error(
                            AsyncError.CustomError("Service not found"),
                            null
                        )
                    )
                )
                return@launch
            }

            // Collection keeps the coroutine running until the flow completes or viewModelScope is
            // cancelled; a second getLiveList call starts another independent collection.
            livesUseCase(
                livesApi,
                urlApiImageResources,
                urlApiGeo,
                urlApiGoodMorning,
                urlFastChannel
            ).collect {
                // Error and Loading reach livesLiveData without data. Only Success emissions with
                // non-null data are posted; a Success with null data is dropped.
                when (it) {
                    is AsyncResult.Error -> {
                        // Re-created with the target type so the AsyncError is kept but any data
                        // is dropped.
                        _livesLiveData.postValue(Event(AsyncResult.Error<List<ChannelBo>>(it.error, null)))
                    }
                    is AsyncResult.Loading -> {
                        _livesLiveData.postValue(Event(AsyncResult.Loading<List<ChannelBo>>(null)))
                    }
                    is AsyncResult.Success -> {
                        it.data?.let { _ -> _livesLiveData.postValue(Event(it)) }
                    }
                }
            }
        }
    }

    /**
     * The id goes as-is to the player destination, with no lookup against the loaded list.
     */
    fun navigateToDetail(id: String) {
        navigate(LivesFragmentDirections.goToPlayerFragment(id))
    }

    /**
     * Built on each call from BaseViewModel's loggedUser and the current push-notification
     * setting, so it reflects the state at call time.
     */
    fun sendAnalyticsData(): AnalyticsModel =
        generateLivesAnalyticsData(loggedUser, UtilsPush.isPushNotificationsEnabled())

}
