package cat.ccma.android.tresplay.common.util.cookie

/**
 * Converts seconds to milliseconds, so "5" gives 5000; an empty or missing string gives 0.
 */
fun String?.getCurrentTimeToMillis(): Int {
    return if (!isNullOrEmpty()) (toInt() * 1000) else 0
}
