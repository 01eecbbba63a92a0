/*
 * Returns the percent of a time window elapsed now. For example, start 10:00, end 11:00 and now
 * 10:15 give 900*100/3600 = 25. The result is truncated and not clamped, and null dates or a zero
 * duration give 0.
 */
package cat.ccma.android.tresplay.common.extension

import java.util.Calendar
import java.util.Date

fun getProgressTime(dateStartDuration: Date?, dateEndDuration: Date?): Long {
    var currentTimePercentage = 0L
    if (dateStartDuration != null && dateEndDuration != null) {
        val durationTime = (dateEndDuration.time - dateStartDuration.time) / 1000
        val currentTime = (Calendar.getInstance().time.time - dateStartDuration.time) / 1000
        if (durationTime != 0L) {
            currentTimePercentage = (currentTime * 100) / durationTime
        }
    }
    return currentTimePercentage
}
