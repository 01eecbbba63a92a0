/*
 * Formats a duration in milliseconds as a clock string and makes a string bold up to a given
 * length.
 */
package cat.ccma.android.tresplay.audioplayer.extension

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * Hours appear only when non-zero; for example, 3723000 gives "01:02:03" and 65000 gives "01:05".
 * A null input gives an empty string.
 */
fun getTimeString(millis: Long?): String = millis?.let {
    val seconds = millis / 1000 % 60
    val minutes = millis / (1000 * 60) % 60
    val hours = millis / (1000 * 60 * 60)
    StringBuilder().apply {
        if (hours > 0) {
            append(if (hours < 10) "0$hours" else "$hours").append(":")
        }
        append(if (minutes == 0L) "00" else if (minutes < 10) "0$minutes" else "$minutes").append(":")
        append(if (seconds == 0L) "00" else if (seconds < 10) "0$seconds" else "$seconds")
    }.toString()
} ?: ""

/**
 * If `boldLength` is out of range, `setSpan` throws and the catch makes the whole string bold; for
 * example, "abc" with 10 ends up fully bold.
 */
fun String.createBoldSpannableText(boldLength: Int) = SpannableString(this).apply {
    try {
        setSpan(StyleSpan(Typeface.BOLD), 0, boldLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    } catch (ex: Exception) {
        setSpan(StyleSpan(Typeface.BOLD), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
