/*
 * Runs `block` with the receiver only when it is non-null; otherwise nothing happens.
 */
package cat.ccma.android.tresplay.audioplayer.extension

inline fun <T> T?.withNotNull(block: T.() -> Unit) {
    if (this != null) block(this)
}
