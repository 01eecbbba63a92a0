/*
 * Contract for synchronously reading the stored web view promise as a non-null String.
 */
package cat.ccma.android.tresplay.common.domain.webviewpromise

interface GetWebViewPromiseUseCase {
    operator fun invoke(): String
}
