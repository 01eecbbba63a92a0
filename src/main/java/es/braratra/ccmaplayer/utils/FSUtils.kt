/*
 * Switches a player web view between an embedded layout and a full-screen landscape layout, and
 * reports each switch to a listener. changeToFS does its work on the activity's UI thread.
 * Entering full screen hides the action bar, sets the full-screen window flag and requests
 * landscape; after a 500 ms delay it stretches the view to the display size and wires the view's
 * back button to reverse the switch. Leaving full screen restores the bar and flag, requests
 * portrait except on tablets, and resizes the view to the width and height read at construction.
 * currentPlayerMode is updated just before each listener call.
 */
package es.braratra.ccmaplayer.utils

import android.content.pm.ActivityInfo
import android.os.Handler
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import es.braratra.ccmaplayer.common.enums.PlayerMode
import es.braratra.ccmaplayer.ui.PlayerWebView

class FSUtils(
    private val playerWebView: PlayerWebView?,
    private val isTablet: Boolean = false
) {

    interface ScreenModeListener {
        fun onScreenModeChanged(newState: PlayerMode)
    }

    var currentPlayerMode = PlayerMode.EMBED
    /**
     * Read once at construction; doPortraitChange always restores to these values, using 0 when
     * the view was null.
     */
    private var widthPlayerWebView: Int? = playerWebView?.width
    private var heightPlayerWebView: Int? = playerWebView?.height

    fun changeToFS(activity: AppCompatActivity?, changeToFS: Boolean, onModeChanged: ScreenModeListener) {
        activity?.runOnUiThread {
            val actionBar: ActionBar? = activity.supportActionBar

            if (changeToFS) {
                actionBar?.hide()
                activity.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                val handler = Handler()
                // The resize, back-button wiring and listener call run 500 ms after the
                // orientation request, so until then currentPlayerMode still reports the previous
                // mode.
                handler.postDelayed({
                    doLandscapeChange(activity, onModeChanged)
                }, 500)
            } else {
                actionBar?.show()
                activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

                // On tablets the requested orientation is left as it was, which after entering
                // full screen is landscape.
                if (!isTablet) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }

                doPortraitChange(onModeChanged)
            }
        }
    }

    private fun doPortraitChange(onModeChanged: ScreenModeListener) {
        val params = playerWebView?.layoutParams
        params?.height = heightPlayerWebView ?: 0
        params?.width = widthPlayerWebView ?: 0

        playerWebView?.layoutParams = params
        playerWebView?.toggleTopMenu(false)

        currentPlayerMode = PlayerMode.EMBED
        onModeChanged.onScreenModeChanged(currentPlayerMode)
    }

    private fun doLandscapeChange(activity: AppCompatActivity?, onModeChanged: ScreenModeListener) {
        val metrics = DisplayMetrics()

        // If the activity is null the metrics keep their zero defaults, so the view is sized 0 by
        // 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val params = playerWebView?.layoutParams

        params?.height = metrics.heightPixels
        params?.width = metrics.widthPixels

        playerWebView?.layoutParams = params
        playerWebView?.toggleTopMenu(true)
        // This replaces any earlier listener on the button each time full screen is entered;
        // pressing it returns to embedded mode first and then calls pushBtnBack.
        playerWebView?.playerBackBtn?.setOnClickListener {
            changeToFS(activity, false, onModeChanged)
            playerWebView.pushBtnBack()
        }

        currentPlayerMode = PlayerMode.FULLSCREEN
        onModeChanged.onScreenModeChanged(currentPlayerMode)
    }
}
