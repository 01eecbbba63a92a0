package cat.ccma.android.tresplay.common.domain.deeplink

import cat.ccma.android.tresplay.data.model.deeplinkelement.DeepLinkBO

/**
 * Get local deeplinks
 * @return deep links
 */
interface GetDeepLinksLocalUseCase {
    /**
     * Synchronous read of the stored deeplinks, with no network call.
     */
    operator fun invoke(): List<DeepLinkBO>
}
