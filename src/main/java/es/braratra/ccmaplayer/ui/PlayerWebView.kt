/*
 * Hosts a web-based player inside a ConstraintLayout: it inflates its layout, configures the
 * WebView and loads a page that talks back to the app through two bridge objects added in load().
 * Native code reaches the page by evaluating script snippets for casting state, play and pause.
 * Page navigation failures and HTTP errors go to the ViewLibraryContract set through
 * lifeCycleListener(). A cast overlay, an error view and a top back-menu sit over the WebView;
 * taps toggle the menu, and if it is left alone it hides itself after four seconds.
 */
package es.braratra.ccmaplayer.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import cat.ccma.android.ccmastorage.CCMAWebStorageManager

import com.bumptech.glide.Glide

import es.braratra.ccmaplayer.R
import es.braratra.ccmaplayer.cast.CCMACast
import es.braratra.ccmaplayer.common.model.CCMAPlayerModel
import es.braratra.ccmaplayer.contract.AdobeEventContract
import es.braratra.ccmaplayer.contract.EventLibraryContract
import es.braratra.ccmaplayer.contract.PlayerAppContract
import es.braratra.ccmaplayer.contract.ViewLibraryContract
import es.braratra.ccmaplayer.manager.EventJSManager
import es.braratra.ccmaplayer.model.js.CCMAPlayerJSModel
import es.braratra.ccmaplayer.utils.getPathFromUrl
import es.braratra.ccmaplayer.utils.hide
import es.braratra.ccmaplayer.utils.isClickTwoTimes
import es.braratra.ccmaplayer.utils.loadUrlWithAdobe
import es.braratra.ccmaplayer.utils.show
import es.braratra.ccmaplayer.utils.VersionUtil

class PlayerWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), View.OnTouchListener, AdobeEventContract {

    /**
     * Null until load() runs, so onDetachedFromWindow skips endPlaylist for a view that never
     * loaded a page.
     */
    private var jsManager: EventJSManager? = null
    /**
     * Shared singleton state: showTopMenu, castImage and didomiJs are read here and may also be
     * changed elsewhere.
     */
    private val model: CCMAPlayerModel = CCMAPlayerModel.instance
    private val modelJS: CCMAPlayerJSModel = CCMAPlayerJSModel.instance
    private var viewLibraryContract: ViewLibraryContract? = null
    /**
     * Handler() binds to the Looper of the thread that builds the view, normally the main thread,
     * so the hide task runs on the UI thread.
     */
    private val handlerTopMenu = Handler()
    /**
     * Keeps the last scheduled auto-hide task so that a second tap can cancel it.
     */
    private var runnable: Runnable? = null
    /**
     * When true, the next showTopMenuBack call cancels the pending hide and hides the menu at once
     * instead of scheduling a new hide.
     */
    private var isClickedOtherTime: Boolean = false
    /**
     * elapsedRealtime of the last tap that was passed on to the WebView, handed to
     * isClickTwoTimes; 0 means there has been no tap yet.
     */
    private var lastClickTime: Long = 0
    /**
     * Set by onAdobeParamsReceived; while it is null or empty, a tap on the cast overlay sends
     * nothing.
     */
    private var adobeAnalytics: HashMap<String, String>? = null
    private var storageManager: CCMAWebStorageManager? = null
    private lateinit var version: VersionUtil

    private val playerWebView: WebView
            by lazy { findViewById<WebView>(R.id.ccmaplayer__webview__main)!! }
    private val playerCast: View by lazy { findViewById<View>(R.id.ccmaplayer__include__cast)!! }
    private val playerCastImage: ImageView by lazy { findViewById<ImageView>(R.id.ccmaplayer_cast__image__bg)!! }
    private val playerError: View by lazy { findViewById<View>(R.id.ccmaplayer__include__error)!! }
    private val playerTopMenuBack: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.ccmaplayer__container__top)!! }
    private val playerBackButton: AppCompatImageView by lazy { findViewById<AppCompatImageView>(R.id.ccmaplayer__btn__back)!! }


    /**
     * Inflation must come before initWebView, because the lazy findViewById lookups there need the
     * inflated children and their !! throws otherwise.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.ccmaplayer_webview, this, true)
        initWebView()
        version = VersionUtil(context)
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    internal fun lifeCycleListener(viewLibraryContract: ViewLibraryContract): PlayerWebView {
        this.viewLibraryContract = viewLibraryContract
        return this
    }

    /**
     * While showTopMenu is set, each ACTION_UP toggles the menu. If isClickTwoTimes is true, the
     * event is consumed and lastClickTime stays unchanged, so a run of quick taps is compared
     * against the same earlier time. Otherwise the time is recorded and the WebView handles the
     * event itself.
     */
    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        var isClickTwoTimes = isClickTwoTimes(lastClickTime)
        if (model.showTopMenu && event?.action == MotionEvent.ACTION_UP) {
            hideTopMenuWhenClickedAgain()
            if (isClickTwoTimes) return isClickTwoTimes
            lastClickTime = SystemClock.elapsedRealtime()
        }
        return v.onTouchEvent(event)
    }

    /**
     * Cleanup runs in this order: end the playlist through the bridge, destroy the WebView, then
     * notify the contract. A destroyed WebView cannot be used again after it is reattached.
     */
    override fun onDetachedFromWindow() {
        jsManager?.endPlaylist("")
        playerWebView.destroy()
        viewLibraryContract?.onDestroy()
        super.onDetachedFromWindow()
    }

    /**
     * Creates both bridges and injects them as tvcMobileApp and appCCMAStorage before loading,
     * because added interfaces reach the page only on the next load. Calling it again replaces the
     * objects held under those names.
     */
    fun load(
        url: String,
        eventLibraryContract: EventLibraryContract?,
        playerAppContract: PlayerAppContract?
    ) {
        jsManager = EventJSManager(eventLibraryContract, playerAppContract, this)
        storageManager = CCMAWebStorageManager(context)
        jsManager?.let { playerWebView.addJavascriptInterface(it, "tvcMobileApp") }
        storageManager?.let { playerWebView.addJavascriptInterface(it, "appCCMAStorage") }
        // A URL that already has the adobe_mc= marker is loaded unchanged; any other URL goes
        // through loadUrlWithAdobe.
        if (url.contains("adobe_mc=")) {
            playerWebView.loadUrl(url)
        } else {
            playerWebView.loadUrlWithAdobe(url)
        }
    }

    /**
     * Sends one flag both to the page's casting state and to the native overlay; the default false
     * hides the overlay and reports that nothing is casting.
     */
    fun setConfiguration( enabledConfig: Boolean = false) {
        setChromeCastEnabled(enabledConfig)
        loadNativeChromeCast(enabledConfig)
    }

    /**
     * Shows bg_placeholder if castImage fails to load, shows the overlay only when connected, and
     * shows the top menu in every case.
     */
    fun loadNativeChromeCast(connected: Boolean) {
        Glide.with(context).load(model.castImage).error(R.drawable.bg_placeholder)
            .into(playerCastImage)
        playerCast.visibility = if (connected) View.VISIBLE else View.GONE
        playerTopMenuBack.show()
    }

    fun setChromeCastEnabled(connected: Boolean) {
        // The Boolean is written into the script as the literal true or false. With a null
        // callback, any result or script error is ignored, and like every WebView call this must
        // run on the UI thread.
        playerWebView.evaluateJavascript("tvcMobileApp.setCasting($connected)", null)
    }

    /**
     * Stores fullscreen as showTopMenu, which decides whether onTouch handles taps, then applies
     * the current tap state to the menu.
     */
    fun toggleTopMenu(fullscreen: Boolean) {
        model.showTopMenu = fullscreen
        showTopMenuBack()
    }

    fun showError() {
        playerError.show()
    }

    val playerBackBtn: AppCompatImageView
        get() = playerBackButton

    /**
     * If any object along this window path is missing, the script throws inside the page and
     * nothing is reported back.
     */
    fun pausePlayerWebView() {
        playerWebView.evaluateJavascript(
            "window.tvcMobileApp.player.playerController.videoManager.video.pause()",
            null
        )
    }

    fun playPlayerWebView() {
        playerWebView.evaluateJavascript(
            "window.tvcMobileApp.player.playerController.videoManager.video.play()",
            null
        )
    }

    /**
     * Called once, from init. Autoplay without a user gesture is allowed so that play() from
     * native code can start media.
     */
    private fun initWebView() {
        with(playerWebView.settings) {
            javaScriptEnabled = true
            allowFileAccess = true
            domStorageEnabled = true
            databaseEnabled = true
            setSupportZoom(false)
            mediaPlaybackRequiresUserGesture = false
        }
        // A tap on the overlay asks the contract to start cast playback, then sends any stored
        // Adobe parameters.
        playerCast.setOnClickListener {
            viewLibraryContract?.onCastPlayReceived()
            sendAdobeAnalytics()
        }
        playerWebView.setOnTouchListener(this)
        playerWebView.webViewClient = object : WebViewClient() {
            // Navigation stays in the WebView only when the page's original URL contains the
            // string that getPathFromUrl extracts from the requested URL. Any other link goes to
            // an ACTION_VIEW intent and returns true, so the WebView does not load it.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val originalUrl = view.originalUrl
                return if (originalUrl != null && originalUrl.contains(url.getPathFromUrl())) {
                    false
                } else {
                    // Links leaving the current page are opened outside the player
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // true is returned whether or not an activity starts.
                    try {
                        view.context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No installed app can open this link
                    }
                    true
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // onPageFinished can fire more than once per load, for example on redirects, so
                // the consent script may be evaluated more than once.
                setDidomiJavascript()
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // Fires for HTTP errors on any resource, not only the main page, so one load can
                // report several failures. statusCode is null when no response object is given.
                viewLibraryContract?.failureService(errorResponse?.statusCode)
            }
        }

        playerWebView.webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(
                view: View,
                requestedOrientation: Int,
                callback: CustomViewCallback
            ) {
                // The deprecated overload with an orientation argument delegates here, so both
                // entry points behave the same.
                onShowCustomView(view, callback)
            }

            // Custom views requested by the page are dismissed straight away
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                if (playerWebView != null) {
                    callback.onCustomViewHidden()
                    return
                }
                playerWebView.visibility = View.GONE
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                if (playerWebView == null) return
                playerWebView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Example: a first tap at t=0 shows the menu and schedules a hide for t=4000. A second tap at
     * t=1500 cancels that hide and hides the menu. With no second tap, the task hides it at t=4000
     * and clears the flag.
     */
    private fun showTopMenuBack() {
        playerTopMenuBack.show()
        if (!isClickedOtherTime) {
            // Clearing the flag lets a tap after the auto-hide count as a first tap again.
            runnable = Runnable {
                playerTopMenuBack.hide()
                isClickedOtherTime = false
            }
            runnable?.let { handlerTopMenu.postDelayed(it, 4000) }
        } else {
            if (runnable != null) {
                handlerTopMenu.removeCallbacks(runnable!!)
            }
            playerTopMenuBack.hide()
        }
    }

    /**
     * showTopMenuBack runs while the flag still has its old value and the flag flips afterwards,
     * so odd taps show the menu and schedule the hide, and even taps hide it.
     */
    private fun hideTopMenuWhenClickedAgain() {
        isClickedOtherTime = if (!isClickedOtherTime) {
            showTopMenuBack()
            true
        } else {
            showTopMenuBack()
            false
        }
    }

    /**
     * Null or empty scripts are skipped; otherwise the script runs in the loaded page and its
     * result is ignored.
     */
    private fun setDidomiJavascript() {
        val didomiJs = model.didomiJs
        if (didomiJs == null || didomiJs.isEmpty()) return
        playerWebView.evaluateJavascript(didomiJs, null)
    }

    private fun sendAdobeAnalytics() {
        if (adobeAnalytics == null || adobeAnalytics!!.isEmpty()) return
        CCMACast.sendAdobeAnalytics(adobeAnalytics)
    }

    /**
     * Keeps the given map reference without copying it and replaces any earlier map.
     */
    override fun onAdobeParamsReceived(params: HashMap<String, String>) {
        this.adobeAnalytics = params
    }

    /**
     * Does nothing until lifeCycleListener has supplied a contract.
     */
    fun pushBtnBack() {
        viewLibraryContract?.pushBtnBack()
    }

}
