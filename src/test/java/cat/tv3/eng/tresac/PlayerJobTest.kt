package cat.tv3.eng.tresac

import android.webkit.WebView
import android.widget.VideoView
import cat.ccma.android.tresplay.start.Device
import cat.ccma.android.tresplay.start.Host
import cat.tv3.eng.tresac.objects.TV3Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The MVP player (issue 15): its core page from the server, the page's calls through tvcNativePlayer, the end of the playlist. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TV3Application::class)
class PlayerJobTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { Host.startServer() }
    }

    @Test
    fun thePageLoadsTheVideoFeedThroughTheAppAndItsSourceGoesToTheVideoView() {
        val base = System.getProperty("tresplay.content.base")
        val d = Device.launch(IntroActivity::class.java).apply { run("tap:Coca de recapte;tap:bt_play_video") }
        val page = d.top!!.findViewById<WebView>(cat.tv3.mvp.R.id.webView1)!!
        assertEquals(base + "tresac/mvp.html", shadowOf(page).lastLoadedUrl)
        d.run("js:tvcNativePlayer.loaded()")
        assertEquals("javascript:require('app').initWithIdint('5002');", shadowOf(page).lastLoadedUrl)
        d.run("js:tvcNativePlayer.ajax('${base}tresac/video?id=5002','onVideo','onError','xml')")
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.startsWith("javascript:onVideo('<?xml") && "<video url=\"${base}tresac/media?id=5002\"/>" in shadowOf(page).lastLoadedUrl)
        d.run("js:tvcNativePlayer.setSrc('${base}tresac/media?id=5002')")
        assertEquals(base + "tresac/media?id=5002", shadowOf(d.top!!.findViewById<VideoView>(cat.tv3.mvp.R.id.videoView)!!).videoURIString)
        assertTrue(d.run("js:tvcNativePlayer.playVideo();wait:2000").contains(Regex("Video .* playing at [1-9]")))
        d.run("js:tvcNativePlayer.endPlaylist()")
        assertTrue(d.top is VideoDetailActivity)
    }
}
