/*
 * Shows the home page in a web view and turns links tapped inside it into native navigation,
 * players or browser tabs. Page loads and player launches are gated by a login-status check
 * followed by a valid-user check. The deepLink and loadPage fields on the view model carry what to
 * do once both checks pass. A geo request made when the view is created feeds a device-info send,
 * which is throttled by a stored timestamp and the app version.
 */
package cat.ccma.android.tresplay.home.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import cat.ccma.android.analytics.model.AnalyticsModel
import cat.ccma.android.ccmastorage.CCMAStorageManager
import cat.ccma.android.ccmawebview.deeplink.TypeDeeplink
import cat.ccma.android.tresplay.common.extension.changeEnableBackButton
import cat.ccma.android.tresplay.common.extension.configureLoginStatusErrorView
import cat.ccma.android.tresplay.common.extension.getTypeDevice
import cat.ccma.android.tresplay.common.extension.navigateFromPushNotification
import cat.ccma.android.tresplay.common.extension.openChromeTabs
import cat.ccma.android.tresplay.common.extension.requireActivityAttached
import cat.ccma.android.tresplay.common.extension.setSelectedBottomMenuItemAndNavigate
import cat.ccma.android.tresplay.common.extension.showExpiredTokenPopUp
import cat.ccma.android.tresplay.common.extension.showLoginStatusErrorView
import cat.ccma.android.tresplay.common.extension.visibilityBottomNavigationView
import cat.ccma.android.tresplay.common.extension.visibilityLoadingView
import cat.ccma.android.tresplay.common.model.ACTUALVERSION
import cat.ccma.android.tresplay.common.model.BottomMenuItem
import cat.ccma.android.tresplay.common.ui.BaseViewModel
import cat.ccma.android.tresplay.common.util.cookie.getCurrentTimeToMillis
import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.feature.home.R
import cat.ccma.android.tresplay.common.R as CommonR
import cat.ccma.android.tresplay.feature.home.databinding.FragmentHomeBinding
import cat.ccma.android.tresplay.home.ui.extensions.configureHomeScreenToolbar
import cat.ccma.android.tresplay.home.ui.util.PixUserManager
import cat.ccma.android.tresplay.home.ui.viewmodel.HomeViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    /**
     * Injected by Hilt; configurePixUser checks isInitialized before touching it.
     */
    @Inject
    lateinit var pixUserManager: PixUserManager

    /**
     * Starts true and is cleared in onViewCreated, which runs before onResume, so onResume's check
     * runs on every resume that follows view creation, including the first.
     */
    private var initView: Boolean = true
    /**
     * Scoped to the home navigation graph, so the view model outlives this fragment's view; that
     * is why deepLink is cleared in onResume and onDestroyView.
     */
    private val homeViewModel: HomeViewModel by hiltNavGraphViewModels(R.id.nav_graph__home_feature)
    /**
     * Inflated once per fragment instance with no parent, so every onCreateView call of this
     * instance returns the same root view.
     */
    private val binding: FragmentHomeBinding by lazy {
        FragmentHomeBinding.inflate(LayoutInflater.from(this@HomeFragment.context))
    }
    override var chromecastActiveInScreen: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (!initView) {
            // Restores the toolbar to match the last scroll state that prepareWebView stored in
            // the view model.
            baseActivity?.animateToolbar(homeViewModel.canScrollVertical)
            visibilityLoadingView(true)
            // Drops any pending link before re-checking login, so a successful check ends in a
            // page load or in hiding the loader rather than in reopening the player.
            homeViewModel.deepLink = null
            homeViewModel.checkLoginStatus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView = false
        configureToolbar()
        configureNavigationBar()
        // The geo result is handled by the first observer in configureObservers, which passes it
        // to configurePixUser.
        homeViewModel.requestGeo()
        configureObservers()
        with(binding) {
            visibilityLoadingView(false)
            prepareWebView()
            with(homeWebView) {
                enableCustomError404(false)
                setBackgroundColor(Color.TRANSPARENT)
                showRefreshLoadingOnPageStarted(false)
                setWebViewBackground(CommonR.color.colorPrimaryDark)
                // On a load error the background switches to white, the loader is hidden and the
                // message and cause are recorded in Crashlytics.
                actionWebViewError { _, _, errorResponse ->
                    setWebViewBackground(CommonR.color.white)
                    visibilityLoadingView(false)
                    FirebaseCrashlytics.getInstance().recordException(Exception("Error al cargar la home message:  ${errorResponse?.message} causa: ${errorResponse?.cause}"))
                }
                actionWebViewSuccessful {
                    visibilityLoadingView(false)
                }
                // Pull-to-refresh is turned off in actionOnRefresh and only turned back on here,
                // once loading has finished.
                actionWebViewLoading { loading, _ ->
                    if (!loading) {
                        refreshEnable(true)
                        visibilityLoadingView(false)
                    }
                }
                // Setting loadPage makes the valid-user observer reload the page once login and
                // user checks both succeed, rather than just hiding the loader.
                actionOnRefresh {
                    refreshEnable(false)
                    visibilityLoadingView(true)
                    homeViewModel.loadPage = true
                    homeViewModel.checkLoginStatus()
                }
            }
        }
    }

    private fun configureObservers() {
        with(homeViewModel) {
            // Only a successful result is acted on. A missing geo value becomes an empty string
            // before it reaches configurePixUser.
            getGeoLiveData().observe(viewLifecycleOwner) { async ->
                when (async) {
                    null, is AsyncResult.Loading -> {
                    }
                    is AsyncResult.Error -> {
                    }
                    is AsyncResult.Success -> {
                        val geo = async.data?.geo.orEmpty()
                        configurePixUser(geo)
                    }
                }
            }
            // A value that getContentIfNotHandled returns as null is skipped, so each emission is
            // handled at most once.
            loginStatus.observe(viewLifecycleOwner) { async ->
                async?.getContentIfNotHandled()?.let { result ->
                    when (result) {
                        is AsyncResult.Loading -> {
                        }
                        is AsyncResult.Error -> {
                            // Each listed error clears the pending link, re-enables refresh and
                            // shows an error view whose retry runs the login check again.
                            when (result.error) {
                                is AsyncError.ConnectionError, is AsyncError.UnknownError, is AsyncError.ServerError,
                                is AsyncError.DataParseError, is AsyncError.InvalidTokenError,
                                is AsyncError.CustomError -> {
                                    deepLink = null
                                    binding.homeWebView.refreshEnable(true)
                                    showLoginStatusErrorView {
                                        checkLoginStatus()
                                    }
                                }
                                // Para el resto de errores no hacemos nada
                                else -> {}
                            }
                        }
                        is AsyncResult.Success -> {
                            // A null status matches neither branch, so nothing happens and the
                            // loader stays as it is.
                            val logged = result.data?.status
                            if (logged == true) {
                                // Si la respuesta es success podemos quitar la pantalla de error
                                configureLoginStatusErrorView(false)
                                checkValidUser()
                            } else if (logged == false) {
                                // A logged-out status is handled the same way as the listed
                                // errors.
                                deepLink = null
                                binding.homeWebView.refreshEnable(true)
                                showLoginStatusErrorView {
                                    checkLoginStatus()
                                }
                            }
                        }
                    }
                }
            }
            // Runs after checkValidUser, which is called when the login status succeeds. This
            // observer decides what to show once the user is confirmed.
            getCheckValidUserLiveData().observe(viewLifecycleOwner) { async ->
                async?.getContentIfNotHandled()?.let { result ->
                    when (result) {
                        is AsyncResult.Loading -> {
                        }
                        is AsyncResult.Error -> {
                            // A failed user check hides the loader, drops the pending link and
                            // offers only a logout through the expired-token popup.
                            visibilityLoadingView(false)
                            deepLink = null
                            binding.homeWebView.refreshEnable(true)
                            showExpiredTokenPopUp {
                                doLogOut()
                            }
                        }
                        is AsyncResult.Success -> {
                            if (result.data != null) {
                                changeEnableBackButton()
                                // A pending link takes priority over any page load and opens the
                                // player with its id and query parameters.
                                deepLink?.run {
                                    goToPlayerFragment(this.id, this.queryParams)
                                } ?: run {
                                    if (loadPage) {
                                        // A push URL wins over the normal page. loadPage is
                                        // cleared before navigating so that later checks do not
                                        // repeat the navigation. Otherwise appendAdobeIdToUrl is
                                        // called, and its result is loaded by the observer below.
                                        if (homeViewModel.getPushUrl().isNotEmpty()) {
                                            homeViewModel.loadPage = false
                                            navigateFromPushNotification(
                                                url = homeViewModel.getPushUrl(),
                                            )
                                        } else {
                                            appendAdobeIdToUrl()
                                        }
                                    } else {
                                        // Example: a resume with loadPage false and no pending
                                        // link passes both checks and ends here with only the
                                        // loader hidden.
                                        visibilityLoadingView(false)
                                    }
                                }
                            } else {
                                // A success with null data is treated like an error: the token is
                                // considered expired and the user is offered a logout.
                                visibilityLoadingView(false)
                                deepLink = null
                                binding.homeWebView.refreshEnable(true)
                                showExpiredTokenPopUp {
                                    doLogOut()
                                }
                            }
                        }
                    }
                }
            }
            // Loads the URL with the Adobe id appended and clears loadPage, which completes the
            // refresh or initial load path.
            getUrlWithAdobeIdLiveData().observe(viewLifecycleOwner) { async ->
                async?.getContentIfNotHandled()
                    ?.let { content ->
                        with(binding) {
                            homeWebView.loadUrl(content)
                            homeViewModel.loadPage = false
                        }
                    }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        homeViewModel.deepLink = null
    }

    private fun prepareWebView() {
        // The scroll flag is kept in the view model so that onResume can restore the toolbar
        // animation state.
        binding.homeWebView.scrollAnimationToolbarEnable(true) { scroll ->
            homeViewModel.canScrollVertical = scroll
            baseActivity?.animateToolbar(scroll)
        }
        binding.homeWebView.actionDeepLinkDetected {
            when (it.typeDeeplink) {
                TypeDeeplink.OPEN_IN_CHROMETAB -> {
                    openChromeTabs(it.url)
                }
                // Live and video items are not opened directly. The link is stored and a login
                // check is started, and the observers open the player only after the user is
                // validated.
                TypeDeeplink.TRESPLAY_LIVES, TypeDeeplink.ITEM_PLAYER -> {
                    visibilityLoadingView(true)
                    baseActivity?.closeAudioPlayer()
                    homeViewModel.deepLink = it
                    homeViewModel.checkLoginStatus()
                }
                TypeDeeplink.TRESPLAY_LIST_LIVES -> {
                    // Moves the bottom menu from Home to Lives, passing the currently logged user.
                    setSelectedBottomMenuItemAndNavigate(
                        selectedMenuItem = BottomMenuItem.LIVES,
                        deselectedMenuItem = BottomMenuItem.HOME,
                        user = homeViewModel.loggedUser
                    )
                }
                TypeDeeplink.TRESPLAY_SECCIONES -> {
                    // A section link without a title is ignored.
                    it.titleSection?.let { title ->
                        homeViewModel.goToSectionDetail(it.url, title)
                    }
                }
                TypeDeeplink.TRESPLAY_AZ -> {
                    homeViewModel.goToAZ(it.id)
                }
                TypeDeeplink.ITEM_PLAYER_AUDIO -> {
                    // Reads the saved playback position for this id on the IO dispatcher, converts
                    // it to milliseconds and resumes the audio from there. Links without an id do
                    // nothing.
                    it.id?.let { id ->
                        requireActivityAttached()?.let { activity ->
                            CoroutineScope(Dispatchers.IO).launch {
                                val audioTime = CCMAStorageManager(activity).getItemAudioCurrentTime(id)
                                val currentTime = audioTime.getCurrentTimeToMillis()
                                baseActivity?.getAudioMediaJSP(id, currentTime)
                            }
                        }
                    }
                }
                TypeDeeplink.ITEM_PLAYER_AUDIO_LIVE -> {
                    // Live audio starts without a stored position.
                    it.id?.let { idPlayer ->
                        baseActivity?.getAudioMediaJSP(idPlayer)
                    }
                }
                // Audio items and radio programs open the audio detail under Domain.PUCR. TV
                // programs below open under Domain.TVC.
                TypeDeeplink.ITEM_AUDIO, TypeDeeplink.ITEM_PROGRAM_CR -> {
                    it.id?.let { id ->
                        homeViewModel.goToAudioDetail(
                            id = id,
                            domain = Domain.PUCR
                        )
                    }
                }
                TypeDeeplink.ITEM_PROGRAM -> {
                    it.id?.let { id ->
                        homeViewModel.goToDetailFragment(
                            id = id,
                            domain = Domain.TVC
                        )
                    }
                }
                TypeDeeplink.ITEM_VIDEO -> {
                    // Videos are opened by URL, not by id.
                    homeViewModel.goToDetailFragment(url = it.url)
                }
                TypeDeeplink.TRESPLAY_LA_MEVA_LLISTA -> {
                    setSelectedBottomMenuItemAndNavigate(
                        selectedMenuItem = BottomMenuItem.USER_SPACE,
                        deselectedMenuItem = BottomMenuItem.HOME,
                        user = homeViewModel.loggedUser
                    )
                }
                TypeDeeplink.TRESPLAY_LAST_DAYS -> {
                    homeViewModel.goToLastDays()
                }
                TypeDeeplink.TRESPLAY_GENERIC -> {
                    homeViewModel.goToGenericWebViewFragment(it.url)
                }
                // OTHER opens in a browser tab, the same way as OPEN_IN_CHROMETAB. Types not
                // listed here are ignored.
                TypeDeeplink.OTHER -> {
                    openChromeTabs(it.url)
                }
                else -> {}
            }
        }
    }

    private fun configurePixUser(geo: String) {
        if (::pixUserManager.isInitialized) {
            val oldPixUserVersion = homeViewModel.getVersionFromSharedPreference()
            // checkPixUserIsValid is always evaluated first and may store a new timestamp. The
            // version comparison is only reached when the stored time is still valid.
            if (!checkPixUserIsValid() || homeViewModel.isVersionChanged(
                    ACTUALVERSION,
                    oldPixUserVersion
                )
            ) {
                // The device type falls back to "MOBILE" when no activity is attached, and the
                // encoded CCMA id becomes empty when no user is logged in.
                val nsts = pixUserManager.getPixUserParams(
                    requireActivity().contentResolver,
                    geo,
                    homeViewModel.pixUserTime,
                    (requireActivityAttached()?.getTypeDevice()?.name ?: "MOBILE"),
                    homeViewModel.loggedUser?.extensionCCMAIdBase64.orEmpty(),
                    context
                )
                homeViewModel.sendPixUser(nsts)
            }
        }
    }

    /**
     * Returns true only when a timestamp is stored and it is at most 30 days old. Otherwise it
     * stores the current time and returns false. Example: with a timestamp 31 days old, the
     * difference exceeds 30 × 86,400,000 = 2,592,000,000 ms, so the current time is saved and
     * false is returned.
     */
    private fun checkPixUserIsValid(): Boolean {
        val TIME_VALID = 30
        val currentTime = System.currentTimeMillis()

        // Zero means no timestamp has been saved yet.
        if (homeViewModel.pixUserTime == 0L) {
            homeViewModel.savePixUserTime(currentTime)
        } else if (currentTime - homeViewModel.pixUserTime > TimeUnit.DAYS.toMillis(TIME_VALID.toLong())) {
            homeViewModel.savePixUserTime(currentTime)
        } else {
            return true
        }
        return false
    }

    /**
     * Exposes the home view model to the base fragment.
     */
    override val viewModel: BaseViewModel get() = homeViewModel

    override fun setAnalyticsManagerInfo(): AnalyticsModel = homeViewModel.sendAnalyticsData()

    override fun configureToolbar() {
        configureHomeScreenToolbar()
    }

    override fun configureNavigationBar() {
        // Home keeps the bottom navigation bar visible.
        visibilityBottomNavigationView(true)
    }
}
