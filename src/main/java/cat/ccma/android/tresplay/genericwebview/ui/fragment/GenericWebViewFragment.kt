/*
 * Hosts a web view that loads a page only after the user's session has been checked, and turns
 * links tapped inside it into app navigation. On each resume the fragment calls checkLoginStatus.
 * A true status leads to checkValidUser, and a successful result either opens a pending player
 * deep link or, when loadPage is set, asks the view model to build the URL. That URL comes back
 * through urlWithAdobeIdLiveData and is loaded. The nav-graph-scoped view model holds the shared
 * state (deepLink, loadPage, canScrollVertical) that ties these steps together across callbacks
 * and view recreation.
 */
package cat.ccma.android.tresplay.genericwebview.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.hilt.navigation.fragment.hiltNavGraphViewModels

import cat.ccma.android.ccmastorage.CCMAStorageManager
import cat.ccma.android.ccmawebview.deeplink.TypeDeeplink
import cat.ccma.android.tresplay.common.R as CommonR
import cat.ccma.android.tresplay.common.extension.changeEnableBackButton
import cat.ccma.android.tresplay.common.extension.configureLoginStatusErrorView
import cat.ccma.android.tresplay.common.extension.openChromeTabs
import cat.ccma.android.tresplay.common.extension.requireActivityAttached
import cat.ccma.android.tresplay.common.extension.shareInfo
import cat.ccma.android.tresplay.common.extension.showExpiredTokenPopUp
import cat.ccma.android.tresplay.common.extension.showLoginStatusErrorView
import cat.ccma.android.tresplay.common.extension.visibilityBottomNavigationView
import cat.ccma.android.tresplay.common.extension.visibilityLoadingView
import cat.ccma.android.tresplay.common.ui.BaseFragment
import cat.ccma.android.tresplay.common.ui.BaseViewModel
import cat.ccma.android.tresplay.common.util.cookie.getCurrentTimeToMillis
import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.feature.genericwebview.R
import cat.ccma.android.tresplay.feature.genericwebview.databinding.FragmentGenericWebviewBinding
import cat.ccma.android.tresplay.genericwebview.ui.extensions.configureGenericWebViewScreenToolbar
import cat.ccma.android.tresplay.genericwebview.ui.viewmodel.GenericWebViewViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GenericWebViewFragment : BaseFragment() {
    /**
     * Scoped to the feature's nav graph, so deepLink, loadPage and canScrollVertical outlive this
     * fragment's view and are shared by destinations in that graph.
     */
    private val genericWebViewViewModel: GenericWebViewViewModel by hiltNavGraphViewModels(R.id.nav_graph__generic_webview_feature)

    /**
     * Inflated once per fragment instance with no parent, and the same root is returned from every
     * onCreateView call.
     */
    private val binding: FragmentGenericWebviewBinding by lazy {
        FragmentGenericWebviewBinding.inflate(LayoutInflater.from(context))
    }

    override var chromecastActiveInScreen = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun setAnalyticsManagerInfo() = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hidden at creation and shown again in onResume while the login check runs; the observers
        // hide it once the checks settle.
        visibilityLoadingView(visibility = false)

        prepareWebView()

        binding.genericWebView.run {
            enableCustomError404(false)
            // A colour int of 0 is fully transparent, so the container shows through until
            // setWebViewBackground applies a colour.
            setBackgroundColor(0)
            enableLoadUrlIntoWebView(true)
            // Only program detail pages are loaded inside the web view
            setListAllowedPatterns(listOf(".*/fitxa-programa-app/.*"))
            showRefreshLoadingOnPageStarted(false)
            setWebViewBackground(CommonR.color.colorPrimaryDark)
            // On a load error the background turns white and the spinner is hidden, so the error
            // content is visible.
            actionWebViewError { _, _, _ ->
                setWebViewBackground(CommonR.color.white)
                visibilityLoadingView(false)
            }
            // Refresh is disabled in actionOnRefresh, so it is re-enabled here once loading
            // finishes.
            actionWebViewLoading { loading, _ ->
                if (loading.not()) {
                    refreshEnable(true)
                    visibilityLoadingView(visibility = false)
                }
            }
            // Refresh does not reload directly. It sets loadPage and reruns the login check, and
            // the page reloads only after checkValidUser succeeds and the URL arrives through
            // urlWithAdobeIdLiveData.
            actionOnRefresh {
                visibilityLoadingView(true)
                refreshEnable(false)
                genericWebViewViewModel.loadPage = true
                genericWebViewViewModel.checkLoginStatus()
            }
            // Called with false when the web view has no history left, in which case the screen
            // itself is left.
            actionWebViewGoBack { webViewCanGoBack ->
                if (webViewCanGoBack.not()) {
                    genericWebViewViewModel.navigateBack()
                }
            }
        }
        configureObservers()
    }

    override fun onResume() {
        super.onResume()
        // Restores the toolbar to the scroll state last saved by prepareWebView, which survives in
        // the view model.
        baseActivity?.animateToolbar(genericWebViewViewModel.canScrollVertical)
        visibilityLoadingView(visibility = true)
        // Every resume rechecks the session, so returning to the screen revalidates the user
        // before anything else is loaded or played.
        genericWebViewViewModel.checkLoginStatus()
    }

    private fun configureObservers() {
        // getContentIfNotHandled makes each event act once, so a recreated view does not replay an
        // old result.
        genericWebViewViewModel.loginStatus.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                when (it) {
                    is AsyncResult.Success -> {
                        // A null status falls into the empty else branch, leaving the loading view
                        // as it was.
                        when (it.data?.status) {
                            true -> {
                                configureLoginStatusErrorView(containerVisibility = false)
                                genericWebViewViewModel.checkValidUser()
                            }
                            // The pending deep link is dropped so it is not played after the user
                            // retries, and the error view's retry calls checkLoginStatus again.
                            false -> {
                                genericWebViewViewModel.deepLink = null
                                showLoginStatusErrorView(genericWebViewViewModel::checkLoginStatus)
                            }
                            else -> {}
                        }
                    }
                    is AsyncResult.Error -> {
                        // Each listed error type is handled the same way; any other AsyncError is
                        // ignored.
                        when (it.error) {
                            is AsyncError.ServiceNotFound,
                            is AsyncError.ConnectionError,
                            is AsyncError.CustomError,
                            is AsyncError.DataParseError,
                            is AsyncError.InvalidTokenError,
                            is AsyncError.ServerError,
                            is AsyncError.UnknownError ->
                            {
                                genericWebViewViewModel.deepLink = null
                                showLoginStatusErrorView(genericWebViewViewModel::checkLoginStatus)
                            }
                            else -> {}
                        }
                    }
                    is AsyncResult.Loading -> {}
                    else -> {}
                }
            }
        }

        genericWebViewViewModel.checkValidUserLiveData.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                when (it) {
                    is AsyncResult.Success -> {
                        // Non-null data counts as a valid user. Null data is treated like the
                        // Error branch: loading hidden, deep link cleared, expired-token popup.
                        it.data?.let {
                            changeEnableBackButton()

                            // A pending player deep link takes priority over loading the page, so
                            // a player link tapped in the page opens the player instead of
                            // reloading.
                            genericWebViewViewModel.deepLink?.let { deepLink ->
                                genericWebViewViewModel.goToPlayerFragment(deepLink.id, deepLink.queryParams)
                            } ?: run {
                                // loadPage is cleared after each URL load, so a plain resume
                                // leaves the current page alone and only hides the spinner.
                                if (genericWebViewViewModel.loadPage) {
                                    genericWebViewViewModel.appendAdobeIdToUrl(arguments)
                                } else {
                                    visibilityLoadingView(false)
                                }
                            }
                        } ?: run {
                            visibilityLoadingView(false)
                            genericWebViewViewModel.deepLink = null
                            binding.genericWebView.refreshEnable(true)
                            // Logout runs only from the popup's action, after refresh has been
                            // re-enabled so the user can retry.
                            showExpiredTokenPopUp {
                                genericWebViewViewModel.doLogOut()
                            }
                        }
                    }
                    is AsyncResult.Error -> {
                        visibilityLoadingView(false)
                        genericWebViewViewModel.deepLink = null
                        binding.genericWebView.refreshEnable(true)
                        showExpiredTokenPopUp {
                            genericWebViewViewModel.doLogOut()
                        }
                    }
                    is AsyncResult.Loading -> {}
                    else -> {}
                }
            }
        }

        genericWebViewViewModel.urlWithAdobeIdLiveData.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { url ->
                binding.genericWebView.loadUrl(url)
                // Clearing the flag means later resumes revalidate the session without reloading
                // the page until a refresh sets it again.
                genericWebViewViewModel.loadPage = false
            }
        }
    }

    private fun prepareWebView() {
        binding.genericWebView.run {
            // The scroll state is stored in the view model so that onResume can put the toolbar
            // back in the same state.
            scrollAnimationToolbarEnable(true) { canScroll ->
                genericWebViewViewModel.canScrollVertical = canScroll
                baseActivity?.animateToolbar(canScroll)
            }
            actionDeepLinkDetected { deepLinkInfo ->
                when (deepLinkInfo.typeDeeplink) {
                    TypeDeeplink.OPEN_IN_CHROMETAB -> openChromeTabs(deepLinkInfo.url)
                    // Live and player links are not opened here. They are stored as deepLink and
                    // opened by the checkValidUser observer only after both session checks pass.
                    TypeDeeplink.TRESPLAY_LIVES,
                    TypeDeeplink.ITEM_PLAYER->  {
                        visibilityLoadingView(visibility = true)
                        baseActivity?.closeAudioPlayer()
                        genericWebViewViewModel.deepLink = deepLinkInfo
                        genericWebViewViewModel.checkLoginStatus()
                    }
                    TypeDeeplink.TRESPLAY_LIST_LIVES -> {
                        genericWebViewViewModel.goToListLives()
                    }
                    TypeDeeplink.TRESPLAY_SECCIONES -> {
                        // A section link without a title is ignored.
                        deepLinkInfo.titleSection?.let { sectionTitle ->
                            genericWebViewViewModel.goToSectionDetail(deepLinkInfo.url, sectionTitle)
                        }
                    }
                    TypeDeeplink.TRESPLAY_AZ -> {
                        genericWebViewViewModel.goToAZ(deepLinkInfo.id)
                    }
                    TypeDeeplink.ITEM_PLAYER_AUDIO -> {
                        // Reads the saved playback position for this audio item off the main
                        // thread and starts playback from it, converted to milliseconds.
                        deepLinkInfo.id?.let { itemId ->
                            requireActivityAttached()?.let { contextActivity ->
                                CoroutineScope(Dispatchers.IO).launch {
                                    val currentTime = CCMAStorageManager(contextActivity).getItemAudioCurrentTime(itemId)
                                    baseActivity?.getAudioMediaJSP(
                                        itemId,
                                        currentTime.getCurrentTimeToMillis()
                                    )
                                }
                            }
                        }
                    }
                    // Live audio has no stored position, so playback starts without one.
                    TypeDeeplink.ITEM_PLAYER_AUDIO_LIVE -> {
                        deepLinkInfo.id?.let { itemId ->
                            baseActivity?.getAudioMediaJSP(itemId)
                        }
                    }
                    // Both types open audio detail in the PUCR domain, while ITEM_PROGRAM uses
                    // TVC.
                    TypeDeeplink.ITEM_PROGRAM_CR,
                    TypeDeeplink.ITEM_AUDIO -> {
                        deepLinkInfo.id?.let { itemId ->
                            genericWebViewViewModel.goToAudioDetail(id = itemId, domain = Domain.PUCR)
                        }
                    }
                    TypeDeeplink.ITEM_PROGRAM -> {
                        deepLinkInfo.id?.let { itemId ->
                            genericWebViewViewModel.goToDetailFragment(id = itemId, domain = Domain.TVC)
                        }
                    }
                    // Video detail is opened from the link's URL rather than its id.
                    TypeDeeplink.ITEM_VIDEO -> {
                        genericWebViewViewModel.goToDetailFragment(
                            deepLinkInfo.url
                        )
                    }
                    TypeDeeplink.TRESPLAY_LAST_DAYS -> {
                        genericWebViewViewModel.goToLastDays()
                    }
                    TypeDeeplink.TRESPLAY_GENERIC -> {
                        // Opens another instance of this screen for the link's URL.
                        genericWebViewViewModel.goToGenericWebViewFragment(deepLinkInfo.url)
                    }
                    TypeDeeplink.TRESPLAY_SHARE_ITEM -> {
                        shareInfo(deepLinkInfo.url)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives the view, so the pending deep link is cleared here; otherwise a
        // later view could open a player for a link tapped in this one.
        genericWebViewViewModel.deepLink = null
    }

    /**
     * Gives BaseFragment access to this screen's view model through the base type.
     */
    override val viewModel: BaseViewModel get() = genericWebViewViewModel

    override fun configureToolbar() {
        // The toolbar's back action goes to the web view's own back navigation.
        configureGenericWebViewScreenToolbar {
            binding.genericWebView.navigateBackInWebView()
        }
    }

    override fun configureNavigationBar() {
        // The bottom navigation stays visible on this screen.
        visibilityBottomNavigationView(true)
    }
}
