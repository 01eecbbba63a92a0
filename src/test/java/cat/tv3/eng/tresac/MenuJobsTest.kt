/*
 * Checks the older program's menu jobs by launching IntroActivity on a Device and running step
 * scripts such as "menu:opcio11" or "back;menu:opcio8". Results are read from Host.screen text,
 * from the top activity's views and adapters, and from d.report strings. The server is started
 * once per class and each test launches its own device, so tests share only the server and
 * process-wide state such as system properties.
 */
package cat.tv3.eng.tresac

import android.view.ViewGroup
import cat.ccma.android.tresplay.start.Device
import cat.ccma.android.tresplay.start.Host
import cat.tv3.eng.tresac.objects.TV3Application
import cat.tv3.mvp.MVPFSActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.util.concurrent.PausedExecutorService
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.robolectric.RuntimeEnvironment

/** The older program's options-menu jobs: lives, the guide, analytics, ads, podcasts, portals and about, against the local content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TV3Application::class)
class MenuJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { Host.startServer() }
    }

    /**
     * Runs the steps before returning, so each test begins on the screen its script reaches.
     */
    private fun device(steps: String) = Device.launch(IntroActivity::class.java).apply { run(steps) }

    /**
     * Throws if the device has no screen. Callers search for a label wrapped in quotes, so TV3
     * inside a longer quoted title does not count.
     */
    private fun screen(d: Device) = Host.screen(d.screen!!)

    @Test
    fun livesListTheFeedsChannelsAndOneOpensThePlayer() {
        val d = device("menu:opcio11")
        for (canal in listOf("TV3", "3/24", "Canal Súper3", "El 33", "Esport3")) assertTrue(canal, "\"$canal\"" in screen(d))
        d.run("tap:El 33")
        val play = d.top!!.intent
        // getIntExtra falls back to -1, so a missing type extra fails the check instead of passing
        // as 0.
        assertTrue(d.top is MVPFSActivity)
        assertEquals(listOf("33", 0), listOf(play.getStringExtra("params"), play.getIntExtra("type", -1)))
    }

    @Test
    fun theGuideShowsTodayOfAChannelOrSaysItHasNone() {
        val d = device("menu:opcio6")
        val today = d.top!!.findViewById<android.widget.ListView>(R.id.listAvuiProgramacio)!!.adapter // scrolled to now, so its rows are read from the list
        // Items that are not a Programa fail the cast and are dropped by runCatching and
        // mapNotNull. Each kept item becomes hour plus title, e.g. "09:00 Cuina d'estiu".
        val rows = (0 until today.count).mapNotNull { runCatching { today.getItem(it) as cat.tv3.eng.tresac.Classes.classesBase.Programa }.getOrNull()?.let { p -> p.hora + " " + p.titol } }
        for (row in listOf("06:00 Notícies del matí", "09:00 Cuina d'estiu", "23:30 Música al carrer")) assertTrue(rows.toString(), row in rows)
        // The channel image of the third button in the grid's button row. It is clicked on the
        // view itself, and d.settle() comes before anything is read.
        val channel = d.top!!.findViewById<ViewGroup>(R.id.layout_botons_graella)!!.getChildAt(2).findViewById<android.view.View>(R.id.GraellaCanalImatge)!!
        channel.performClick(); d.settle()
        assertTrue(d.report("cs3").contains("\"${d.top!!.getString(R.string.no_graella_info_text)}\""))
        val list = d.top!!.findViewById<android.view.View>(R.id.listAvuiProgramacio)!!
        assertEquals(android.view.View.VISIBLE, list.visibility) // the grid already shown stays
        channel.performClick(); d.settle()
        assertEquals(android.view.View.VISIBLE, list.visibility) // as it does for the channel already chosen
    }

    @Test
    fun aChannelsGuideThatArrivesAfterTheScreenIsLeftShowsNothing() {
        val d = device("menu:opcio6")
        // From here on, AsyncTasks queue in this paused executor instead of running. The download
        // started by the click can only finish at runAll, after back has left the screen.
        val downloads = PausedExecutorService().also { ShadowPausedAsyncTask.overrideExecutor(it) }
        d.top!!.findViewById<ViewGroup>(R.id.layout_botons_graella)!!.getChildAt(2).findViewById<android.view.View>(R.id.GraellaCanalImatge)!!.performClick()
        d.run("back")
        downloads.runAll(); d.settle()
        // The late result must open no dialog on the screen already left.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
    }

    @Test
    fun theAnalyticsStandInRecordsEachScreensName() {
        val d = device("")
        d.step("menu:opcio6"); d.settle()
        // ADMS_Measurement writes each hit as the current activity's simple name, then track, then
        // its vars. A TreeMap keeps the vars sorted by key, so appState sorts ahead of eVar4 and
        // is expected right after the brace.
        assertTrue(d.report("guide").contains(Regex("Analytics ADMS: .* GraellaActivity track \\{appState=Avui, .*eVar4=Programació")))
    }

    @Test
    fun adsAreAskedOnlyWhenTheConfigSaysSo() {
        fun asked() = ShadowLog.getLogs().count { it.msg.startsWith("loadAd") && it.msg.endsWith(": no ad") }
        device("tap:Coca de recapte")
        // Without the tresplay.content.publi property, opening the video must log no ad request.
        assertEquals(0, asked())
        System.setProperty("tresplay.content.publi", "true")
        // Cleared in finally so the property cannot leak into later tests, even when the launch
        // throws.
        try { device("tap:Coca de recapte") } finally { System.clearProperty("tresplay.content.publi") }
        // The ad page id must appear between "page " and a space, so a longer id containing it
        // does not match.
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("page " + RuntimeEnvironment.getApplication().getString(R.string.PUBLI_PAGE_ID_FitxaVideo) + " ") })
    }

    @Test
    fun podcastsPortalsAndAboutShowTheirListsAndLinks() {
        val d = device("menu:opcio3")
        for (text in listOf("Cuina d'estiu", "Cuina d'estiu: receptes", "Música al carrer")) assertTrue(text, "\"$text\"" in screen(d))
        d.run("tap:Música al carrer")
        // Tapping this podcast must show the podcast_list_player_nodisponible toast.
        assertEquals(d.top!!.getString(R.string.podcast_list_player_nodisponible), ShadowToast.getTextOfLatestToast())
        d.run("back;menu:opcio8")
        assertTrue("\"Notícies\"" in screen(d))
        d.step("tap:Esports"); d.settle()
        // [^ ]* accepts any server host up to the next space, but the path and id=2 must match
        // exactly.
        assertTrue(d.report("portal").contains(Regex("leaves the app: android.intent.action.VIEW http://[^ ]*/tresac/portal.html\\?id=2")))
        d.step("back"); d.settle(); d.step("menu:opcio10"); d.settle()
        assertTrue("\"${d.top!!.getString(R.string.about_text)}\"" in screen(d))
        d.step("back"); d.settle(); d.step("menu:opcio9"); d.settle()
        // The opcio9 job also leaves the app, to the server's atencio.html.
        assertTrue(d.report("atencio").contains(Regex("leaves the app: android.intent.action.VIEW http://[^ ]*/tresac/atencio.html")))
    }
}
