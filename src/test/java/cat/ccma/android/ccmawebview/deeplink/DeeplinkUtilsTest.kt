/*
 * Sets the valid hosts and deep-link patterns on the CCMAWebViewManager singleton, then runs URLs
 * through evaluateUrl and reads the type, id, query, section title and rewritten URL it reports.
 * The configuration is shared state; @Before resets it for every test, including after the last
 * test replaces the list.
 */
package cat.ccma.android.ccmawebview.deeplink

import android.app.Application
import android.net.Uri
import cat.ccma.android.ccmawebview.CCMAWebViewManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The deep-link classification that every web screen and push goes through (ccmawebview). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeeplinkUtilsTest {

    @Before
    fun patterns() {
        CCMAWebViewManager.setValidHost(listOf("https://www.tvchannel.example"))
        // Priority 2 for lives and 1 for video; the video pattern takes its id from positionId 0.
        CCMAWebViewManager.setListDeepLink(
            listOf(
                DeepLinkBo("3PLAY_LIVES", listOf(PatternBo("https://www\\.tvchannel\\.example/directes/[^?]*")), priority = 2),
                DeepLinkBo("ITEM_VIDEO", listOf(PatternBo("https://www\\.tvchannel\\.example/.*/video/.*", positionId = 0)), priority = 1)
            )
        )
    }

    @Test
    fun aLinkOnAValidHostTakesTheFirstPatternByPriorityWithItsId() {
        // This URL matches both patterns, and ITEM_VIDEO wins, so the lower priority number is
        // taken first.
        val info = "https://www.tvchannel.example/directes/video/6123456/".evaluateUrl()

        assertEquals(TypeDeeplink.ITEM_VIDEO, info.typeDeeplink)
        // The id is the numeric path segment after /video/.
        assertEquals("6123456", info.id)
        val uri = Uri.parse(info.url)
        // The returned url gains webview=true and didomiConfig.notice.enable=false as query
        // parameters.
        assertEquals("true", uri.getQueryParameter("webview"))
        assertEquals("false", uri.getQueryParameter("didomiConfig.notice.enable"))
    }

    @Test
    fun aLinkWithAQueryMatchesWithoutItAndKeepsTheQuery() {
        // The lives pattern stops at "?" with [^?]*, so the link matches on its path alone.
        val info = "https://www.tvchannel.example/directes/tv3/?origen=home".evaluateUrl()

        assertEquals(TypeDeeplink.TRESPLAY_LIVES, info.typeDeeplink)
        // The query is carried separately in queryParams without its leading "?".
        assertEquals("origen=home", info.queryParams)
    }

    @Test
    fun unmatchedLinksStayInAppOnlyOnAValidHost() {
        // A valid host with no matching pattern stays in the app as the generic type.
        assertEquals(TypeDeeplink.TRESPLAY_GENERIC, "https://www.tvchannel.example/noticies/".evaluateUrl().typeDeeplink)
        // Another host goes to a Chrome tab even when its path would match ITEM_VIDEO.
        assertEquals(TypeDeeplink.OPEN_IN_CHROMETAB, "https://www.other.example/directes/video/1/".evaluateUrl().typeDeeplink)
        // A host that merely ends in the valid name is not taken as valid.
        assertEquals(TypeDeeplink.OPEN_IN_CHROMETAB, "https://nottvchannel.example/".evaluateUrl().typeDeeplink)
    }

    @Test
    fun aLinkTakesItsHighestPriorityPatternAndAForeignHostIsNoPush() {
        CCMAWebViewManager.setListDeepLink(
            listOf(
                DeepLinkBo("3PLAY_SECCIONES", listOf(
                    PatternBo("https?://[^/]+/seccio/.*", priority = 1, titleSection = "Seccions"),
                    PatternBo("https?://[^/]+/seccio/[^/]+/?", priority = 2, titleSection = "Altres")
                ))
            )
        )

        // Both section patterns match /seccio/cuina/; priority 1 gives "Seccions", so within one
        // deep link the patterns are ordered the same way.
        assertEquals("Seccions", "https://www.tvchannel.example/seccio/cuina/".evaluateUrl().titleSection)
        // A foreign host opens in a Chrome tab even with handlePush in its path.
        assertEquals(TypeDeeplink.OPEN_IN_CHROMETAB, "https://www.other.example/seccio/handlePush".evaluateUrl().typeDeeplink)
    }
}
