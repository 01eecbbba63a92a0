/*
 * Walks the Sections tab in one test: the list's size, a section page in a web view, links inside
 * that page, and each kind of list item's destination. The local helpers `step`, `url` and `title`
 * read the shown activity after each step settles. Links are given as server paths, which Device
 * resolves against the content server's base before handing them to the web view client. The loop
 * at the end goes back after each item and reopens the tab when back did not land on it.
 */
package cat.ccma.android.tresplay.section

import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cat.ccma.android.tresplay.NavHostActivity
import cat.ccma.android.tresplay.feature.section.R
import cat.ccma.android.tresplay.start.Device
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

/** The Sections tab and a section's web page: each item goes where its link's type says. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseApp::class, ShadowCastContext::class])
class SectionsTest {
    companion object {
        private lateinit var base: String

        @BeforeClass @JvmStatic
        fun server() { base = Host.startServer() }
    }

    @Test
    fun eachKindOfSectionOpensItsScreenAndASectionPageRoutesItsLinks() {
        val device = Host.launchWithUser("1001")
        val activity = device.top as NavHostActivity
        fun step(step: String) { device.step(step); device.settle() }
        // The URL is the one the shadow of the library's web view last loaded; the view is looked
        // up by its id each time, so it reads the web view currently shown.
        fun url() = shadowOf(activity.findViewById<WebView>(cat.ccma.android.ccmawebview.R.id.view__webview__webview)!!).lastLoadedUrl
        fun title() = activity.findViewById<TextView>(cat.ccma.android.tresplay.common.R.id.commonToolbarLabelTitle)!!.text.toString()

        step("tap:sections")
        // The sections adapter holds ten items.
        assertEquals(10, activity.findViewById<RecyclerView>(R.id.sectionListItems)!!.adapter!!.itemCount)
        step("tap:Sèries")
        assertEquals("sectionDetailFragment", Host.destination(activity))
        // The section page is loaded from the server's "seccio/series" path with a query string.
        assertTrue(url(), url().startsWith(base + "seccio/series?"))
        assertEquals("Sèries", title())

        // A program link stays in the web view and loads the program's page.
        step("link:/programa/serie-dijous")
        assertTrue(url(), url().startsWith(base + "programa/serie-dijous?"))
        step("back")
        // An A-Z link is taken over by the client and opens the native AZShowsFragment instead of
        // a page.
        step("link:/a-z/tots")
        assertEquals("AZShowsFragment", Host.destination(activity))
        step("back")
        // Pairs of list text and the destination each must open: a live list, A-Z, last days, the
        // player, a program detail and a generic web view.
        val targets = listOf("Directes" to "livesFragment", "Programes A-Z" to "AZShowsFragment", "Últims dies" to "lastDaysFragment",
            "TV3 en directe" to "videoPlayerFragment", "Cuina de mercat" to "programDetailFragment", "Ajuda" to "genericWebViewFragment")
        for ((index, target) in targets.withIndex()) {
            val (name, destination) = target
            // Back can land somewhere other than the sections list, so the tab is reopened before
            // each tap.
            if (Host.destination(activity) != "sectionFragment") step("tap:sections")
            // From the fourth item on, the list is scrolled to its end first, because Device only
            // finds views that are shown.
            if (index >= 3) step("scroll:sectionListItems")
            step("tap:$name")
            // The item name is the assertion message, so a failure tells which item went to the
            // wrong place.
            assertEquals(name, destination, Host.destination(activity))
            step("back")
        }
    }
}
