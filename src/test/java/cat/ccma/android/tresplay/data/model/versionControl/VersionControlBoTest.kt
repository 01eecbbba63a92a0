/*
 * Builds a VersionControlBo in which only the server version and comparison mode vary, then calls
 * the compare method for each mode against an app version.
 */
package cat.ccma.android.tresplay.data.model.versionControl

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The launcher's update check: when the server's version makes the popup show, by comparison mode. */
class VersionControlBoTest {
    private fun server(version: String, mode: ComparisonMode) =
        VersionControlBo(version, mode, "t", "m", "ok", "url", null, "1", "legal")

    @Test
    fun minorModeShowsForAnyNewerServerVersion() {
        // Minor mode is true when the server version is newer at the first part that differs:
        // 6.3.1 beats 6.3.0, and 7.0.0 beats 6.9.9 despite the lower later parts.
        assertTrue(server("6.3.1", ComparisonMode.MINOR_VERSION).compareModeZero("6.3.0"))
        assertTrue(server("7.0.0", ComparisonMode.MINOR_VERSION).compareModeZero("6.9.9"))
        assertFalse(server("6.3.0", ComparisonMode.MINOR_VERSION).compareModeZero("6.3.0"))
        assertFalse(server("6.2.9", ComparisonMode.MINOR_VERSION).compareModeZero("6.3.0"))
    }

    @Test
    fun equalModeShowsOnlyWhenEveryPartIsNewer() {
        // Equal mode is true only when every part is larger: 7>6, 4>3 and 1>0; in 7.3.1 the middle
        // 3 equals 3, so it is false.
        assertTrue(server("7.4.1", ComparisonMode.EQUAL_VERSION).compareModeOne("6.3.0"))
        assertFalse(server("7.3.1", ComparisonMode.EQUAL_VERSION).compareModeOne("6.3.0"))
    }

    @Test
    fun majorModeShowsWhenTheAppIsNewer() {
        // Major mode is true only when the app, 6.3.0, is newer than the server's 6.2.9; equal or
        // newer server versions give false.
        assertTrue(server("6.2.9", ComparisonMode.MAJOR_VERSION).compareModeTwo("6.3.0"))
        assertFalse(server("6.3.0", ComparisonMode.MAJOR_VERSION).compareModeTwo("6.3.0"))
        assertFalse(server("6.4.0", ComparisonMode.MAJOR_VERSION).compareModeTwo("6.3.0"))
    }
}
