/*
 * Wraps a WebView in a swipe-to-refresh layout and reports page loading, errors, back navigation
 * and deep links to callbacks that the host sets. The init block inflates the layout, finds both
 * views and installs the WebViewClient and refresh listener. The setters can therefore be called
 * at any time after construction; the client reads their flags only when each event fires. Pages
 * are loaded through loadUrl, which registers the storage JavaScript interface and may append a
 * login token fragment. The error and finish callbacks share chargeUrlFailed to decide whether a
 * load counts as successful and whether to swap in the asset 404 page.
 */
package cat.ccma.android.ccmawebview

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cat.ccma.android.ccmastorage.CCMAWebStorageManager
import cat.ccma.android.ccmawebview.deeplink.DeepLinkInfoBo
import cat.ccma.android.ccmawebview.deeplink.getInfoDeeplink

import java.util.regex.Pattern

class CCMAWebView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {


    /**
     * Callbacks default to no-op lambdas, so each one can be left unset and the client invokes
     * them without null checks.
     */
    private var actionWebViewLoading: (isLoading: Boolean, url: String?) -> Unit = { _, _ -> }

    /**
     * The third parameter is typed Exception, but both calls from the WebViewClient pass null for
     * it.
     */
    private var actionWebViewError: (request: WebResourceRequest?, webResourceError: WebResourceError?, webResourceResponse: Exception?) -> Unit =
        { _, _, _ ->
        }

    private var actionWebViewSuccessful: (url: String?) -> Unit = {}
    private var actionDeepLinkDetected: (DeepLinkInfoBo) -> Unit = {}
    private var actionWebViewGoBack: (Boolean) -> Unit = {}
    private var showCustom404 = true

    /**
     * When true, link navigations are screened against allowedUrlList. When false, links load
     * normally and a back key press walks the web history.
     */
    private var evaluateDeepLink = true

    private var handleCustomCookies = true

    private var loadUrlWithHashStringLogin = true
    private var actionOnRefresh: () -> Unit = {}
    private var refreshEnable = true
    private var showRefreshLoadingOnPageStarted = true
    private var scrollToolbarAnimationEnable = true
    private var defaultReloadEnable = true

    /**
     * Set by the error callbacks only for main-frame failures and cleared at the end of every
     * onPageFinished, so it describes a single load.
     */
    private var chargeUrlFailed = false
    /**
     * Last reported scroll state, kept so the scroll callback fires only on transitions and not on
     * every scroll event.
     */
    private var canScroll = false

    /**
     * Empty by default. While evaluateDeepLink is true, every link navigation therefore goes to
     * the deep link callback until patterns are set.
     */
    private var allowedUrlList: List<String> = ArrayList()
    private var webView: WebView? = null
    private var refresh: SwipeRefreshLayout? = null
    private var nameFile404: String? = null

    /**
     * Order matters: initViews can only find the children after inflate has added them, and
     * configViews reaches the views through safe calls, so it does nothing if they are missing.
     */
    init {
        inflate(context, R.layout.view__webview, this)
        initViews()
        configViews()
    }

    fun actionWebViewLoading(actionWebViewLoading: (isLoading: Boolean, url: String?) -> Unit) {
        this.actionWebViewLoading = actionWebViewLoading
    }

    fun actionWebViewError(actionWebViewError: (request: WebResourceRequest?, webResourceError: WebResourceError?, webResourceResponse: Exception?) -> Unit) {
        this.actionWebViewError = actionWebViewError
    }

    fun actionWebViewSuccessful(actionWebViewSuccessful: (url: String?) -> Unit) {
        this.actionWebViewSuccessful = actionWebViewSuccessful
    }

    fun actionWebViewGoBack(actionWebViewGoBack: (Boolean) -> Unit) {
        this.actionWebViewGoBack = actionWebViewGoBack
    }

    private fun urlPathFile404(): String? {
        var pathFile: String? = null
        val listFiles = context?.assets?.list(EMPTY_PATH)
        if (listFiles?.contains(nameFile404 ?: DEFAULT_NAME_FILE_HTML_404) == true) {
            pathFile = PATH_HTML_404
        }
        return pathFile
    }

    fun enableCustomError404(showCustom404: Boolean) {
        this.showCustom404 = showCustom404
    }

    fun actionDeepLinkDetected(actionDeepLinkDetected: (DeepLinkInfoBo) -> Unit) {
        this.actionDeepLinkDetected = actionDeepLinkDetected
    }

    private fun checkDeeplink(uri: Uri) {
        actionDeepLinkDetected.invoke(uri.getInfoDeeplink())
    }

    /**
     * Returns the first pattern that matches the whole URL string, or null if none does. A pattern
     * of ".*" accepts every URL. Each pattern is compiled on every call.
     */
    private fun checkAllowedUrl(uri: Uri): String? {
        return allowedUrlList.firstOrNull {
            Pattern.compile(it).matcher(uri.toString()).matches()
        }
    }

    /**
     * Sets evaluateDeepLink whatever the parameter is called; true turns on the allowed-pattern
     * and deep link screening.
     */
    fun enableLoadUrlIntoWebView(enableLoadUrlIntoWebView: Boolean) {
        this.evaluateDeepLink = enableLoadUrlIntoWebView
    }

    fun enableHandleCustomCookies(enable: Boolean) {
        this.handleCustomCookies = enable
    }

    /**
     * On a key-down back press with evaluateDeepLink false, the event is answered by
     * navigateBackInWebView. Its false result, when there is no history, reports the event as
     * unhandled. Key-up events and other keys go to the default dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {

        val action = event?.action
        return if (action == KeyEvent.ACTION_DOWN) {
            if (!evaluateDeepLink && event?.keyCode == KeyEvent.KEYCODE_BACK) {
                navigateBackInWebView()

            } else {
                super.dispatchKeyEvent(event)
            }

        } else super.dispatchKeyEvent(event)
    }

    /**
     * Goes back one history entry when possible. Otherwise it tells actionWebViewGoBack false and
     * returns false, leaving the back press to the caller.
     */
    fun navigateBackInWebView(): Boolean {
        return if (webView?.canGoBack() == true) {
            webView?.goBack()
            true
        } else {
            actionWebViewGoBack.invoke(false)
            false
        }
    }

    /**
     * The storage interface is registered on every call, before the load, so the newly loaded page
     * can reach it.
     */
    fun loadUrl(url: String) {
        initJavascriptInterfaces()
        webView?.loadUrl(url.addHashStringLogin())
    }

    private fun getPairOfAnalyticsId(analyticsId: String?): Pair<String, String>? {
        return try {
            Pair(analyticsId!!.split("=")[0], analyticsId.split("=")[1])
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Example: with the flag on and a token "abc", "page" becomes "page#at=abc". With a null token
     * or the flag off, the URL is returned unchanged.
     */
    private fun String.addHashStringLogin(): String {
        return if (loadUrlWithHashStringLogin) {
            (CCMAWebViewManager.getTokenLoginWebView()?.let {
                this + "#at=${it}"
            } ?: this)
        } else {
            this
        }
    }

    fun loadUrlWithHashStringLoginEnable(loadUrlWithHashStringLogin: Boolean) {
        this.loadUrlWithHashStringLogin = loadUrlWithHashStringLogin
    }

    fun actionOnRefresh(actionOnRefresh: () -> Unit) {
        this.actionOnRefresh = actionOnRefresh
    }

    /**
     * Also updates the live SwipeRefreshLayout, so the gesture turns off at once. The flag
     * separately gates the spinner updates inside the client.
     */
    fun refreshEnable(refreshEnable: Boolean) {
        this.refreshEnable = refreshEnable
        this.refresh?.isEnabled = refreshEnable
    }

    fun showRefreshLoadingOnPageStarted(pShowRefreshLoadingOnPageStarted: Boolean) {
        this.showRefreshLoadingOnPageStarted = pShowRefreshLoadingOnPageStarted
    }

    fun setWebViewBackground(@ColorRes backgroundColor: Int = R.color.transparent) {
        webView?.setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
    }

    /**
     * The scroll listener is installed only when a callback is passed, and
     * scrollToolbarAnimationEnable is checked at that moment. Setting the flag to false later does
     * not remove a listener that is already installed.
     */
    fun scrollAnimationToolbarEnable(
        scrollToolbarAnimationEnable: Boolean,
        canScrollTopAction: ((Boolean) -> Unit)? = null
    ) {
        this.scrollToolbarAnimationEnable = scrollToolbarAnimationEnable
        if (canScrollTopAction != null)
            configAnimationToolbarScroll { canScrollTopAction(it) }
    }

    fun defaultReloadEnable(defaultReloadEnable: Boolean) {
        this.defaultReloadEnable = defaultReloadEnable
    }

    /*
     * Configuración de las urls que pueden ser cargadas en el browser interno
     */
    fun setListAllowedPatterns(pAllowedUrlList: List<String>) {
        // Entries are regular expressions that checkAllowedUrl matches against the full URL
        // string.
        allowedUrlList = pAllowedUrlList
    }

    private fun initJavascriptInterfaces() {
        webView?.addJavascriptInterface(CCMAWebStorageManager(context), KEY_APP_CCMASTORAGE)
    }

    private fun initWebViewClient(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {
            // The spinner is shown at page start only when both refreshEnable and
            // showRefreshLoadingOnPageStarted are true.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                actionWebViewLoading.invoke(true, url)
                if (refreshEnable && showRefreshLoadingOnPageStarted)
                    refresh?.isRefreshing = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                actionWebViewLoading.invoke(false, url)
                if (refreshEnable)
                    refresh?.isRefreshing = false
                // The success steps run only when no main-frame error was recorded for this load:
                // cookie expiry, then the getJsCmp script, then the success callback.
                if (!chargeUrlFailed) {
                    if (handleCustomCookies) {
                        getCookies(url)
                    }
                    CCMAWebViewManager.getJsCmp()?.let { jsCmp ->
                        view?.evaluateJavascript(jsCmp, null)
                    }
                    actionWebViewSuccessful.invoke(url)
                }

                // After a failed load with the custom 404 enabled and the asset present, the asset
                // page is loaded. The flag is then cleared, so the asset page's own onPageFinished
                // counts as a success.
                val file404Path = urlPathFile404()
                if (file404Path != null) {
                    if (chargeUrlFailed && showCustom404) {
                        webView.loadUrl(file404Path)
                        chargeUrlFailed = !chargeUrlFailed
                    }
                }
                chargeUrlFailed = false
            }

            // Allowed urls are loaded by the web view; any other url goes to the deep link handler
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Returning false lets the WebView load the URL, and true cancels it. With
                // screening on, a URL matching a pattern falls to the default; any other URL goes
                // to the deep link callback and is cancelled. A null URL is also cancelled.
                return if (evaluateDeepLink) {
                    request?.url?.let { uri ->
                        checkAllowedUrl(uri)?.let {
                            super.shouldOverrideUrlLoading(view, request)
                        } ?: run {
                            checkDeeplink(uri)
                            true
                        }
                    } ?: true
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                if (refreshEnable)
                    refresh?.isRefreshing = false
                // Subresource failures are ignored. Checking the current URL against the 404 asset
                // keeps an error on that page from being reported again.
                if (webView.url != PATH_HTML_404 && request?.isForMainFrame == true) {
                    actionWebViewError.invoke(request, error, null)
                    chargeUrlFailed = true
                }
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                if (refreshEnable)
                    refresh?.isRefreshing = false
                if (webView.url != PATH_HTML_404 && request?.isForMainFrame == true) {
                    actionWebViewError.invoke(request, null, null)
                    chargeUrlFailed = true
                }
                super.onReceivedHttpError(view, request, errorResponse)
            }
        }
    }

    /*
     * Configuración inicial de la visión
     */
    private fun initViews() {
        // Both IDs come from view__webview. If either is absent, its field stays null and later
        // calls on it do nothing.
        webView = findViewById(R.id.view__webview__webview)
        refresh = findViewById(R.id.view__webview__refresh)
    }

    private fun configViews() {
        configWebView()
        configRefresh()
    }


    private fun configWebView() {
        webView?.let {
            initWebViewClient(it)

            it.settings.apply {
                javaScriptEnabled = true
                allowFileAccess = true
                domStorageEnabled = true
                databaseEnabled = true
            }

            // Runs the script once on the empty page at construction; onPageFinished runs it again
            // after each successful load.
            CCMAWebViewManager.getJsCmp()?.let { jsCmp ->
                it.evaluateJavascript(jsCmp) {

                }
            }
        }
    }

    private fun configRefresh() {
        // The host callback runs first, then the page reloads unless defaultReloadEnable is false.
        // The spinner is stopped by onPageFinished or the error callbacks when refreshEnable is
        // true.
        refresh?.setOnRefreshListener {
            actionOnRefresh.invoke()
            if (defaultReloadEnable)
                webView?.reload()
        }
    }

    private fun configAnimationToolbarScroll(canScrollTopAction: ((Boolean) -> Unit)? = null) {
        if (scrollToolbarAnimationEnable) {
            // Example: scrolling from 0 to 120 invokes the callback with true once, and further
            // non-zero positions invoke nothing. Returning to 0 invokes it with false once.
            webView?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                if (scrollY == 0) {
                    if (canScroll) {
                        canScrollTopAction?.invoke(false)
                    }

                    canScroll = false
                } else {
                    if (!canScroll) {
                        canScrollTopAction?.invoke(true)
                    }
                    canScroll = true
                }
            }
        }
    }


    // Expires the Adobe cookies stored for the given url
    private fun getCookies(pUrl: String?) {
        // Example: "a=1; b" splits into keys "a" and " b", with values "1" and "". Keys keep their
        // leading spaces but are trimmed when written back. Each key containing the checked
        // substring is rewritten with an empty value and Max-Age=0, which expires it.
        if (!pUrl.isNullOrEmpty()) {
            val cookieManager = CookieManager.getInstance()
            val cookie = cookieManager.getCookie(pUrl)
            if (cookie != null) {
                val cookiesParams = cookie.split(";").associate { param ->
                    param.split("=").let {
                        Pair(it[0], it.getOrElse(1) { "" })
                    }
                }
                cookiesParams.forEach {
                    if (it.key.contains("AdobeOrg")) {
                        cookieManager.setCookie(pUrl, "${it.key.trim()}=; Max-Age=0")
                        Log.d("cookieAdobe", it.key)
                    }
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_NAME_FILE_HTML_404 = "error_404.html"
        private const val EMPTY_PATH = ""
        private const val PATH_HTML_404 = "file:///android_asset/error_404.html"
        private const val KEY_APP_CCMASTORAGE = "appCCMAStorage"
    }
}
