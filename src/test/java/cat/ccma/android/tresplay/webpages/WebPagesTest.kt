/*
 * Follows each web screen that a Home link leads to, for a device launched with user 1001. For
 * each one it checks the navigation destination, the URL the shared WebView loaded and the toolbar
 * title, then goes back. The server is started once per class, and its base address is kept for
 * the URL checks. The local step, url and title helpers read from the same activity, so they
 * follow whichever fragment is on screen. A last sequence opens an audio link from a programme
 * page and checks where it loads and what back restores.
 */
package cat.ccma.android.tresplay.webpages

import android.webkit.WebView
import android.widget.TextView
import cat.ccma.android.tresplay.NavHostActivity
import cat.ccma.android.tresplay.start.Host
import cat.ccma.android.tresplay.start.ShadowCastContext
import cat.ccma.android.tresplay.start.ShadowFirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The web screens Home's links lead to: programme, video and audio detail, last days, a generic page, the user space. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseApp::class, ShadowCastContext::class])
class WebPagesTest {
    companion object {
        /**
         * Base address returned by Host.startServer; each expected page URL is this base followed
         * by a path prefix.
         */
        private lateinit var base: String

        @BeforeClass @JvmStatic
        fun server() { base = Host.startServer() }
    }

    @Test
    fun homesLinksOpenTheirPagesWithTheirToolbarsAndBackReturnsHome() {
        val device = Host.launchWithUser("1001")
        val activity = device.top as NavHostActivity
        // Every step is followed by settle, so navigation and page loads finish before the next
        // assertion reads the screen.
        fun step(step: String) { device.step(step); device.settle() }
        fun url() = shadowOf(activity.findViewById<WebView>(cat.ccma.android.ccmawebview.R.id.view__webview__webview)!!).lastLoadedUrl
        fun title() = activity.findViewById<TextView>(cat.ccma.android.tresplay.common.R.id.commonToolbarLabelTitle)!!.text.toString()
        // Each entry holds a link, its destination name, and a pair: the expected URL prefix and
        // the toolbar title. An empty title means the toolbar is expected to be blank on that
        // page.
        val pages = listOf(
            Triple("/ultims-dies", "lastDaysFragment", "pagina/ultims-dies?" to "Últims dies"),
            Triple("/web/ajuda", "genericWebViewFragment", "web/ajuda?" to ""),
            Triple("/la-meva-llista", "userSpaceFragment", "pagina/la-meva-llista?" to "Anna"),
            Triple("/programa/cuina-mercat", "programDetailFragment", "programa/cuina-mercat?" to ""),
        )
        // After each page, back must return to homeFragment, so every link in turn is opened from
        // Home.
        for ((link, destination, page) in pages) {
            step("link:$link")
            assertEquals(link, destination, Host.destination(activity))
            assertTrue(url(), url().startsWith(base + page.first))
            assertEquals(page.second, title())
            step("back")
            assertEquals("homeFragment", Host.destination(activity))
        }

        // The audio link is followed from inside the programme page. Its URL uses the path
        // programa/7003/audio/7003 instead of the programme's name, and it stays in
        // programDetailFragment.
        step("link:/programa/cuina-radio")
        step("link:/programa/cuina-radio/audio/7003")
        assertEquals("programDetailFragment", Host.destination(activity))
        assertTrue(url(), url().startsWith(base + "programa/7003/audio/7003?"))
        step("back")
        // Back from the audio page must reload the programme's own page in the same fragment.
        assertTrue(url(), url().startsWith(base + "programa/cuina-radio?"))
    }
}
