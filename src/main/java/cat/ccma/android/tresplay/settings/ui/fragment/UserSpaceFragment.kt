/*
 * Shows the user's personal area in a web view, and lets it load only after the session is
 * checked. Each resume clears any pending deep link, shows the loading view and asks the view
 * model to check login status. The observers then chain the steps: a logged-in status triggers
 * user validation, and a valid user either opens the player for a pending deep link or requests
 * the page URL, which the last observer loads. Links tapped inside the page are routed to app
 * navigation. Player links are stored in the view model and go through the same login chain. The
 * pending deep link held in the view model is the shared state, and it is cleared on resume, on
 * every failure path and when the view is destroyed.
 */
package cat.ccma.android.tresplay.settings.ui.fragment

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
import cat.ccma.android.tresplay.common.extension.openChromeTabs
import cat.ccma.android.tresplay.common.extension.requireActivityAttached
import cat.ccma.android.tresplay.common.extension.setSelectedBottomMenuItemAndNavigate
import cat.ccma.android.tresplay.common.extension.showExpiredTokenPopUp
import cat.ccma.android.tresplay.common.extension.showLoginStatusErrorView
import cat.ccma.android.tresplay.common.extension.visibilityBottomNavigationView
import cat.ccma.android.tresplay.common.extension.visibilityLoadingView
import cat.ccma.android.tresplay.common.model.BottomMenuItem
import cat.ccma.android.tresplay.common.ui.BaseFragment
import cat.ccma.android.tresplay.common.ui.BaseViewModel
import cat.ccma.android.tresplay.common.util.cookie.getCurrentTimeToMillis
import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.feature.settings.R
import cat.ccma.android.tresplay.feature.settings.databinding.FragmentUserSpaceBinding
import cat.ccma.android.tresplay.settings.ui.extensions.configureUserSpaceScreenToolbar
import cat.ccma.android.tresplay.settings.ui.viewmodel.UserSpaceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import cat.ccma.android.tresplay.common.R as CommonR

class UserSpaceFragment : BaseFragment() {

    /**
     * Scoped to the settings navigation graph, so this instance is shared with that graph and
     * outlives this fragment's view; that is why the stored deep link is cleared explicitly in
     * onResume and onDestroyView.
     */
    private val userSpaceViewModel: UserSpaceViewModel by hiltNavGraphViewModels(R.id.nav_graph__settings_feature)

    /**
     * Set in onCreateView and nulled in onDestroyView, so every later access uses safe calls and
     * does nothing once the view is gone.
     */
    private var binding: FragmentUserSpaceBinding? = null

    override var chromecastActiveInScreen: Boolean = false

    //FRAGMENT FUNCTIONS

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentUserSpaceBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Registers the deep-link handler before the rest of the web view settings.
            prepareWebView()
            userSpaceWebView.apply {
                this.enableCustomError404(false)
                // The view is made transparent, then given the dark background while content
                // loads; the error callback below switches it to white.
                this.setBackgroundColor(Color.TRANSPARENT)
                this.showRefreshLoadingOnPageStarted(false)
                setWebViewBackground(CommonR.color.colorPrimaryDark)

                this.actionWebViewError { _, _, _ ->
                    this.setWebViewBackground(CommonR.color.white)
                    visibilityLoadingView(false)
                }
                this.actionWebViewSuccessful {
                    visibilityLoadingView(false)
                }
                // Loading ending is the point where pull-to-refresh is turned back on, after
                // actionOnRefresh turned it off.
                this.actionWebViewLoading { isLoading, _ ->
                    if (!isLoading) {
                        this.refreshEnable(true)
                        visibilityLoadingView(false)
                    }
                }
                // A refresh does not reload the page directly: it reruns the login check, and the
                // page is reloaded only if the observer chain reaches the URL step. Refresh stays
                // off so a second pull cannot start another check meanwhile.
                this.actionOnRefresh {
                    visibilityLoadingView(true)
                    this.refreshEnable(false)
                    userSpaceViewModel.checkLoginStatus()
                }
            }
        }
        // Observers use viewLifecycleOwner, so they must be registered here, after the view
        // exists, and they stop when it is destroyed.
        configureObservers()
    }

    override fun onResume() {
        super.onResume()
        // A deep link left over from before is dropped, so returning to the screen leads to
        // loading the page URL instead of reopening the player.
        userSpaceViewModel.setDeepLink(null)
        visibilityLoadingView(true)
        userSpaceViewModel.checkLoginStatus()
    }

    //OBSERVERS AND AUTHENTICATION FUNCTIONS

    private fun configureObservers() {
        // Each value is read through contentIfNotHandled, and only a non-null result is acted on;
        // Loading is ignored.
        userSpaceViewModel.loginStatus.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let { asyncResult ->
                when (asyncResult) {
                    is AsyncResult.Loading -> {}
                    is AsyncResult.Success -> {
                        // A null status matches neither branch and does nothing.
                        when (asyncResult.data?.status) {
                            // Logged in: hide the error view and move on to validating the user,
                            // whose result arrives in checkValidUserLiveData.
                            true -> {
                                configureLoginStatusErrorView(false)
                                userSpaceViewModel.checkValidUser()
                            }
                            // Not logged in: the pending deep link is discarded, refresh is
                            // allowed again, and the error view's retry action restarts the login
                            // check.
                            false -> {
                                userSpaceViewModel.setDeepLink(null)
                                binding?.userSpaceWebView?.refreshEnable(true)
                                showLoginStatusErrorView { userSpaceViewModel.checkLoginStatus() }
                            }
                            else -> {}
                        }
                    }
                    is AsyncResult.Error -> {
                        // These listed error types all get the same handling as a logged-out
                        // status; any other subtype is ignored.
                        when (asyncResult.error) {
                            is AsyncError.ServiceNotFound,
                            is AsyncError.ConnectionError,
                            is AsyncError.CustomError,
                            is AsyncError.DataParseError,
                            is AsyncError.InvalidTokenError,
                            is AsyncError.ServerError,
                            is AsyncError.UnknownError -> {
                                userSpaceViewModel.setDeepLink(null)
                                binding?.userSpaceWebView?.refreshEnable(true)
                                showLoginStatusErrorView { userSpaceViewModel.checkLoginStatus() }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
        userSpaceViewModel.checkValidUserLiveData.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let { asyncResult ->
                when (asyncResult) {
                    is AsyncResult.Loading -> {}
                    is AsyncResult.Success -> {
                        // Non-null data is treated as a valid user; null data falls through to the
                        // expired-token path below.
                        asyncResult.data?.let {
                            changeEnableBackButton()
                            // A pending player deep link takes priority: it opens the player with
                            // its id and query params and is then cleared, so it is used only
                            // once. Without one, appendAdobeIdToUrl is called, and its result
                            // arrives in the URL observer below.
                            userSpaceViewModel.getDeepLink()?.let {
                                userSpaceViewModel.goToPlayerFragment(it.id, it.queryParams)
                                userSpaceViewModel.setDeepLink(null)
                            } ?: run {
                                userSpaceViewModel.appendAdobeIdToUrl()
                            }
                        } ?: run {
                            // Null data and Error are handled the same way: loading is hidden,
                            // state is reset, and the popup's action logs the user out.
                            visibilityLoadingView(false)
                            userSpaceViewModel.setDeepLink(null)
                            binding?.userSpaceWebView?.refreshEnable(true)
                            showExpiredTokenPopUp { userSpaceViewModel.doLogOut() }
                        }
                    }
                    is AsyncResult.Error -> {
                        visibilityLoadingView(false)
                        userSpaceViewModel.setDeepLink(null)
                        binding?.userSpaceWebView?.refreshEnable(true)
                        showExpiredTokenPopUp { userSpaceViewModel.doLogOut() }
                    }
                }
            }
        }
        // Last step of the chain: the URL produced after validation is loaded into the web view.
        userSpaceViewModel.getUrlWithAdobeIdLiveData().observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let { urlWithAdobeId ->
                binding?.userSpaceWebView?.loadUrl(urlWithAdobeId)
            }
        }
    }

    //WEBVIEW FUNCTIONS

    private fun prepareWebView() {
        binding?.userSpaceWebView?.apply {
            // Maps each link type from the page to an app action; types not listed are ignored.
            this.actionDeepLinkDetected { deepLink ->
                when (deepLink.typeDeeplink) {
                    TypeDeeplink.OPEN_IN_CHROMETAB -> this@UserSpaceFragment.openChromeTabs(deepLink.url)
                    // Player and live links need a valid session. The audio player is closed, the
                    // link is stored, and the login check runs; the validation observer then opens
                    // the player.
                    TypeDeeplink.ITEM_PLAYER,
                    TypeDeeplink.TRESPLAY_LIVES -> {
                        visibilityLoadingView(true)
                        baseActivity?.closeAudioPlayer()
                        userSpaceViewModel.setDeepLink(deepLink)
                        userSpaceViewModel.checkLoginStatus()
                    }
                    TypeDeeplink.ITEM_VIDEO -> {
                        userSpaceViewModel.goToDetailFragment(deepLink.url)
                    }
                    // Program links open the detail screen with Domain.TVC; a link without an id
                    // does nothing.
                    TypeDeeplink.ITEM_PROGRAM -> {
                        deepLink.id?.let { programId ->
                            userSpaceViewModel.goToDetailFragment(
                                domain = Domain.TVC,
                                id = programId
                            )
                        }
                    }
                    TypeDeeplink.TRESPLAY_AZ -> {
                        userSpaceViewModel.goToAZ(deepLink.id)
                    }
                    TypeDeeplink.TRESPLAY_LIST_LIVES -> {
                        userSpaceViewModel.goToListLives()
                    }
                    TypeDeeplink.TRESPLAY_SECCIONES -> {
                        deepLink.titleSection?.let { titleSection ->
                            userSpaceViewModel.goToSectionDetail(deepLink.url, titleSection)
                        }
                    }
                    // The saved playback position for this audio item is read on the IO
                    // dispatcher, converted to milliseconds and passed to the activity. Nothing
                    // happens if the id is null or requireActivityAttached returns null.
                    TypeDeeplink.ITEM_PLAYER_AUDIO -> {
                        deepLink.id?.let { itemId ->
                            requireActivityAttached()?.let { context ->
                                CoroutineScope(Dispatchers.IO).launch {
                                    val currentTime = CCMAStorageManager(context).getItemAudioCurrentTime(itemId)
                                    baseActivity?.getAudioMediaJSP(
                                        id = itemId,
                                        currentTime = currentTime.getCurrentTimeToMillis()
                                    )
                                }
                            }
                        }
                    }
                    // Live audio is started by id alone, without a saved position.
                    TypeDeeplink.ITEM_PLAYER_AUDIO_LIVE -> {
                        deepLink.id?.let { itemId ->
                            baseActivity?.getAudioMediaJSP(itemId)
                        }
                    }
                    TypeDeeplink.TRESPLAY_GENERIC -> {
                        userSpaceViewModel.goToGenericWebViewFragment(deepLink.url)
                    }
                    // Both audio items and these programs open the audio detail screen with
                    // Domain.PUCR.
                    TypeDeeplink.ITEM_AUDIO,
                    TypeDeeplink.ITEM_PROGRAM_CR -> {
                        deepLink.id?.let { id ->
                            userSpaceViewModel.goToAudioDetail(id = id, domain = Domain.PUCR)
                        }
                    }
                    TypeDeeplink.TRESPLAY_LAST_DAYS -> {
                        userSpaceViewModel.goToLastDays()
                    }
                    // USER_SPACE is passed as both the selected and the deselected item, with
                    // loggedUser; the searcher case below passes getUser() instead.
                    TypeDeeplink.TRESPLAY_LA_MEVA_LLISTA -> {
                        setSelectedBottomMenuItemAndNavigate(
                            selectedMenuItem = BottomMenuItem.USER_SPACE,
                            deselectedMenuItem = BottomMenuItem.USER_SPACE,
                            user = userSpaceViewModel.loggedUser
                        )
                    }
                    TypeDeeplink.TRESPLAY_SEARCHER -> {
                        setSelectedBottomMenuItemAndNavigate(
                            selectedMenuItem = BottomMenuItem.SEARCHER,
                            deselectedMenuItem = BottomMenuItem.USER_SPACE,
                            user = userSpaceViewModel.getUser()
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    //FRAGMENT LIFE CYCLE FUNCTIONS

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives this view, so a link stored now would otherwise be reused when
        // the view is next created.
        userSpaceViewModel.setDeepLink(null)
        binding = null
    }

    //OVERRIDE FUNCTIONS

    override fun configureToolbar() {
        // The toolbar is built from the current user, and its action navigates to settings.
        configureUserSpaceScreenToolbar(userSpaceViewModel.getUser()) {
            userSpaceViewModel.goToSettings()
        }
    }

    override fun configureNavigationBar() {
        visibilityBottomNavigationView(true)
    }

    /**
     * Gives BaseFragment the nav-graph view model used by this screen.
     */
    override val viewModel: BaseViewModel get() {
        return userSpaceViewModel
    }

    /**
     * Analytics data comes from the view model.
     */
    override fun setAnalyticsManagerInfo(): AnalyticsModel? {
        return userSpaceViewModel.sendAnalyticsData()
    }
}
