/*
 * Implements SetWebViewPromiseSessionUseCase by passing the given promise unchecked to
 * WebViewPromiseRepository.setWebViewPromise; the getter use case reads through the same
 * repository type.
 */
package cat.ccma.android.tresplay.common.domain.webviewpromise

import cat.ccma.android.tresplay.data.repository.webviewpromise.WebViewPromiseRepository

class SetWebViewPromiseUseCaseImpl(
    private val repository: WebViewPromiseRepository
) : SetWebViewPromiseSessionUseCase {

    override fun invoke(promise: String) {
        repository.setWebViewPromise(promise)
    }
}
