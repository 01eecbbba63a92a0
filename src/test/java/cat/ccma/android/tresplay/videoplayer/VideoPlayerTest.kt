/*
 * Drives the video player through the app's Lives screen and through its bridge classes directly,
 * against a content server that LivesTest.server starts once per class. The player helper taps the
 * on-air tv3 entry and returns the player's WebView, so a test can read the URL it loaded or the
 * JavaScript interfaces it holds. One test checks that URL and its token, stores a position
 * through the page's storage bridge, and reopens the player to read the position back. The others
 * check the error page for an unknown id, the parameter rules of createPlayerUrl, and that
 * EventJSManager passes page calls on to the app and library contracts.
 */
package cat.ccma.android.tresplay.videoplayer

import android.util.Base64
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import cat.ccma.android.ccmastorage.CCMAWebStorageManager
import cat.ccma.android.tresplay.lives.LivesTest
import cat.ccma.android.tresplay.start.Device
import cat.ccma.android.tresplay.start.Host
import cat.ccma.android.tresplay.start.ShadowCastContext
import cat.ccma.android.tresplay.start.ShadowFirebaseApp
import es.braratra.ccmaplayer.contract.AdobeEventContract
import es.braratra.ccmaplayer.contract.EventLibraryContract
import es.braratra.ccmaplayer.contract.PlayerAppContract
import es.braratra.ccmaplayer.manager.EventJSManager
import es.braratra.ccmaplayer.model.js.CCMAPlayerJSModel
import es.braratra.ccmaplayer.utils.createPlayerUrl
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The video player: a TV channel of Lives opens VideoPlayerFragment's player page; its bridges; the player URL rule. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseApp::class, ShadowCastContext::class])
class VideoPlayerTest {
    companion object {
        /**
         * Starts the shared content server once, before any test in this class runs, by reusing
         * the Lives tests' server setup.
         */
        @BeforeClass @JvmStatic
        fun server() { LivesTest.server() }
    }

    /**
     * Settling lets the navigation finish. The destination check then fails early if the tap did
     * not reach videoPlayerFragment, and the non-null assertions turn a missing WebView into an
     * immediate failure.
     */
    private fun player(device: Device): WebView {
        device.step("tap:" + LivesTest.onAir("tv3"))
        device.settle()
        assertEquals("videoPlayerFragment", Host.destination(device.top as FragmentActivity))
        return device.top!!.findViewById<WebView>(es.braratra.ccmaplayer.R.id.ccmaplayer__webview__main)!!
    }

    @Test
    fun aTvChannelPlaysWithItsIdAndTheUsersTokenAndThePagesStoredPositionComesBack() {
        val device = LivesTest.lives()
        val page = player(device)
        // lastLoadedUrl is the last URL the shadowed WebView was asked to load, so it is the
        // player URL built when the fragment opened.
        val url = shadowOf(page).lastLoadedUrl
        assertTrue(url, url.startsWith(LivesTest.base + "player?id=tv3&device=mobil"))
        // The token follows "&at=" and is split on its dots. Index 1 is its second segment, which
        // is decoded below as URL-safe Base64 JSON and must hold 1001 under extension_ccmaIdint.
        val token = url.substringAfter("&at=").split('.')[1]
        assertEquals("1001", JSONObject(String(Base64.decode(token, Base64.URL_SAFE))).getString("extension_ccmaIdint"))

        // The js: step calls the page's appCCMAStorage bridge as the page script would, storing 42
        // under position_tv3. Going back and reopening the player shows whether the value outlives
        // that fragment.
        device.step("""js:appCCMAStorage.set('{"key":"position_tv3","value":"42"}')""")
        device.step("back")
        device.settle()
        val again = shadowOf(player(device)).getJavascriptInterface("appCCMAStorage") as CCMAWebStorageManager
        var answer = ""
        // The call runs on its own thread, and join makes this test wait for the answer, much as
        // WebView calls JavaScript interfaces off the main thread. The answer is JSON whose result
        // field is the success flag and whose value field is the stored value.
        Thread { answer = again.get("""{"key":"position_tv3"}""") }.apply { start(); join() }
        val stored = JSONObject(answer)
        assertEquals(true, stored.getBoolean("result"))
        assertEquals("42", stored.getString("value"))
    }

    @Test
    fun aVideoIdTheMediaServiceDoesNotKnowShowsThePlayersError() {
        // With print = false, run returns the screen dump without printing it. The unknown id must
        // still reach the player URL, and the page must carry the unavailable-video message.
        val screen = LivesTest.start().run("link:/directe/nothere/", print = false)
        assertTrue(screen, screen.contains("player?id=nothere") && screen.contains("page=\"Aquest vídeo no està disponible\""))
    }

    @Test
    fun thePlayerUrlFillsIdAndDeviceKeepsTheOwnParamsAndPutsPAndTokenLast() {
        // Worked example: $(id) and $(device) become tv3 and mobil. Of the own params
        // device=tablet&lang=ca, device is dropped because the template already sets it, and
        // lang=ca is kept. Then p=P and at=T go last, after a #.
        val url = "http://h/player?id=\$(id)&device=\$(device)".createPlayerUrl("P", "T", "tv3", "mobil", CCMAPlayerJSModel.instance, "device=tablet&lang=ca")
        assertEquals("http://h/player?id=tv3&device=mobil&lang=ca#p=P&at=T", url)
        // With an empty p, an empty token and no own params, only the id is filled in: $(id)
        // becomes 42 and nothing is appended.
        assertEquals("http://h/e/42", "http://h/e/\$(id)".createPlayerUrl("", "", "42", "mobil", CCMAPlayerJSModel.instance, ""))
    }

    @Test
    fun thePagesCallsReachTheAppAndTheLibrary() {
        val calls = mutableListOf<String>()
        // Each fake contract appends a tag to calls, so the final list shows which callbacks ran
        // and in what order.
        val app = object : PlayerAppContract {
            override fun failureService(code: Int?) { calls += "failure $code" }
            override fun toggleFullScreen() { calls += "fullscreen" }
            override fun toggleEmbed() { calls += "embed" }
            override fun closedFullScreenWithBtnBack(isFullScreenBackBtn: Boolean) {}
        }
        val library = object : EventLibraryContract { override fun onCastVideoReceived(url: String, title: String, poster: String) { calls += "cast $url $title $poster" } }
        val adobe = object : AdobeEventContract { override fun onAdobeParamsReceived(params: HashMap<String, String>) { calls += "adobe $params" } }
        val bridge = EventJSManager(library, app, adobe)
        // setFullscreen(true) must reach toggleFullScreen and setFullscreen(false) must reach
        // toggleEmbed. castingReady parses its JSON and hands chromecastUrl, title and poster to
        // the library.
        bridge.setFullscreen(true)
        bridge.setFullscreen(false)
        bridge.castingReady("""{"chromecastUrl":"u","title":"t","poster":"p"}""")
        // Nothing here triggers failureService or the Adobe callback, so neither adds an entry.
        assertEquals(listOf("fullscreen", "embed", "cast u t p"), calls)
    }
}
