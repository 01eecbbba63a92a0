/*
 * Shows the onboarding pages in a ViewPager2, with a TabLayout as the page indicator, and offers
 * login and register buttons. When the view is created it shows the loading view, sets up the
 * pager and buttons, asks the view model for tablet or phone resources, and then observes the
 * result. Only results returned by getContentIfNotHandled are acted on. An error shows the
 * connection error view. A success maps each OnboardingBo to a view object for the current screen
 * orientation and passes the list to the adapter. onDestroyView unhooks the adapter and the
 * mediator so a later view can set them up again.
 */
package cat.ccma.android.tresplay.onboarding.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import cat.ccma.android.tresplay.audioplayer.extension.getScreenOrientation
import cat.ccma.android.tresplay.common.extension.configureLoginStatusErrorView
import cat.ccma.android.tresplay.common.extension.openBrowser
import cat.ccma.android.tresplay.common.extension.requireActivityAttached
import cat.ccma.android.tresplay.common.extension.visibilityBottomNavigationView
import cat.ccma.android.tresplay.common.extension.visibilityCompleteScreenLoadingView
import cat.ccma.android.tresplay.common.extension.visibilityErrorView
import cat.ccma.android.tresplay.common.extension.visibilityLoadingView
import cat.ccma.android.tresplay.common.extension.visibilityToolbarView
import cat.ccma.android.tresplay.common.ui.customviews.TypeErrorsShow
import cat.ccma.android.tresplay.data.model.onboarding.OnboardingBo
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.feature.onboarding.R
import cat.ccma.android.tresplay.feature.onboarding.databinding.FragmentOnboardingBinding
import cat.ccma.android.tresplay.onboarding.ui.adapter.OnboardingAdapter
import cat.ccma.android.tresplay.onboarding.ui.model.toVO
import cat.ccma.android.tresplay.onboarding.ui.viewmodel.OnboardingViewModel
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnboardingFragment : Hilt_OnboardingFragment() {

    /**
     * The view model is scoped to the onboarding navigation graph, so fragments in that graph
     * share one instance.
     */
    override val viewModel: OnboardingViewModel by hiltNavGraphViewModels(R.id.nav_graph__onboarding_feature)
    /**
     * The binding is created lazily and lives as long as the fragment, not the view, so a
     * recreated view reuses the same inflated root.
     */
    private val binding: FragmentOnboardingBinding by lazy {
        FragmentOnboardingBinding.inflate(LayoutInflater.from(context))
    }
    private val onBoardingAdapter: OnboardingAdapter by lazy {
        OnboardingAdapter()
    }
    /**
     * Held so onDestroyView can detach it, because initList creates a new mediator each time a
     * view is created.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loading view is shown before the request so the screen isn't blank until the first
        // result arrives.
        visibilityLoadingView(true)

        initList()

        // If no activity is attached, no request is made and the loading view stays visible.
        requireActivityAttached()?.let {
            viewModel.getOnboardingResources(it.isTablet())
        }

        // The observer is registered after the request, which is safe because LiveData delivers
        // its latest value once the observer becomes active.
        configureObservers()
    }

    private fun initList() {
        // The adapter must be set before the mediator's attach, which fails if the ViewPager2 has
        // no adapter.
        binding.onboardingViewPager.adapter = onBoardingAdapter

        // Tabs only act as page indicators, so no tab configuration is needed
        tabLayoutMediator = TabLayoutMediator(
            binding.onboardingTabLayout,
            binding.onboardingViewPager
        ) { _, _ ->
        }.apply { attach() }

        binding.onboardingButtonLogin.setOnClickListener {
            viewModel.goToLogin()
        }

        binding.onboardingButtonRegister.setOnClickListener {
            // The register URL is read from the view model at click time and opened in a browser.
            openBrowser(viewModel.getUrlRegister())
        }
    }

    private fun configureObservers() {
        viewModel.getOnboardingLiveData().observe(viewLifecycleOwner) { result ->
            result.getContentIfNotHandled()?.run {
                when (this) {
                    is AsyncResult.Error -> {
                        // The full-screen loading and the login status error are hidden first, so
                        // only the connection error view remains.
                        visibilityCompleteScreenLoadingView(false)
                        configureLoginStatusErrorView(false)
                        visibilityLoadingView(false)
                        visibilityErrorView(true, TypeErrorsShow.CONNECTION)
                    }

                    is AsyncResult.Loading -> {
                        visibilityErrorView(false)
                        visibilityLoadingView(true)
                    }

                    is AsyncResult.Success -> {
                        // A success with null data changes nothing, so the loading view stays on
                        // screen.
                        data?.run {
                            visibilityCompleteScreenLoadingView(false)
                            configureLoginStatusErrorView(false)
                            requireActivityAttached()?.let { activity ->
                                map { onboardingBo: OnboardingBo ->
                                    onboardingBo.toVO(activity.getScreenOrientation())
                                }.let {
                                    // Keeps one page on each side of the current page created off
                                    // screen.
                                    binding.onboardingViewPager.offscreenPageLimit = 1
                                    onBoardingAdapter.updateData(it)
                                    visibilityLoadingView(false)
                                    visibilityErrorView(false)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding outlives the view, so the adapter is cleared here and set again by initList
        // on the next view.
        binding.onboardingViewPager.adapter = null
        // Detaching lets a new mediator attach to the same TabLayout and pager when the view is
        // recreated.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
    }

    override fun configureToolbar() {
        // The toolbar stays hidden while onboarding is shown.
        visibilityToolbarView(false)
    }

    override fun configureNavigationBar() {
        // The bottom navigation is hidden during onboarding as well.
        visibilityBottomNavigationView(false)
    }

    /**
     * Returns null, so this screen supplies no analytics info.
     */
    override fun setAnalyticsManagerInfo() = null
}
