package cat.ccma.android.tresplay.audioplayer.extension

/**
 * Calls block with the non-null value and does nothing when any is null.
 */
inline fun <T> withNotNull(any: T?, block: (T) -> Unit) {
    if (any != null) block(any)
}
