/*
 * Passes web view promise reads and writes straight to the session data source, with no caching or
 * transformation of its own.
 */
package cat.ccma.android.tresplay.data.repository.webviewpromise

import cat.ccma.android.tresplay.data.datasource.webviewpromise.WebViewPromiseSessionDataSource

class WebViewPromiseRepositoryImpl(private val local: WebViewPromiseSessionDataSource) : WebViewPromiseRepository {

    override fun getWebViewPromise(): String {
        return local.getWebViewPromise()
    }

    override fun setWebViewPromise(promise: String) {
        local.setWebViewPromise(promise)
    }
}
