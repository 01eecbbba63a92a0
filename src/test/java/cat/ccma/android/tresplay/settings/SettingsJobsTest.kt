/*
 * Tests the settings jobs through NavHostActivity, SettingsFragment, the gdpr library and the
 * content server. `settings` signs in through the onboarding login and the server's redirect link
 * rather than storing a user, then opens Settings from the user space. The tests cover the version
 * row, the link rows, legal conditions, a failing gdpr service, the push switch and logout. A
 * `tresplay.content.fail` system property makes the server fail, and the `@After` hook clears it.
 * The last test calls `getButtonType` directly.
 */
package cat.ccma.android.tresplay.settings

import android.view.View
import cat.ccma.android.ccmagdprmanager.model.legalcondition.LegalConditionButtonTypeModel
import cat.ccma.android.tresplay.NavHostActivity
import cat.ccma.android.tresplay.settings.utils.getButtonType
import cat.ccma.android.tresplay.start.Device
import cat.ccma.android.tresplay.start.Host
import cat.ccma.android.tresplay.start.ShadowCastContext
import cat.ccma.android.tresplay.start.ShadowFirebaseApp
import com.urbanairship.UAirship
import io.didomi.sdk.Didomi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.contentserver.ContentServer

/** The settings jobs through NavHostActivity, SettingsFragment, the gdpr library and the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseApp::class, ShadowCastContext::class])
class SettingsJobsTest {
    companion object {
        private lateinit var base: String

        @BeforeClass @JvmStatic
        fun server() { base = Host.startServer() }
    }

    /** Signs in as a person does (which grants notifications) and opens Settings from the user space. */
    private fun settings(): Device {
        // Unlike a stored user, this path goes through the onboarding login, which is where
        // notifications get granted.
        Host.deviceId()
        return Device.launch(NavHostActivity::class.java).also {
            // Consent is awaited for up to 3000 before waiting for the onboarding screen.
            Host.runUntil(3000) { Host.answerConsent(accept = true) }
            Host.runUntil { it.destination == "onboardingFragment" }
            // Four steps in one run: start the login, follow the server's logged-in redirect with
            // a code, open the user space, then tap the settings icon.
            it.run("tap:onboardingButtonLogin;link:${base}logged?code=anna-code;tap:user;tap:commonToolbarImageViewSettings", print = false)
            // Fails at once if the steps did not end on the settings screen.
            assertEquals("settingsFragment", it.destination)
        }
    }

    /**
     * `clearProperty` returns the old value, and `.let { }` turns the result into Unit, so JUnit
     * sees a method returning nothing.
     */
    @After
    fun serverAsItWas() = System.clearProperty("tresplay.content.fail").let { }

    @Test
    fun theVersionRowAndEachLinkRowDoWhatTheCodeSays() {
        val device = settings()
        // A long press on the version label must show the clipboard toast, which the step's report
        // prints as a "Toast:" line.
        assertTrue(device.run("long:versionLabel", print = false).contains("Toast: Copiat al porta-retalls"))
        for ((row, page) in listOf("editProfileLabel" to "profile", "unsubscribeLabel" to "unsubscribe", "changePasswordLabel" to "password",
                "changeEmailLabel" to "email", "helpLabel" to "help")) {
            // Each row must send a VIEW intent for the server's page with its name; Device reports
            // it as leaving the app because the browser, not the app, resolves it.
            assertTrue(row, device.run("tap:$row", print = false).contains("leaves the app: android.intent.action.VIEW ${base}page?name=$page"))
        }
    }

    @Test
    fun legalConditionsShowTheServersTextsAndTheConsentButtonKeepsTheAnswer() {
        val device = settings()
        val screen = device.run("tap:legalConditionsLabel", print = false)
        assertEquals("legalConditionsFragment", device.destination)
        assertTrue(screen.contains("Consulta la política de privadesa."))
        // Opens the privacy configuration from the legal page, then refuses all.
        device.run("tap:Configuració de privadesa;tap:Disagree to all", print = false)
        // After the refusal, no vendor in Didomi's current user status is enabled.
        assertTrue(Didomi.getInstance().currentUserStatus.vendors.values.none { it.enabled == true })
    }

    @Test
    fun anErrorFromTheLegalConditionsServiceShowsTheErrorView() {
        val device = settings()
        // Set after `settings()`, so sign-in and Settings load normally and only the legal
        // conditions request fails.
        System.setProperty("tresplay.content.fail", "gdpr")
        device.run("tap:legalConditionsLabel", print = false)
        // On failure the screen stays on Settings and shows its error view instead of navigating.
        assertEquals("settingsFragment", device.destination)
        assertEquals(View.VISIBLE, device.find("customViewError")?.visibility)
    }

    @Test
    fun thePushSwitchTurnsAirshipOffAndOnAndShowsItOnReturn() {
        val device = settings()
        val push = UAirship.shared().pushManager
        // Signing in through `settings()` left Airship's user notifications on.
        assertTrue(push.userNotificationsEnabled)
        // Turns the switch off, leaves Settings and reopens it, so the switch state is rebuilt
        // from what Airship holds.
        device.run("tap:receiveAlertsSwitch;back;tap:commonToolbarImageViewSettings", print = false)
        assertFalse(push.userNotificationsEnabled)
        // A short wait lets the reopened screen settle; the report must show the switch off.
        assertTrue(device.run("wait:10", print = false).contains("receiveAlertsSwitch [off]"))
        device.run("tap:receiveAlertsSwitch", print = false)
        assertTrue(push.userNotificationsEnabled)
    }

    @Test
    fun logoutAsksThenEndsTheSessionOnOnboardingAndTheNextStartStaysThere() {
        val device = settings()
        // The logout count is read first, so the assertion below checks that exactly one logout
        // request was sent.
        val logouts = ContentServer.COUNTS.getOrDefault("logout", 0)
        device.run("tap:logoutLabel", print = false)
        // The first tap only opens the confirmation dialog; the session ends on "Tanca la sessió".
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        device.run("tap:Tanca la sessió", print = false)
        assertEquals("onboardingFragment", device.destination)
        assertEquals(logouts + 1, ContentServer.COUNTS.getOrDefault("logout", 0))
        // A fresh launch after logout must wait on onboarding, so the ended session is not
        // restored on the next start.
        val next = Device.launch(NavHostActivity::class.java)
        Host.runUntil { next.destination == "onboardingFragment" }
        assertEquals("onboardingFragment", next.destination)
    }

    @Test
    fun aLegalConditionButtonWithoutAUrlOpensTheConsentPreferences() {
        // An empty URL maps to the consent preferences type, and any other URL to a plain link.
        assertEquals(LegalConditionButtonTypeModel.CMP, getButtonType(""))
        assertEquals(LegalConditionButtonTypeModel.LINK, getButtonType("${base}page?name=help"))
    }
}
