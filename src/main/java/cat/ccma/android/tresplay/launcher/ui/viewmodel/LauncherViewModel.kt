/*
 * Drives the launcher screen: it fetches the API catalogue, deeplinks, valid hosts, sections and
 * pretty names, checks the stored user and login status, then checks the app version and navigates
 * to home or onboarding. Results reach the fragment through LiveData fields exposed by getters,
 * and most of them are posted from IO coroutines. Calls that need a service look it up first and
 * do nothing when the lookup returns null. One shared error counter together with MAX_ERROR_RETRY
 * gives the catalogue, deeplink and login-status calls one retry each. The user check leads into
 * the version check, which ends in navigate, either directly or from the popup's close callback.
 */
package cat.ccma.android.tresplay.launcher.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cat.ccma.android.ccmawebview.CCMAWebViewManager
import cat.ccma.android.tresplay.common.domain.apicatalogue.SetLocalListApiCatalogue
import cat.ccma.android.tresplay.common.domain.deeplink.GetListDeeplinksUseCase
import cat.ccma.android.tresplay.common.domain.host.GetValidHostUseCase
import cat.ccma.android.tresplay.common.domain.prettyName.GetListPrettyNameAndSaveUseCase
import cat.ccma.android.tresplay.common.domain.section.GetSectionsUseCase
import cat.ccma.android.tresplay.common.domain.user.CheckOrRefreshUserLauncherUseCase
import cat.ccma.android.tresplay.common.domain.user.GetUserLocalUseCase
import cat.ccma.android.tresplay.common.extension.toBoLibrary
import cat.ccma.android.tresplay.common.model.ACTUALVERSION
import cat.ccma.android.tresplay.common.model.DEFAULT_LIST_VALID_HOSTS
import cat.ccma.android.tresplay.common.ui.BaseViewModel
import cat.ccma.android.tresplay.common.util.lifecycle.Event
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceAvailableBo
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.deeplinkelement.DeepLinkBO
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.model.login.LoginStatusBO
import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.data.model.versionControl.ComparisonMode
import cat.ccma.android.tresplay.data.model.versionControl.VersionControlBo
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.data.session.SessionData
import cat.ccma.android.tresplay.launcher.domain.GetVersionControlUseCase
import cat.ccma.android.tresplay.launcher.ui.domain.GetApiCatalogueUseCase
import cat.ccma.android.tresplay.launcher.ui.fragment.LauncherFragmentDirections

import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Builds the error event posted when a call finally fails, wrapping the message as a CustomError;
 * the second AsyncResult.Error argument is left null.
 */
private fun generateAsyncResultError(message: String): Event<AsyncResult.Error<Nothing>> {
    return Event(
        AsyncResult.Error(
            AsyncError.CustomError(message),
            null
        )
    )
}

class LauncherViewModel @Inject constructor(
    private val getApiCatalogueUseCase: GetApiCatalogueUseCase,
    private val setLocalListApiCatalogue: SetLocalListApiCatalogue,
    private val getVersionControlUseCase: GetVersionControlUseCase,
    private val getUserLocalUseCase: GetUserLocalUseCase,
    private val getListPrettyNameAndSaveUseCase: GetListPrettyNameAndSaveUseCase,
    private val getSectionsUseCase: GetSectionsUseCase,
    private val getValidHostAndSaveUseCase: GetValidHostUseCase,
    private val getListDeeplinksUseCase: GetListDeeplinksUseCase,
    private val checkOrRefreshUserLauncherUseCase: CheckOrRefreshUserLauncherUseCase,
    private val dispatchers: AppDispatchers,
    private val sessionData: SessionData
) : BaseViewModel() {

    /**
     * Shared by getApiCatalogue, getDeepLinks, getValidHost and checkLoginStatusValue: errors
     * raise it and a success resets it to zero, so a success in one path also resets the count for
     * the others.
     */
    private var errorRetryCounter = 0
    /**
     * Set once the version popup is shown and never cleared here; while it is true,
     * checkShowVersionControlPopUp leaves navigation to the popup's close callback.
     */
    var popupShowed = false
    /**
     * App version compared against the server's version control; it keeps this default until
     * saveVersionName receives a non-null name.
     */
    private var versionName: String = "1.0"

    private val apiCatalogueLiveData =
        MutableLiveData<Event<AsyncResult<List<ServiceBo>>>>()

    private val deepLinksLiveData =
        MutableLiveData<Event<AsyncResult<List<DeepLinkBO>>>>()

    private val checkValidUser =
        MutableLiveData<Event<AsyncResult<UserBo?>>>()

    private val userLogOutLiveData = MutableLiveData<Boolean?>(null)

    /**
     * Starts as null, so an observer attached before any result first receives null.
     */
    private val loginStatusResultLiveData =
        MutableLiveData<AsyncResult<LoginStatusBO>?>(null)

    private val requestGDPR = MutableLiveData<Event<Boolean?>>()

    fun getApiCatalogueLiveData(): LiveData<Event<AsyncResult<List<ServiceBo>>>> {
        return apiCatalogueLiveData
    }

    fun getDeepLinksLiveData(): LiveData<Event<AsyncResult<List<DeepLinkBO>>>> {
        return deepLinksLiveData
    }

    fun getCheckValidUserLiveData(): LiveData<Event<AsyncResult<UserBo?>>> {
        return checkValidUser
    }

    fun getIsUserLogOutLiveData(): LiveData<Boolean?> {
        return userLogOutLiveData
    }

    fun getLoginStatusLiveData(): LiveData<AsyncResult<LoginStatusBO>> {
        // The cast only narrows the declared type; the stored value is still null until
        // checkLoginStatusValue posts a result.
        return loginStatusResultLiveData as LiveData<AsyncResult<LoginStatusBO>>
    }

    fun getRequestGDPR(): LiveData<Event<Boolean?>> {
        return requestGDPR
    }

    /**
     * Uses postValue, so it can be called from any thread; observers receive the value on the main
     * thread.
     */
    fun setRequestGDPR(value: Boolean?) = requestGDPR.postValue(Event(value))

    fun saveVersionName(versionName: String?) {
        // A null name is ignored, so the previous value stays in use (initially 1.0).
        versionName?.let {
            this.versionName = versionName
        }
    }

    fun getApiCatalogue() {
        // Each call starts a fresh scope on the IO dispatcher rather than viewModelScope, so the
        // work is not cancelled when the view model is cleared; each retry opens another such
        // scope.
        CoroutineScope(dispatchers.io).launch {
            getApiCatalogueUseCase.invoke().collect { result ->
                if (result is AsyncResult.Success) {
                    val list = result.data
                    // A success with no list is treated as a final error, with no retry.
                    if (list == null) {
                        apiCatalogueLiveData.postValue(
                            generateAsyncResultError("El listado de feeds es null")
                        )
                        FirebaseCrashlytics.getInstance()
                            .recordException(Exception("El listado de feeds descargados es null"))
                    } else {
                        // Resetting here means a later failure starts a fresh retry count.
                        errorRetryCounter = 0
                        // The list is stored before the success is posted, so observers are
                        // notified only after the store call has returned.
                        setLocalListApiCatalogue.invoke(list)
                        apiCatalogueLiveData.postValue(Event(AsyncResult.Success(list)))
                        FirebaseCrashlytics.getInstance()
                            .log("Succes al obtener el listado de feeds")
                    }
                } else if (result is AsyncResult.Error) {
                    // With MAX_ERROR_RETRY at 1, the first error makes the counter 1 and retries;
                    // a second error makes it 2 and posts the error instead.
                    errorRetryCounter++
                    if (errorRetryCounter <= MAX_ERROR_RETRY) {
                        // The retry launches a new coroutine and this collect keeps running, so
                        // the log below is written after the retry has started.
                        getApiCatalogue()
                        FirebaseCrashlytics.getInstance().log(
                            "Error en la llamada al listado de api catalogue " + result.error.debugMessage +
                                    ". Reintento $errorRetryCounter"
                        )
                    } else {
                        apiCatalogueLiveData.postValue(
                            generateAsyncResultError(result.error.debugMessage)
                        )
                        FirebaseCrashlytics.getInstance()
                            .recordException(Exception("Error en la llamada al listado de api catalogue"))
                    }
                } else if (result is AsyncResult.Loading) {
                    apiCatalogueLiveData.postValue(Event(AsyncResult.Loading(null)))
                }
            }
        }
    }

    fun getDeepLinks() {
        CoroutineScope(dispatchers.io).launch {
            // When the catalogue lookup returns null, the block is skipped and neither loading nor
            // an error is posted.
            getServiceFromApiCatalogueUseCase.invoke(ServiceAvailableBo.TRESPLAYSERVICE_DEEPLINK_CONFIG)
                ?.let { bo ->
                    getListDeeplinksUseCase.invoke(bo).collect { result ->
                        if (result is AsyncResult.Success) {
                            val list = result.data
                            // A success with a null or empty list counts as an error and goes
                            // through the same retry rule as a failed call.
                            if (list.isNullOrEmpty()) {
                                errorRetryCounter++
                                tryGetDeeplinkError(errorRetryCounter)
                            } else {
                                errorRetryCounter = 0
                                // Hands the list to the web view library, converted to its own
                                // model, before it is saved and posted.
                                CCMAWebViewManager.setListDeepLink(list.map { it.toBoLibrary() })
                                result.data?.let { setListDeeplinksUseCase.invoke(it) }
                                deepLinksLiveData.postValue(Event(AsyncResult.Success(result.data)))
                                FirebaseCrashlytics.getInstance()
                                    .log("Success al obtener el listado de deeplink")
                            }
                        } else if (result is AsyncResult.Error) {
                            errorRetryCounter++
                            tryGetDeeplinkError(errorRetryCounter)
                        } else if (result is AsyncResult.Loading) {
                            deepLinksLiveData.postValue(Event(AsyncResult.Loading(null)))
                        }
                    }
                }
        }
    }

    fun getValidHost() {
        CoroutineScope(dispatchers.io).launch {
            // Only success is handled: errors and loading are ignored, and no LiveData is posted.
            getServiceFromApiCatalogueUseCase.invoke(ServiceAvailableBo.TRESPLAY_SERVICE_VALID_HOST)
                ?.let { bo ->
                    getValidHostAndSaveUseCase.invoke(bo).collect { result ->
                        if (result is AsyncResult.Success) {
                            errorRetryCounter = 0
                            // A success without data falls back to DEFAULT_LIST_VALID_HOSTS.
                            CCMAWebViewManager.setValidHost(
                                result.data?.host ?: DEFAULT_LIST_VALID_HOSTS
                            )
                            FirebaseCrashlytics.getInstance().log("Success al obtener el valid host")
                        }
                    }
                }
        }
    }

    fun getPrettyName() {
        // Runs in viewModelScope, so it is cancelled when the view model is cleared; its result is
        // not read.
        viewModelScope.launch(dispatchers.io) {
            getListPrettyNameAndSaveUseCase.invoke()
        }
    }

    fun getSectionList() {
        viewModelScope.launch(dispatchers.io) {
            // Skips the sections request when the catalogue has no sections service.
            getServiceFromApiCatalogueUseCase.invoke(ServiceAvailableBo.TRESPLAY_SERVICE_SECTIONS)
                ?.let { service ->
                    getSectionsUseCase.invoke(service)
                }
        }
    }

    fun checkLoginStatusValue() {
        viewModelScope.launch(dispatchers.io) {
            // Loading results are dropped, so only success and error reach the LiveData.
            checkLoginStatusUseCase.invoke().collect { result ->
                if (result !is AsyncResult.Loading) {
                    if (result is AsyncResult.Success) {
                        errorRetryCounter = 0
                        loginStatusResultLiveData.postValue(result)
                    } else if (result is AsyncResult.Error) {
                        errorRetryCounter++
                        if (errorRetryCounter <= MAX_ERROR_RETRY) {
                            FirebaseCrashlytics.getInstance().log(
                                "Error al hacer check login status. ${result.error.debugMessage}. " +
                                        "Reintento $errorRetryCounter"
                            )
                            // Retries by starting another collection; after the second failure the
                            // error itself is posted.
                            checkLoginStatusValue()
                        } else {
                            loginStatusResultLiveData.postValue(result)
                        }
                    }
                }
            }
        }
    }

    fun checkValidUser(
        versionControlPopup: (VersionControlBo, onPopupClosed: () -> Unit) -> Unit
    ) {
        // Uses viewModelScope with no dispatcher, so collection starts on its main dispatcher;
        // getVersionControl moves to IO by itself.
        viewModelScope.launch {
            checkOrRefreshUserLauncherUseCase.invoke().collect { result ->
                if (result is AsyncResult.Error) {
                    // A missing logged-in user is not a failure here: the launcher goes on to the
                    // version check as it does for a valid user.
                    if (result.error is AsyncError.UserLoggedEmpty) {
                        getVersionControl(versionControlPopup)
                        FirebaseCrashlytics.getInstance()
                            .log("Usuario no esta loguedo. Seguimos al control de version")
                    } else {
                        // Any other error is posted for the fragment to act on, and no version
                        // check or navigation starts from here.
                        checkValidUser.postValue(Event(result))
                        FirebaseCrashlytics.getInstance()
                            .log("Error al obtener el token y hacemos logout : ${result.error.debugMessage}")
                    }
                } else if (result !is AsyncResult.Loading) {
                    if (result is AsyncResult.Success) {
                        FirebaseCrashlytics.getInstance().log("Success al obtener el token")
                        // A success with a user continues to the version check; a success with
                        // null data is posted instead.
                        result.data?.let {
                            getVersionControl(versionControlPopup)
                        } ?: checkValidUser.postValue(Event(result))
                    }
                }
            }
        }
    }

    fun getVersionControl(
        versionControlPopup: (VersionControlBo, () -> Unit) -> Unit
    ) {
        // Starts on IO and reaches navigation only through checkShowVersionControlPopUp, which
        // switches to the main dispatcher.
        CoroutineScope(dispatchers.io).launch {
            // When the catalogue lookup returns null, nothing runs, so neither the popup nor
            // navigation follows from this call.
            getServiceFromApiCatalogueUseCase.invoke(ServiceAvailableBo.TRESPLAY_SERVICE_GET_AVIS_VERSION)
                ?.let { bo ->
                    getVersionControlUseCase.invoke(bo).collect { result ->
                        if (result is AsyncResult.Success) {
                            FirebaseCrashlytics.getInstance().log("Success al obtener la version")
                            val version = result.data?.version
                            // Only the first version received is stored; later versions leave the
                            // saved value in place while the stored string is non-empty.
                            if (sessionData.getString("VERSION_CONTROL", "").isEmpty()) {
                                sessionData.setData("VERSION_CONTROL", version, true)
                            }

                            // With null data this writes the text "null", because toString on a
                            // null receiver returns that string.
                            ACTUALVERSION = result.data?.version.toString()

                            if (result.data == null) {
                                // Missing data does not stop the launcher: passing null makes the
                                // check navigate directly.
                                checkShowVersionControlPopUp(versionControlPopup, null)
                                FirebaseCrashlytics.getInstance()
                                    .recordException(Exception("El codigo de version es null"))
                            } else {
                                result.data?.let { res ->
                                    checkShowVersionControlPopUp(versionControlPopup, res)
                                    FirebaseCrashlytics.getInstance()
                                        .log("Comprobamos si el codigo de version es correcto")
                                }
                            }

                        } else if (result is AsyncResult.Error) {
                            // An error also passes null, so a failed version call still leads to
                            // navigation.
                            checkShowVersionControlPopUp(versionControlPopup, null)
                            FirebaseCrashlytics.getInstance()
                                .log("Error al obtener el numero de version: ${result.error.debugMessage}")
                            FirebaseCrashlytics.getInstance()
                                .recordException(Exception("Error al obtener el numero de version"))
                        }
                    }
                }
        }
    }

    /**
     * Decides between showing the version popup and navigating. If a popup is needed, it is shown
     * on main, popupShowed becomes true, the check below is skipped, and navigate runs only when
     * the popup calls its close callback. If no popup is needed and popupShowed is false, it
     * navigates at once. With null info it also navigates at once.
     */
    suspend fun checkShowVersionControlPopUp(
        versionControlPopup: (VersionControlBo, () -> Unit) -> Unit,
        versionControlInfo: VersionControlBo?
    ) {
        versionControlInfo?.let {
            if (it.ifHasShowPopUp(versionName)) {
                withContext(dispatchers.main) {
                    FirebaseCrashlytics.getInstance()
                        .log("Mostramos el pop up de control de version")
                    versionControlPopup.invoke(it) {
                        navigate()
                    }
                    // Set after the popup is invoked so that the check below does not also
                    // navigate.
                    popupShowed = true
                }
            }
            // Reads the field, so a popup shown by an earlier call also suppresses navigation
            // here.
            if (!popupShowed) {
                FirebaseCrashlytics.getInstance()
                    .log("No mostramos el pop up de control de version y navegamos")
                withContext(dispatchers.main) {
                    navigate()
                }
            }
        } ?: withContext(dispatchers.main) {
            navigate()
        }
    }

    /**
     * Chooses the comparison from the server's comparisonMode and returns whether the popup must
     * be shown for this app version.
     */
    private fun VersionControlBo.ifHasShowPopUp(
        appVersion: String
    ) =
        when (comparisonMode) {
            ComparisonMode.MINOR_VERSION -> compareModeZero(appVersion)
            ComparisonMode.EQUAL_VERSION -> compareModeOne(appVersion)
            ComparisonMode.MAJOR_VERSION -> compareModeTwo(appVersion)
        }

    /**
     * A stored local user sends the app to home; otherwise it goes to onboarding.
     */
    fun navigate() {
        if (getUserLocalUseCase.invoke() != null) {
            FirebaseCrashlytics.getInstance().log("Navegar a la home")
            navigate(LauncherFragmentDirections.goToHome())
        } else {
            FirebaseCrashlytics.getInstance().log("Navegar a onboarding")
            navigate(LauncherFragmentDirections.goToOnboarding())
        }
    }

    /**
     * Takes the counter as an argument, and callers pass the field after incrementing it. For
     * example, a first empty result gives 1 and retries; the next gives 2 and posts the error.
     */
    fun tryGetDeeplinkError(errorRetryCounter: Int) {
        if (errorRetryCounter <= MAX_ERROR_RETRY) {
            FirebaseCrashlytics.getInstance().log(
                "Succes en la llamada pero el listado de deeplinks es null o vacio. " +
                        "Reintento $errorRetryCounter"
            )
            // Retries from the start, repeating both the catalogue lookup and the request.
            getDeepLinks()
        } else {
            deepLinksLiveData.postValue(
                generateAsyncResultError("Succes en la llamada pero el listado de deeplinks es null o vacio")
            )
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("Succes en la llamada pero el listado de deeplinks es null o vacio"))
        }
    }

    companion object {
        /**
         * Allows one retry, so a call fails at most twice before its error is posted.
         */
        private val MAX_ERROR_RETRY = 1
    }
}
