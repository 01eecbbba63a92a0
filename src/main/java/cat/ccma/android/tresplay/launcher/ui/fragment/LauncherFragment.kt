/*
 * Runs the launcher screen that starts the app: it shows a looping animation, runs the consent
 * flow, then chains view-model requests whose results arrive through LiveData observers. Consent
 * leads to the API catalogue, the catalogue to deep links, and deep links to login status, host,
 * pretty name and section list. A true login status starts the valid-user check, which may end the
 * animation and show a version popup; the valid-user result shows an expired-token popup that logs
 * the user out and sends them to onboarding. Failures along the chain show a red error view whose
 * action finishes the activity. The view model sits on the launcher graph's back stack entry, and
 * the view binding lives only between onCreateView and onDestroyView.
 */
package cat.ccma.android.tresplay.launcher.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import cat.ccma.android.ccmagdprmanager.GDPRHelper
import cat.ccma.android.ccmagdprmanager.model.GDPRCallback
import cat.ccma.android.ccmawebview.CCMAWebViewManager
import cat.ccma.android.tresplay.common.extension.expiredTokenPopup
import cat.ccma.android.tresplay.common.extension.versionControlPopup
import cat.ccma.android.tresplay.common.extension.visibilityErrorView
import cat.ccma.android.tresplay.common.extension.visibilityLoadingView
import cat.ccma.android.tresplay.common.extension.visibilityToolbarView
import cat.ccma.android.tresplay.common.extension.visibilityBottomNavigationView
import cat.ccma.android.tresplay.common.extension.configureLoginStatusErrorView
import cat.ccma.android.tresplay.common.extension.navigateToOnboardingWithInvalidUser
import cat.ccma.android.tresplay.common.extension.requireActivityAttached
import cat.ccma.android.tresplay.common.extension.finishActivity
import cat.ccma.android.tresplay.common.ui.BaseFragment
import cat.ccma.android.tresplay.data.model.error.AsyncError
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.feature.launcher.R
import cat.ccma.android.tresplay.feature.launcher.databinding.FragmentLauncherBinding
import cat.ccma.android.tresplay.launcher.ui.viewmodel.LauncherViewModel
import com.airbnb.lottie.LottieDrawable
import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import cat.ccma.android.tresplay.common.R as CommonR

@AndroidEntryPoint
class LauncherFragment : Hilt_LauncherFragment() {
    // View Binding
    private var binding: FragmentLauncherBinding? = null

    // The view model is scoped to the launcher navigation graph
    private val backStackEntry by lazy {
        // Resolved lazily on first use of the view model, so it needs the fragment attached to a
        // NavController with this graph on the back stack; getBackStackEntry throws if the graph
        // is not there.
        findNavController().getBackStackEntry(R.id.nav_graph__launcher_feature)
    }

    /**
     * Uses the back stack entry as store owner, so every fragment in the launcher graph gets the
     * same view model instance, while the Hilt factory supplies its injected dependencies.
     */
    override val viewModel: LauncherViewModel by createViewModelLazy(
        LauncherViewModel::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        { HiltViewModelFactory(requireActivity(), backStackEntry.defaultViewModelProviderFactory) }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLauncherBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun configureToolbar() {
        visibilityToolbarView(false)
    }

    override fun configureNavigationBar() {
        visibilityBottomNavigationView(false)
    }

    /**
     * Null means this screen supplies no analytics information.
     */
    override fun setAnalyticsManagerInfo(): Nothing? {
        return null
    }

    /**
     * The order matters: the animation starts before any work, and consent starts before the
     * observers are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureLottie()
        showGDPR()
        configureObservers()
        // A missing activity or version name falls back to an empty string.
        viewModel.saveVersionName(baseActivity?.getVersionName() ?: "")
    }

    private fun configureObservers() {
        // The consent request arrives as a one-shot event, so a true value starts the catalogue
        // load only once. LiveData hands the latest value to a newly attached observer, so a
        // consent result that arrived before this call is still seen.
        viewModel.getRequestGDPR().observe(viewLifecycleOwner) { gdprEvent ->
            gdprEvent?.contentIfNotHandled?.let { gdpr ->
                if (gdpr) {
                    // Replaces the stored request with false, so the value the observer sees again
                    // later no longer asks for a catalogue load.
                    viewModel.setRequestGDPR(false)
                    viewModel.getApiCatalogue()
                }
            }
            // Uses peekContent so a handled event does not count as missing; only an event without
            // content shows the error view.
            if (gdprEvent?.peekContent() == null) visibilityErrorView(visibility = true, backgroundColor = CommonR.color.red)
        }
        viewModel.getApiCatalogueLiveData().observe(viewLifecycleOwner) { apiCatalogueResult ->
            apiCatalogueResult?.contentIfNotHandled?.let { apiResult ->
                when (apiResult) {
                    is AsyncResult.Success -> {
                        // Deep links are fetched only after the catalogue loads; a catalogue error
                        // stops the chain.
                        viewModel.getDeepLinks()
                    }

                    is AsyncResult.Loading -> {
                    }

                    is AsyncResult.Error -> {
                        visibilityLoadingView(false)
                        visibilityErrorView(visibility = true, backgroundColor = CommonR.color.red, action = {
                            finishActivity()
                        })
                    }
                }
            }
        }
        viewModel.getDeepLinksLiveData().observe(viewLifecycleOwner) { deepLinkResult ->
            deepLinkResult?.contentIfNotHandled?.let { deepLinkList ->
                when (deepLinkList) {
                    is AsyncResult.Success -> {
                        // All four requests start together once deep links load; only the login
                        // status result drives the next screen step.
                        viewModel.checkLoginStatusValue()
                        viewModel.getValidHost()
                        viewModel.getPrettyName()
                        viewModel.getSectionList()

                    }

                    is AsyncResult.Loading -> {
                    }

                    is AsyncResult.Error -> {
                        visibilityLoadingView(false)
                        visibilityErrorView(visibility = true, backgroundColor = CommonR.color.red, action = {
                            finishActivity()
                        })
                    }
                }
            }
        }

        // Both outcomes of the valid-user check show the expired-token popup, whose action shows
        // the loader and logs out.
        viewModel.getCheckValidUserLiveData().observe(viewLifecycleOwner) { checkValidUserResult ->
            checkValidUserResult?.contentIfNotHandled?.let { checkValidUser ->
                when (checkValidUser) {
                    is AsyncResult.Loading -> {}
                    is AsyncResult.Success -> {
                        requireContext().expiredTokenPopup {
                            visibilityLoadingView(true)
                            viewModel.doLogOut()
                        }
                    }

                    is AsyncResult.Error -> {
                        // In the error case the popup is shown only if an activity is still
                        // attached; otherwise nothing happens.
                        requireActivityAttached()?.let { attachedActivity ->
                            attachedActivity.expiredTokenPopup {
                                visibilityLoadingView(true)
                                viewModel.doLogOut()
                            }
                        }
                    }
                }
            }
        }

        // Not an event wrapper, so the current value is delivered again each time the view is
        // recreated: true goes to onboarding, false hides the loader.
        viewModel.getIsUserLogOutLiveData().observe(viewLifecycleOwner) { isUserLogOut ->
            isUserLogOut?.let { shouldLogoutUser ->
                if (shouldLogoutUser) {
                    navigateToOnboardingWithInvalidUser()
                } else {
                    visibilityLoadingView(false)
                }
            }
        }
        viewModel.getLoginStatusLiveData().observe(viewLifecycleOwner) { loginStatusResult ->

            when (loginStatusResult) {
                // Null and loading leave the screen unchanged; a success with null data or null
                // status also does nothing.
                null, is AsyncResult.Loading -> {}

                is AsyncResult.Success -> {
                    loginStatusResult.data?.status?.let {
                        if (it) {
                            configureLoginStatusErrorView(false)
                            FirebaseCrashlytics.getInstance()
                                .log("El Login status es true")
                            // The callback gets version data and a download value; only non-null
                            // version data ends the animation and may show the version popup,
                            // which popupShowed on the view model keeps from showing twice.
                            viewModel.checkValidUser { objDataBO, download ->
                                if (objDataBO != null) {
                                    binding?.fragmentLauncherLottie?.let { lottie ->
                                        lottie.cancelAnimation()
                                        lottie.visibility = View.GONE
                                    }

                                    if (!viewModel.popupShowed) {
                                        requireContext().versionControlPopup(
                                            objDataBO,
                                            download
                                        )
                                    }
                                }
                            }
                        } else if (!it) {
                            FirebaseCrashlytics.getInstance()
                                .log("El Login status es false y se muestra la vista de error de login status")
                            visibilityLoadingView(false)
                            visibilityErrorView(visibility = true, backgroundColor = CommonR.color.red, action = {
                                finishActivity()
                            })
                        }
                    }
                }

                is AsyncResult.Error -> {
                    // Every listed error type shows the closing error view, while ServiceNotFound
                    // leaves the screen as it is.
                    when (loginStatusResult.error) {
                        is AsyncError.ConnectionError,
                        is AsyncError.CustomError,
                        is AsyncError.DataParseError,
                        is AsyncError.InvalidTokenError,
                        is AsyncError.ServerError,
                        is AsyncError.UnknownError,
                        is AsyncError.UserLoggedEmpty -> {
                            visibilityLoadingView(false)
                            visibilityErrorView(visibility = true, backgroundColor = CommonR.color.red, action = {
                                finishActivity()
                            })
                        }

                        is AsyncError.ServiceNotFound -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * The consent outcome decides how the catalogue load starts. An error loads it directly.
     * Collected consent goes through the request flag and its observer. Without collected consent
     * the consent UI is shown and no load is started here.
     */
    private fun showGDPR() {
        GDPRHelper.prepare { callbackObject ->
            when (callbackObject) {
                is GDPRCallback.GDPRError -> {
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("Error al iniciar Didomi y mostramos la pantalla de error"))
                    viewModel.getApiCatalogue()
                }
                is GDPRCallback.GDPRReady -> {
                    if (callbackObject.isConsentCollected) {
                        FirebaseCrashlytics.getInstance().log("Hemos aceptado Didomi")
                        // Passes the consent script from the helper to the web view manager, so
                        // web content can use the collected consent.
                        CCMAWebViewManager.setJsCmp(GDPRHelper.getGDPRJavascript())
                        viewModel.setRequestGDPR(true)
                        // Lets the attribution SDK read the consent data that was just collected.
                        AppsFlyerLib.getInstance().enableTCFDataCollection(true)
                        AppsFlyerLib.getInstance().setDebugLog(true)
                        // If the attribution vendor was not accepted, data sharing with all
                        // partners is filtered and the user is anonymized. The not-collected
                        // branch applies the same rule.
                        if (!GDPRHelper.isVendorAccepted("appsflyer-YrPdGF63")) {
                            AppsFlyerLib.getInstance().setSharingFilterForPartners("all")
                            AppsFlyerLib.getInstance().anonymizeUser(true)
                        }
                    } else {
                        FirebaseCrashlytics.getInstance().log("No hemos aceptado didomi")
                        GDPRHelper.setUpGDPRUi(requireActivity())
                        if (!GDPRHelper.isVendorAccepted("appsflyer-YrPdGF63")) {
                            AppsFlyerLib.getInstance().setSharingFilterForPartners("all")
                            AppsFlyerLib.getInstance().anonymizeUser(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Binding is checked for null, so this only runs while a view exists; it must be called after
     * onCreateView.
     */
    private fun configureLottie() {
        binding?.fragmentLauncherLottie?.let { lottieView ->
            lottieView.setAnimation(R.raw.home__lottie__default_animation)
            // INFINITE with RESTART loops the animation from the start until the login-status path
            // cancels it.
            lottieView.repeatCount = LottieDrawable.INFINITE
            lottieView.repeatMode = LottieDrawable.RESTART
            // A color resource passed to getDrawable yields a color drawable, giving the animation
            // a red background.
            lottieView.background = ResourcesCompat.getDrawable(
                lottieView.resources,
                CommonR.color.red,
                lottieView.resources.newTheme()
            )
            lottieView.playAnimation()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here and later binding?.
        // calls do nothing.
        binding = null
    }
}
