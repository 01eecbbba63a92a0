/*
 * Shared base for screen view models: it holds field-injected use cases and exposes LiveData
 * streams for navigation, snackbar errors, the checked user, login status, logout and deep links.
 * Synchronous checks write their result straight into fields. Flow-based calls run in
 * viewModelScope and hand each emission to a collector class in this package, which posts to this
 * class's internal LiveData. Several entry points first test whether their use case was injected
 * and silently do nothing if it was not, while doLogOut, the web view promise methods and
 * getLocalValidHost call their use case directly.
 */
package cat.ccma.android.tresplay.common.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import cat.ccma.android.analytics.AnalyticsManager
import cat.ccma.android.analytics.model.AnalyticsModel
import cat.ccma.android.tresplay.common.domain.deeplink.GetDeepLinksLocalUseCase
import cat.ccma.android.tresplay.common.domain.deeplink.GetListDeeplinksUseCase
import cat.ccma.android.tresplay.common.domain.deeplink.SetListDeepLinksUseCase
import cat.ccma.android.tresplay.common.domain.host.GetValidHostLocalUseCase
import cat.ccma.android.tresplay.common.domain.user.CheckLoginStatusUseCase
import cat.ccma.android.tresplay.common.domain.user.CheckOrRefreshUserUseCase
import cat.ccma.android.tresplay.common.domain.user.GetIfUserDoLoginInAppUseCase
import cat.ccma.android.tresplay.common.domain.user.GetUserLocalUseCase
import cat.ccma.android.tresplay.common.domain.user.LogoutUserUseCase
import cat.ccma.android.tresplay.common.domain.webviewpromise.GetWebViewPromiseUseCase
import cat.ccma.android.tresplay.common.domain.webviewpromise.SetWebViewPromiseSessionUseCase
import cat.ccma.android.tresplay.common.util.lifecycle.Event
import cat.ccma.android.tresplay.commonusecase.domain.GetServiceFromApiCatalogueUseCase
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceAvailableBo
import cat.ccma.android.tresplay.data.model.deeplinkelement.DeepLinkBO
import cat.ccma.android.tresplay.data.model.login.LoginStatusBO
import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.navigation.NavigationCommand
import kotlinx.coroutines.launch
import javax.inject.Inject

abstract class BaseViewModel : ViewModel() {

    /**
     * Field injection leaves these unset until the subclass's injector runs, and reading one
     * before then throws, which is why several methods below test isInitialized first.
     */
    @Inject lateinit var getLoggedUserUseCase: GetUserLocalUseCase
    @Inject lateinit var checkLoginStatusUseCase: CheckLoginStatusUseCase
    @Inject lateinit var getIfUserDoLoginInAppUseCase: GetIfUserDoLoginInAppUseCase
    @Inject lateinit var getWebViewPromiseUseCase: GetWebViewPromiseUseCase
    @Inject lateinit var setWebViewPromiseSessionUseCase: SetWebViewPromiseSessionUseCase
    @Inject lateinit var checkOrRefreshUserUseCase: CheckOrRefreshUserUseCase
    @Inject lateinit var logOutUseCase: LogoutUserUseCase
    @Inject lateinit var getDeepLinksUseCase: GetListDeeplinksUseCase
    @Inject lateinit var setListDeeplinksUseCase: SetListDeepLinksUseCase
    @Inject lateinit var getDeepLinksLocalUseCase: GetDeepLinksLocalUseCase
    @Inject lateinit var getServiceFromApiCatalogueUseCase: GetServiceFromApiCatalogueUseCase
    @Inject lateinit var getValidHostLocalUseCase: GetValidHostLocalUseCase

    /**
     * Stays null until checkLoggedUser runs with its use case injected, and only this class can
     * assign it.
     */
    var loggedUser: UserBo? = null
        private set

    private var isUserDoLoginInApp = false

    /**
     * Each value is wrapped in an Event before being exposed as read-only LiveData, and the same
     * pattern is used for the other streams below.
     */
    private val navigationData = MutableLiveData<Event<NavigationCommand>>()
    val navigation: LiveData<Event<NavigationCommand>> get() = navigationData

    private val snackbarErrorData = MutableLiveData<Event<String>>()
    val snackbarError: LiveData<Event<String>> get() = snackbarErrorData

    /**
     * Declared as var so resetValidUserLogged can swap in a fresh instance; checkUser re-reads
     * this field on every access, so an observer attached to the old instance keeps observing that
     * old one.
     */
    private var checkUserData: MutableLiveData<Event<UserBo?>> = MutableLiveData()
    val checkUser: LiveData<Event<UserBo?>> get() = checkUserData

    /**
     * These are internal so LogOutCollector and LoginStatusCollector can post to them, while
     * outside code reads them through getIsLogOutLiveData and loginStatus.
     */
    internal val isLogOutLiveData = MutableLiveData<Event<AsyncResult<Boolean>>>()
    internal val loginStatusLiveData = MutableLiveData<Event<AsyncResult<LoginStatusBO>>>()
    private val deepLinksData = MutableLiveData<AsyncResult<List<DeepLinkBO>>>()
    val deppLinks: LiveData<AsyncResult<List<DeepLinkBO>>> get() = deepLinksData

    // Lets collectors outside this class skip the use case when it wasn't injected
    internal val isSetListDeeplinksUseCaseInitialized: Boolean
        get() = ::setListDeeplinksUseCase.isInitialized

    fun getIsLogOutLiveData(): LiveData<Event<AsyncResult<Boolean>>> = isLogOutLiveData

    val loginStatus: LiveData<Event<AsyncResult<LoginStatusBO>>> get() = loginStatusLiveData

    /**
     * Assigning value updates synchronously, so navigate and navigateBack must be called on the
     * main thread.
     */
    fun navigate(directions: NavDirections) {
        navigationData.value = Event(NavigationCommand.To(directions))
    }

    fun navigateBack() {
        navigationData.value = Event(NavigationCommand.Back)
    }

    fun checkLoginStatus() {
        if (this::checkLoginStatusUseCase.isInitialized) {
            // Collection lasts until the flow completes or viewModelScope is cancelled when the
            // view model is cleared.
            viewModelScope.launch {
                checkLoginStatusUseCase.invoke().collect(LoginStatusCollector(this@BaseViewModel))
            }
        }
    }

    fun doLogOut() {
        // There is no injection check here, so calling this before logOutUseCase is set throws.
        viewModelScope.launch {
            logOutUseCase.invoke().collect(LogOutCollector(this@BaseViewModel))
        }
    }

    fun checkLoggedUser() {
        if (this::getLoggedUserUseCase.isInitialized) {
            loggedUser = getLoggedUserUseCase.invoke()
        }
    }

    fun checkIfUserDoLoginInApp() {
        if (this::getIfUserDoLoginInAppUseCase.isInitialized) {
            isUserDoLoginInApp = getIfUserDoLoginInAppUseCase.invoke()
        }
    }

    fun resetValidUserLogged() {
        checkUserData = MutableLiveData()
    }

    fun setWebViewPromise(promise: String) {
        setWebViewPromiseSessionUseCase.invoke(promise)
    }

    fun getWebViewPromise(): String {
        return getWebViewPromiseUseCase.invoke()
    }

    /**
     * This is a plain string inequality with no version parsing, so "1.0" against "1.0.0" counts
     * as changed.
     */
    fun isVersionChanged(actualVersion: String, savedVersion: String): Boolean {
        return actualVersion != savedVersion
    }

    fun getAdobeId(analyticsModel: AnalyticsModel){
        // Analytics collection starts in both callbacks, so it begins whether or not the ID lookup
        // succeeds.
        AnalyticsManager.getAdobeID({
            analyticsModel.dataContext.put("v73", it)
            AnalyticsManager.startCollectingAnalytics(analyticsModel)
        }, {
            // On failure the same key is still written, with an empty value.
            analyticsModel.dataContext.put("v73", "")
            AnalyticsManager.startCollectingAnalytics(analyticsModel)
        })
    }

    fun getDeepLinksIfLocalEmpty() {
        if (this::getServiceFromApiCatalogueUseCase.isInitialized) {
            viewModelScope.launch {
                // A null result from the catalogue lookup ends the call without fetching deep
                // links, and a non-null one is passed as the input to the deep link fetch.
                getServiceFromApiCatalogueUseCase.invoke(ServiceAvailableBo.TRESPLAYSERVICE_DEEPLINK_CONFIG)?.let { data ->
                    if (this@BaseViewModel::getDeepLinksUseCase.isInitialized) {
                        getDeepLinksUseCase.invoke(data).collect(DeepLinksCollector(this@BaseViewModel))
                    }
                }
            }
        }
    }

    fun getLocalValidHost(): List<String> {
        return getValidHostLocalUseCase.invoke()
    }
}
