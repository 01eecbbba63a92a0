/*
 * Declares synchronous set and get of a single webview promise string.
 */
package cat.ccma.android.tresplay.data.datasource.webviewpromise

interface WebViewPromiseSessionDataSource {

    fun setWebViewPromise(promise: String)

    fun getWebViewPromise(): String

}
