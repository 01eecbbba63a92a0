/*
 * Backs the settings screen. It resolves catalogue service URLs, loads the legal conditions list,
 * refreshes the user session and logs the user out, publishing results through LiveData that the
 * screen observes. The loading, refresh and logout work runs in viewModelScope on the io
 * dispatcher. Results are therefore published with postValue, and an observer may receive only the
 * latest of several quick posts. A failed refresh runs the logout first and only then publishes
 * its error.
 */
package cat.ccma.android.tresplay.settings.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cat.ccma.android.tresplay.common.domain.user.GetOrRefreshUserAndSaveLocalUseCase
import cat.ccma.android.tresplay.common.domain.user.TypeAction
import cat.ccma.android.tresplay.common.ui.BaseViewModel
import cat.ccma.android.tresplay.common.util.lifecycle.Event
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceAvailableBo
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.settings.LegalConditionItemBo
import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.settings.domain.SettingsUseCase
import cat.ccma.android.tresplay.settings.ui.fragment.SettingsFragmentDirections
import kotlinx.coroutines.launch
import javax.inject.Inject

class SettingsViewModel @Inject constructor(
    private val settingsUseCase: SettingsUseCase,
    private val getOrRefreshUserAndSaveLocalUseCase: GetOrRefreshUserAndSaveLocalUseCase,
    private val dispatchers: AppDispatchers
) : BaseViewModel() {

    /**
     * Each result is wrapped in a new Event before posting, so every emission reaches observers as
     * a separate Event instance.
     */
    private val gdprLiveData = MutableLiveData<Event<AsyncResult<List<LegalConditionItemBo>>>>()
    private val logOutLiveData = MutableLiveData<Boolean>()
    /**
     * Receives Success and Loading straight from the refresh flow, but receives Error only after
     * the logout flow has emitted Success or Error.
     */
    private val isRefreshTokenLiveData = MutableLiveData<AsyncResult<UserBo>>()

    /**
     * Each URL getter returns an empty string when the catalogue has no entry for its service, so
     * callers must check for "" rather than null.
     */
    fun getHelpUrl(): String = getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAY_SERVICE_SETTINGS_HELP)?.urlWithParams.orEmpty()

    fun getUnsubscribeUrl(): String = getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAY_SERVICE_SETTINGS_UNSUBSCRIBE)?.urlWithParams.orEmpty()

    fun getEditProfileUrl(): String = getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAY_SERVICE_SETTINGS_EDIT_PROFILE)?.urlWithParams.orEmpty()

    fun getChangePasswordUrl(): String = getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAY_SERVICE_SETTINGS_CHANGE_PASSWORD)?.urlWithParams.orEmpty()

    fun getChangeEmailUrl(): String = getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAY_SERVICE_SETTINGS_CHANGE_EMAIL)?.urlWithParams.orEmpty()

    /**
     * Only stored and read in this class; calling userOpenChromeTab() with no argument resets it
     * to false.
     */
    private var openUserChromeTab: Boolean = false

    fun getGDPRData() {
        viewModelScope.launch(dispatchers.io) {
            // With no legal conditions service in the catalogue, the coroutine ends without
            // posting anything, so observers never see a Loading or Error for this request.
            val service: ServiceBo = getServiceFromApiCatalogueUseCase(ServiceAvailableBo.TRESPLAY_SERVICE_GET_LEGAL_CONDITIONS)
                ?: return@launch
            settingsUseCase(service).collect {
                // Success keeps its list, while Error and Loading are rebuilt with a null payload,
                // so any partial data they carried is dropped.
                val asyncResult = when (it) {
                    is AsyncResult.Success -> AsyncResult.Success(it.data)
                    is AsyncResult.Error -> AsyncResult.Error(it.error, null)
                    is AsyncResult.Loading -> AsyncResult.Loading(null)
                }
                gdprLiveData.postValue(Event(asyncResult))
            }
        }
    }

    fun refreshToken() {
        viewModelScope.launch(dispatchers.io) {
            getOrRefreshUserAndSaveLocalUseCase(TypeAction.REFRESH_USER).collect { result ->
                if (result is AsyncResult.Success || result is AsyncResult.Loading) {
                    isRefreshTokenLiveData.postValue(result)
                } else if (result is AsyncResult.Error) {
                    // A failed refresh logs the user out before publishing the error
                    doLogOut {
                        isRefreshTokenLiveData.postValue(result)
                    }
                }
            }
        }
    }

    fun userOpenChromeTab(value: Boolean = false) {
        openUserChromeTab = value
    }

    fun getUserOpenChromeTab() = openUserChromeTab

    /**
     * The default signals the screen through logOutLiveData; refreshToken passes its own action,
     * so that path never posts to it.
     */
    fun doLogOut(actionLogout: () -> Unit = { logOutLiveData.postValue(true) }) {
        viewModelScope.launch(dispatchers.io) {
            logOutUseCase().collect {
                // The action runs on Success and on Error alike, so a failed logout is handled the
                // same way as a successful one. It runs once for each such emission.
                if (it is AsyncResult.Success || it is AsyncResult.Error) {
                    actionLogout()
                } else if (it is AsyncResult.Loading) {
                    // Nothing to do while loading
                }
            }
        }
    }

    fun navigateToLogin() {
        val navigationDirection = SettingsFragmentDirections.goToLogin(
            true
        )
        navigate(navigationDirection)
    }

    /**
     * The getters expose read-only LiveData, so only this class can post to these streams.
     */
    fun getGDPRListItemsLiveData(): LiveData<Event<AsyncResult<List<LegalConditionItemBo>>>> = gdprLiveData

    fun isLogOutLiveData(): LiveData<Boolean> = logOutLiveData

    fun isRefreshTokenLiveData(): LiveData<AsyncResult<UserBo>> = isRefreshTokenLiveData
}
