/*
 * Keeps one web-view promise string in SessionData under a private key, and each set overwrites
 * any earlier value.
 */
package cat.ccma.android.tresplay.data.session.webviewpromise

import cat.ccma.android.tresplay.data.datasource.webviewpromise.WebViewPromiseSessionDataSource
import cat.ccma.android.tresplay.data.session.SessionData

class WebViewPromiseSessionDataSourceImpl(
    private val sessionData: SessionData
) : WebViewPromiseSessionDataSource {

    override fun getWebViewPromise(): String {
        // Returns an empty string when no promise has been stored.
        return sessionData.getData(KEY_WEBVIEW_PROMISE, "")
    }

    override fun setWebViewPromise(promise: String) {
        sessionData.setData(KEY_WEBVIEW_PROMISE, promise, true)
    }

    companion object {
        private const val KEY_WEBVIEW_PROMISE = "KEY_WEBVIEW_PROMISE"
    }
}
