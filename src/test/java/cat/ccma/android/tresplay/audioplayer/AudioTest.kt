/*
 * Drives the whole app on a Device from LivesTest against the stub ContentServer and inspects
 * audio through AudioExoPlayerService.LocalBinder, read out of NavHostActivity's private binder
 * field. Each test opens a radio or an audio link, steps the device and then checks the binder,
 * the mini player, the last posted notification and ContentServer.COUNTS. Tests that store their
 * Device in the field let @After close the player and settle; a test that leaves it null skips
 * that.
 */
package cat.ccma.android.tresplay.audioplayer

import android.app.Notification
import android.app.NotificationManager
import android.util.Base64
import android.view.View
import android.widget.TextView
import cat.ccma.android.tresplay.NavHostActivity
import cat.ccma.android.tresplay.audioplayer.service.AudioExoPlayerService
import cat.ccma.android.tresplay.lives.LivesTest
import cat.ccma.android.tresplay.start.Device
import cat.ccma.android.tresplay.start.ShadowCastContext
import cat.ccma.android.tresplay.start.ShadowFirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.contentserver.ContentServer

/** Audio: AudioExoPlayerService bound for real, ExoPlayer over HTTP, the mini player and the notification. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseApp::class, ShadowCastContext::class])
class AudioTest {
    companion object {
        /**
         * The content server is started once for the class through LivesTest.
         */
        @BeforeClass @JvmStatic
        fun server() { LivesTest.server() }
    }

    private var device: Device? = null

    /** The person closes the player, as the service's timers would otherwise outlive the test. */
    @After
    fun close() { device?.let { binder(it)?.closeAudioPlayer(); it.settle() } }

    /**
     * The result is null when the activity has no bound service.
     */
    private fun binder(device: Device) = NavHostActivity::class.java.getDeclaredField("binder").apply { isAccessible = true }.get(device.top) as AudioExoPlayerService.LocalBinder?

    private fun notification(): Notification = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.last()

    private fun miniPlayer(device: Device): View = device.top!!.findViewById(cat.ccma.android.tresplay.common.R.id.audioPlayer)!!

    /**
     * Settling after each step lets the next assertion see the UI once pending work has run.
     */
    private fun step(device: Device, step: String) { device.step(step); device.settle() }

    @Test
    fun aRadioChannelPlaysLiveWithItsMiniPlayerNotificationAndAudienceMarks() {
        val device = LivesTest.lives().also { device = it }
        val title = LivesTest.onAir("cr")
        // The mark count is taken before the tap, so the later check counts only marks sent by
        // this playback.
        val marks = ContentServer.COUNTS.getOrDefault("pixmarklive", 0)
        step(device, "tap:$title")
        val subtitle = device.top!!.findViewById<TextView>(R.id.audio_player_label_subtitle_music)!!
        // The subtitle fills in asynchronously; this waits up to five times 500 ms for it.
        repeat(5) { if (subtitle.text.isEmpty()) step(device, "wait:500") }
        assertEquals(View.VISIBLE, miniPlayer(device).visibility)
        assertEquals(title, subtitle.text.toString())
        assertEquals(title, notification().extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The live notification carries four actions.
        assertEquals(4, notification().actions.size)
        assertTrue(binder(device)!!.getIsLive()!! && binder(device)!!.getIsPlaying()!!)
        val refreshes = ContentServer.COUNTS.getOrDefault("lives", 0)
        val position = binder(device)!!.getCurrentAudioTime()!!
        // Advancing the clock one step lets the service's timers fire both an audience mark and a
        // refresh of the lives list.
        step(device, "time:+1")
        assertNotEquals(position, binder(device)!!.getCurrentAudioTime()!!) // a live position is within the sliding window: it moves on, or back when the window slides
        assertTrue((ContentServer.COUNTS.getOrDefault("pixmarklive", 0)) >= marks + 1)
        assertTrue(ContentServer.COUNTS.getOrDefault("lives", 0) > refreshes)
        // After the refresh the subtitle still matches what LivesTest says is on air.
        assertEquals(LivesTest.onAir("cr"), subtitle.text.toString())
    }

    @Test
    fun leavingTheAppWhileARadioPlaysEndsItsAudienceMarks() {
        val device = LivesTest.lives()
        step(device, "tap:${LivesTest.onAir("cr")}")
        val activity = device.top!!
        // The private job field holds the coroutine that sends the marks; it is polled until it
        // has been set.
        val marks = NavHostActivity::class.java.getDeclaredField("job").apply { isAccessible = true }
        repeat(5) { if (marks.get(activity) == null) step(device, "wait:500") }
        // Up to three backs are pressed until no activity is on top.
        repeat(3) { if (device.top != null) step(device, "back") }
        assertNull(device.top)
        assertTrue((marks.get(activity) as kotlinx.coroutines.Job).isCancelled)
    }

    @Test
    fun anAudioPausesPlaysAndStopsFromTheConnectionTheMiniPlayerAndTheNotificationAndResumesWhereItWasLeft() {
        val device = LivesTest.start().also { device = it }
        val playlist = Base64.encodeToString("""{"data":{"WCR_AUDIO_MM":{}}}""".toByteArray(), Base64.NO_WRAP)
        // The playlist key goes in through the page's JavaScript storage bridge, which makes the
        // player keep resume positions.
        step(device, """js:appCCMAStorage.set('{"key":"_ccma_resume_playlist","value":"$playlist"}')""")
        step(device, "link:http://127.0.0.1/escolta/1234567")
        val audio = binder(device)!!
        assertTrue(audio.getIsPlaying()!! && !audio.getIsLive()!!)
        // run with print off does not settle, so the state is read right after the connection
        // returns.
        device.run("network:off;network:on", print = false)
        assertEquals(false, audio.getIsPlaying()) // the connection receiver toggles when the connection is back
        step(device, "tap:audio_player__img__play_pause_button")
        assertEquals(true, audio.getIsPlaying())
        step(device, "tap:audio_player__img__play_pause_button")
        assertEquals(false, audio.getIsPlaying())
        // The notification's second action plays and its third moves the position to at least 10
        // s.
        step(device, "notification:2")
        assertEquals(true, audio.getIsPlaying())
        step(device, "notification:3")
        assertTrue(audio.getCurrentAudioTime()!! >= 10_000)
        // The fourth action closes the player and hides the mini player.
        step(device, "notification:4")
        assertEquals(View.GONE, miniPlayer(device).visibility)

        step(device, "link:http://127.0.0.1/escolta/1234567")
        // Opening the same link again resumes from the stored position rather than from zero.
        assertTrue(binder(device)!!.getCurrentAudioTime()!! >= 10_000)
        assertEquals(View.VISIBLE, miniPlayer(device).visibility)
    }

    @Test
    fun anAudioTheServerDoesNotKnowShowsThePlayersError() {
        val device = LivesTest.start().also { device = it }
        // The stub server does not know id 999, so playback fails.
        step(device, "link:http://127.0.0.1/escolta/999")
        val error = device.top!!.findViewById<View>(R.id.audio_player__container__error)!!
        // The error view can take a while; this waits up to five times 2 s.
        repeat(5) { if (error.visibility != View.VISIBLE) step(device, "wait:2000") }
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("No s'ha pogut reproduir l'àudio", device.top!!.findViewById<TextView>(R.id.audio_player__label__error)!!.text.toString())
    }
}
