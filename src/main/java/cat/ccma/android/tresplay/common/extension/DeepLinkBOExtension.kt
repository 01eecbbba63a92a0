package cat.ccma.android.tresplay.common.extension

import cat.ccma.android.ccmawebview.deeplink.DeepLinkBo
import cat.ccma.android.ccmawebview.deeplink.PatternBo
import cat.ccma.android.tresplay.data.model.deeplinkelement.DeepLinkBO
import cat.ccma.android.tresplay.data.model.deeplinkelement.PatternBO

/**
 * Converts to the webview library's type; keyDeepLink is kept, and patterns are converted one
 * by one in their original order.
 */
fun DeepLinkBO.toBoLibrary(): DeepLinkBo {
    return DeepLinkBo(
        keyDeepLink = keyDeepLink,
        listPatterns = listPatterns.map(PatternBO::toBoLibrary),
        priority = priority
    )
}

private fun PatternBO.toBoLibrary(): PatternBo {
    return PatternBo(
        pattern = pattern,
        positionId = positionId,
        priority = priority,
        queryKey = queryKey,
        titleSection = titleSection
    )
}
