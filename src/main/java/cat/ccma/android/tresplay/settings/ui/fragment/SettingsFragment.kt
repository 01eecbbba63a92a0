/*
 * Builds the user-space settings screen: an alerts switch tied to notification permission and push
 * state, the app version label, links that open account pages in a browser tab, legal conditions,
 * and logout. onViewCreated creates the permission dialog, registers the LiveData observers and
 * wires every click handler, and onResume re-syncs the switch each time the screen returns. The
 * view model is shared through the settings navigation graph, and its LiveData streams carry GDPR
 * data, the logout result and token refreshes back to this fragment. The fragment reacts by
 * toggling the loading and error views, opening the legal fragment or navigating to the onboarding
 * or login graphs.
 */
package cat.ccma.android.tresplay.settings.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import cat.ccma.android.ccmagdprmanager.extension.closeLegalConditionFragment
import cat.ccma.android.ccmagdprmanager.extension.showLegalConditionFragment
import cat.ccma.android.tresplay.common.extension.changeEnableBackButton
import cat.ccma.android.tresplay.common.extension.copyToClipboard
import cat.ccma.android.tresplay.common.extension.getNotificationPermissionAvailable
import cat.ccma.android.tresplay.common.extension.navigateToNavGraph
import cat.ccma.android.tresplay.common.extension.openChromeTabs
import cat.ccma.android.tresplay.common.extension.requireActivityAttached
import cat.ccma.android.tresplay.common.extension.setSelectedBottomMenuItem
import cat.ccma.android.tresplay.common.extension.showLogOutPopUp
import cat.ccma.android.tresplay.common.extension.showPermissionNotificationSystemPopUp
import cat.ccma.android.tresplay.common.extension.visibilityBottomNavigationView
import cat.ccma.android.tresplay.common.extension.visibilityErrorView
import cat.ccma.android.tresplay.common.extension.visibilityLoadingView
import cat.ccma.android.tresplay.common.model.BottomMenuItem
import cat.ccma.android.tresplay.common.ui.BaseFragment
import cat.ccma.android.tresplay.common.ui.BaseViewModel
import cat.ccma.android.tresplay.common.ui.customviews.TypeErrorsShow
import cat.ccma.android.tresplay.data.repository.util.AsyncResult
import cat.ccma.android.tresplay.feature.settings.R
import cat.ccma.android.tresplay.feature.settings.databinding.FragmentSettingsBinding
import cat.ccma.android.tresplay.push.utils.UtilsPush
import cat.ccma.android.tresplay.settings.ui.extensions.configureSettingsScreenToolbar
import cat.ccma.android.tresplay.settings.ui.extensions.changeEmailLabelOnClick
import cat.ccma.android.tresplay.settings.ui.extensions.changePasswordLabelOnClick
import cat.ccma.android.tresplay.settings.ui.extensions.editProfileLabelOnClick
import cat.ccma.android.tresplay.settings.ui.extensions.helpLabelOnClick
import cat.ccma.android.tresplay.settings.ui.extensions.legalConditionsLabelOnClick
import cat.ccma.android.tresplay.settings.ui.extensions.logoutLabelOnClick
import cat.ccma.android.tresplay.settings.ui.extensions.receiveAlertsSwitchChange
import cat.ccma.android.tresplay.settings.ui.extensions.unsubscribeLabelOnClick
import cat.ccma.android.tresplay.settings.ui.extensions.versionLabelOnLongPressed
import cat.ccma.android.tresplay.settings.ui.viewmodel.SettingsViewModel
import cat.ccma.android.tresplay.settings.utils.generateGDPRConfiguration
import cat.ccma.android.tresplay.settings.utils.getUserDeviceInfo
import dagger.hilt.android.AndroidEntryPoint
import es.braratra.library.androidextensions.showToast
import cat.ccma.android.tresplay.common.R as CommonR
import cat.ccma.android.tresplay.navigation.R as NavigationR

@AndroidEntryPoint
class SettingsFragment : BaseFragment() {

    /**
     * Scoped to the settings navigation graph, so the same instance is shared by fragments in that
     * graph and outlives this fragment's view.
     */
    private val settingsViewModel: SettingsViewModel by hiltNavGraphViewModels(R.id.nav_graph__settings_feature)
    /**
     * Null until onViewCreated creates it; onResume and requestNotificationAvailable then show or
     * dismiss this one instance.
     */
    private var dialog: AlertDialog? = null
    /**
     * Raised only while requestNotificationAvailable unchecks the switch itself, so if the switch
     * listener fires for that change it returns at once instead of running the permission check
     * again.
     */
    private var isRevertingAlertsSwitch = false
    /**
     * Inflated once without a parent and held by the fragment, so every onCreateView call returns
     * the same root view.
     */
    private val binding by lazy {
        FragmentSettingsBinding.inflate(LayoutInflater.from(context))
    }


    // - Override Methods
    // -----------------
    override fun setAnalyticsManagerInfo() = null

    /**
     * The given inflater and container are not used; the lazy binding supplies the view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setSelectedBottomMenuItem(BottomMenuItem.USER_SPACE, BottomMenuItem.USER_SPACE, settingsViewModel.loggedUser)
        // The account-link handlers set this flag before opening a tab, so coming back from one
        // triggers refreshToken, and isRefreshTokenLiveData reports the outcome. userOpenChromeTab
        // is then called with no argument.
        if (settingsViewModel.getUserOpenChromeTab()) {
            settingsViewModel.refreshToken()
            settingsViewModel.userOpenChromeTab()
        }

        // Runs on every resume. With permission, the switch mirrors UtilsPush's current push
        // setting; without it, the switch is forced off. In both cases any open permission dialog
        // is dismissed.
        getNotificationPermissionAvailable {
            if (it) {
                binding.receiveAlertsSwitch.isChecked = UtilsPush.isPushNotificationsEnabled()
                dialog?.dismiss()
            } else {
                binding.receiveAlertsSwitch.isChecked = false
                dialog?.dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The returned dialog is stored for later show and dismiss calls; its callback turns the
        // switch off.
        dialog = showPermissionNotificationSystemPopUp {
            binding.receiveAlertsSwitch.isChecked = false
        }

        visibilityBottomNavigationView(false)

        // Must run after the view exists, because the observers are bound to viewLifecycleOwner.
        configureObservers()
        binding.versionLabel.text = resources.getString(CommonR.string.espai_usuari_versio_label) + " " + baseActivity?.getVersionName()
        // Each change passes the switch's new checked state to requestNotificationAvailable, which
        // may reverse it.
        binding.receiveAlertsSwitchChange {
            requestNotificationAvailable(it)
        }
        // This link and the three after it set the tab flag to true so that onResume refreshes the
        // token on return; the help link does not set it.
        binding.editProfileLabelOnClick {
            openChromeTabs(settingsViewModel.getEditProfileUrl())
            settingsViewModel.userOpenChromeTab(true)
        }
        binding.unsubscribeLabelOnClick {
            openChromeTabs(settingsViewModel.getUnsubscribeUrl())
            settingsViewModel.userOpenChromeTab(true)
        }
        binding.changePasswordLabelOnClick {
            openChromeTabs(settingsViewModel.getChangePasswordUrl())
            settingsViewModel.userOpenChromeTab(true)
        }
        binding.changeEmailLabelOnClick {
            openChromeTabs(settingsViewModel.getChangeEmailUrl())
            settingsViewModel.userOpenChromeTab(true)
        }
        binding.helpLabelOnClick {
            openChromeTabs(settingsViewModel.getHelpUrl())
        }
        binding.legalConditionsLabelOnClick {
            // Only starts the data request; the legal screen is opened later by the GDPR observer
            // on Success.
            settingsViewModel.getGDPRData()
        }
        binding.logoutLabelOnClick {
            // The back button is disabled before the pop-up appears; doLogOut runs only from the
            // pop-up's callback, and its result arrives through isLogOutLiveData.
            changeEnableBackButton(false)
            showLogOutPopUp { settingsViewModel.doLogOut() }
        }
        binding.versionLabelOnLongPressed {
            // Copying and the toast happen only when the device info string is non-empty.
            if (getUserDeviceInfo().isNotEmpty()) {
                copyToClipboard(
                    resources.getString(CommonR.string.copiat_al_porta_retalls),
                    getUserDeviceInfo()
                )
                showToast(resources.getString(CommonR.string.copiat_al_porta_retalls), Toast.LENGTH_LONG)
            }
        }
    }

    // - Private Methods
    // -----------------
    private fun requestNotificationAvailable(isNotificationChecked: Boolean) {
        if (isRevertingAlertsSwitch) return
        // Three cases: checked without permission turns the switch back off and shows the dialog;
        // checked with permission enables push; unchecked disables push whatever the permission
        // state.
        getNotificationPermissionAvailable { isPermissionGranted ->
            if (isNotificationChecked) {
                if (!isPermissionGranted) {
                    // The flag is raised just around the programmatic uncheck so that re-entry is
                    // ignored, then lowered again so later user taps are handled.
                    isRevertingAlertsSwitch = true
                    binding.receiveAlertsSwitch.isChecked = false
                    isRevertingAlertsSwitch = false
                    dialog?.show()
                } else {
                    binding.receiveAlertsSwitch.isChecked = true
                    UtilsPush.enableAirshipPush(true)
                    dialog?.dismiss()
                }
            } else {
                binding.receiveAlertsSwitch.isChecked = false
                UtilsPush.enableAirshipPush(false)
                dialog?.dismiss()
            }
        }
    }

    /**
     * Configures the GDPR, logout and refresh token observers.
     */
    private fun configureObservers() {
        // Get GDPR data results
        settingsViewModel.getGDPRListItemsLiveData().observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let {
                when (it) {
                    is AsyncResult.Error -> {
                        visibilityLoadingView(false)
                        visibilityErrorView(true, TypeErrorsShow.CONNECTION)
                    }
                    is AsyncResult.Loading -> {
                        visibilityErrorView(false)
                        visibilityLoadingView(true)
                    }
                    is AsyncResult.Success -> {
                        // Gets the information needed to configure the GDPR
                        it.data?.let { listItems ->
                            val bundle = generateGDPRConfiguration(listItems)

                            visibilityLoadingView(false)
                            visibilityErrorView(false)
                            // The bundle built from the list items configures the legal fragment;
                            // the four animations are its enter, exit, pop-enter and pop-exit
                            // transitions.
                            showLegalConditionFragment(
                                bundle, CommonR.anim.slide_in_right, CommonR.anim.slide_out_left, CommonR.anim.slide_in_left,
                                CommonR.anim.slide_out_right
                            )
                            // While the legal fragment is shown, the toolbar's back action closes
                            // it instead of navigating back from settings.
                            configureSettingsScreenToolbar { closeLegalConditionFragment() }
                        }
                    }
                }
            }
        })

        // A nullable Boolean: true sends the user to the onboarding graph, false shows a generic
        // error toast, and null changes nothing.
        settingsViewModel.isLogOutLiveData().observe(viewLifecycleOwner, {
            when {
                it == true -> {
                    requireActivityAttached()?.navigateToNavGraph(NavigationR.navigation.nav_graph__onboarding_feature)
                    visibilityLoadingView(false)
                }
                it == false -> {
                    visibilityLoadingView(false)
                    showToast(getString(CommonR.string.error_generic))
                }
            }
        })

        settingsViewModel.isRefreshTokenLiveData().observe(viewLifecycleOwner, {
            // A failed token refresh hides the loader and sends the user to the login graph;
            // Loading and Success only toggle the loader.
            when (it) {
                is AsyncResult.Error -> {
                    visibilityLoadingView(false)
                    requireActivityAttached()?.navigateToNavGraph(NavigationR.navigation.nav_graph_login_feature)
                }
                is AsyncResult.Loading -> {
                    visibilityLoadingView(true)
                }
                is AsyncResult.Success -> {
                    visibilityLoadingView(false)
                }
            }
        })
    }

    // - Base Fragment Callbacks Methods
    // ---------------------------------
    override val viewModel: BaseViewModel get() = settingsViewModel

    /**
     * The default toolbar back action; the GDPR observer replaces it while the legal fragment is
     * open.
     */
    override fun configureToolbar() {
        configureSettingsScreenToolbar {
            viewModel.navigateBack()
        }
    }

    /**
     * The bottom navigation stays hidden on this screen, as onViewCreated also sets.
     */
    override fun configureNavigationBar() {
        visibilityBottomNavigationView(false)
    }
}
