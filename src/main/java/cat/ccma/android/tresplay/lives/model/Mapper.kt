/*
 * Converts lives image models into image-manager models, copying url, size and relName one by one
 * into a new mutable list.
 */
package cat.ccma.android.tresplay.lives.model

import cat.ccma.android.ccmaimagemanager.models.CCMAImageBO
import cat.ccma.android.tresplay.data.model.lives.ImagesBo

fun List<ImagesBo>.generateImageListToImageManager(): MutableList<CCMAImageBO> {
    return map { CCMAImageBO(it.url, it.size, it.relName) }.toMutableList()
}
