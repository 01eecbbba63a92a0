/*
 * Drives the Searcher tab through NavHostActivity against the local server, checking suggestions,
 * results, filters, paging and empty or blank texts. It also checks two rules at unit level: how
 * `CCMAImageManager.getUrl` picks a cell's image, and how `CookieManager` reads watched progress
 * from a stored playlist. Before each UI test, `searcher` wraps the four search handlers of
 * `ContentServer` so every request is written into `asked` as "service page". After each test, the
 * `@After` hook puts back the originals copied when the companion was first loaded. The tests then
 * compare `asked` with the exact, ordered list of requests they expect.
 */
package cat.ccma.android.tresplay.searcher

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cat.ccma.android.ccmaimagemanager.CCMAImageManager
import cat.ccma.android.ccmaimagemanager.models.CCMAImageBO
import cat.ccma.android.ccmaimagemanager.models.CCMASizeFilterBO
import cat.ccma.android.tresplay.NavHostActivity
import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.common.EthicalCodes
import cat.ccma.android.tresplay.data.model.common.TypologyMultimedia
import cat.ccma.android.tresplay.searcher.ui.customviews.searcher.multimedia.MultimediaVO
import cat.ccma.android.tresplay.start.Device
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
import android.webkit.WebView

/** The search jobs: the Searcher tab's suggestions and the results, over HTTP from the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseApp::class, ShadowCastContext::class])
class SearcherTest {
    companion object {
        private lateinit var base: String
        /**
         * The four server paths whose requests are recorded; the recorded service name is the part
         * after the '/'.
         */
        private val searches = listOf("cerca/programes", "cerca/tots", "cerca/videos", "cerca/audios")
        /**
         * The original handlers, copied once when the companion is loaded; `!!` throws at that
         * point if any path has no handler.
         */
        private val handlers = searches.associateWith { ContentServer.HANDLERS[it]!! }

        @BeforeClass @JvmStatic
        fun server() { base = Host.startServer() }
    }

    /** The searches the server was asked for, as "service page". */
    private val asked = mutableListOf<String>()

    @After
    fun handlersAsTheyWere() { ContentServer.HANDLERS.putAll(handlers) }

    private fun searcher(): Pair<Device, NavHostActivity> {
        // Each wrapper records, then delegates to the original handler, so answers are unchanged;
        // for example "cerca/videos" asked with pagina=2 is recorded as "videos 2", and a request
        // without pagina as "videos ".
        for ((path, handler) in handlers) ContentServer.HANDLERS[path] = ContentServer.Handler { c ->
            synchronized(asked) { asked += path.substringAfter('/') + " " + c.param("pagina", "") }
            handler.answer(c)
        }
        // Launches with user 1001 stored, then taps the Searcher tab and lets the screen settle.
        val device = Host.launchWithUser("1001")
        val activity = device.top as NavHostActivity
        step(device, "tap:searcher")
        return device to activity
    }

    private fun step(device: Device, step: String) { device.step(step); device.settle() }

    private fun NavHostActivity.list(id: Int) = findViewById<RecyclerView>(id)!!

    @Test
    fun suggestionsAlternateVideoAndAudioAndLeadToTheDetailOrTheResults() {
        val (device, activity) = searcher()
        assertEquals("maybeSearchFragment", Host.destination(activity))
        val grid = activity.list(R.id.customViewMaybeLookingForList)
        // The suggestion grid's adapter holds 11 items, even though only the first four shown
        // children are read below.
        assertEquals(11, grid.adapter!!.itemCount)
        // The content descriptions of the first four children, in screen order.
        assertEquals(listOf("Notícies del vespre", "El matinal", "Sèrie de dijous", "Esports de nit"),
            (0 until 4).map { grid.getChildAt(it).findViewById<View>(R.id.maybeLookingForImgItem)!!.contentDescription.toString() })

        // Taps by content description; Device walks up from the matching view to its first
        // clickable ancestor.
        step(device, "tap:Esports de nit")
        assertEquals("programDetailFragment", Host.destination(activity))
        val web = activity.findViewById<WebView>(cat.ccma.android.ccmawebview.R.id.view__webview__webview)
        // The detail opens in a web view whose last loaded URL must start with the program path
        // followed by "?", so a query string follows the path.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith(base + "programa/esports-nit?"))

        step(device, "back")
        // Typing submits the query; the destination changes to the results screen.
        step(device, "type:searchView=cuina")
        assertEquals("searcherFragment", Host.destination(activity))
        // Only page 1 of "programes" and of "tots" was asked, so neither the suggestions nor the
        // program detail sent a search request.
        assertEquals(listOf("programes 1", "tots 1"), asked)
    }

    @Test
    fun resultsAreFilteredPagedAndEmptyOrBlankTextsAreHandled() {
        val (device, activity) = searcher()
        step(device, "type:searchView=cuina")
        val results = activity.list(R.id.searcherList)
        assertEquals(3, activity.list(R.id.programList).adapter!!.itemCount)
        // The results list holds five items after the first search.
        assertEquals(1 + 4, results.adapter!!.itemCount)

        // The video filter shows four results; two scroll steps to the end then load one more.
        step(device, "tap:filterVideo")
        assertEquals(4, results.adapter!!.itemCount)
        // Each scroll step scrolls to the end and lets the looper run, which sends the next page
        // request ("videos 2").
        step(device, "scroll:searcherList")
        step(device, "scroll:searcherList")
        assertEquals(5, results.adapter!!.itemCount)

        step(device, "tap:filterAudio")
        // The audio filter asks its own service once, page 1, and shows two items.
        assertEquals(2, results.adapter!!.itemCount)
        // The full ordered log: each filter asked page 1, and paging asked page 2 of videos only.
        assertEquals(listOf("programes 1", "tots 1", "videos 1", "videos 2", "audios 1"), asked)

        // A text with no matches shows the placeholder and empties the results adapter.
        step(device, "type:searchView=zzzz")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.placeholder)!!.visibility)
        assertEquals(0, results.adapter!!.itemCount)

        // The log is cleared so that the assertion below sees only what the empty text caused.
        asked.clear()
        step(device, "type:searchView=")
        assertEquals("maybeSearchFragment", Host.destination(activity))
        // An empty query returns to the suggestions screen without asking any search service.
        assertEquals(emptyList<String>(), asked)
    }

    @Test
    fun aCellTakesTheMasterImageOfTheImageHostElseTheFirstImageOfAWantedSize() {
        // The size list, pairing each size name with a second value; both sizes are passed to
        // `getUrl` as the allowed filters.
        val sizes = listOf(CCMASizeFilterBO("326x184", "0"), CCMASizeFilterBO("320x180", "1"))
        val master = CCMAImageBO("https://img.broadcaster.example/a/b.jpg", "MASTER", "video")
        val small = CCMAImageBO("https://other.example/s.jpg", "320x180", "")
        val wanted = CCMAImageBO("https://other.example/w.jpg", "326x184", "")
        // A "MASTER" image is chosen over the others, and its URL gets "_326x184" inserted before
        // ".jpg".
        assertEquals("https://img.broadcaster.example/a/b_326x184.jpg", CCMAImageManager.getUrl(listOf(small, master), "326x184", "video", sizes))
        // With no master, the result is the first image in list order whose size is in the
        // filters: the 320x180 image precedes the 326x184 one and is returned.
        assertEquals("https://other.example/s.jpg", CCMAImageManager.getUrl(listOf(small, wanted), "326x184", "video", sizes))
        // A list holding only an IMG_POSTER image gives null.
        assertEquals(null, CCMAImageManager.getUrl(listOf(master.copy(relName = "IMG_POSTER")), "326x184", "video", sizes))
    }

    @Test
    fun watchedProgressIsReadFromTheStoredPlaylistTheAudioEntryFirst() {
        // Only the id varies between items; every other field is fixed.
        fun item(id: Int) = MultimediaVO(id, "", "", emptyList(), "00:25:00", "", TypologyMultimedia.MULTIMEDIA_VIDEO, Domain.TVC, EthicalCodes.NONE)
        // Video entries give 5004 tc 600 and 5005 tc 30; the audio entry gives 5005 tc 90; 5006
        // has no entry.
        val playlist = """{"data":{"DTY_VIDEO_MM":{"5004":{"tc":"600"},"5005":{"tc":"30"}},"WCR_AUDIO_MM":{"5005":{"tc":"90"}}}}"""
        // The playlist is handed over Base64-encoded (DEFAULT flags), the form
        // `getMultimediaListTcUpdated` is given here.
        val items = CookieManager().getMultimediaListTcUpdated(listOf(item(5004), item(5005), item(5006)),
            android.util.Base64.encodeToString(playlist.toByteArray(), android.util.Base64.DEFAULT))
        // 5004 takes the video value "600", 5005 takes the audio "90" over the video "30", and
        // 5006 gets "".
        assertEquals(listOf("600", "90", ""), items.map { it.currentTime })
        // An empty playlist string leaves `currentTime` as "".
        assertEquals("", CookieManager().getMultimediaListTcUpdated(listOf(item(5004)), "").single().currentTime)
    }
}
