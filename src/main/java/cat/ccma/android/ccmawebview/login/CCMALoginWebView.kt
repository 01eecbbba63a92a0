/*
 * Hosts a WebView and a SwipeRefreshLayout inflated from a layout, and passes page events to
 * lambdas the caller supplies. Construction inflates the layout, looks up both child views, then
 * installs the WebViewClient and the refresh listener, so they exist before any loadUrl call. Page
 * start and finish drive the refresh spinner and the loading callback. Finished pages also get the
 * jsCmp script and the success callback. URLs containing any of three substrings open in an
 * external activity instead of the WebView, and the back key steps through WebView history.
 */
package cat.ccma.android.ccmawebview.login

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cat.ccma.android.ccmawebview.CCMAWebViewManager
import cat.ccma.android.ccmawebview.R

class CCMALoginWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * Stays null if the layout lacks this id; every WebView call below then does nothing.
     */
    var webView: WebView? = null
    private var refresh: SwipeRefreshLayout? = null

    /**
     * Every callback starts as a no-op lambda, so the client can invoke it before the matching
     * setter is called.
     */
    private var actionWebViewLoading: (isLoading: Boolean, url: String) -> Unit = { _, _ -> }

    private var actionWebViewError: (request: WebResourceRequest?, error: WebResourceError?, ex: Exception?) -> Unit = { _, _, _ -> }

    private var actionWebViewSuccessful: (url: String) -> Unit = { }

    private var actionWebViewOnPause: () -> Unit = { }

    private var actionOnRefresh: () -> Unit = {}

    /**
     * Gates every change to the spinner's isRefreshing state made by the client, and also the
     * swipe gesture itself.
     */
    private var refreshEnable: Boolean = true

    /**
     * Only read in onPageStarted; onPageFinished and the error handlers clear the spinner
     * regardless.
     */
    private var showRefreshLoadingOnPageStarted: Boolean = true

    /**
     * Never reassigned in this class, so each pull-to-refresh reloads the WebView.
     */
    private var defaultReloadEnable: Boolean = true

    /**
     * Order matters: initViews needs the inflated children, and configViews needs the references
     * initViews stores.
     */
    init {
        inflate(context, R.layout.view__login__webview, this)
        initViews()
        configViews()
    }

    fun actionWebViewLoading(actionWebViewLoading: (isLoading: Boolean, url: String) -> Unit) {
        this.actionWebViewLoading = actionWebViewLoading
    }

    fun actionWebViewError(actionWebViewError: (request: WebResourceRequest?, error: WebResourceError?, ex: Exception?) -> Unit) {
        this.actionWebViewError = actionWebViewError
    }

    fun actionWebViewSuccessful(actionWebViewSuccessful: (url: String) -> Unit) {
        this.actionWebViewSuccessful = actionWebViewSuccessful
    }

    fun actionWebViewOnPause(actionWebViewOnPause: () -> Unit) {
        this.actionWebViewOnPause = actionWebViewOnPause
    }

    /**
     * A back press returns true only when WebView history was consumed. With a null webView or
     * empty history it returns false without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (userPressBack(keyCode, event)) {
            webView?.run {
                navigateBackInWebView(this)
            } ?: false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Only ACTION_DOWN counts, so the matching key-up goes to super.
     */
    private fun userPressBack(keyCode: Int, event: KeyEvent?) =
        event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK

    private fun navigateBackInWebView(webView: WebView) =
        if (webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            false
        }

    fun loadUrl(url: String) {
        webView?.loadUrl(addParamsNecessary(url))
    }

    /**
     * The map is empty here, so the URL is only rebuilt through Uri.Builder, with nothing
     * appended.
     */
    private fun addParamsNecessary(url: String): String {
        var parametersToAdd = hashMapOf<String, String>()
        var builderUri = Uri.parse(url).buildUpon()
        parametersToAdd.forEach { (key, value) ->
            builderUri.appendQueryParameter(key, value)
        }
        return builderUri.build().toString()
    }

    fun actionOnRefresh(actionOnRefresh: () -> Unit) {
        this.actionOnRefresh = actionOnRefresh
    }

    fun refreshEnable(refreshEnable: Boolean) {
        this.refreshEnable = refreshEnable
        // Sets both the stored flag, read by the client, and the widget's swipe gesture.
        refresh?.isEnabled = refreshEnable
    }

    fun showRefreshLoadingOnPageStarted(pShowRefreshLoadingOnPageStarted: Boolean) {
        showRefreshLoadingOnPageStarted = pShowRefreshLoadingOnPageStarted
    }

    fun setWebViewBackground(@ColorRes backgroundColor: Int = R.color.transparent) {
        webView?.setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
        // Uses a software layer with no paint.
        webView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    fun stopLoadWebView() {
        webView?.stopLoading()
    }

    fun WebView.initWebViewClient() {
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                actionWebViewLoading.invoke(true, url)
                // Shows the spinner only when both refreshEnable and
                // showRefreshLoadingOnPageStarted are true.
                if (refreshEnable && showRefreshLoadingOnPageStarted) refresh?.isRefreshing = true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                actionWebViewLoading.invoke(false, url)
                if (refreshEnable) refresh?.isRefreshing = false
                // Runs after the spinner is cleared and before the success callback.
                CCMAWebViewManager.getJsCmp()?.let { view.evaluateJavascript(it) {} }
                actionWebViewSuccessful.invoke(url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Plain substring test on the full URL; for example, any URL with "local=" in its
                // query goes external. A null request yields the string "null", which matches none
                // of the three.
                if(request?.url.toString().contains(FORGOT_PASSWORD_PARAM) || request?.url.toString().contains(REGISTER_NEW_ACCOUNT_PARAM) || request?.url.toString().contains(MORE_INFORMATION_PARAM)) {
                    // If the context is null, true is still returned, so the link is neither
                    // opened externally nor loaded here.
                    view?.context?.let {
                        // The pause callback fires before the external activity starts.
                        actionWebViewOnPause.invoke()
                        val intent = Intent(Intent.ACTION_VIEW, request?.url)
                        it.startActivity(intent)
                    }
                    return true
                }
                return false
            }

            // HTTP errors only stop the spinner; actionWebViewError is not invoked for them.
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                if (refreshEnable) refresh?.isRefreshing = false
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                if (refreshEnable) refresh?.isRefreshing = false
                // The exception argument is always null from this path.
                actionWebViewError.invoke(request, error, null)
            }
        }
    }

    private fun initViews() {
        webView = findViewById(R.id.view__login__webview__webview)
        refresh = findViewById(R.id.view__login__webview__refresh)
    }

    private fun configViews() {
        configWebView()
        configRefresh()
    }

    private fun configWebView() {
        webView?.apply {
            initWebViewClient()
            settings.javaScriptEnabled = true
            // Remote content debugging is switched on only for debuggable builds.
            if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) WebView.setWebContentsDebuggingEnabled(true)
            // jsCmp, when non-null, is evaluated at setup and again on every finished page.
            CCMAWebViewManager.getJsCmp()?.let { evaluateJavascript(it) {} }
        }
    }

    private fun configRefresh() {
        refresh?.setOnRefreshListener {
            // The caller's callback runs before the reload.
            actionOnRefresh.invoke()
            if (defaultReloadEnable) webView?.reload()
        }
    }

    companion object {
        /**
         * These first three values are the substrings matched in shouldOverrideUrlLoading.
         */
        private const val FORGOT_PASSWORD_PARAM = "PASSWORDRESET"
        private const val REGISTER_NEW_ACCOUNT_PARAM = "local="
        private const val MORE_INFORMATION_PARAM = "avis-legal/privacitat-i-cookies/"
        private const val KEY_APP_CCMASTORAGE = "appCCMAStorage"
        private const val DEFAULT_NAME_FILE_HTML_404 = "error_404.html"
        private const val PATH_HTML_404 = "file:///android_asset/${DEFAULT_NAME_FILE_HTML_404}"
        private const val EMPTY_PATH = ""
    }
}
