/*
 * Picks one image URL from a list. It first looks for a MASTER image on either of two hosts whose
 * relName matches the filter, then rewrites its file name to carry the requested CDN size. If none
 * is found, it falls back to the first image whose size appears in the size filters, returned
 * unchanged.
 */
package cat.ccma.android.ccmaimagemanager

import cat.ccma.android.ccmaimagemanager.models.CCMAImageBO
import cat.ccma.android.ccmaimagemanager.models.CCMASizeFilterBO

class CCMAImageManager {
    companion object {

        fun getUrl(
            images: List<CCMAImageBO>,
            cdnSize: String? = null,
            relNameFilter: String,
            sizeFilter: List<CCMASizeFilterBO>
        ): String? {
            val recoverImages = mutableListOf<CCMAImageBO>()
            // A candidate must be on one of the two hosts, have size MASTER and match
            // relNameFilter ignoring case; a null relName never matches.
            images.forEach { ccmaImage ->
                if (
                    (ccmaImage.url.contains("img.broadcaster.example/") ||
                            ccmaImage.url.contains("img.streaming.example/")) &&
                    ccmaImage.size == "MASTER" &&
                    ccmaImage.relName?.lowercase() == relNameFilter.lowercase()
                ) {
                    recoverImages.add(ccmaImage)
                }
            }

            val finalImage = if (recoverImages.size > 1) {
                recoverImages.firstOrNull { ccmaImage ->
                    ccmaImage.relName?.lowercase() == relNameFilter.lowercase()
                }
            } else {
                recoverImages.firstOrNull()
            }

            // The fallback walks the images in list order and, for each image, the filters in list
            // order, returning the first URL whose size equals a filter size without composeUrl;
            // with no match it returns null.
            return if (finalImage == null) {
                sizeFilter.sortedBy { ccmaSizeFilter: CCMASizeFilterBO ->
                    ccmaSizeFilter.order
                }

                images.forEach { ccmaImage ->
                    sizeFilter.forEach { ccmaSizeFilter ->
                        if (ccmaImage.size == ccmaSizeFilter.size) {
                            return@getUrl ccmaImage.url
                        }
                    }
                }
                null
            } else {
                composeUrl(cdnSize, finalImage.url)
            }
        }

        private fun composeUrl(
            dimen: String? = "",
            url: String
        ): String {
            val lastParts = url.split("/").ifEmpty {
                return ""
            }
            // Only the last path segment is rewritten: "a/photo.jpg" with "300x200" becomes
            // "a/photo_300x200.jpg", and with null it stays "photo.jpg".
            val imgParts = lastParts[lastParts.size - 1].split(".")
            var dimi = ""
            var format = ""
            if (imgParts.size > 1) {
                dimi = imgParts[0]
                format = imgParts[1]
            }
            return if (dimen == null)
                url.replace("${lastParts[lastParts.size - 1]}", "${dimi}.${format}")
            else
                url.replace(
                    "${lastParts[lastParts.size - 1]}",
                    "${dimi}_${dimen}.${format}"
                )
        }
    }
}
