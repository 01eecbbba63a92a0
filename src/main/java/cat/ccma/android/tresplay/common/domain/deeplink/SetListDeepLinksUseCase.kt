/*
 * Declares how a list of deep links is saved to local storage.
 */
package cat.ccma.android.tresplay.common.domain.deeplink

import cat.ccma.android.tresplay.data.model.deeplinkelement.DeepLinkBO

/**
 * Set Local DeepLinks
 */
interface SetListDeepLinksUseCase {
    suspend operator fun invoke(deepLinks: List<DeepLinkBO>)
}
