/*
 * Exercises the rules under the audio player without starting playback. It covers isANumber on
 * ids, the parameters PixMarkManager builds for a mark, AdVO creation with AudioVO.getAd order,
 * and the positions CCMAStorageManager keeps for resuming.
 */
package cat.ccma.android.tresplay.audioplayer

import android.util.Base64
import cat.ccma.android.ccmastorage.CCMAStorageManager
import cat.ccma.android.tresplay.audioplayer.model.vo.AdVO
import cat.ccma.android.tresplay.audioplayer.model.vo.AudioVO
import cat.ccma.android.tresplay.audioplayer.model.vo.StateAudio
import cat.ccma.android.tresplay.common.util.cookie.getCurrentTimeToMillis
import cat.ccma.android.tresplay.home.ui.util.PixMarkManager
import es.braratra.library.ktextensions.isANumber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import cat.ccma.android.tresplay.start.ShadowCastContext
import cat.ccma.android.tresplay.start.ShadowFirebaseApp

/** The rules audio rests on: live or on-demand by id, the audience mark's parameters and interval, the resume position. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseApp::class, ShadowCastContext::class])
class AudioRulesTest {

    @Test
    fun aNumericIdIsAnOnDemandAudioAndAChannelCodeALiveOne() {
        assertTrue("1234567".isANumber())
        assertFalse("cr".isANumber())
        // toIntOrNull gives null for an empty string, so an empty id counts as live.
        assertFalse("".isANumber())
    }

    @Test
    fun aLiveMarkIsABroadcastEvery55sAndAnOnDemandOneCarriesItsSecondsEvery30s() {
        val device = "0123456789abcdef0123456789"
        // The map is built from each parameter's name to its defaultValue; 90_500 is passed both
        // to configurePixMark and as the position.
        fun params(live: Boolean) = PixMarkManager().apply { configurePixMark("1234567", 90_500) }
            .getPixMarkParams(live, 1_000L, 90_500, "user", device, "", "loc", "6.3.0").associate { it.name to it.defaultValue }
        val live = params(true)
        // A live mark reports position "0", format broadcast and frequency 55, and it carries the
        // content id as cid.
        assertEquals(listOf("directe", "0", "broadcast", "55", "1234567"), listOf(live["live"], live["tc"], live["format"], live["freq"], live["cid"]))
        // The "an" parameter is left out entirely on a live mark.
        assertEquals(null, live["an"])
        val vod = params(false)
        // The on-demand position is whole seconds: 90_500 ms gives "90", with the 500 ms dropped.
        assertEquals(listOf("diferit", "90", "", "30", "false"), listOf(vod["live"], vod["tc"], vod["format"], vod["freq"], vod["an"]))
        // The sn value starts with the first 24 characters of the 26-character device id.
        assertTrue(vod["sn"]!!.startsWith(device.substring(0, 24)))
    }

    @Test
    fun aPreRollIsDueOnceAtTheStartAPostRollWhenTheAudioHasFinishedAndAnOffsetOfAnotherKindIsDropped() {
        // An offset other than pre or post yields no ad at all.
        assertEquals(null, AdVO.createAd("t", "start", 5))
        // The post-roll is listed first, yet the pre-roll comes out first.
        val audio = AudioVO(listAds = mutableListOf(AdVO.createAd("post", "post", 0)!!, AdVO.createAd("pre", "pre", 5)!!))
        // A skip offset of 5 seconds is kept as 5000 milliseconds.
        assertEquals(listOf("pre", "5000"), audio.getAd()!!.let { listOf(it.tag, it.skipoffset.toString()) })
        // The pre-roll is handed out once, and the post-roll is not due while the audio is
        // unfinished.
        assertEquals(null, audio.getAd())
        audio.stateAudio = StateAudio.FINISHED
        assertEquals("post", audio.getAd()!!.tag)
    }

    @Test
    fun theResumePositionIsTheStoredSecondsOfThatAudioOnlyOnceThePageKeepsAPlayList() {
        val storage = CCMAStorageManager(RuntimeEnvironment.getApplication())
        var positions = listOf<Int>()
        // The storage calls run on a worker thread, and join() makes its write to positions
        // visible before the assertion.
        Thread {
            storage.removeStorage()
            // With no playlist key stored, this update keeps nothing, so the read just after it
            // gives 0.
            storage.updatePlayListItem("1", 12_000)
            val none = storage.getItemAudioCurrentTime("1").getCurrentTimeToMillis()
            // The resume playlist key is a Base64 JSON object holding WCR_AUDIO_MM; once it is
            // present, updates are kept.
            storage.setItemFromStorage("_ccma_resume_playlist", Base64.encodeToString("""{"data":{"WCR_AUDIO_MM":{}}}""".toByteArray(), Base64.NO_WRAP), "", "", "")
            storage.updatePlayListItem("1", 12_900)
            positions = listOf(none, storage.getItemAudioCurrentTime("1").getCurrentTimeToMillis(), storage.getItemAudioCurrentTime("2").getCurrentTimeToMillis())
        }.apply { start(); join() }
        // 12_900 reads back as 12_000, since only whole seconds survive, and audio "2" was never
        // stored, so it gives 0.
        assertEquals(listOf(0, 12_000, 0), positions)
    }
}
