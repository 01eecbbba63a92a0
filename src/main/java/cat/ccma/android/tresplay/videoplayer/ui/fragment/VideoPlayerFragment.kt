/*
 * Shows a video in an embedded CCMAPlayer that runs fullscreen in landscape, with the toolbar and
 * bottom navigation hidden. When the view is created, the fragment turns on fullscreen, forces
 * landscape, then builds the player and starts it inside the binding's web view. The player is
 * built from view-model data (video id, config URL, the logged user's token and the query string)
 * plus the app's identity and the GDPR script. Leaving through the player's back button or through
 * view destruction restores orientation and ends fullscreen. The player callbacks it implements do
 * nothing.
 */
package cat.ccma.android.tresplay.videoplayer.ui.fragment

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import cat.ccma.android.ccmagdprmanager.GDPRHelper
import cat.ccma.android.tresplay.common.extension.getBundleId
import cat.ccma.android.tresplay.common.extension.requireActivityAttached
import cat.ccma.android.tresplay.common.extension.restoreOrientation
import cat.ccma.android.tresplay.common.extension.setFullscreen
import cat.ccma.android.tresplay.common.extension.visibilityBottomNavigationView
import cat.ccma.android.tresplay.common.extension.visibilityToolbarView
import cat.ccma.android.tresplay.common.ui.BaseViewModel
import cat.ccma.android.tresplay.feature.videoplayer.R
import cat.ccma.android.tresplay.feature.videoplayer.databinding.FragmentVideoPlayerBinding
import cat.ccma.android.tresplay.videoplayer.ui.NAME_APP_CCMA_PLAYER
import cat.ccma.android.tresplay.videoplayer.ui.extensions.getParamP
import cat.ccma.android.tresplay.videoplayer.ui.viewmodel.VideoPlayerViewModel
import dagger.hilt.android.AndroidEntryPoint
import es.braratra.ccmaplayer.CCMAPlayer
import es.braratra.ccmaplayer.contract.PlayerAppContract

@AndroidEntryPoint
class VideoPlayerFragment : Hilt_VideoPlayerFragment(), PlayerAppContract {

    /**
     * Scoped to the video player navigation graph, so every destination in that graph shares this
     * instance while the graph stays on the back stack.
     */
    private val videoPlayerViewModel by hiltNavGraphViewModels<VideoPlayerViewModel>(R.id.nav_graph_video_player_feature)
    /**
     * Inflated lazily from the fragment's context with no parent, so every call to onCreateView
     * returns this same root view.
     */
    private val binding: FragmentVideoPlayerBinding by lazy {
        FragmentVideoPlayerBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Hands the graph-scoped view model to the base class under its BaseViewModel type.
     */
    override val viewModel: BaseViewModel get() = videoPlayerViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fullscreen and landscape are applied before the player is built; onDestroyView and the
        // back button undo both.
        setFullscreen(true)
        // Configure the screen orientation to landscape
        configureOrientationScreen()
        configureViews()
    }

    override fun configureToolbar() {
        visibilityToolbarView(false)
    }

    override fun configureNavigationBar() {
        visibilityBottomNavigationView(false)
    }

    private fun configureViews() {
        // Configure the video player settings
        configureCCMAPlayer(binding)
        // Launch the CCMA player with the provided binding
        launchCCMAPlayer(binding)
    }

    private fun configureCCMAPlayer(binding: FragmentVideoPlayerBinding) {
        with(binding.videoPlayerWebview) {
            // Set the background color to black
            setBackgroundColor(Color.BLACK)

            // Set a click listener for the back button
            playerBackBtn.setOnClickListener {
                // Undoes the screen setup first, then asks the view model to navigate back;
                // onDestroyView repeats the same two calls.
                this@VideoPlayerFragment.restoreOrientation()
                this@VideoPlayerFragment.setFullscreen(false)
                videoPlayerViewModel.goBack()
            }
        }
    }

    private fun launchCCMAPlayer(binding: FragmentVideoPlayerBinding) {
        // Runs before loggedUser is read for the access token below. With no user, the token falls
        // back to an empty string.
        videoPlayerViewModel.checkLoggedUser()
        
        // Ensure the activity is attached before proceeding
        requireActivityAttached()?.let { activity ->
            // Initialize the CCMA player
            val ccmaPlayer = CCMAPlayer(activity)

            // Nothing is built or started when no activity is attached.
            with (binding.videoPlayerWebview) {
                ccmaPlayer.app(NAME_APP_CCMA_PLAYER)
                // The video id comes from the fragment arguments through the view model.
                ccmaPlayer.id(videoPlayerViewModel.getVideoId(arguments))
                ccmaPlayer.didomiJs(GDPRHelper.getGDPRJavascript())
                ccmaPlayer.buid(this@VideoPlayerFragment.getBundleId())
                ccmaPlayer.disableAutoPlayWithCasting(true)
                ccmaPlayer.configUrl(videoPlayerViewModel.getConfigUrl())
                ccmaPlayer.at(videoPlayerViewModel.loggedUser?.accessToken ?: "")

                // The p value is Base64 of a JSON object holding the portal, the version, the
                // bundle id and the player's casting state. The version and bundle id become empty
                // strings when baseActivity is null.
                ccmaPlayer.p(
                    ccmaPlayer.getParamP(appPortal = "3cat.app",
                        appVersion = baseActivity?.getVersionName() ?: "",
                        appBundleId = baseActivity?.getBundleId() ?: "")
                )

                // Declared var because "&ad=true" may be appended below.
                var queryString = videoPlayerViewModel.getQueryString(arguments)

                // Check if accessibility services are enabled
                val accessibilityManager = this@VideoPlayerFragment.requireActivityAttached()?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
                // isEnabled reports whether any accessibility service is on, not TalkBack alone.
                // It is false when the service cannot be obtained.
                val isTalkBackEnabled = accessibilityManager?.isEnabled ?: false
                // Append "&ad=true" to the queryString if accessibility is active and "ad=true" is not already present
                if (!queryString.contains("ad=true") && isTalkBackEnabled) {
                    queryString += "&ad=true"
                }
                ccmaPlayer.queryString(queryString)

                ccmaPlayer.showTopMenu(true)
                ccmaPlayer.allowCast(true)
                // Starts the player after all settings above are applied, passing this fragment as
                // the PlayerAppContract that receives its callbacks.
                ccmaPlayer.startEmbeddedPlayer(this, this@VideoPlayerFragment)
            }
        }
    }

    private fun configureOrientationScreen() {
        // Set the orientation to landscape
        requireActivityAttached()?.apply {
            // restoreOrientation, called on the back button and in onDestroyView, reverts this
            // request.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    /**
     * Repeats the back-button cleanup, so any way of leaving restores orientation and ends
     * fullscreen.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        restoreOrientation()
        this@VideoPlayerFragment.setFullscreen(false)
    }

    override fun toggleEmbed() {}
    override fun toggleFullScreen() {}

    /**
     * Player service failures are ignored, whatever the code, including null.
     */
    override fun failureService(code: Int?) {}

    override fun closedFullScreenWithBtnBack(isFullScreenBackBtn: Boolean) {}

    /**
     * The Nothing? return type allows only null, so no analytics manager info is ever supplied to
     * the player.
     */
    override fun setAnalyticsManagerInfo(): Nothing? = null
}
