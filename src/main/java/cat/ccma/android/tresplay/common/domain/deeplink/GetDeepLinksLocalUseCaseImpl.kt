/*
 * Reads the deep links from local storage through the repository, with no network access.
 */
package cat.ccma.android.tresplay.common.domain.deeplink

import cat.ccma.android.tresplay.data.model.deeplinkelement.DeepLinkBO
import cat.ccma.android.tresplay.data.repository.deeplinkelement.DeeplinkElementRepository

/**
 * Get the deeplinks stored locally
 */
class GetDeepLinksLocalUseCaseImpl(
    private val repository: DeeplinkElementRepository
) : GetDeepLinksLocalUseCase {

    /**
     * Returns whatever the repository holds, which may be empty.
     */
    override fun invoke(): List<DeepLinkBO> = repository.getLocalDeepLinks()
}
