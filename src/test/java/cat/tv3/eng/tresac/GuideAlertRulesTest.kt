/*
 * Checks the rules behind the older app's guide and alerts, under TV3Application with the content
 * server started once per class. The at helper sets the default time zone so that the real clock
 * reads half past the given hour locally; restoreZone puts back the zone captured at construction.
 * The tests cover which day the guide requests around 06:00, and how blocs nest under the
 * programme before them on the phone and the tablet. They also cover an alert's trigger time, its
 * id and its reopened lead time on both layouts, and a boot broadcast that re-arms only future
 * alerts.
 */
package cat.tv3.eng.tresac

import android.app.AlarmManager
import android.content.Intent
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import android.widget.TimePicker
import cat.ccma.android.tresplay.start.Device
import cat.ccma.android.tresplay.start.Host
import cat.tv3.eng.tresac.Classes.classesBase.AlertDetails
import cat.tv3.eng.tresac.objects.TV3Application
import com.android.dataframework.DataFramework
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter.BASIC_ISO_DATE
import java.util.Calendar
import java.util.TimeZone

/** The rules the older program's guide and alerts rest on: the guide's day before 06:00, blocs, the alert's id and lead time, the boot re-arm. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TV3Application::class)
class GuideAlertRulesTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { Host.startServer() }

        /** The clock is the real one: the device's time zone is chosen so that it is now [hour]:30 here. */
        fun at(hour: Int) {
            // Worked example: at(12) with UTC at 03:10 gives 540 + 30 − 10 = 560, and
            // floorMod(1280, 1440) − 720 = 560, so the zone is UTC+09:20 and local time is 12:30.
            val now = LocalTime.now(ZoneOffset.UTC)
            // Adding 720 before floorMod and subtracting it after keeps the offset in −720 to 719
            // minutes. At UTC 20:00, at(12) gives −450, which is UTC−07:30.
            val minutes = Math.floorMod((hour - now.hour) * 60 + 30 - now.minute + 720, 1440) - 720
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(minutes * 60)))
        }
    }

    /**
     * Captured before any test calls at, so that restoreZone restores the zone the run started
     * with.
     */
    private val zone = TimeZone.getDefault()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the application's AlarmManager, used to read the scheduled alarms and their
     * pending intents.
     */
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /**
     * Launches IntroActivity, opens menu option 6, and returns whichever guide activity is then on
     * top.
     */
    private fun guide() = Device.launch(IntroActivity::class.java).apply { run("menu:opcio6", print = false) }.top

    @Test
    fun theGuideAsksForThePreviousDayBefore0600() {
        val phone = guide() as GraellaActivity
        // Switching the qualifiers to xlarge-land before the second launch makes it open the
        // tablet guide, while the phone guide is kept.
        RuntimeEnvironment.setQualifiers("xlarge-land")
        val tablet = guide() as GraellaActivityTablet
        for (hour in listOf(5, 6)) {
            at(hour)
            // Worked example: at 05:30 local time both guides must request yesterday's date, and
            // at 06:30 they must request today's.
            val day = LocalDate.now().minusDays(if (hour < 6) 1 else 0).format(BASIC_ISO_DATE)
            assertEquals(listOf(day, day), listOf(phone.getDadesProgramacions("tv3")[0].data, tablet.getDadesProgramacions("tv3")[0].data))
        }
    }

    @Test
    fun aBlocsProgrammesNestUnderTheProgrammeBeforeThemAndFollowItInTheList() {
        val guide = guide() as GraellaActivity
        // The first day's programmes, where blocs are held inside the programme that precedes
        // them.
        val day = guide.getDadesProgramacions("tv3")[0].programes
        assertEquals(listOf("Esports", "El temps"), day.single { it.titol == "Notícies del migdia" }.blocs.map { it.titol })
        val list = guide.findViewById<ListView>(R.id.listAvuiProgramacio)!!.adapter
        val rows = (0 until list.count).map { list.getView(it, null, null).findViewById<TextView>(R.id.graella_item_title)!!.text.toString() }
        // In the rendered list, rows 2 to 5 show the blocs directly after their programme and
        // before the next one.
        assertEquals(listOf("Notícies del migdia", "Esports", "El temps", "El temps de la mar"), rows.subList(2, 6))
    }

    @Test @Config(qualifiers = "xlarge-land")
    fun theTabletShowsABlocsProgrammesInTheDialogOfTheProgrammeBeforeThemAlsoAfterARotation() {
        // Tapping the programme opens its dialog. After the rotation, the screen dump must still
        // list its bloc titles in order.
        val d = Device.launch(IntroActivity::class.java).apply { run("menu:opcio6;tap:Notícies del migdia", print = false) }
        val shown = d.run("rotate", print = false)
        assertEquals(listOf("Esports", "El temps"), Regex("#txtTitolBloc \"([^\"]*)\"").findAll(shown).map { it.groupValues[1] }.toList())
    }

    /** Sets an alert 1 h 15 min ahead of tomorrow's 06:00 programme through [open] (whose last step opens its dialog), then opens it again. */
    private fun alertWithLeadTime(open: String, id: String) {
        // At midday local time, tomorrow's 06:00 programme lies ahead, so its alert can be armed.
        at(12)
        val d = Device.launch(IntroActivity::class.java)
        d.run("menu:opcio6;tap:graellaDemaButton;$open", print = false)
        // Lead time of 1 h 15 min.
        ShadowDialog.getLatestDialog().findViewById<TimePicker>(R.id.prog_alerta_picker)!!.apply { hour = 1; minute = 15 }
        d.run("tap:prog_alerta_confirmar", print = false)
        val day = LocalDate.now().plusDays(1)
        val alarm = alarms.scheduledAlarms.single()
        // 06:00 minus 1 h 15 min is 04:45 tomorrow in the local zone. Both sides are compared in
        // whole minutes.
        assertEquals(day.atTime(4, 45).atZone(ZoneId.systemDefault()).toEpochSecond() / 60, alarm.triggerAtTime / 60_000)
        // The alarm's data URI carries the alert id: the channel, the date and the programme's
        // time in the form each layout uses.
        assertEquals("http://widget/id/tv3_104_${day.format(BASIC_ISO_DATE)}_$id", shadowOf(alarm.operation).savedIntent.dataString)
        // Repeating the last step of open reopens the dialog. It must show the saved lead time of
        // 1:15 and offer delete on its cancel button.
        d.run(open.substringAfterLast(';'), print = false)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(1 to 15, dialog.findViewById<TimePicker>(R.id.prog_alerta_picker)!!.let { it.hour to it.minute })
        assertEquals(app.getString(R.string.config_alerta_eliminar), dialog.findViewById<Button>(R.id.prog_alerta_cancelar)!!.text)
    }

    @Test
    fun thePhonesAlertFiresItsLeadTimeBeforeTheProgrammeAndIsFoundAgainByItsId() = alertWithLeadTime("tap:boto_alerta", "06:00")

    @Test @Config(qualifiers = "xlarge-land")
    fun theTabletsAlertFiresItsLeadTimeBeforeTheProgrammeAndIsFoundAgainByItsId() = alertWithLeadTime("tap:Notícies del matí;tap:imageButtonProgramarAlerta", "0600")

    @Test
    fun aBootReArmsFutureAlertsAndDropsPastOnes() {
        DataFramework.getInstance().open(app, "cat.tv3.eng.tresac")
        for ((id, minutes) in listOf("past" to -10, "future" to 10)) {
            // Two alerts, 10 minutes in the past and in the future, stored with Calendar's fields
            // as they are (its month counts from zero).
            val c = Calendar.getInstance().apply { add(Calendar.MINUTE, minutes) }
            AlertDetails.saveToDataBase(AlertDetails().apply {
                alertaID = id; any = c.get(Calendar.YEAR); mes = c.get(Calendar.MONTH); dia = c.get(Calendar.DAY_OF_MONTH)
                hora = c.get(Calendar.HOUR_OF_DAY); minut = c.get(Calendar.MINUTE); canal = "tv3"
            })
        }
        // Sending the broadcast to the app's own package and then idling the main looper delivers
        // it to the boot receiver before the assertions run.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Only the future alert may be armed again after the boot.
        assertEquals(listOf("http://widget/id/future"), alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent.dataString })
        // The database is opened again before the table is read back. The past alert must be gone
        // from the table, not only left without an alarm.
        DataFramework.getInstance().open(app, "cat.tv3.eng.tresac")
        assertEquals(listOf("future"), AlertDetails.getTotesAlertes().map { it.alertaID })
        DataFramework.getInstance().close()
    }
}
