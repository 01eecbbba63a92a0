/*
 * Shows live channels as sections in a list and starts playback or opens a detail screen when one
 * is tapped. onResume and swipe-to-refresh call getLiveList, and the livesLiveData observer
 * rebuilds the adapter's sections from the result. Radio items go straight to the activity's audio
 * player. Video-like items are stored in the view model as the selection, then checkLoginStatus
 * runs; a true login status triggers refreshToken, and a successful refresh navigates using that
 * stored selection. The selection is shared state across these three observers, so it is cleared
 * on every failing branch and after navigating.
 */
package cat.ccma.android.tresplay.lives.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cat.ccma.android.analytics.model.AnalyticsModel
import cat.ccma.android.tresplay.common.extension.changeEnableBackButton
import cat.ccma.android.tresplay.common.extension.configureLoginStatusErrorView
import cat.ccma.android.tresplay.common.extension.getTypeDevice
import cat.ccma.android.tresplay.common.extension.requireActivityAttached
import cat.ccma.android.tresplay.common.extension.showExpiredTokenPopUp
import cat.ccma.android.tresplay.common.extension.visibilityBottomNavigationView
import cat.ccma.android.tresplay.common.extension.visibilityErrorView
import cat.ccma.android.tresplay.common.extension.visibilityLoadingView
import cat.ccma.android.tresplay.common.ui.BaseFragment
import cat.ccma.android.tresplay.common.ui.BaseViewModel
import cat.ccma.android.tresplay.common.ui.customviews.TypeErrorsShow
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.model.util.TypeDevice
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.feature.lives.R
import cat.ccma.android.tresplay.feature.lives.databinding.FragmentLivesBinding
import cat.ccma.android.tresplay.lives.model.LiveTypeVO
import cat.ccma.android.tresplay.lives.ui.adapter.LivesSectionsAdapter
import cat.ccma.android.tresplay.lives.ui.extensions.configureLivesScreenToolbar
import cat.ccma.android.tresplay.lives.ui.extensions.createSections
import cat.ccma.android.tresplay.lives.ui.viewmodel.LivesViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LivesFragment : BaseFragment() {

    /**
     * Scoped to the nav_graph_lives_feature back stack entry, so every fragment in that graph
     * shares this instance and its selection state.
     */
    private val livesViewModel: LivesViewModel by hiltNavGraphViewModels(R.id.nav_graph_lives_feature)
    /**
     * Inflated once per fragment instance, without a parent; onCreateView returns this same root
     * each time the view is recreated.
     */
    private val binding: FragmentLivesBinding by lazy {
        FragmentLivesBinding.inflate(LayoutInflater.from(context))
    }
    private var adapter: LivesSectionsAdapter? = null
    override var chromecastActiveInScreen: Boolean = true

    /**
     * Hands livesViewModel to BaseFragment as the screen's view model.
     */
    override val viewModel: BaseViewModel get() = livesViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            configureRecycler(livesListItems)
            // Shows the loading view and reloads; every branch of the livesLiveData observer sets
            // isRefreshing to false, which stops the spinner.
            livesContainerSwipeToRefresh.setOnRefreshListener {
                visibilityLoadingView(true)
                livesViewModel.getLiveList()
            }
            configureObservers(livesListItems, livesContainerSwipeToRefresh)
        }
    }

    /**
     * Reloads on every resume, including when coming back from a detail screen, so the list is
     * refreshed each time the screen reappears.
     */
    override fun onResume() {
        super.onResume()
        visibilityLoadingView(true)
        livesViewModel.getLiveList()
    }

    private fun configureRecycler(recyclerView: RecyclerView) {
        // Falls back to MOBILE when the activity is not attached or no device type is returned.
        val typeDevice = requireActivityAttached()?.getTypeDevice() ?: TypeDevice.MOBILE
        adapter = LivesSectionsAdapter(
            typeDevice
        ) { live ->
            when (live.arafem?.tipus) {
                LiveTypeVO.RADIO -> {
                    // Radio skips the login check and passes the channel code directly to the
                    // activity's audio player.
                    live.arafem?.let { arafem -> baseActivity?.getAudioMediaJSP(arafem.codiCanal) }
                }
                LiveTypeVO.VIDEO,
                LiveTypeVO.OCA,
                LiveTypeVO.GOOD_MORNING,
                LiveTypeVO.FASTCHANNEL -> {
                    // The selection must be set before checkLoginStatus, because the refreshToken
                    // observer reads liveVideoSelected afterwards to decide where to navigate.
                    livesViewModel.setLiveVideoSelected(live)
                    visibilityLoadingView(true)
                    livesViewModel.checkLoginStatus()
                }
                else -> {
                }
            }
        }.also { recyclerView.adapter = it }
    }

    private fun configureObservers(recyclerView: RecyclerView, swipeRefreshLayout: SwipeRefreshLayout) {
        livesViewModel.livesLiveData.observe(viewLifecycleOwner) { result ->
            result.contentIfNotHandled?.let { livesResult ->
                binding.apply {
                    when (livesResult) {
                        is AsyncResult.Error -> {
                            // Shows the connection error, hides the loading view and stops the
                            // swipe spinner, leaving the previous list in place.
                            visibilityErrorView(true, TypeErrorsShow.CONNECTION)
                            visibilityLoadingView(false)
                            configureLoginStatusErrorView(false)
                            swipeRefreshLayout.isRefreshing = false
                        }
                        is AsyncResult.Loading -> {
                            configureLoginStatusErrorView(false)
                            visibilityErrorView(false)
                            visibilityLoadingView(true)
                            // Stops the swipe spinner while the full-screen loading view is shown,
                            // so only one progress indicator is visible.
                            swipeRefreshLayout.isRefreshing = false
                        }
                        is AsyncResult.Success -> {
                            // The cast relies on configureRecycler having set the adapter, which
                            // is why onViewCreated calls it before configureObservers.
                            val recyclerAdapter = recyclerView.adapter as LivesSectionsAdapter
                            swipeRefreshLayout.isRefreshing = false
                            configureLoginStatusErrorView(false)
                            visibilityLoadingView(false)
                            visibilityErrorView(false)
                            // Null data leaves the current sections unchanged.
                            livesResult.data?.let {
                                recyclerAdapter.updateData(it.createSections(requireContext()))
                            }
                        }
                    }
                }
            }
        }
        // Second step of opening a video item, started by checkLoginStatus in the item click
        // handler or in the retry action of the login error view.
        livesViewModel.loginStatus.observe(viewLifecycleOwner) { result ->
            result?.contentIfNotHandled?.let { loginStatusResult ->
                when (loginStatusResult) {
                    is AsyncResult.Loading -> {
                        // Not do anything
                    }
                    is AsyncResult.Success -> {
                        when (loginStatusResult.data?.status) {
                            // Logged in: the back button is re-enabled and the token is refreshed;
                            // navigation happens in the refreshToken observer.
                            true -> {
                                configureLoginStatusErrorView(false)
                                changeEnableBackButton()
                                livesViewModel.refreshToken()
                            }
                            // Not logged in: the selection is dropped and the login error
                            // container is shown; its retry action shows that container's loading
                            // state and checks the login status again.
                            false -> {
                                livesViewModel.setLiveVideoSelected(null)
                                visibilityLoadingView(false)
                                configureLoginStatusErrorView(
                                    containerVisibility = true
                                ) {
                                    configureLoginStatusErrorView(loadingVisibility = true)
                                    livesViewModel.checkLoginStatus()
                                }
                            }
                            // A null status changes nothing, so the loading view started on click
                            // stays visible.
                            null -> {}
                        }
                    }
                    is AsyncResult.Error -> {
                        // ServiceNotFound is ignored; every other listed error is treated the same
                        // as a false login status.
                        when (val error = loginStatusResult.error) {
                            is AsyncError.ServiceNotFound -> {
                                // Not do anything
                            }
                            is AsyncError.CustomError,
                            is AsyncError.ServerError,
                            is AsyncError.ConnectionError,
                            is AsyncError.InvalidTokenError,
                            is AsyncError.DataParseError,
                            is AsyncError.UnknownError,
                            is AsyncError.UserLoggedEmpty -> {
                                livesViewModel.setLiveVideoSelected(null)
                                visibilityLoadingView(false)
                                configureLoginStatusErrorView(
                                    containerVisibility = true
                                ) {
                                    configureLoginStatusErrorView(loadingVisibility = true)
                                    livesViewModel.checkLoginStatus()
                                }
                            }
                        }
                    }
                }
            }
        }
        // Last step of opening a video item; runs after refreshToken is called on a successful
        // login check.
        livesViewModel.refreshToken.observe(viewLifecycleOwner) { result ->
            result?.contentIfNotHandled?.let { refreshTokenResult ->
                when (refreshTokenResult) {
                    is AsyncResult.Loading -> {
                        // Not do anything
                    }
                    is AsyncResult.Success -> {
                        // With a selection, any audio player is closed and the app navigates to
                        // the detail screen; without one, the list is reloaded.
                        livesViewModel.liveVideoSelected?.let { liveItem ->
                            baseActivity?.closeAudioPlayer()
                            // GOOD_MORNING items navigate by channelId and are skipped if it is
                            // null; every other type navigates by name.
                            if (liveItem.arafem?.tipus == LiveTypeVO.GOOD_MORNING) {
                                liveItem.channelId?.let {
                                    livesViewModel.navigateToDetail(it)
                                }
                            } else {
                                livesViewModel.navigateToDetail(liveItem.name)
                            }
                            // Cleared after navigating so a later token refresh does not open the
                            // same item again.
                            livesViewModel.setLiveVideoSelected(null)
                        } ?: run {
                            livesViewModel.getLiveList()
                        }
                    }
                    is AsyncResult.Error -> {
                        // Hides the loading view, drops the selection and shows the expired-token
                        // popup, whose action logs the user out.
                        visibilityLoadingView(false)
                        livesViewModel.setLiveVideoSelected(null)
                        showExpiredTokenPopUp {
                            livesViewModel.doLogOut()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding outlives the view because it is held lazily by the fragment, so the adapter
        // is detached from the list when the view is destroyed.
        binding.livesListItems.adapter = null
    }

    /**
     * The analytics data for this screen comes from the view model.
     */
    override fun setAnalyticsManagerInfo(): AnalyticsModel = livesViewModel.sendAnalyticsData()

    override fun configureToolbar() {
        configureLivesScreenToolbar()
    }

    /**
     * The bottom navigation bar stays visible on this screen.
     */
    override fun configureNavigationBar() {
        visibilityBottomNavigationView(visibility = true)
    }
}
