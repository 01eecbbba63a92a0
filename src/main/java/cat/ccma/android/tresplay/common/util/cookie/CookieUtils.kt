package cat.ccma.android.tresplay.common.util.cookie

/**
 * Converts seconds to milliseconds, so "5" gives 5000; an empty string gives 0.
 */
fun getCurrentTimeToMillis(currentTime: String): Int {
    return if (currentTime.isNotEmpty()) (currentTime.toInt() * 1000) else 0
}
