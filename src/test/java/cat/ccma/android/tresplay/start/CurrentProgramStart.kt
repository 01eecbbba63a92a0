package cat.ccma.android.tresplay.start

import cat.ccma.android.tresplay.NavHostActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The current program's start (README): NavHostActivity under Robolectric against the local content server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseApp::class, ShadowCastContext::class])
class CurrentProgramStart {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = println("Content server: " + Host.startServer())
    }

    @Test
    fun start() {
        Host.deviceId()
        val activity = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        Host.runUntil { Host.answerConsent(accept = true) }
        Host.runUntil { Host.destination(activity) != "launcherFragment" }
        Host.runUntil(2000) { false }
        println("Destination: " + Host.destination(activity))
        print(Host.screen(activity))
    }
}
