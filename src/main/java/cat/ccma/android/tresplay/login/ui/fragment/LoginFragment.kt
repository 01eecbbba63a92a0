/*
 * Runs a login flow inside a WebView and opens the home navigation graph once the view model
 * reports that login is finished. onViewCreated clears cookies, attaches LiveData observers, sets
 * up the WebView callbacks, loads the login URL, and then registers a permission launcher. Each
 * finished page goes to loginViewModel.evaluateUrl while navigate-to-home is not true, and a token
 * result clears cookies and reloads the login page. When navigate-to-home turns true, the
 * notification permission state decides between opening home directly or first asking for
 * POST_NOTIFICATIONS.
 */
package cat.ccma.android.tresplay.login.ui.fragment

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import cat.ccma.android.analytics.model.AnalyticsModel
import cat.ccma.android.tresplay.common.extension.getNotificationPermissionAvailable
import cat.ccma.android.tresplay.common.extension.initializeUserSpaceMenuItem
import cat.ccma.android.tresplay.common.extension.navigateToNavGraph
import cat.ccma.android.tresplay.common.extension.requireActivityAttached
import cat.ccma.android.tresplay.common.extension.setCheckedHomeMenuItem
import cat.ccma.android.tresplay.common.extension.visibilityBottomNavigationView
import cat.ccma.android.tresplay.common.extension.visibilityLoadingView
import cat.ccma.android.tresplay.common.ui.BaseViewModel
import cat.ccma.android.tresplay.feature.login.databinding.FragmentLoginBinding
import cat.ccma.android.tresplay.login.ui.extensions.configureLoginScreenToolbar
import cat.ccma.android.tresplay.login.ui.viewmodel.LoginViewModel
import cat.ccma.android.tresplay.push.utils.UtilsPush
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    /**
     * Assigned in onViewCreated after the observers. The observer that launches it only receives
     * values once the view lifecycle is started, which comes after that assignment.
     */
    internal lateinit var launcher: ActivityResultLauncher<String>
    /**
     * Scoped to the login feature nav graph, so every destination in that graph shares one
     * LoginViewModel.
     */
    private val loginViewModel: LoginViewModel by hiltNavGraphViewModels(cat.ccma.android.tresplay.feature.login.R.id.nav_graph_login_feature)
    /**
     * Inflated once per fragment instance without a parent, so every onCreateView call returns
     * this same root.
     */
    private val binding: FragmentLoginBinding by lazy { FragmentLoginBinding.inflate(LayoutInflater.from(context)) }

    override val viewModel: BaseViewModel
        get() = loginViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears cookies before the first load of the login URL below.
        loginViewModel.removeCookies()
        configureObservers()
        configureWebView()

        // Push is enabled only if the notification permission was granted; home is opened either way
        launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) UtilsPush.enableAirshipPush(true) else UtilsPush.enableAirshipPush(false)
            setCheckedHomeMenuItem()
            initializeUserSpaceMenuItem()
            requireActivityAttached()?.navigateToNavGraph(cat.ccma.android.tresplay.navigation.R.navigation.nav_graph__home_feature)
        }
    }

    private fun configureWebView() {
        binding.fragmentLoginWebviewLogin.apply {
            visibilityLoadingView(true)
            showRefreshLoadingOnPageStarted(false)
            setWebViewBackground(cat.ccma.android.tresplay.common.R.color.colorPrimaryDark)

            // A comparison with true also treats a null value as "not navigating". Once home
            // navigation has started, loading events no longer bring back the loader or
            // pull-to-refresh.
            actionWebViewLoading { _, _ ->
                if (loginViewModel.isNavigateToHome().value != true) {
                    refreshEnable(true)
                    visibilityLoadingView(true)
                }
            }

            actionWebViewSuccessful {
                setWebViewBackground(cat.ccma.android.tresplay.common.R.color.white)
                if (loginViewModel.isNavigateToHome().value != true) {
                    // The callback hides the loader after the view model has checked the finished
                    // URL.
                    loginViewModel.evaluateUrl(it) {
                        visibilityLoadingView(false)
                    }
                }
            }

            actionWebViewError { _, _, _ ->
                setWebViewBackground(cat.ccma.android.tresplay.common.R.color.white)
            }

            // Pull-to-refresh is disabled while reloading, and the loading callback turns it on
            // again.
            actionOnRefresh {
                visibilityLoadingView(true)
                refreshEnable(false)
                loadUrl(loginViewModel.urlWebViewLogin)
            }

            // Pausing the WebView reloads the login URL, so the flow starts again from the login
            // page.
            actionWebViewOnPause {
                loadUrl(loginViewModel.urlWebViewLogin)
            }

            loadUrl(loginViewModel.urlWebViewLogin)
        }
    }

    override fun configureToolbar() {
        // The arguments decide whether the toolbar is shown, and its back action goes through the
        // view model.
        configureLoginScreenToolbar(loginViewModel.shouldBeShowToolbar(arguments)) {
            loginViewModel.navigateBack()
        }
    }

    override fun configureNavigationBar() {
        visibilityBottomNavigationView(false)
    }

    override fun setAnalyticsManagerInfo(): AnalyticsModel {
        return loginViewModel.sendAnalyticsData()
    }

    private fun configureObservers() {
        // Any token result, whatever its value, clears cookies and reloads the login page.
        loginViewModel.resultGetToken().apply { observe(viewLifecycleOwner) {
            loginViewModel.removeCookies()
            binding.fragmentLoginWebviewLogin.loadUrl(loginViewModel.urlWebViewLogin)
        } }

        loginViewModel.isNavigateToHome().apply { observe(viewLifecycleOwner) {
            if (it == true) {
                // Both branches stop the WebView. If permission is already available, home opens
                // here; otherwise the request goes to the launcher, whose callback sets push from
                // the answer and then opens home.
                getNotificationPermissionAvailable{ granted ->
                    if (granted) {
                        binding.fragmentLoginWebviewLogin.stopLoadWebView()
                        UtilsPush.enableAirshipPush(true)
                        setCheckedHomeMenuItem()
                        initializeUserSpaceMenuItem()
                        requireActivityAttached()?.navigateToNavGraph(cat.ccma.android.tresplay.navigation.R.navigation.nav_graph__home_feature)
                    } else if (!granted) {
                        binding.fragmentLoginWebviewLogin.stopLoadWebView()
                        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }else if (it == false){}
        } }
    }
}
