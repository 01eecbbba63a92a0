/*
 * Contract for storing a web view promise string; it returns nothing.
 */
package cat.ccma.android.tresplay.common.domain.webviewpromise

interface SetWebViewPromiseSessionUseCase {
    operator fun invoke(promise: String)
}
