/*
 * Checks the Lives tab end to end under Robolectric, plus the rule that decides when a single row
 * shows as unavailable. The companion starts the local content server once per class, then `start`
 * launches NavHostActivity with a stored user, accepts consent and waits for Home, and `lives`
 * taps the Lives tab. The expected titles are read straight from the server's lives answer through
 * `onAir`, so the assertions follow whatever data the server serves. One test sets a system
 * property that changes the server's geo answer, and the `@After` hook clears it. The last test
 * calls the row binding's extension directly with hand-built rights lists.
 */
package cat.ccma.android.tresplay.lives

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity
import cat.ccma.android.tresplay.NavHostActivity
import cat.ccma.android.tresplay.data.model.util.TypeDevice
import cat.ccma.android.tresplay.feature.lives.databinding.LivesRightListItemBinding
import cat.ccma.android.tresplay.lives.model.ArafemVO
import cat.ccma.android.tresplay.lives.model.ChannelVO
import cat.ccma.android.tresplay.lives.model.GeoTypeVO
import cat.ccma.android.tresplay.lives.ui.extensions.changeAvailableInterface
import cat.ccma.android.tresplay.start.Device
import cat.ccma.android.tresplay.start.Host
import cat.ccma.android.tresplay.start.ShadowCastContext
import cat.ccma.android.tresplay.start.ShadowFirebaseApp
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.contentserver.ContentServer
import java.net.URL

/** Lives: the Lives tab of NavHostActivity over HTTP, with a stored user; and the geo rights rule of its rows. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseApp::class, ShadowCastContext::class])
class LivesTest {
    companion object {
        lateinit var base: String

        @BeforeClass @JvmStatic
        fun server() { base = Host.startServer() }

        /** Starts the program with user 1001 stored: it ends on Home. */
        fun start(): Device {
            // `storeUser` runs before `Device.launch`, so the first activity starts with user 1001
            // already stored.
            Host.deviceId()
            Host.storeUser("1001")
            val device = Device.launch(NavHostActivity::class.java)
            // `runUntil` keeps running until `answerConsent(accept = true)` reports true, so the
            // consent prompt is handled before Home is awaited.
            Host.runUntil { Host.answerConsent(accept = true) }
            // Waits for the navigation destination of the top activity to become "homeFragment"
            // before returning the device.
            Host.runUntil { Host.destination(device.top as FragmentActivity) == "homeFragment" }
            return device
        }

        /** The Lives tab opened from the bottom menu. */
        fun lives(): Device = start().apply { step("tap:lives"); settle() }

        /** What the server has on air now on channel [name]. */
        fun onAir(name: String): String = JSONObject(URL(base + "lives?cadena=" + name).readText()).getJSONArray("canal").getJSONObject(0).getJSONObject("ara_fem").getString("titol_programa")
    }

    /**
     * Clears the geo override after each test, so a value set by one test never reaches the next.
     */
    @After
    fun geoAsItWas() { System.clearProperty("tresplay.content.geo") }

    @Test
    fun theLivesTabShowsTvAndRadioOnAirAndThePullReloadsIt() {
        // Each test launches its own device, so the request counter below is read only after this
        // launch has already fetched the lives data once.
        val device = lives()
        val screen = Host.screen(device.top!!)
        // The screen text is the failure message, so a failed run prints what was actually shown;
        // the titles come from the server, not from literals.
        assertTrue(screen, screen.contains(onAir("tv3")) && screen.contains(onAir("cr")) && screen.contains(onAir("324")))
        // `getOrDefault(…, 0)` counts a service that was never called as zero.
        val requests = ContentServer.COUNTS.getOrDefault("lives", 0)
        // The pull must send at least one new lives request; a count that did not grow means the
        // swipe did not reload.
        device.run("refresh:livesContainerSwipeToRefresh", print = false)
        assertTrue(ContentServer.COUNTS.getOrDefault("lives", 0) > requests)
    }

    @Test
    fun aChannelOutOfTheDevicesGeoRightsShowsUnavailable() {
        // Set before `lives()`, so the server answers with ESPANYA from the very first load.
        System.setProperty("tresplay.content.geo", "ESPANYA")
        val screen = Host.screen(lives().top!!)
        // With geo ESPANYA, the tv3 title stays, the 324 title is gone and the "No disponible"
        // label appears.
        assertTrue(screen, screen.contains(onAir("tv3")) && !screen.contains(onAir("324")) && screen.contains("No disponible"))
    }

    @Test
    fun aRowIsAvailableWhenItsRightsHoldTheWorldOrTheDevicesGeo() {
        // The application context is wrapped in its own declared theme, so the row layout inflates
        // with theme attributes that resolve.
        val binding = LivesRightListItemBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication().let { ContextThemeWrapper(it, it.applicationInfo.theme) }))
        // One binding is reused for every case; each call sets the label's visibility again, and
        // the helper returns true when the not-available label is visible.
        fun unavailable(rights: List<GeoTypeVO>, geo: GeoTypeVO, available: Boolean = true): Boolean {
            binding.changeAvailableInterface(ChannelVO("c", ArafemVO(titolPrograma = "p", geoTypesList = rights, geo = geo), available), TypeDevice.MOBILE)
            // Visibility of `channelTextViewNotAvailable` is the only thing observed, so
            // "unavailable" means exactly "label visible".
            return binding.channelTextViewNotAvailable.visibility == View.VISIBLE
        }
        // Rights with CATALUNYA in the first slot and UNKNOWN in the other two, used by the next
        // three cases.
        val cat = listOf(GeoTypeVO.CATALUNYA, GeoTypeVO.UNKNOWN, GeoTypeVO.UNKNOWN)
        assertEquals(false, unavailable(cat, GeoTypeVO.CATALUNYA))
        // Same rights, geo ESPANYA: no slot holds ESPANYA or TOTS, so the row is unavailable; with
        // geo UNKNOWN it is unavailable too.
        assertEquals(true, unavailable(cat, GeoTypeVO.ESPANYA))
        assertEquals(true, unavailable(cat, GeoTypeVO.UNKNOWN))
        // ESPANYA in the second slot matches geo ESPANYA, so the row is available: the match is
        // not bound to the first slot.
        assertEquals(false, unavailable(listOf(GeoTypeVO.UNKNOWN, GeoTypeVO.ESPANYA, GeoTypeVO.UNKNOWN), GeoTypeVO.ESPANYA))
        // TOTS in the rights makes the row available even though the geo is UNKNOWN.
        assertEquals(false, unavailable(listOf(GeoTypeVO.UNKNOWN, GeoTypeVO.UNKNOWN, GeoTypeVO.TOTS), GeoTypeVO.UNKNOWN))
        // The channel flag wins: with `available = false` the row is unavailable even with TOTS
        // rights and geo TOTS.
        assertEquals(true, unavailable(listOf(GeoTypeVO.UNKNOWN, GeoTypeVO.UNKNOWN, GeoTypeVO.TOTS), GeoTypeVO.TOTS, available = false))
    }
}
