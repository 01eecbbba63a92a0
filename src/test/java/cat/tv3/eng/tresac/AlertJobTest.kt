/*
 * Checks the older app's alerts end to end with TV3Application as the application. Each test
 * launches IntroActivity, sets an alert on tomorrow's guide, reads the single alarm AlarmManager
 * holds and moves the clock past it. The before hook shifts the time zone so that it is midday
 * locally, and the after hook restores the zone saved in zone, so the changed default does not
 * leak into other tests. Steps are device scripts separated by semicolons. The tests cover the
 * phone, the tablet with a rotation, and the alert list's change and delete.
 */
package cat.tv3.eng.tresac

import android.app.AlarmManager
import android.app.NotificationManager
import android.widget.TimePicker
import cat.ccma.android.tresplay.start.Device
import cat.ccma.android.tresplay.start.Host
import cat.tv3.eng.tresac.objects.TV3Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.TimeZone

/** The older program's alerts: set from the guide, kept over a reboot, fired by AlarmManager as a notification that opens the guide. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TV3Application::class)
class AlertJobTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { Host.startServer() }
    }

    /**
     * Default zone captured when the test instance is built, before midday() changes it, so that
     * restoreZone can put it back.
     */
    private val zone = TimeZone.getDefault()

    /** Midday here, so the guide's second day is tomorrow and its 06:00 programme lies ahead, whatever the hour of the run. */
    @Before
    fun midday() = GuideAlertRulesTest.at(12)

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun anAlertSetForTomorrowSurvivesABootFiresAndItsNotificationOpensTheGuide() {
        val app = RuntimeEnvironment.getApplication()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val device = Device.launch(IntroActivity::class.java)
        device.run("menu:opcio6;tap:graellaDemaButton;tap:boto_alerta;tap:prog_alerta_confirmar;boot", print = false)
        // single() fails the test unless exactly one alarm is scheduled, so the boot step must not
        // have added a second one.
        val alarm = alarms.scheduledAlarms.single()
        // Minutes until the alarm, plus one so the clock lands past it. For an alarm 60,030,000 ms
        // away, integer division gives 1000, plus 1 gives 1001.
        val minutes = (alarm.triggerAtTime - System.currentTimeMillis()) / 60_000 + 1
        device.run("back;time:+$minutes", print = false)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // Exactly one posted notification shows that the alarm fired once.
        assertEquals(1, posted.size)
        device.run("notification:0", print = false)
        assertTrue(device.top is GraellaActivity)
    }

    @Test @Config(qualifiers = "xlarge-land")
    fun onTheTabletTheSynopsisSetsTheAlertAlsoAfterARotationAndItsNotificationOpensTheTabletGuide() {
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))
        val device = Device.launch(IntroActivity::class.java)
        // On the tablet the programme is opened by its title, and the alert is set from its
        // synopsis after a rotation. The two backs leave the guide before the clock jump.
        device.run("menu:opcio6;tap:graellaDemaButton;tap:Música al carrer;rotate;tap:imageButtonProgramarAlerta;tap:prog_alerta_confirmar;back;back", print = false)
        val minutes = (alarms.scheduledAlarms.single().triggerAtTime - System.currentTimeMillis()) / 60_000 + 1
        device.run("time:+$minutes;notification:0", print = false)
        assertTrue(device.top is GraellaActivityTablet)
    }

    @Test
    fun theAlertListModifiesTheLeadTimeAndDeletesTheAlertWithItsAlarm() {
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))
        val device = Device.launch(IntroActivity::class.java)
        device.run("menu:opcio6;tap:graellaDemaButton;tap:boto_alerta;tap:prog_alerta_confirmar;back;menu:opcio5;tap:Notícies del matí", print = false)
        val set = alarms.scheduledAlarms.single().triggerAtTime
        // Changing the picker's minute to 15 changes the lead time. Confirming must then report
        // the alert at 05:45.
        ShadowDialog.getLatestDialog().findViewById<TimePicker>(R.id.prog_alerta_picker)!!.minute = 15
        assertTrue(device.run("tap:prog_alerta_confirmar", print = false).contains("a les 05:45"))
        // The re-armed alarm must be 10 minutes earlier than the first: round((new − old) /
        // 60000.0) gives −10.
        assertEquals(-10L, Math.round((alarms.scheduledAlarms.single().triggerAtTime - set) / 60_000.0))
        // Deleting the alert from the list must also cancel its alarm, leaving AlarmManager empty
        // and the list showing its empty message.
        assertTrue(device.run("tap:Notícies del matí;tap:prog_alerta_cancelar", print = false).contains("No tens cap alerta programada"))
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }
}
