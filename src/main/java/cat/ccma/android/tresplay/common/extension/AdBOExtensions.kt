/*
 * Converts an ad into its player view object, passing on whatever AdVO.createAd returns, null
 * included.
 */
package cat.ccma.android.tresplay.common.extension

import cat.ccma.android.tresplay.audioplayer.model.vo.AdVO
import cat.ccma.android.tresplay.data.model.audioplayer.AdBO

fun AdBO.toVO(): AdVO? {
    return AdVO.createAd(tag = tag, offset = offset, skipoffset = skipOffset)
}
