/*
 * Abstract Hilt fragment that ties every screen to a BaseViewModel and to shared UI chrome. When
 * the activity is created it subscribes to the ViewModel's navigation, logout and user-check
 * events, installs the error snackbar and sets up the cast button. On each resume it re-checks the
 * logged user, reconfigures toolbar and navigation bar, pushes the valid web host, requests deep
 * links and, if given an analytics model, the Adobe id. Events are consumed once through
 * contentIfNotHandled, and the cast listener is kept in a field so onDestroyView can unregister
 * it.
 */
package cat.ccma.android.tresplay.common.ui

import android.os.Bundle
import android.view.View

import androidx.annotation.IdRes
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController

import cat.ccma.android.analytics.model.AnalyticsModel
import cat.ccma.android.ccmastorage.CCMAStorageManager
import cat.ccma.android.ccmawebview.CCMAWebViewManager
import cat.ccma.android.tresplay.common.extension.changeEnableBackButton
import cat.ccma.android.tresplay.common.extension.getButtonChromecast
import cat.ccma.android.tresplay.common.extension.navigateToOnboardingWithInvalidUser
import cat.ccma.android.tresplay.common.extension.requireActivityAttached
import cat.ccma.android.tresplay.common.extension.setupSnackbar
import cat.ccma.android.tresplay.common.extension.showLoginStatusErrorView
import cat.ccma.android.tresplay.common.extension.visibilityChromecastShare
import cat.ccma.android.tresplay.common.extension.visibilityCompleteScreenLoadingView
import cat.ccma.android.tresplay.common.extension.visibilityErrorView
import cat.ccma.android.tresplay.common.extension.visibilityLoadingView
import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.navigation.NavigationCommand

import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import es.braratra.ccmaplayer.cast.util.isCastApiAvailable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
abstract class BaseFragment : Hilt_BaseFragment() {

    /**
     * Gate for the cast button: when false the button stays hidden whatever the cast state,
     * because calculateVisibilityButtonChromecast ANDs it in.
     */
    open var chromecastActiveInScreen: Boolean = false
    /**
     * Set only when a cast button exists and the cast API is available; otherwise it stays null
     * and onDestroyView has nothing to remove.
     */
    private var castStateListener: CastStateListener? = null
    /**
     * Called by observeCheckUser with the user from a fresh check event; the default does nothing.
     */
    open var userValid: (UserBo) -> Unit = { }
    /**
     * Called by observeCheckUser whenever the event yields no content, including a re-delivered
     * event already handled.
     */
    open var userInvalid: () -> Unit = { }

    /**
     * Builds a new empty extras object on each read; it is passed to every NavigationCommand.To
     * navigation, so subclasses override it to add shared-element transitions.
     */
    open val extras: FragmentNavigator.Extras
        get() = FragmentNavigatorExtras()

    abstract val viewModel: BaseViewModel

    /**
     * Returning null makes onResume skip the getAdobeId request.
     */
    abstract fun setAnalyticsManagerInfo(): AnalyticsModel?

    abstract fun configureToolbar()

    abstract fun configureNavigationBar()

    override fun onResume() {
        // Each resume repeats these steps, so login state, toolbar, navigation bar and web host
        // are refreshed after returning from another screen.
        viewModel.checkLoggedUser()
        configureToolbar()
        configureNavigationBar()
        CCMAWebViewManager.setValidHost(viewModel.getLocalValidHost())
        viewModel.getDeepLinksIfLocalEmpty()
        super.onResume()
        // The analytics model is built only after super.onResume and the setup calls above.
        setAnalyticsManagerInfo()?.let { model -> viewModel.getAdobeId(model) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three overlays start hidden, so a new view shows its content until an observer turns
        // them on.
        visibilityErrorView(false)
        visibilityLoadingView(false)
        visibilityCompleteScreenLoadingView(false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers use viewLifecycleOwner, which exists here because this callback runs after
        // onViewCreated.
        observeNavigation(viewModel)
        observeLogOut(viewModel)
        observeCheckUser(viewModel)
        setupSnackbar(this, viewModel.snackbarError, Snackbar.LENGTH_LONG)
        setUpMediaRouteButton()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        // The listener is removed before super so the shared CastContext does not keep calling
        // back into a destroyed view.
        castStateListener?.let { listener ->
            CastContext.getSharedInstance()?.removeCastStateListener(listener)
        }
        castStateListener = null
        super.onDestroyView()
    }

    private fun setUpMediaRouteButton() {
        // Without a cast button from getButtonChromecast nothing is set up and visibility is left
        // unchanged.
        getButtonChromecast()?.let { mediaRouteButton ->
            if (requireContext().isCastApiAvailable()) {
                CastContext.getSharedInstance()?.apply {
                    Timber.d("Current CastState [${CastState.toString(castState)}]")
                    // Sets the initial visibility from the current state before the listener
                    // starts delivering changes.
                    visibilityChromecastShare(calculateVisibilityButtonChromecast(castState))
                    val listener = CastStateListener { state ->
                        Timber.d("Updated CastState [${CastState.toString(castState)}]")
                        visibilityChromecastShare(calculateVisibilityButtonChromecast(state))
                    }
                    castStateListener = listener
                    addCastStateListener(listener)
                }
                // Runs even if getSharedInstance returned null, so the button is still wired to
                // the media router.
                CastButtonFactory.setUpMediaRouteButton(
                    requireContext(),
                    mediaRouteButton
                )
            } else {
                // If the cast API is unavailable the share control is hidden and no listener is
                // registered.
                visibilityChromecastShare(false)
            }
        }
    }

    /**
     * Example: with chromecastActiveInScreen true, state NOT_CONNECTED gives true and
     * NO_DEVICES_AVAILABLE gives false; with it false the result is always false.
     */
    private fun calculateVisibilityButtonChromecast(castState: Int) =
        chromecastActiveInScreen && castState != CastState.NO_DEVICES_AVAILABLE

    private fun observeNavigation(viewModel: BaseViewModel) {
        viewModel.navigation.observe(viewLifecycleOwner, Observer {
            // contentIfNotHandled returns the command only once, so a re-delivered LiveData value
            // does not navigate a second time.
            it?.contentIfNotHandled?.let { command ->
                when (command) {
                    is NavigationCommand.To -> findNavController().navigate(
                        directions = command.directions,
                        navigatorExtras = extras
                    )
                    is NavigationCommand.Back -> {
                        // A failing navigateUp is caught and logged to Crashlytics as a new
                        // generic exception instead of crashing.
                        try {
                            findNavController().navigateUp()
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance()
                                .recordException(Exception("Error en la navegacion hacia atrás"))
                        }
                    }
                }
            }
        })
    }

    private fun observeCheckUser(viewModel: BaseViewModel) {
        viewModel.checkUser.observe(viewLifecycleOwner, Observer {
            // The Elvis branch runs userInvalid both for a null event and for one already
            // consumed.
            it?.contentIfNotHandled?.let { user -> userValid(user) } ?: run { userInvalid() }
        })
    }

    private fun observeLogOut(viewModel: BaseViewModel) {
        viewModel.isLogOutLiveData.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let { result ->
                when (result) {
                    is AsyncResult.Error -> {
                        // On error the full-screen loader is hidden, back navigation is disabled
                        // and the error view's retry calls doLogOut again.
                        visibilityCompleteScreenLoadingView(false)
                        changeEnableBackButton(false)
                        showLoginStatusErrorView { viewModel.doLogOut() }
                    }
                    is AsyncResult.Loading -> {
                        //No action for the moment
                    }
                    is AsyncResult.Success -> {
                        result.data?.let { logout ->
                            if (logout) {
                                // The stored resume playlist is deleted on an IO coroutine not
                                // tied to this fragment; closing the player and navigating do not
                                // wait for it.
                                CoroutineScope(Dispatchers.IO).launch {
                                    // When no activity is attached the storage cleanup is skipped.
                                    requireActivityAttached()?.let {
                                        CCMAStorageManager(
                                            it
                                        ).removeStorageItemIfContainsKey("_ccma_resume_playlist")
                                    }
                                }
                                (baseActivity)?.closeAudioPlayer()
                                navigateToOnboardingWithInvalidUser()
                            } else if (!logout) {
                                // A logout result of false re-enables the back button with its
                                // default argument and hides the loader.
                                changeEnableBackButton()
                                visibilityCompleteScreenLoadingView(false)
                            }
                        }
                    }
                }
            }
        }
    }

    // Scopes the ViewModel to the given navigation graph when an id is passed, otherwise to this fragment
    inline fun <reified T : ViewModel> viewModelBinder(
        @IdRes navGraphId: Int? = null
    ): Lazy<T> {
        return when (navGraphId) {
            null -> viewModels<T>()
            else -> {
                // Lazy, so the back stack entry is looked up only on first ViewModel access;
                // getBackStackEntry throws if that graph is not on the back stack.
                val navGraphViewModelStoreOwner by lazy {
                    findNavController().getBackStackEntry(navGraphId)
                }
                createViewModelLazy(
                    T::class,
                    { navGraphViewModelStoreOwner.viewModelStore },
                    { navGraphViewModelStoreOwner.defaultViewModelCreationExtras },
                    { HiltViewModelFactory(requireActivity(), navGraphViewModelStoreOwner.defaultViewModelProviderFactory) },
                )
            }
        }
    }

    /**
     * Null when the host activity is not a BaseActivity; requireActivity throws if the fragment is
     * detached.
     */
    val baseActivity: BaseActivity? get() = requireActivity() as? BaseActivity

}
