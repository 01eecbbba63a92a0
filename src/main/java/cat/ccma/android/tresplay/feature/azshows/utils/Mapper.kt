/*
 * Converts A–Z show data objects into their UI-layer VO counterparts. Each letter is converted
 * together with its items, and each item together with its images. A separate helper turns a list
 * of image VOs into CCMAImageBO objects for the image manager.
 */
package cat.ccma.android.tresplay.feature.azshows.utils

import cat.ccma.android.ccmaimagemanager.models.CCMAImageBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.AZShowsItemBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.ImagesBO
import cat.ccma.android.tresplay.data.model.azshows.alphabet.LetterBO
import cat.ccma.android.tresplay.feature.azshows.ui.model.AZShowItemVO
import cat.ccma.android.tresplay.feature.azshows.ui.model.ImagesVideoVO
import cat.ccma.android.tresplay.feature.azshows.ui.model.LetterVO
import cat.ccma.android.tresplay.feature.azshows.ui.model.toVO

fun LetterBO.toVO(): LetterVO{
    return LetterVO(value, items.map { it.toVO() })
}

fun AZShowsItemBO.toVO(): AZShowItemVO{
    // The typology field is converted by the toVO imported from the ui.model package, which is not
    // defined in this file.
    return AZShowItemVO(id, title, domain, prettyName, images.map { it.toVO() }, typology.toVO())
}

fun ImagesBO.toVO() : ImagesVideoVO{
    return ImagesVideoVO(url, size, typeId,title, relName)
}

fun List<ImagesVideoVO>.generateImageListToImageManager(): List<CCMAImageBO>{
    val imageList = ArrayList<CCMAImageBO>()

    // Each insert goes at the index the list has already reached, so output order matches input
    // order. The title and typeId fields are not carried over.
    this.forEachIndexed { index, imagesVideoVO ->
        imageList.add(index, CCMAImageBO(imagesVideoVO.url, imagesVideoVO.size, imagesVideoVO.relName))
    }

    return imageList
}
