/*
 * Parses time strings. HH:mm text goes through one shared Calendar helper to read the hour or
 * minute field, and HH:mm:ss text is summed into milliseconds; these parsers return zero when
 * parsing fails. Base64 text is decoded as UTF-8.
 */
package cat.ccma.android.tresplay.common.extension

import android.util.Base64
import cat.ccma.android.tresplay.common.model.ZERO
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.text.Charsets

private const val HH_MM_PATTERN = "HH:mm"

/**
 * Returns Calendar.HOUR_OF_DAY, the 24-hour field, so "13:30" gives 13; unparsable input gives 0.
 */
fun String.getHourFromDuration(): Int {
    return try {
        val date = getCalendarFromDate(this)
        return date.get(Calendar.HOUR_OF_DAY)
    } catch (e: Exception) {
        0
    }
}

/**
 * Same parse as getHourFromDuration but reads the minute field, so "13:30" gives 30; unparsable
 * input gives 0.
 */
fun String.getMinutesFromDuration(): Int {
    return try {
        val date = getCalendarFromDate(this)
        return date.get(Calendar.MINUTE)
    } catch (e: Exception) {
        0
    }
}

/**
 * SimpleDateFormat.parse throws ParseException when the text does not start with an HH:mm match,
 * and both callers catch it.
 */
private fun getCalendarFromDate(duration: String): Calendar {
    val date = SimpleDateFormat(HH_MM_PATTERN).parse(duration)
    val calendar = Calendar.getInstance()
    calendar.time = date as Date
    return calendar
}

fun String.decodeBase64String(): String {
    val dataDec = Base64.decode(this, Base64.DEFAULT)
    return String(dataDec, Charsets.UTF_8)
}

/** Converts an "HH:mm:ss" string into milliseconds; missing parts count as zero. */
fun String.getTimeStringToInt(): Int {
    return try {
        val partsDuration = split(":").toTypedArray()
        val hours = partsDuration.getOrElse(0) { "0" }.toInt()
        val minutes = partsDuration.getOrElse(1) { "0" }.toInt()
        val seconds = partsDuration.getOrElse(2) { "0" }.toInt()
        // Hours are widened to Long before multiplying, so "01:02:03" gives ((60+2)*60+3)*1000 =
        // 3723000; a non-numeric part throws NumberFormatException and yields ZERO.
        return (((hours * 60L + minutes) * 60 + seconds) * 1_000).toInt()
    } catch (e: Exception) {
        ZERO
    }
}
