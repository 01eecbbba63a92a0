/*
 * Runs the app's entry flows the way a person would: it launches NavHostActivity on a Device,
 * accepts consent and follows links, taps and pushes against the stub ContentServer.
 * ContentServer.COUNTS shows how often the app called each path, and storedUser reads the user
 * back from the session store the app itself writes. The tresplay.content.login system property
 * switches the stub's login check, and @After clears it so later tests see the default.
 */
package cat.ccma.android.tresplay.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cat.ccma.android.tresplay.NavHostActivity
import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.data.session.di.SessionModule
import cat.ccma.android.tresplay.start.Device
import cat.ccma.android.tresplay.start.Host
import cat.ccma.android.tresplay.start.ShadowCastContext
import cat.ccma.android.tresplay.start.ShadowFirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.contentserver.ContentServer

/** The entry jobs of the current program as a person runs them, through NavHostActivity and the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseApp::class, ShadowCastContext::class])
class EntryJobsTest {
    companion object {
        private lateinit var base: String

        @BeforeClass @JvmStatic
        fun server() { base = Host.startServer() }
    }

    /**
     * let { } makes the method return Unit, since JUnit needs a void method while clearProperty
     * returns the old value.
     */
    @After
    fun settingsAsTheyWere() = System.clearProperty("tresplay.content.login").let { }

    private fun start(user: String? = null): Device {
        Host.deviceId()
        user?.let { Host.storeUser(it) }
        return Device.launch(NavHostActivity::class.java).also {
            // Consent is answered within 3 s, and then the start runs until it leaves the launcher
            // or shows a dialog.
            Host.runUntil(3000) { Host.answerConsent(accept = true) }
            Host.runUntil { it.destination != "launcherFragment" || ShadowDialog.getLatestDialog()?.isShowing == true }
            it.settle()
        }
    }

    private fun storedUser(): UserBo? {
        val app = RuntimeEnvironment.getApplication()
        // The session store is built with the same SessionModule providers the app uses, so it
        // reads what the app saved; fromJSON gives null when nothing is stored.
        val session = SessionModule.sessionDataProvider(app, SessionModule.cryptoManagerProvider(app))
        return UserBo.fromJSON(SessionModule.tokenSessionDataSourceProvider(session).getUser())
    }

    private fun count(path: String) = ContentServer.COUNTS.getOrDefault(path, 0)

    @Test
    fun onboardingShowsTheServersPagesAndRegisterOpensTheBrowser() {
        val device = start()
        assertEquals("onboardingFragment", device.destination)
        // The server sends three onboarding pages.
        assertEquals(3, (device.find("onboardingViewPager") as ViewPager2).adapter!!.itemCount)
        // Register leaves the app with a VIEW intent to the server's register URL.
        assertTrue(device.run("tap:onboardingButtonRegister", print = false).contains("leaves the app: android.intent.action.VIEW ${base}register"))
    }

    @Test
    fun aCodeTheServerRefusesStoresNoUserAndAKnownOneOpensHome() {
        val device = start()
        // The server refuses the code "unknown", so the flow stays on login and no user is stored.
        device.run("tap:onboardingButtonLogin;link:${base}logged?code=unknown", print = false)
        assertEquals("loginFragment", device.destination)
        assertNull(storedUser())

        device.run("link:${base}logged?code=anna-code", print = false)
        assertEquals("homeFragment", device.destination)
        assertEquals("Anna", storedUser()!!.name)
    }

    @Test
    fun homeLoadsItsPageWithTheVisitorIdRoutesEachLinkKindAndPingsOnce() {
        // The ping count is read before the start, so exactly one ping over the start and all the
        // links shows it is sent once.
        val pings = count("pixuser")
        val device = start(user = "1001")
        assertEquals("homeFragment", device.destination)
        // The home page URL carries the visitor id as adobe_mc.
        assertTrue(device.run("wait:10", print = false).contains("url=${base}home?adobe_mc="))
        val routes = mapOf(
            "programa/serie-dijous/video/5002/" to "programDetailFragment", "directe/tv3/" to "videoPlayerFragment",
            "directes/" to "livesFragment", "seccio/series/" to "sectionDetailFragment", "programa/serie-dijous/" to "programDetailFragment",
            "ultims-dies/" to "lastDaysFragment", "la-meva-llista/" to "userSpaceFragment", "qui-som/" to "genericWebViewFragment",
        )
        // Each link is followed from home and then backed out of, so every route starts from the
        // same screen.
        for ((path, destination) in routes) {
            device.run("link:$base$path", print = false)
            assertEquals(path, destination, device.destination)
            device.run("back", print = false)
        }
        assertEquals(pings + 1, count("pixuser"))
    }

    @Test
    fun theBottomMenuReachesEachItem() {
        val device = start(user = "1001")
        for ((item, destination) in listOf("lives" to "livesFragment", "sections" to "sectionFragment", "searcher" to "maybeSearchFragment",
                "user" to "userSpaceFragment", "home" to "homeFragment")) {
            device.run("tap:$item", print = false)
            assertEquals(destination, device.destination)
        }
    }

    @Test
    fun aPushOpensItsScreenAndOneOpenedBeforeHomeIsReplayedThere() {
        val device = start()
        // A push that arrives before login is replayed once home opens after the login link.
        device.run("push:/seccio/series/;tap:onboardingButtonLogin;link:/logged?code=anna-code", print = false)
        assertEquals("sectionDetailFragment", device.destination)
        device.run("back;push:tv3://programa/123", print = false)
        assertEquals("programDetailFragment", device.destination)
        device.run("back;push:tv3://programa/99999999999", print = false) // beyond an Int: taken as no id
        assertEquals("programDetailFragment", device.destination)
    }

    @Test
    fun anExpiredTokenIsRefreshed() {
        // User 1001 is stored with an expired token, so starting costs exactly one token call.
        val refreshes = count("token")
        assertEquals("homeFragment", start(user = "1001").destination)
        assertEquals(refreshes + 1, count("token"))
    }

    @Test
    fun aRefusedRefreshEndsOnOnboardingAfterThePopup() {
        // The server refuses the refresh for user 1002; dismissing the popup ends on onboarding
        // with the stored user removed.
        val device = start(user = "1002")
        device.run("tap:D'acord", print = false)
        assertEquals("onboardingFragment", device.destination)
        assertNull(storedUser())
    }

    @Test
    fun theLoginKillSwitchShowsItsErrorViewWhoseRetryGoesOn() {
        val device = start(user = "1001")
        // With the login check failing, going to lives and back to home shows the login error
        // view.
        System.setProperty("tresplay.content.login", "ko")
        device.run("tap:lives;tap:home", print = false)
        val error = device.find("customViewLoginStatusError")
        assertTrue(error != null)
        // Once the check passes again, retry removes the view and stays on home.
        System.setProperty("tresplay.content.login", "ok")
        device.run("tap:commonLoginStatusErrorRetryButton", print = false)
        assertNull(device.find("customViewLoginStatusError"))
        assertEquals("homeFragment", device.destination)
    }

    @Test
    fun losingTheNetworkShowsTheNoNetworkViewUntilItIsBack() {
        val device = start()
        // Turning the network off shows the no-network view, and turning it back on removes it.
        device.run("network:off", print = false)
        assertEquals(View.VISIBLE, device.find("customViewScreenNetworkStatusError")?.visibility)
        device.run("network:on", print = false)
        assertNull(device.find("customViewScreenNetworkStatusError"))
    }
}
