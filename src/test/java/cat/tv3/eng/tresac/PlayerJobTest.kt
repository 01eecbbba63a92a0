/*
 * Exercises the MVP player by acting as its page: js steps call the tvcNativePlayer bridge, and
 * the test reads what the app sends back into the WebView through lastLoadedUrl. The page first
 * calls loaded(), which the app answers with an init call carrying the id. It then calls ajax(url,
 * success, error, type), which the app answers by calling the success or error function, then
 * setSrc, then playVideo. endPlaylist then brings back the screen before the player. Tests also
 * check what the player lets go of: the volume observer, audio focus and the service binding.
 */
package cat.tv3.eng.tresac

import android.app.NotificationManager
import android.media.AudioManager
import android.provider.Settings
import android.webkit.WebView
import android.widget.TextView
import android.widget.VideoView
import cat.ccma.android.tresplay.start.Device
import cat.ccma.android.tresplay.start.Host
import cat.tv3.eng.tresac.objects.TV3Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The MVP player: its core page from the server, the page's calls through tvcNativePlayer, the end of the playlist. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TV3Application::class)
class PlayerJobTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { Host.startServer() }
    }

    @Test
    fun thePageLoadsTheVideoFeedThroughTheAppAndItsSourceGoesToTheVideoView() {
        // Expected URLs append paths such as tresac/mvp.html straight to this base, so it must end
        // with a slash.
        val base = System.getProperty("tresplay.content.base")
        val d = Device.launch(IntroActivity::class.java).apply { run("tap:Coca de recapte;tap:bt_play_video") }
        val page = d.top!!.findViewById<WebView>(cat.tv3.mvp.R.id.webView1)!!
        // The player's page itself is loaded from the content server.
        assertEquals(base + "tresac/mvp.html", shadowOf(page).lastLoadedUrl)
        d.run("js:tvcNativePlayer.loaded()")
        // loaded() is answered with an init call for the video's id, 5002 here.
        assertEquals("javascript:require('app').initWithIdint('5002');", shadowOf(page).lastLoadedUrl)
        // Arguments are the URL, the names of the success and error functions, and the answer's
        // type.
        d.run("js:tvcNativePlayer.ajax('${base}tresac/video?id=5002','onVideo','onError','xml')")
        // The fetched XML must be passed to onVideo and point at the media URL for the same id.
        // The URL is the assertion message, so a failure shows what was loaded.
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.startsWith("javascript:onVideo('<?xml") && "<video url=\"${base}tresac/media?id=5002\"/>" in shadowOf(page).lastLoadedUrl)
        d.run("js:tvcNativePlayer.setSrc('${base}tresac/media?id=5002')")
        // setSrc must reach the VideoView unchanged.
        assertEquals(base + "tresac/media?id=5002", shadowOf(d.top!!.findViewById<VideoView>(cat.tv3.mvp.R.id.videoView)!!).videoURIString)
        // run returns the device's output. After the 2000 wait, the number after "playing at" must
        // start with 1 to 9, so playback has moved.
        assertTrue(d.run("js:tvcNativePlayer.playVideo();wait:2000").contains(Regex("Video .* playing at [1-9]")))
        d.run("js:tvcNativePlayer.endPlaylist()")
        // Ending the playlist must return to the video's detail screen.
        assertTrue(d.top is VideoDetailActivity)
        assertTrue(shadowOf(d.top!!.contentResolver).getContentObservers(Settings.System.CONTENT_URI).isEmpty()) // the player's volume observer goes with it
    }

    /**
     * The xlarge-land qualifier runs this test as a tablet.
     */
    @Test @Config(qualifiers = "xlarge-land")
    fun theTabletsLiveItemsFollowTheFeedAndAChannelItDoesNotHoldGetsTheServersErrorAndThePageEndsThePlayer() {
        val d = Device.launch(IntroActivity::class.java)
        // The opcio16 step must throw on the tablet. runCatching turns that throw into a failure
        // the test asserts.
        assertTrue(runCatching { d.run("menu:opcio16", print = false) }.isFailure)
        d.run("menu:opcio12;js:tvcNativePlayer.loaded()")
        assertEquals("javascript:require('app').initLiveWithIdint('324');", shadowOf(d.top!!.findViewById<WebView>(cat.tv3.mvp.R.id.webView1)!!).lastLoadedUrl)
        d.run("back;menu:opcio13;js:tvcNativePlayer.loaded()")
        val page = d.top!!.findViewById<WebView>(cat.tv3.mvp.R.id.webView1)!!
        // opcio13 starts the live player with an empty id, unlike opcio12's 324.
        assertEquals("javascript:require('app').initLiveWithIdint('');", shadowOf(page).lastLoadedUrl)
        d.run("js:tvcNativePlayer.ajax('/tresac/directe?canal=','onVideo','onError','xml')")
        // The answer comes later, so the looper runs until the page receives anything other than
        // the init call.
        Host.runUntil { shadowOf(page).lastLoadedUrl != "javascript:require('app').initLiveWithIdint('');" }
        // The server's 404 reaches the error function as a string.
        assertEquals("javascript:onError('404');", shadowOf(page).lastLoadedUrl)
        d.run("js:tvcNativePlayer.endPlaylist()")
        // Here, ending the playlist returns to HomeActivityTablet.
        assertTrue(d.top is HomeActivityTablet)
    }

    @Test
    fun anMp3SourceGoesToTheAudioServiceWhoseNotificationPausesAndStopsIt() {
        val d = Device.launch(IntroActivity::class.java).apply { run("tap:Coca de recapte;tap:bt_play_video;js:tvcNativePlayer.loaded()") }
        // An mp3 format in the source's query must start MVPAudioMediaPlayerService.
        assertTrue(d.run("js:tvcNativePlayer.setSrc('/tresac/media?format=mp3&id=5002')").contains("started service MVPAudioMediaPlayerService"))
        val notification = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.last()
        // The last notification posted must carry these two actions, in this order.
        assertEquals(listOf("Reprodueix", "Atura"), notification.actions.map { it.title.toString() })
        val position = d.top!!.findViewById<TextView>(cat.tv3.mvp.R.id.currentPosition)!!
        d.run("js:tvcNativePlayer.playVideo();wait:3000;notification:1")
        val paused = position.text.toString()
        // After three seconds of play, the notification:1 step must leave the position past 00:00.
        assertTrue(paused, paused != "00:00")
        d.run("wait:3000")
        // Three more seconds must not move it, so that step paused playback.
        assertEquals(paused, position.text.toString())
        d.run("notification:2")
        // notification:2 must put the position back to 00:00.
        assertEquals("00:00", position.text.toString())
        val audio = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java))
        assertEquals(audio.lastAudioFocusRequest.listener, audio.lastAbandonedAudioFocusListener) // so no focus change reaches the released player
        d.run("js:tvcNativePlayer.endPlaylist()")
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).boundServiceConnections.isEmpty()) // the player's binding goes with its screen
    }

    @Test
    fun afterAPermanentLossOfAudioFocusTheNotificationStopsAndPlayStartsAgain() {
        val d = Device.launch(IntroActivity::class.java).apply { run("tap:Coca de recapte;tap:bt_play_video;js:tvcNativePlayer.loaded()", print = false) }
        d.run("js:tvcNativePlayer.setSrc('/tresac/media?format=mp3&id=5002');js:tvcNativePlayer.playVideo();wait:2000", print = false)
        val focus = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)).lastAudioFocusRequest
        // A permanent loss is delivered straight to the last focus request's listener.
        focus.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        d.run("notification:2;tap:playAudioButton;wait:1000", print = false)
        val position = d.top!!.findViewById<TextView>(cat.tv3.mvp.R.id.currentPosition)!!
        val playing = position.text.toString()
        d.run("wait:3000", print = false)
        // The position must keep changing over three seconds, so play started again after the
        // loss.
        assertNotEquals(playing, position.text.toString())
    }
}
