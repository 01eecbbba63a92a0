/*
 * Reads the web view promise from WebViewPromiseRepository and returns it unchanged, with no
 * caching or validation here.
 */
package cat.ccma.android.tresplay.common.domain.webviewpromise

import cat.ccma.android.tresplay.data.repository.webviewpromise.WebViewPromiseRepository

class GetWebViewPromiseUseCaseImpl(
    private val repository: WebViewPromiseRepository
) : GetWebViewPromiseUseCase {

    override fun invoke(): String {
        return repository.getWebViewPromise()
    }
}
