/*
 * Shows a section page in a web view, loading it only after the login status and then the user
 * have been checked through a view model shared across the section detail graph. The flow runs
 * from checkLoginStatus to the loginStatus observer, then to checkValidUser and its observer,
 * which either opens a pending player deep link or requests the page URL with an Adobe id; that
 * URL arrives through the third observer and is loaded. The view model's deepLink and loadPage
 * fields carry state between these steps, and each observer reads its event only once through
 * getContentIfNotHandled. Links tapped inside the page are routed by type to navigation, audio or
 * browser actions.
 */
package cat.ccma.android.tresplay.sectiondetail.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cat.ccma.android.analytics.model.AnalyticsModel
import cat.ccma.android.ccmastorage.CCMAStorageManager
import cat.ccma.android.tresplay.common.R as CommonR
import cat.ccma.android.tresplay.common.extension.changeEnableBackButton
import cat.ccma.android.tresplay.common.extension.configureLoginStatusErrorView
import cat.ccma.android.tresplay.common.extension.openChromeTabs
import cat.ccma.android.tresplay.common.extension.requireActivityAttached
import cat.ccma.android.tresplay.common.extension.showExpiredTokenPopUp
import cat.ccma.android.tresplay.common.extension.showLoginStatusErrorView
import cat.ccma.android.tresplay.common.extension.visibilityBottomNavigationView
import cat.ccma.android.tresplay.common.extension.visibilityLoadingView
import cat.ccma.android.tresplay.common.ui.BaseViewModel
import cat.ccma.android.tresplay.common.util.cookie.getCurrentTimeToMillis
import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.feature.sectiondetail.R
import cat.ccma.android.tresplay.feature.sectiondetail.databinding.FragmentDetailsSectionBinding
import cat.ccma.android.tresplay.sectiondetail.ui.extensions.configureDetailSectionScreenToolbar
import cat.ccma.android.tresplay.sectiondetail.ui.viewmodel.SectionDetailViewModel
import cat.ccma.android.ccmawebview.deeplink.TypeDeeplink
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SectionDetailFragment: Hilt_SectionDetailFragment() {

    // The view model is scoped to the section detail navigation graph
    private val backStackEntry by lazy {
        // Resolved lazily on first use, so it must not be read before the fragment is attached to
        // a NavController whose back stack holds this graph; otherwise getBackStackEntry throws.
        findNavController().getBackStackEntry(R.id.nav_graph__section_detail_feature)
    }

    /**
     * Using the graph entry's store and extras lets every destination in the section detail graph
     * share one instance that lives as long as the graph stays on the back stack;
     * HiltViewModelFactory wraps the entry's default factory so the view model gets its injected
     * dependencies.
     */
    private val sectionViewModel: SectionDetailViewModel by createViewModelLazy(
        SectionDetailViewModel::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        { HiltViewModelFactory(requireActivity(), backStackEntry.defaultViewModelProviderFactory) }
    )

    /**
     * The lazy holder keeps one binding for the fragment's whole lifetime, so onCreateView returns
     * the same root view each time the view is recreated.
     */
    private val binding by lazy {
        FragmentDetailsSectionBinding.inflate(LayoutInflater.from(context))
    }

    override var chromecastActiveInScreen: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * Each return to the screen restores the toolbar state that the scroll callback saved, shows
     * the loading view and restarts the login check that drives the observer chain.
     */
    override fun onResume() {
        super.onResume()
        baseActivity?.animateToolbar(sectionViewModel.canScrollVertical)

        visibilityLoadingView(true)
        sectionViewModel.checkLoginStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareWebView()
        binding.detailsSectionWebView.apply {
            enableCustomError404(false)
            setBackgroundColor(Color.TRANSPARENT)
            // Regex patterns: the escaped question mark is literal, so "/accessibilitat/?x=1"
            // matches the first pattern and "/accessibilitat/" alone does not; in the second, "s?"
            // makes the final s optional, so both "llengua-de-signe" and "llengua-de-signes"
            // match.
            setListAllowedPatterns(listOf(
                    ".*/accessibilitat/\\?.*",
                    ".*/llengua-de-signes?.*"))
            showRefreshLoadingOnPageStarted(false)
            setWebViewBackground(CommonR.color.colorPrimaryDark)
            // On a load error the background becomes white and the loading view is hidden, but
            // refresh is not re-enabled here.
            actionWebViewError { _, _, _ ->
                setWebViewBackground(CommonR.color.white)
                visibilityLoadingView(false)
            }
            // Once loading ends, pull to refresh is enabled again and the loading view is hidden;
            // this is what hides the loading view after a page load started by the URL observer.
            actionWebViewLoading { loading, _ -> if (!loading) { refreshEnable(true); visibilityLoadingView(false) } }
            // Refresh is disabled while the check runs, and loadPage is set so the valid-user
            // branch reloads the page instead of only hiding the loading view.
            actionOnRefresh {
                visibilityLoadingView(true)
                refreshEnable(false)
                sectionViewModel.loadPage = true
                sectionViewModel.checkLoginStatus()
            }
        }
        configureObservers()
    }

    private fun configureObservers() {
        sectionViewModel.loginStatus.observe(viewLifecycleOwner) { param ->
            param?.getContentIfNotHandled()?.let { result ->
                when (result) {
                    is AsyncResult.Success -> {
                        // A null status returns without any change, so the loading view shown by
                        // the caller stays visible.
                        when (result.data?.status) {
                            true -> {
                                configureLoginStatusErrorView(false)
                                sectionViewModel.checkValidUser()
                            }
                            // The pending deep link is dropped so that retrying from the error
                            // view does not open the player afterwards.
                            false -> {
                                sectionViewModel.deepLink = null
                                showLoginStatusErrorView { sectionViewModel.checkLoginStatus() }
                                binding.detailsSectionWebView.refreshEnable(true)
                            }
                            // No op. Should not be here
                            else -> return@observe
                        }
                    }
                    is AsyncResult.Error -> {
                        // ServiceNotFound changes nothing; every other listed error gets the same
                        // handling as a false status.
                        when (result.error) {
                            // No op
                            is AsyncError.ServiceNotFound -> {}
                            is AsyncError.ConnectionError,
                            is AsyncError.CustomError,
                            is AsyncError.DataParseError,
                            is AsyncError.InvalidTokenError,
                            is AsyncError.ServerError,
                            is AsyncError.UnknownError,
                            is AsyncError.UserLoggedEmpty -> {
                                sectionViewModel.deepLink = null
                                showLoginStatusErrorView { sectionViewModel.checkLoginStatus() }
                                binding.detailsSectionWebView.refreshEnable(true)
                            }
                        }
                    }
                    // No op. Should not be here
                    else -> return@observe
                }
            } ?: return@observe
        }

        sectionViewModel.checkValidUserLiveData.observe(viewLifecycleOwner) { param ->
            param?.getContentIfNotHandled()?.let { result ->
                when (result) {
                    is AsyncResult.Success -> {
                        // Non-null data counts as a valid user; null data is treated like an error
                        // and leads to the expired-token popup, whose action logs the user out.
                        result.data?.let {
                            changeEnableBackButton()
                            // A deep link stored by the player or live-link handler takes priority
                            // over page loading, and the loading view is not hidden on this path.
                            if (sectionViewModel.deepLink != null) {
                                sectionViewModel.deepLink?.let { deepLink ->
                                    sectionViewModel.goToPlayerFragment(deepLink.id, deepLink.queryParams)
                                }
                            } else {
                                // loadPage is cleared by the URL observer after a load, so later
                                // checks with the flag still false only hide the loading view.
                                if (sectionViewModel.loadPage) {
                                    sectionViewModel.appendAdobeIdToUrl(arguments)
                                } else {
                                    visibilityLoadingView(false)
                                }
                            }
                        } ?: run {
                            visibilityLoadingView(false)
                            binding.detailsSectionWebView.refreshEnable(true)
                            sectionViewModel.deepLink = null
                            showExpiredTokenPopUp { sectionViewModel.doLogOut() }
                        }
                    }
                    is AsyncResult.Error -> {
                        visibilityLoadingView(false)
                        binding.detailsSectionWebView.refreshEnable(true)
                        sectionViewModel.deepLink = null
                        showExpiredTokenPopUp { sectionViewModel.doLogOut() }
                    }
                    // No op. Should not be here
                    else -> return@observe
                }
            } ?: return@observe
        }

        // The URL built by appendAdobeIdToUrl is loaded, and loadPage is reset so that the next
        // resume does not reload the page.
        sectionViewModel.urlWithAdobeIdLiveData.observe(viewLifecycleOwner) { param ->
            param?.getContentIfNotHandled()?.let {
                binding.detailsSectionWebView.loadUrl(it)
                sectionViewModel.loadPage = false
            } ?: return@observe
        }
    }

    private fun prepareWebView() {
        binding.detailsSectionWebView.apply {
            // The scroll state is stored in the view model so that onResume can restore the
            // toolbar to match it.
            scrollAnimationToolbarEnable(true) {
                sectionViewModel.canScrollVertical = it
                baseActivity?.animateToolbar(it)
            }
            actionDeepLinkDetected {
                when (it.typeDeeplink) {
                    // Player and live links are not opened directly: the link is stored and the
                    // login check runs first, and the valid-user observer then opens the player
                    // with its id and query parameters.
                    TypeDeeplink.ITEM_PLAYER,
                    TypeDeeplink.TRESPLAY_LIVES -> {
                        visibilityLoadingView(true)
                        baseActivity?.closeAudioPlayer()
                        sectionViewModel.deepLink = it
                        sectionViewModel.checkLoginStatus()
                    }
                    TypeDeeplink.ITEM_PROGRAM -> {
                        // The link is treated as having audio description whenever its URL
                        // contains "ad=true".
                        it.id?.let { id ->
                            sectionViewModel.goToDetailFragment(id = id, hasAudioDescription = it.url.contains("ad=true"), domain = Domain.TVC)
                        }
                    }
                    // For this and the other id-based branches, a link without an id is ignored.
                    TypeDeeplink.ITEM_AUDIO -> {
                        it.id?.let { id ->
                            baseActivity?.getAudioMediaJSP(id)
                        }
                    }
                    TypeDeeplink.ITEM_PLAYER_AUDIO_LIVE -> {
                        it.id?.let { id ->
                            baseActivity?.getAudioMediaJSP(id)
                        }
                    }
                    TypeDeeplink.ITEM_PROGRAM_CR -> {
                        it.id?.let { id ->
                            sectionViewModel.goToDetailFragment(id = id, domain = Domain.PUCR)
                        }
                    }
                    // The saved playback position is read from storage on the IO dispatcher inside
                    // the view lifecycle scope, so the read is cancelled if the view is destroyed;
                    // it is converted with getCurrentTimeToMillis before the audio is requested.
                    TypeDeeplink.ITEM_PLAYER_AUDIO -> {
                        it.id?.let { id ->
                            requireActivityAttached()?.let {
                                viewLifecycleOwner.lifecycleScope.launch {
                                    val audioItemCurrentTime = withContext(Dispatchers.IO) { CCMAStorageManager(it).getItemAudioCurrentTime(id) }
                                    baseActivity?.getAudioMediaJSP(id, audioItemCurrentTime.getCurrentTimeToMillis())
                                }
                            }
                        }
                    }
                    // Video links are opened from the full URL rather than from an id.
                    TypeDeeplink.ITEM_VIDEO -> sectionViewModel.goToDetailFragment(it.url)
                    TypeDeeplink.TRESPLAY_LAST_DAYS -> sectionViewModel.goToLastDays()
                    TypeDeeplink.TRESPLAY_LIST_LIVES -> sectionViewModel.goToListLives()
                    TypeDeeplink.TRESPLAY_SECCIONES -> sectionViewModel.goToSections(it.id)
                    TypeDeeplink.TRESPLAY_AZ -> sectionViewModel.goToAZ(it.id)
                    TypeDeeplink.TRESPLAY_GENERIC -> sectionViewModel.goToGenericWebViewFragment(it.url)
                    TypeDeeplink.OPEN_IN_CHROMETAB -> openChromeTabs(it.url)
                    else -> Unit
                }
            }
        }
    }

    /**
     * The view model outlives the view, so the pending deep link is cleared here to keep a
     * recreated view from opening the player for a stale link.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        sectionViewModel.deepLink = null
    }

    /**
     * Gives the base class access to the graph-scoped view model.
     */
    override val viewModel: BaseViewModel get() = sectionViewModel

    /**
     * The analytics model is built from the fragment arguments by the view model.
     */
    override fun setAnalyticsManagerInfo(): AnalyticsModel = sectionViewModel.sendAnalyticData(arguments)

    override fun configureToolbar() {
            // The title comes from the fragment arguments, and the toolbar's back action goes
            // through the view model.
            configureDetailSectionScreenToolbar(title = sectionViewModel.getName(arguments)) {
                sectionViewModel.navigateBack()
            }
    }

    override fun configureNavigationBar() {
        // The bottom navigation bar stays visible on this screen.
        visibilityBottomNavigationView(visibility = true)
    }

}
