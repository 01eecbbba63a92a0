package cat.ccma.android.tresplay.start

import cat.ccma.android.tresplay.NavHostActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The current program's start (README): NavHostActivity under Robolectric against the local content server, then the steps of `-Dsteps`. */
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
        System.getProperty("user")?.let { Host.storeUser(it) }
        val device = Device.launch(NavHostActivity::class.java)
        val activity = device.top as NavHostActivity
        Host.runUntil { Host.answerConsent(accept = true) }
        Host.runUntil { Host.destination(activity) != "launcherFragment" }
        device.settle()
        println(device.report("start"))
        device.run(System.getProperty("steps"))
    }
}
