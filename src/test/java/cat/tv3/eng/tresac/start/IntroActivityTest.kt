/*
 * Starts IntroActivity through Robolectric's ActivityController and follows it with startNext and
 * startTab. These run the looper until an activity is started, then build it, placing a tab's
 * activity inside its TabActivity. Server content arrives later, so Host.runUntil waits for a
 * label in Host.screen. The tablet case differs only by its qualifier; the no-network case removes
 * the network before the splash is created.
 */
package cat.tv3.eng.tresac.start

import android.content.DialogInterface
import android.net.ConnectivityManager
import cat.ccma.android.tresplay.start.Host
import cat.tv3.eng.tresac.HomeActivity
import cat.tv3.eng.tresac.HomeActivityTablet
import cat.tv3.eng.tresac.IntroActivity
import cat.tv3.eng.tresac.R
import cat.tv3.eng.tresac.objects.TV3Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The start job (IntroActivity) through the real classes, against the local content server's tresac feeds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TV3Application::class)
class IntroActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { Host.startServer() }
    }

    /**
     * setup() takes the splash through create, start and resume before returning it.
     */
    private fun intro() = Robolectric.buildActivity(IntroActivity::class.java).setup().get()

    @Test
    fun phoneOpensHomeWithItsTabsFilledFromTheServer() {
        // The cast fails the test if no activity or another class was started.
        val home = startNext(intro()) as HomeActivity
        assertEquals(listOf("TV3", "3/24", "Canal Súper3", "El 33", "Esport3"), (home.application as TV3Application).dadesCanals.map { it.nom })
        // Selects each tab in turn to read its tag, leaving the last one selected.
        assertEquals(listOf("destacats", "mesvistos", "programes"), (0..2).map { home.tabHost.currentTab = it; home.tabHost.currentTabTag })
        val destacats = startTab(home, 0)
        // runUntil returns whether the text appeared before it stopped waiting.
        assertTrue(Host.runUntil { "La casa de l'àvia" in Host.screen(destacats) })
        val programes = startTab(home, 2)
        assertTrue(Host.runUntil { "Àlbum de família" in Host.screen(programes) })
    }

    @Test @Config(qualifiers = "xlarge-land")
    fun tabletOpensHomeTabletWithItsSections() {
        val home = startNext(intro()) as HomeActivityTablet
        assertTrue(Host.runUntil { "La casa de l'àvia" in Host.screen(home) })
        for (section in listOf("Avui destaquem", "Els més vistos", "Preferits", "Programes")) assertTrue(section, "\"$section\"" in Host.screen(home))
    }

    @Test
    fun withoutNetworkTheSplashShowsItsDialog() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Done before intro() so the splash already sees no network when it is created.
        shadowOf(cm).setActiveNetworkInfo(null)
        val intro = intro()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(intro.getString(R.string.no_network_title), shadowOf(dialog).title)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The condition is never met, so the looper runs for the full 500 before the checks.
        Host.runUntil(500) { false }
        assertTrue(intro.isFinishing)
        // The splash must finish without starting any activity.
        assertNull(shadowOf(intro).nextStartedActivity)
    }
}
