/*
 * Saves the given deep links to local storage by passing them to the repository unchanged.
 */
package cat.ccma.android.tresplay.common.domain.deeplink

import cat.ccma.android.tresplay.data.model.deeplinkelement.DeepLinkBO
import cat.ccma.android.tresplay.data.repository.deeplinkelement.DeeplinkElementRepository

/**
 * Store DeepLinks locally
 */
class SetListDeepLinksUseCaseImpl(
    private val repository: DeeplinkElementRepository
) : SetListDeepLinksUseCase {
    override suspend fun invoke(deepLinks: List<DeepLinkBO>) {
        // No result is returned; how the list is stored is up to the repository.
        repository.setLocalDeepLinks(deepLinks)
    }
}
