package cat.tv3.eng.tresac.start

import android.app.Activity
import android.app.TabActivity
import android.content.Intent
import android.preference.PreferenceManager
import cat.ccma.android.tresplay.start.Device
import cat.ccma.android.tresplay.start.Host
import cat.tv3.eng.tresac.IntroActivity
import cat.tv3.eng.tresac.objects.TV3Application
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivityGroup

/**
 * The older program's start (README): IntroActivity under TV3Application against the local content server, as a
 * phone and as a tablet (a large screen, which MultiScreenCompatManager.isTablet reads), then the steps of `-Dsteps`.
 * Robolectric's TabHost is a fake that starts no tab activities, so the device starts the current tab's activity inside
 * the phone's HomeActivity, as the TabHost would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TV3Application::class)
class OldProgramStart {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = println("Content server: " + Host.startServer())
    }

    @Test
    fun phone() = start()

    @Test @Config(qualifiers = "xlarge-land")
    fun tablet() = start()

    private fun start() {
        val device = Device.launch(IntroActivity::class.java)
        println("Preferences (config feed): " + PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).all)
        println("Channels in TV3Application: " + (RuntimeEnvironment.getApplication() as TV3Application).dadesCanals.map { it.nom })
        println(device.report("start"))
        device.run(System.getProperty("steps"))
    }
}

/** Runs the looper until [from] starts an activity, then starts that one as Android would; null if none came. */
fun startNext(from: Activity): Activity? {
    var next: Intent? = null
    Host.runUntil { shadowOf(from).nextStartedActivity?.also { next = it } != null }
    return next?.let { start(it, null) }
}

/** Selects tab [index] of [home] and starts its activity inside [home], as TabHost does. */
fun startTab(home: TabActivity, index: Int): Activity {
    home.tabHost.currentTab = index
    return start(shadowOf(shadowOf(home.tabHost).currentTabSpec).contentAsIntent, home).also { Shadow.extract<ShadowActivityGroup>(home).setCurrentActivity(it) }
}

private fun start(intent: Intent, parent: Activity?): Activity {
    @Suppress("UNCHECKED_CAST")
    val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    parent?.let { shadowOf(controller.get()).setParent(it) }
    return controller.setup().get()
}
