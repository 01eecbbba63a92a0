/*
 * Defines reads and writes of a single web view promise string.
 */
package cat.ccma.android.tresplay.data.repository.webviewpromise

interface WebViewPromiseRepository {
    fun getWebViewPromise(): String
    fun setWebViewPromise(promise: String)
}
