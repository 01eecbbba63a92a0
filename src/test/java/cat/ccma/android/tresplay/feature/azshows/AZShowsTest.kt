/*
 * Walks the A–Z screen of NavHostActivity against the stub ContentServer and records which lists
 * the screen requests. The companion captures the original list handlers before any are replaced,
 * and @After puts them back, because HANDLERS is shared by every test in the process. Wrapped
 * handlers append to asked from server threads, while the test asserts on it from the main thread.
 */
package cat.ccma.android.tresplay.feature.azshows

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cat.ccma.android.tresplay.NavHostActivity
import cat.ccma.android.tresplay.feature.azshows.ui.fragment.AZShowsFragment
import cat.ccma.android.tresplay.start.Host
import cat.ccma.android.tresplay.start.ShadowCastContext
import cat.ccma.android.tresplay.start.ShadowFirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.contentserver.ContentServer

/** The A–Z catalogue: filter chips, the Video/Audio filter, letters, the lists and the way to the details. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseApp::class, ShadowCastContext::class])
class AZShowsTest {
    companion object {
        private lateinit var base: String
        private val lists = listOf("az/programes", "az/videos", "az/filtres")
        /**
         * getValue would fail here with !! if a path had no handler; the map is built once when
         * the class loads.
         */
        private val handlers = lists.associateWith { ContentServer.HANDLERS[it]!! }

        @BeforeClass @JvmStatic
        fun server() { base = Host.startServer() }
    }

    /** The lists the server was asked for, as "path canal[ agrupat]". */
    private val asked = mutableListOf<String>()

    @After
    fun handlersAsTheyWere() { ContentServer.HANDLERS.putAll(handlers) }

    @Test
    fun theFilterOfTheLinkComesPreselectedAndChipsLettersAndItemsLeadOn() {
        // Every list except the filters is wrapped to log "path canal agrupat", trimmed when the
        // parameters are empty, before delegating to the original answer.
        for ((path, handler) in handlers - "az/filtres") ContentServer.HANDLERS[path] = ContentServer.Handler { c ->
            synchronized(asked) { asked += (path + " " + c.param("canal", "") + " " + c.param("agrupat", "")).trim() }
            handler.answer(c)
        }
        lateinit var activity: NavHostActivity
        // The fragment sits inside a nav host's child fragments; it counts as resumed once its
        // view lifecycle is at least RESUMED.
        fun resumed() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<AZShowsFragment>()
            .any { it.viewLifecycleOwnerLiveData.value?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true }
        // The filters come once the screen has resumed, as over a real network.
        ContentServer.HANDLERS["az/filtres"] = ContentServer.Handler { c ->
            val until = System.currentTimeMillis() + 5000
            // The filters answer is held for up to 5 s, polling every 20 ms, until the screen is
            // resumed.
            while (!resumed() && System.currentTimeMillis() < until) Thread.sleep(20)
            handlers.getValue("az/filtres").answer(c)
        }
        val device = Host.launchWithUser("1001")
        activity = device.top as NavHostActivity
        fun step(step: String) { device.step(step); device.settle() }
        fun list(id: Int) = activity.findViewById<RecyclerView>(id)!!
        // Only attached rows are read, and rows without that label are skipped.
        fun texts(id: Int, child: Int) = list(id).let { l -> (0 until l.childCount).mapNotNull { l.getChildAt(it).findViewById<TextView>(child)?.text?.toString() } }
        // The URL last loaded into the app's web view is read through its shadow.
        fun url() = shadowOf(activity.findViewById<WebView>(cat.ccma.android.ccmawebview.R.id.view__webview__webview)!!).lastLoadedUrl

        step("link:/a-z/tv3")
        assertEquals("AZShowsFragment", Host.destination(activity))
        // These are the letters for the tv3 list.
        assertEquals(listOf("3", "C", "L", "M", "N", "S"), texts(R.id.azshowsAlphabetListItems, R.id.azshowsLabelAlphabet))
        assertEquals(listOf("#", "C"), texts(R.id.azshowsListItems, R.id.azshowsSectionTitle).take(2))
        step("tap:M")
        val letters = list(R.id.azshowsListItems)
        // Tapping M scrolls the list so that section 3 is the first visible item.
        assertEquals(3, (letters.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

        step("tap:filterAudio")
        // The Audio filter requests the radio list, which has other letters.
        assertEquals(listOf("C", "E"), texts(R.id.azshowsAlphabetListItems, R.id.azshowsLabelAlphabet))
        step("tap:SX3")
        // After SX3, the first section's inner list holds two items.
        assertEquals(2, (letters.getChildAt(0).findViewById<RecyclerView>(R.id.azshowsListItems)!!).adapter!!.itemCount)
        step("tap:Vídeos")
        assertEquals("#", texts(R.id.azshowsAlphabetListItems, R.id.azshowsLabelAlphabet).first())
        // The lists were requested in tap order; SX3 asks with agrupat "no", and Vídeos with canal
        // "tots".
        assertEquals(listOf("az/programes tv3", "az/programes radio", "az/programes sx3 no", "az/videos tots"), asked)

        step("tap:azshowsImgItem")
        // An item opens a web page whose URL has a query after its path.
        assertTrue(url(), url().startsWith(base + "programa/cuina-mercat/video/5004?"))
        step("back")
        step("scroll:azShowsSectionListItems")
        step("tap:Documentals")
        // The Documentals chip shows the filter error view.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.azshowFilterErrorListItems)!!.visibility)
        step("tap:SX3")
        step("tap:azshowsImgItem")
        assertEquals("programDetailFragment", Host.destination(activity))
        assertTrue(url(), url().startsWith(base + "programa/contes?"))
    }
}
