/*
 * Builds NavHostActivity directly under Robolectric with the stub ContentServer and follows where
 * the launcher ends up: onboarding, home, the error view or the update popup. System properties
 * tresplay.content.version and tresplay.content.forced shape the server's version answer, and
 * @After clears them and restarts the server on the same port, since one test stops it.
 */
package cat.ccma.android.tresplay.launcher

import android.view.View
import androidx.appcompat.app.AlertDialog
import cat.ccma.android.tresplay.NavHostActivity
import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.data.session.di.SessionModule
import cat.ccma.android.tresplay.start.Host
import cat.ccma.android.tresplay.start.ShadowCastContext
import cat.ccma.android.tresplay.start.ShadowFirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.contentserver.ContentServer
import java.net.URI

/** The launcher job: App, the committed Hilt graph, NavHostActivity, LauncherFragment and its view model over HTTP. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseApp::class, ShadowCastContext::class])
class LauncherTest {
    companion object {
        private lateinit var base: String

        @BeforeClass @JvmStatic
        fun server() { base = Host.startServer() }
    }

    @After
    fun serverAsItWas() {
        System.clearProperty("tresplay.content.version")
        System.clearProperty("tresplay.content.forced")
        ContentServer.start(URI(base).port)
    }

    private fun launch(): NavHostActivity {
        Host.deviceId()
        // setup() resumes the activity, and consent is then answered within 3 s.
        return Robolectric.buildActivity(NavHostActivity::class.java).setup().get().also {
            Host.runUntil(3000) { Host.answerConsent(accept = true) }
        }
    }

    @Test
    fun withoutAStoredUserTheStartEndsOnOnboarding() {
        val activity = launch()
        // runUntil returns true once its condition holds.
        assertTrue(Host.runUntil { Host.destination(activity) == "onboardingFragment" })
    }

    @Test
    fun aStoredUserIsRefreshedAndTheStartEndsOnHome() {
        val app = RuntimeEnvironment.getApplication()
        val session = SessionModule.sessionDataProvider(app, SessionModule.cryptoManagerProvider(app))
        // The stored user has an expired token, so the launcher must refresh it before reaching
        // home.
        SessionModule.tokenSessionDataSourceProvider(session)
            .setUser(UserBo.toJSON(UserBo("expired", "id", "anna-refresh", "1001", "Anna", "Puig", 0L, "MTAwMQ==")))
        val activity = launch()
        assertTrue(Host.runUntil { Host.destination(activity) == "homeFragment" })
    }

    @Test
    fun anUnreachableCatalogueShowsTheErrorViewThatClosesTheAppAndTheNextStartGoesOn() {
        // With the server stopped, the catalogue cannot load.
        ContentServer.stop()
        val activity = launch()
        val error = activity.findViewById<View>(R.id.customViewError)!!
        assertTrue(Host.runUntil { error.visibility == View.VISIBLE })
        assertEquals("launcherFragment", Host.destination(activity))

        activity.findViewById<View>(R.id.commonErrorCustomViewButton)!!.performClick()
        // The error view's button finishes the activity.
        assertTrue(activity.isFinishing)

        // After the server is back on the same port, a new launch goes on to onboarding.
        ContentServer.start(URI(base).port)
        val again = launch()
        assertTrue(Host.runUntil { Host.destination(again) == "onboardingFragment" })
    }

    @Test
    fun aForcedUpdateStopsTheStartWithThePopup() {
        System.setProperty("tresplay.content.version", "99.0.0")
        // The server now reports version 99.0.0 as forced.
        System.setProperty("tresplay.content.forced", "true")
        val activity = launch()
        assertTrue(Host.runUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        val popup = ShadowDialog.getLatestDialog() as AlertDialog
        // The negative button is hidden, so the popup cannot be dismissed to go on.
        assertEquals(View.GONE, popup.getButton(AlertDialog.BUTTON_NEGATIVE).visibility)
        // One second passes with a condition that never holds, and the start is still on the
        // launcher afterwards.
        Host.runUntil(1000) { false }
        assertEquals("launcherFragment", Host.destination(activity))
    }
}
