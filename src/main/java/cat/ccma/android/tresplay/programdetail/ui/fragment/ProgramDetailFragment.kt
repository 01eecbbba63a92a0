/*
 * Shows a program detail page in a web view and puts both page loading and player deep links
 * behind a login check. On each resume, checkLoginStatus starts the flow, and the loginStatus
 * observer calls checkValidUser when the user is logged in. The checkValidUserLiveData observer
 * then either opens the player for a pending deep link or asks for the page URL through
 * appendAdobeIdToUrl. The urlWithAdobeIdLiveData observer loads that URL into the web view. The
 * view model holds the shared state across these steps: the pending deepLink, the loadPage flag
 * that decides whether the page is reloaded, and canScrollVertical for the toolbar.
 */
package cat.ccma.android.tresplay.programdetail.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import cat.ccma.android.ccmastorage.CCMAStorageManager
import cat.ccma.android.ccmawebview.deeplink.TypeDeeplink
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
import cat.ccma.android.tresplay.programdetail.R
import cat.ccma.android.tresplay.programdetail.databinding.FragmentProgramDetailBinding
import cat.ccma.android.tresplay.programdetail.ui.extensions.configureProgramDetailScreenToolbar
import cat.ccma.android.tresplay.programdetail.ui.viewmodel.ProgramDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import cat.ccma.android.tresplay.common.R as CommonR

@AndroidEntryPoint
class ProgramDetailFragment : BaseFragment() {

    /**
     * The binding is created lazily once per fragment instance, so every onCreateView call returns
     * the same root view rather than inflating with the given inflater.
     */
    private val binding by lazy { FragmentProgramDetailBinding.inflate(LayoutInflater.from(context)) }

    /**
     * The view model is scoped to the program detail navigation graph, so loadPage, deepLink and
     * canScrollVertical outlive this view and are shared with other destinations in that graph.
     */
    private val programDetailViewModel: ProgramDetailViewModel by hiltNavGraphViewModels(R.id.nav_graph_program_detail_feature)

    override val viewModel: BaseViewModel get() {
        return programDetailViewModel
    }

    override var chromecastActiveInScreen: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loader is hidden while the web view is configured, and onResume shows it again when
        // the login check starts.
        visibilityLoadingView(false)
        prepareWebView()
        binding.programDetailWebView.apply {
            enableCustomError404(false)
            setBackgroundColor(Color.TRANSPARENT)
            enableLoadUrlIntoWebView(true)
            // Each string in this list mixes a path pattern with plain query fragments, and the
            // list is handed to the web view as its allowed URL patterns.
            setListAllowedPatterns(
                listOf(
                    ".*/fitxa-programa-app/.*",
                    "type=program",
                    "type=programcr",
                    "type=video",
                    "type=audio"
                )
            )
            showRefreshLoadingOnPageStarted(false)
            setWebViewBackground(CommonR.color.colorPrimaryDark)
            // On a load error the background switches from the primary dark colour set above to
            // white, and the loader is hidden so it does not keep spinning.
            actionWebViewError { _, _, _ ->
                setWebViewBackground(CommonR.color.white)
                visibilityLoadingView(false)
            }
            // Only the end of a load re-enables pull-to-refresh and hides the loader, while the
            // start of a load is ignored.
            actionWebViewLoading { isLoading, _ ->
                if (!isLoading) {
                    refreshEnable(true)
                    visibilityLoadingView(false)
                }
            }
            // Refresh is disabled until loading finishes, which prevents overlapping refreshes.
            // Setting loadPage makes the valid-user step reload the page instead of only hiding
            // the loader.
            actionOnRefresh {
                visibilityLoadingView(true)
                refreshEnable(false)
                programDetailViewModel.loadPage = true
                programDetailViewModel.checkLoginStatus()
            }
        }
        configureObservers()
    }

    override fun onResume() {
        super.onResume()
        // This restores the toolbar state saved by the scroll callback in prepareWebView.
        baseActivity?.animateToolbar(programDetailViewModel.canScrollVertical)
        visibilityLoadingView(true)
        // Every resume reruns the full login chain, and whether the page is then loaded depends on
        // loadPage as earlier steps left it.
        programDetailViewModel.checkLoginStatus()
    }


    private fun configureObservers() {
        programDetailViewModel.loginStatus.observe(viewLifecycleOwner) { e ->
            e?.contentIfNotHandled?.let {
                when (it) {
                    is AsyncResult.Loading -> {
                        // Nothing yet
                    }
                    is AsyncResult.Success -> {
                        // A null status matches neither branch, so nothing happens and the loader
                        // shown in onResume stays visible.
                        val isLoggedIn = it.data?.status
                        if (isLoggedIn == true) {
                            configureLoginStatusErrorView(false)
                            programDetailViewModel.checkValidUser()
                        } else if (isLoggedIn == false) {
                            // Clearing the pending deep link stops it from opening the player
                            // after a later successful retry.
                            programDetailViewModel.setDeepLink(null)
                            binding.programDetailWebView.refreshEnable(true)
                            showLoginStatusErrorView {
                                programDetailViewModel.checkLoginStatus()
                            }
                        }
                    }
                    is AsyncResult.Error -> when (it.error) {
                        is AsyncError.ServiceNotFound,
                        is AsyncError.ConnectionError,
                        is AsyncError.CustomError,
                        is AsyncError.DataParseError,
                        is AsyncError.InvalidTokenError,
                        is AsyncError.ServerError,
                        is AsyncError.UnknownError -> {
                            programDetailViewModel.setDeepLink(null)
                            binding.programDetailWebView.refreshEnable(true)
                            showLoginStatusErrorView {
                                programDetailViewModel.checkLoginStatus()
                            }
                        }
                        else -> {
                            // No action by default
                        }
                    }
                }
            }
        }

        programDetailViewModel.checkValidUserLiveData.observe(viewLifecycleOwner) { e ->
            e?.contentIfNotHandled?.let {
                when (it) {
                    is AsyncResult.Loading -> {
                        // Nothing yet
                    }
                    is AsyncResult.Success -> {
                        // A successful response with null data is treated the same way as an
                        // error: the token is treated as expired and logout is offered.
                        if (it.data != null) {
                            changeEnableBackButton()
                            // A pending player deep link takes priority over loading the page, so
                            // it is consumed here first.
                            programDetailViewModel.deepLink?.let { deepLink ->
                                programDetailViewModel.goToPlayerFragment(deepLink.id, deepLink.queryParams)
                            } ?: run {
                                if (programDetailViewModel.loadPage) {
                                    // The fragment arguments are passed on to build the page URL,
                                    // and the result arrives through urlWithAdobeIdLiveData.
                                    programDetailViewModel.appendAdobeIdToUrl(arguments)
                                } else {
                                    visibilityLoadingView(false)
                                }
                            }
                        } else {
                            visibilityLoadingView(false)
                            programDetailViewModel.setDeepLink(null)
                            binding.programDetailWebView.refreshEnable(true)
                            showExpiredTokenPopUp {
                                programDetailViewModel.doLogOut()
                            }
                        }
                    }
                    is AsyncResult.Error -> {
                        visibilityLoadingView(false)
                        programDetailViewModel.setDeepLink(null)
                        binding.programDetailWebView.refreshEnable(true)
                        showExpiredTokenPopUp {
                            programDetailViewModel.doLogOut()
                        }
                    }
                }
            }
        }
        programDetailViewModel.urlWithAdobeIdLiveData.observe(viewLifecycleOwner) { e ->
            e?.contentIfNotHandled?.let { url ->
                binding.programDetailWebView.loadUrl(url)
                // Resetting the flag means later resumes only recheck login and do not reload the
                // page, unless a refresh sets the flag again.
                programDetailViewModel.loadPage = false
            }
        }
    }

    private fun prepareWebView() {
        binding.programDetailWebView.apply {
            // The scroll callback stores the scroll state in the view model, so onResume can
            // restore the toolbar after navigation.
            scrollAnimationToolbarEnable(true) {
                programDetailViewModel.canScrollVertical = it
                baseActivity?.animateToolbar(it)
            }
            actionDeepLinkDetected { uriDeeplinkModel ->
                when (uriDeeplinkModel.typeDeeplink) {
                    // Deep links are dispatched by type, and most of them go straight to
                    // navigation without a login check.
                    TypeDeeplink.OPEN_IN_CHROMETAB -> {
                        openChromeTabs(uriDeeplinkModel.url)
                    }
                    TypeDeeplink.ITEM_PLAYER,
                    TypeDeeplink.TRESPLAY_LIVES -> {
                        // Player deep links are not opened directly. They are stored and opened by
                        // the checkValidUserLiveData observer only after both the login check and
                        // the user check succeed.
                        visibilityLoadingView(true)
                        baseActivity?.closeAudioPlayer()
                        programDetailViewModel.setDeepLink(uriDeeplinkModel)
                        programDetailViewModel.checkLoginStatus()
                    }
                    TypeDeeplink.TRESPLAY_LIST_LIVES -> {
                        programDetailViewModel.goToListLives()
                    }
                    TypeDeeplink.TRESPLAY_SECCIONES -> {
                        // A section deep link without a title is ignored.
                        uriDeeplinkModel.titleSection?.let {
                            programDetailViewModel.goToSectionDetail(uriDeeplinkModel.url, it)
                        }
                    }
                    TypeDeeplink.TRESPLAY_AZ -> {
                        programDetailViewModel.goToAZ(uriDeeplinkModel.id)
                    }
                    TypeDeeplink.ITEM_PLAYER_AUDIO -> {
                        uriDeeplinkModel.id?.let { id ->
                            requireActivityAttached()?.let {
                                // The saved playback position is read on the IO dispatcher and
                                // converted to milliseconds, and audio then resumes from that
                                // point.
                                CoroutineScope(Dispatchers.IO).launch {
                                    val currentPositionAudio = CCMAStorageManager(it).getItemAudioCurrentTime(id)
                                    baseActivity?.getAudioMediaJSP(id, currentPositionAudio.getCurrentTimeToMillis())
                                }
                            }
                        }
                    }
                    TypeDeeplink.ITEM_PLAYER_AUDIO_LIVE -> {
                        // Live audio starts without a stored position.
                        uriDeeplinkModel.id?.let { id ->
                            baseActivity?.getAudioMediaJSP(id)
                        }
                    }
                    // Audio items and CR programs open the audio detail screen with the PUCR
                    // domain.
                    TypeDeeplink.ITEM_AUDIO,
                    TypeDeeplink.ITEM_PROGRAM_CR -> {
                        uriDeeplinkModel.id?.let { id ->
                            programDetailViewModel.goToAudioDetail(id = id, domain = Domain.PUCR)
                        }
                    }
                    // Program items open the detail screen by id with the TVC domain.
                    TypeDeeplink.ITEM_PROGRAM -> {
                        uriDeeplinkModel.id?.let { id ->
                            programDetailViewModel.goToDetailFragment(id = id, domain = Domain.TVC)
                        }
                    }
                    TypeDeeplink.ITEM_VIDEO -> {
                        // Video items open the detail screen by URL rather than by id.
                        programDetailViewModel.goToDetailFragment(uriDeeplinkModel.url)
                    }
                    TypeDeeplink.TRESPLAY_LAST_DAYS -> {
                        programDetailViewModel.goToLastDays()
                    }
                    TypeDeeplink.TRESPLAY_GENERIC -> {
                        programDetailViewModel.goToGenericWebViewFragment(uriDeeplinkModel.url)
                    }
                    TypeDeeplink.TRESPLAY_SHARE_ITEM -> {
                        shareInfo(uriDeeplinkModel.url)
                    }
                    else -> {
                        // Other deep link types are ignored
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The pending deep link is cleared so that the shared view model does not open the player
        // once the view is recreated.
        programDetailViewModel.setDeepLink(null)
    }

    override fun configureToolbar() {
        configureProgramDetailScreenToolbar {
            // The toolbar back action navigates through the view model rather than popping the
            // back stack here.
            programDetailViewModel.navigateBack()
        }
    }

    override fun configureNavigationBar() {
        visibilityBottomNavigationView(true)
    }

    override fun setAnalyticsManagerInfo() = null
}
