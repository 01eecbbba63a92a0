/*
 * Runs the older app's browsing jobs. Each one starts a fresh Device at IntroActivity and runs a
 * semicolon-separated script of taps, menus, scrolls and searches against the content server,
 * which is started once per class. Assertions read Host.screen's text dump of the current screen,
 * where a quoted string is a whole piece of shown text, or they inspect the top activity, its
 * views and its intents directly. The tests cover a list refreshing and opening a video's detail,
 * the detail's share, podcast and play actions, the error for an unknown video, programme paging,
 * the tablet programme page, favourites and search.
 */
package cat.tv3.eng.tresac

import android.app.SearchManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.widget.ImageView
import android.widget.ListView
import cat.ccma.android.tresplay.start.Device
import cat.ccma.android.tresplay.start.Host
import cat.tv3.eng.tresac.Classes.classesBase.PreferitDetails
import cat.tv3.eng.tresac.objects.TV3Application
import cat.tv3.mvp.MVPFSActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The older program's browsing jobs, started as the README's start does, against the local content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TV3Application::class)
class BrowseJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { Host.startServer() }
    }

    /**
     * Every call launches a new device and runs the steps on it. Favourites saved by one device
     * are still there for the next one in the same test, which
     * aFavouriteIsListedKeptAndRemovedByItsIconOrLongPress relies on.
     */
    private fun device(steps: String) = Device.launch(IntroActivity::class.java).apply { run(steps) }

    /**
     * The non-null assertion fails the test if the device has no screen. Otherwise Host.screen
     * renders that screen as the text the assertions search.
     */
    private fun screen(d: Device) = Host.screen(d.screen!!)

    @Test
    fun aListOpensItsVideosDetail() {
        val d = device("tap:mesvistos")
        // The refresh is detected by a change in the last-update stamp. The 2000 ms wait lets the
        // refreshed stamp differ from the first one.
        val updated = Regex("Darrera actualització: [^\"]*")
        val before = updated.find(screen(d))!!.value
        d.run("wait:2000;refresh:listViewVideos")
        assertNotEquals(before, updated.find(screen(d))!!.value)
        d.run("tap:Edició de dimarts")
        assertTrue(d.top is VideoDetailActivity)
        // Each text is searched for inside quotes, so it must appear as a whole shown string and
        // not as part of a longer one.
        for (text in listOf("Notícies del vespre", "Edició de dimarts", "41.30", "15/12/2026")) assertTrue(text, "\"$text\"" in screen(d))
    }

    @Test
    fun theDetailSharesPlaysAndShowsTheAgeRating() {
        val d = device("tap:Coca de recapte")
        val rating = d.top!!.findViewById<ImageView>(R.id.imgCodiEdatVideo)!!
        // createdFromResId names the drawable resource the image was built from, which must be the
        // 7 rating image for this video.
        assertEquals(R.drawable.codi_edat_7, shadowOf(rating.drawable).createdFromResId)
        d.step("menu:opcio_share"); d.settle()
        val share = d.report("share")
        // The share must leave the app as a chooser around a text/plain SEND. Its text is the
        // programme, the title and the video page link for id 5002, one per line.
        assertTrue(share, "leaves the app: android.intent.action.CHOOSER" in share && "[android.intent.action.SEND type=text/plain" in share)
        assertTrue(share, share.contains(Regex("TEXT=Cuina d'estiu\nCoca de recapte\nhttp://[^\n]*/tresac/video.html\\?id=5002\n")))
        d.step("menu:opcio_podcast"); d.settle()
        // While no app can view http, the podcast entry shows the not-available toast.
        assertEquals(d.top!!.getString(R.string.video_detail_podcast_player_nodisponible), ShadowToast.getTextOfLatestToast())
        val player = ComponentName("org.example.podcasts", "org.example.podcasts.Player")
        // Registering a player activity with a default VIEW filter for http lets the same menu
        // entry resolve, so it now opens the mp3 URL outside the app.
        shadowOf(d.top!!.packageManager).addActivityIfNotPresent(player)
        shadowOf(d.top!!.packageManager).addIntentFilterForActivity(player, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        d.step("menu:opcio_podcast"); d.settle()
        assertTrue(d.report("podcast").contains(Regex("leaves the app: android.intent.action.VIEW http://[^ ]*/tresac/podcast/5002.mp3")))
        d.step("tap:bt_play_video"); d.settle()
        val play = d.top!!.intent
        assertTrue(d.top is MVPFSActivity)
        // The play button must open MVPFSActivity with params 5002, type 1 and autoplay true, plus
        // a player core URL ending in mvp.html.
        assertEquals(listOf("5002", 1, true), listOf(play.getStringExtra("params"), play.getIntExtra("type", 0), play.getBooleanExtra("autoplay", false)))
        assertTrue(play.getStringExtra("playerCoreURL")!!.endsWith("/tresac/mvp.html"))
    }

    @Test
    fun aVideoTheServerDoesNotKnowShowsTheErrorDialog() {
        val d = device("")
        // The detail is started directly with an id the server does not know, so no list tap is
        // involved.
        d.start(Intent(d.top, VideoDetailActivity::class.java).putExtra("VideoID", "9999")); d.settle()
        assertTrue(d.report("unknown").contains("\"${d.top!!.getString(R.string.video_detail_download_error_text)}\""))
    }

    @Test
    fun aProgrammeOpensItsVideosPagedToTheEnd() {
        val d = device("tap:programes;tap:Arxiu")
        assertTrue("\"Música al carrer\"" in screen(d))
        d.run("tap:En emissió;tap:Àlbum de família;scroll:listView_videos_programa;scroll:listView_videos_programa")
        val list = d.top!!.findViewById<ListView>(R.id.listView_videos_programa)!!
        // Two scrolls load pages until 22 videos are listed. A third scroll leaves the count at
        // 22, which shows that paging stops at the end.
        assertEquals(22, list.adapter.count)
        assertTrue("\"Retrat de família 1\"" in screen(d))
        d.run("scroll:listView_videos_programa")
        assertEquals(22, list.adapter.count)
    }

    @Test @Config(qualifiers = "xlarge-land")
    fun theTabletProgrammeShowsItsFileAndUpcomingBroadcasts() {
        val d = device("tap:Programes;tap:Àlbum de família")
        assertTrue(d.top is ProgramVideoListActivityTablet)
        // These texts are checked without quotes, so they may be part of a longer shown string.
        for (text in listOf("Històries de les famílies del país.", "Les festes d'hivern", "21:50")) assertTrue(text, text in screen(d))
    }

    @Test
    fun aFavouriteIsListedKeptAndRemovedByItsIconOrLongPress() {
        // Two devices in turn mark a video as a favourite, one from its detail and one reached
        // through the most-viewed list, before a third device opens the favourites list.
        device("tap:Coca de recapte;menu:opcio_preferit;back;back")
        device("tap:mesvistos;tap:Edició de dimarts;menu:opcio_preferit")
        val d = device("menu:opcio4")
        assertTrue(d.top is PreferitsActivity && "\"Coca de recapte\"" in screen(d))
        val list = d.top!!.findViewById<ListView>(R.id.listView_preferits)!!
        // The titles of the first two rows are read from the adapter before anything is removed.
        val (first, second) = (0..1).map { (list.adapter.getItem(it) as PreferitDetails).titol }
        // Clicking the remove icon on the second row and confirming with Sí removes only that row.
        // A long press on the first row, then Sí, empties the list.
        list.getChildAt(1).findViewById<ImageView>(R.id.image_remove_favorite)!!.performClick()
        d.run("tap:Sí")
        assertTrue("\"$first\"" in screen(d) && "\"$second\"" !in screen(d))
        d.run("long:$first;tap:Sí")
        assertTrue("\"No tens cap vídeo preferit\"" in screen(d))
    }

    @Test
    fun searchListsTheMatchesOrSaysThereAreNone() {
        val d = device("search:retrat de família 2")
        assertTrue(d.top is SearchableActivity)
        for (text in listOf("Retrat de família 20", "Retrat de família 12", "Retrat de família 2")) assertTrue(text, "\"$text\"" in screen(d))
        // Suggestion URI of the app's recent-search provider, queried below with the prefix retr
        // as the selection argument.
        val recent = Uri.parse("content://cat.tv3.eng.tresac.Classes.MySuggestionProvider/" + SearchManager.SUGGEST_URI_PATH_QUERY)
        // runUntil polls for up to 3000 ms, until the first suggestion for retr is the search just
        // made.
        assertTrue(Host.runUntil(3000) { d.top!!.contentResolver.query(recent, null, " ?", arrayOf("retr"), null)!!.use { it.moveToFirst() && it.getString(it.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)) == "retrat de família 2" } })
        d.run("search:xyz")
        assertTrue("\"${d.top!!.getString(R.string.search_result_no_items)}\"" in screen(d))
        // A search with no matches must replace the earlier results, not add to them.
        assertFalse("\"Retrat de família 20\"" in screen(d))
    }
}
