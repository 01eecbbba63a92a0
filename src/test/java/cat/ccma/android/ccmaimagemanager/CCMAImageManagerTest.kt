/*
 * Checks how CCMAImageManager.getUrl picks one URL from a list of images by rel name, requested
 * size and size filters, returning null when nothing qualifies.
 */
package cat.ccma.android.ccmaimagemanager

import cat.ccma.android.ccmaimagemanager.models.CCMAImageBO
import cat.ccma.android.ccmaimagemanager.models.CCMASizeFilterBO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Which image URL a list shows. */
class CCMAImageManagerTest {
    /**
     * The third image's rel name is "POSTER" while the lookups ask for "poster", so the name match
     * ignores case.
     */
    private val images = listOf(
        CCMAImageBO("https://img.other.example/a/logo.png", "MASTER", "logo"),
        CCMAImageBO("https://img.broadcaster.example/a/thumb.jpg", "320x180", "thumb"),
        CCMAImageBO("https://img.broadcaster.example/a/poster.jpg", "MASTER", "POSTER")
    )

    @Test
    fun aMasterImageOfAnImageHostWithTheRelNameGetsTheCdnSize() {
        // The requested size goes in before the extension: poster.jpg becomes poster_300x200.jpg.
        assertEquals("https://img.broadcaster.example/a/poster_300x200.jpg",
            CCMAImageManager.getUrl(images, "300x200", "poster", emptyList()))
        // With no size the MASTER URL comes back unchanged.
        assertEquals("https://img.broadcaster.example/a/poster.jpg",
            CCMAImageManager.getUrl(images, null, "poster", emptyList()))
    }

    @Test
    fun otherwiseTheFirstImageOfAFilteredSizeIsTakenAsItIs() {
        // "logo" is a MASTER image on the other host, so the filter decides instead: thumb is the
        // first image sized 320x180, and it is returned without the requested 300x200.
        assertEquals("https://img.broadcaster.example/a/thumb.jpg",
            CCMAImageManager.getUrl(images, "300x200", "logo", listOf(CCMASizeFilterBO("320x180", "1"))))
        // No image has the filtered size 1x1, so the result is null.
        assertNull(CCMAImageManager.getUrl(images, "300x200", "logo", listOf(CCMASizeFilterBO("1x1", "1"))))
    }
}
