/*
 * Resolves the thumbnail URL for a live row, returning the highlighted image when present and
 * otherwise asking `CCMAImageManager` to choose from the image list.
 */
package cat.ccma.android.tresplay.lives.ui.adapter

import cat.ccma.android.ccmaimagemanager.CCMAImageManager
import cat.ccma.android.ccmaimagemanager.models.CCMASizeFilterBO
import cat.ccma.android.tresplay.data.model.lives.ImagesBo
import cat.ccma.android.tresplay.lives.model.generateImageListToImageManager

// Without a highlighted image, picks a 16:9 image from the list instead
fun getImage(outstandingImage: String, images: List<ImagesBo>) : String {
    // `getUrl` receives a preferred size and size filters. A null result becomes "".
    if (outstandingImage.isEmpty()) {
        return CCMAImageManager.getUrl(
            images.generateImageListToImageManager(),
            "326x184",
            "IMATGE_169",
            listOf(CCMASizeFilterBO("326x184", "0"), CCMASizeFilterBO("670x378", "1"))
        ) ?: ""
    }
    return outstandingImage
}
