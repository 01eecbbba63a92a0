/*
 * Extension functions turn the data-layer BO types of the A-Z shows feature into their UI-layer VO
 * types, copying each field across. The section mapping is built from the others, passing its path
 * type and each parameter through its own toVO.
 */
package cat.ccma.android.tresplay.feature.azshows.ui.model

import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZPathTypeBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZSectionBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZSectionParamsBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZTypologyMultimediaBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.ImagesVideoBO

/**
 * VO mappers
 */
fun AZSectionParamsBO.toVO() = AZShowSectionParamsVO(name, value, order)

fun AZPathTypeBO.toVO() = AZPathTypeTypeVO.createTypeFilter(value)

/**
 * A null params or paramsAudio list stays null rather than becoming empty.
 */
fun AZSectionBO.toVO() = AZSectionVO(id, name, false, pathType = pathType.toVO(),
    params = params?.map { it.toVO() },
    paramsAudio = paramsAudio?.map { it.toVO() })

fun ImagesVideoBO.toVO() = ImagesVideoVO(url, size, typeId, title, relName)

/**
 * As a when expression over an enum this must cover every BO constant, so adding one fails to
 * compile until it is mapped here.
 */
fun AZTypologyMultimediaBO.toVO() = when (this) {
    AZTypologyMultimediaBO.MULTIMEDIA_AUDIO -> AZTypologyMultimediaVO.MULTIMEDIA_AUDIO
    AZTypologyMultimediaBO.MULTIMEDIA_VIDEO -> AZTypologyMultimediaVO.MULTIMEDIA_VIDEO
}
