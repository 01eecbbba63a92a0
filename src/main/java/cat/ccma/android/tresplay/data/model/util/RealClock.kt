/*
 * Implements Clock with system time, returning a new Date on every call.
 */
package cat.ccma.android.tresplay.data.model.util

import java.util.Date

internal object RealClock : Clock {
    override fun now(): Date = Date()
}
