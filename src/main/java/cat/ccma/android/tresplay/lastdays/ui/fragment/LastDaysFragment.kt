/*
 * Hosts a web view showing the last-days page and only loads it after a login check and a
 * valid-user check in LastDaysViewModel. On resume or pull-to-refresh the fragment calls
 * checkLoginStatus. A true status leads to checkValidUser. A valid user then either opens the
 * player for a pending deep link or, when loadPage is set, asks the view model for a URL with the
 * Adobe ID appended, which the last observer loads. Links tapped inside the page are routed by
 * type to view-model navigation or to audio playback on the host activity. The deepLink and
 * loadPage fields on the shared view model carry state between these steps.
 */
package cat.ccma.android.tresplay.lastdays.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import cat.ccma.android.ccmastorage.CCMAStorageManager
import cat.ccma.android.ccmawebview.deeplink.TypeDeeplink
import cat.ccma.android.tresplay.common.extension.changeEnableBackButton
import cat.ccma.android.tresplay.common.extension.configureLoginStatusErrorView
import cat.ccma.android.tresplay.common.extension.openChromeTabs
import cat.ccma.android.tresplay.common.extension.requireActivityAttached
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
import cat.ccma.android.tresplay.feature.lastdays.R
import cat.ccma.android.tresplay.feature.lastdays.databinding.FragmentLastDaysBinding
import cat.ccma.android.tresplay.lastdays.ui.extensions.configureLastDaysScreenToolbar
import cat.ccma.android.tresplay.lastdays.ui.viewmodel.LastDaysViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import cat.ccma.android.tresplay.common.R as CommonR

@AndroidEntryPoint
class LastDaysFragment : BaseFragment() {

    /**
     * Scoped to the nav_graph__last_days_feature navigation graph, so the same instance, with its
     * deepLink and loadPage state, outlives this fragment's view while the user stays inside that
     * graph.
     */
    internal val lastDaysViewModel: LastDaysViewModel by hiltNavGraphViewModels(R.id.nav_graph__last_days_feature)
    /**
     * Inflated lazily without a parent and kept for the fragment's lifetime, so onCreateView
     * returns the same root if the view is recreated.
     */
    private val binding: FragmentLastDaysBinding by lazy {
        FragmentLastDaysBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ConstraintLayout = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareWebView()
        with(binding.lastDaysWebView) {
            enableCustomError404(false)
            setBackgroundColor(Color.TRANSPARENT)
            enableLoadUrlIntoWebView(true)
            setListAllowedPatterns(listOf(".*/fitxa-programa-app/.*", ".*/ultims-dies/.*"))
            showRefreshLoadingOnPageStarted(false)
            setWebViewBackground(CommonR.color.colorPrimaryDark)
            // On a load error the background switches from colorPrimaryDark to white and the
            // loading overlay is hidden, so the screen does not keep spinning.
            actionWebViewError { _, _, _ ->
                setWebViewBackground(CommonR.color.white)
                visibilityLoadingView(false)
            }
            // Only a finished load whose URL contains urlWebViewLastDays re-enables refresh and
            // hides loading. For example, a loading=false callback for a URL without that
            // substring leaves the overlay and the disabled refresh unchanged.
            actionWebViewLoading { loading, url ->
                if (url != null && !loading && url.contains(
                        lastDaysViewModel.urlWebViewLastDays
                    )
                ) {
                    refreshEnable(true)
                    visibilityLoadingView(false)
                }
            }
            // Refresh is disabled until the last-days page finishes loading. Setting loadPage
            // makes the valid-user step reload the page instead of only hiding the overlay.
            actionOnRefresh {
                visibilityLoadingView(true)
                refreshEnable(false)
                lastDaysViewModel.loadPage = true
                lastDaysViewModel.checkLoginStatus()
            }
        }
        configureObservers()
    }

    /**
     * Clearing deepLink first means a deep link left from an earlier visit cannot send the user to
     * the player. loadPage is not set here, so a resume reloads the page only if loadPage is still
     * true from a pending refresh or an earlier request.
     */
    override fun onResume() {
        super.onResume()
        visibilityLoadingView(true)
        lastDaysViewModel.deepLink = null
        lastDaysViewModel.checkLoginStatus()
    }

    private fun configureObservers() {
        // getContentIfNotHandled yields each event once, so re-observing with a new
        // viewLifecycleOwner does not replay an old result.
        lastDaysViewModel.loginStatus.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                when (it) {
                    is AsyncResult.Loading -> {
                    }
                    is AsyncResult.Success -> {
                        // A null status does nothing, so the loading overlay shown by onResume or
                        // refresh stays visible.
                        when (it.data?.status) {
                            true -> {
                                configureLoginStatusErrorView(false)
                                lastDaysViewModel.checkValidUser()
                            }
                            // A failed login check drops any pending deep link and re-enables
                            // refresh. The error view's retry repeats checkLoginStatus.
                            false -> {
                                lastDaysViewModel.deepLink = null
                                binding.lastDaysWebView.refreshEnable(true)
                                showLoginStatusErrorView {
                                    lastDaysViewModel.checkLoginStatus()
                                }
                            }
                            null -> {
                            }
                        }
                    }
                    is AsyncResult.Error -> {
                        // The six listed error types get the same recovery as a false status. Any
                        // other AsyncError subtype is ignored.
                        when (it.error) {
                            is AsyncError.ConnectionError,
                            is AsyncError.CustomError,
                            is AsyncError.DataParseError,
                            is AsyncError.InvalidTokenError,
                            is AsyncError.ServerError,
                            is AsyncError.UnknownError -> {
                                lastDaysViewModel.deepLink = null
                                binding.lastDaysWebView.refreshEnable(true)
                                showLoginStatusErrorView {
                                    lastDaysViewModel.checkLoginStatus()
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }

        lastDaysViewModel.checkValidUserLiveData.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                when (it) {
                    is AsyncResult.Loading -> {
                    }
                    is AsyncResult.Success -> {
                        when (it.data) {
                            // A successful result with null data is treated like an error: the
                            // user is offered the expired-token popup, whose action logs out.
                            null -> {
                                visibilityLoadingView(false)
                                lastDaysViewModel.deepLink = null
                                binding.lastDaysWebView.refreshEnable(true)
                                showExpiredTokenPopUp { lastDaysViewModel.doLogOut() }
                            }
                            else -> {
                                // A pending deep link takes priority over loading the page. Only
                                // the player flow sets deepLink, so this branch runs after an
                                // ITEM_PLAYER or TRESPLAY_LIVES link.
                                lastDaysViewModel.deepLink?.let { deepLinkInfo ->
                                    changeEnableBackButton()
                                    lastDaysViewModel.goToPlayerFragment(
                                        deepLinkInfo.id, deepLinkInfo.queryParams
                                    )
                                } ?: run {
                                    // loadPage is true after a refresh and stays true until a URL
                                    // is loaded, so this requests the Adobe-ID URL. Otherwise the
                                    // page is already shown and only the overlay is hidden.
                                    if (lastDaysViewModel.loadPage) {
                                        lastDaysViewModel.appendAdobeIdToUrl()
                                    } else {
                                        visibilityLoadingView(false)
                                    }
                                }
                            }
                        }
                    }
                    is AsyncResult.Error -> {
                        visibilityLoadingView(false)
                        lastDaysViewModel.deepLink = null
                        binding.lastDaysWebView.refreshEnable(true)
                        showExpiredTokenPopUp { lastDaysViewModel.doLogOut() }
                    }
                }
            }
        }

        // Resetting loadPage after loadUrl means later valid-user checks, such as the one on the
        // next resume, only hide the overlay instead of reloading.
        lastDaysViewModel.urlWithAdobeIdLiveData.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                binding.lastDaysWebView.loadUrl(it)
                lastDaysViewModel.loadPage = false
            }
        }
    }

    private fun prepareWebView() {
        with(binding.lastDaysWebView) {
            // Player and live links are not opened directly. They store the link and restart the
            // login check, and the checkValidUser observer does the navigation once the user is
            // confirmed.
            actionDeepLinkDetected { deepLinkInfo ->
                when (deepLinkInfo.typeDeeplink) {
                    TypeDeeplink.ITEM_PLAYER,
                    TypeDeeplink.TRESPLAY_LIVES -> {
                        visibilityLoadingView(true)
                        baseActivity?.closeAudioPlayer()
                        lastDaysViewModel.deepLink = deepLinkInfo
                        lastDaysViewModel.checkLoginStatus()
                    }
                    // The saved playback position is read on the IO dispatcher and converted to
                    // milliseconds so audio resumes where it stopped. A null id does nothing.
                    TypeDeeplink.ITEM_PLAYER_AUDIO -> deepLinkInfo.id?.let { id ->
                        requireActivityAttached()?.let { activity ->
                            CoroutineScope(Dispatchers.IO).launch {
                                val itemAudioCurrentTime =
                                    CCMAStorageManager(activity).getItemAudioCurrentTime(
                                        id
                                    )
                                (baseActivity)?.getAudioMediaJSP(
                                    id, itemAudioCurrentTime.getCurrentTimeToMillis()
                                )
                            }
                        }
                    }
                    // Video links navigate by URL. Program links use the TVC domain with the id,
                    // and audio or CR program links use the PUCR domain. A null id skips
                    // navigation.
                    TypeDeeplink.ITEM_VIDEO -> lastDaysViewModel.goToDetailFragment(deepLinkInfo.url)
                    TypeDeeplink.ITEM_PROGRAM -> deepLinkInfo.id?.let {
                        lastDaysViewModel.goToDetailFragment(
                            domain = Domain.TVC, id = it
                        )
                    }
                    TypeDeeplink.ITEM_AUDIO,
                    TypeDeeplink.ITEM_PROGRAM_CR -> deepLinkInfo.id?.let {
                        lastDaysViewModel.goToAudioDetail(
                            domain = Domain.PUCR, id = it
                        )
                    }
                    TypeDeeplink.ITEM_PLAYER_AUDIO_LIVE -> deepLinkInfo.id?.let { id ->
                        (baseActivity)?.getAudioMediaJSP(id)
                    }
                    TypeDeeplink.TRESPLAY_LIST_LIVES -> lastDaysViewModel.goToListLives()
                    // A section link with no titleSection is ignored.
                    TypeDeeplink.TRESPLAY_SECCIONES -> deepLinkInfo.titleSection?.let { title ->
                        lastDaysViewModel.goToSectionDetail(deepLinkInfo.url, title)
                    }
                    TypeDeeplink.TRESPLAY_AZ -> lastDaysViewModel.goToAZ(deepLinkInfo.id)
                    TypeDeeplink.TRESPLAY_GENERIC -> lastDaysViewModel.goToGenericWebViewFragment(
                        deepLinkInfo.url
                    )
                    TypeDeeplink.OPEN_IN_CHROMETAB -> openChromeTabs(deepLinkInfo.url)
                    TypeDeeplink.TRESPLAY_LA_MEVA_LLISTA,
                    TypeDeeplink.OTHER,
                    TypeDeeplink.TRESPLAY_LAST_DAYS -> {
                        // No action for these deep links
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The view model outlives the view, so the pending deep link is cleared here to stop it from
     * triggering navigation when the view is created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        lastDaysViewModel.deepLink = null
    }

    override fun configureToolbar() {
        configureLastDaysScreenToolbar { lastDaysViewModel.navigateBack() }
    }

    override fun configureNavigationBar() {
        visibilityBottomNavigationView(true)
    }

    override val viewModel: BaseViewModel get() = lastDaysViewModel

    /**
     * No analytics info is supplied for this screen.
     */
    override fun setAnalyticsManagerInfo(): Nothing? = null
}
