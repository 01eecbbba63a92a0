/*
 * Releases a media session and prints any error thrown instead of propagating it.
 */
package cat.ccma.android.tresplay.audioplayer.extension

import android.support.v4.media.session.MediaSessionCompat

fun MediaSessionCompat.stopMediaSession() {
    try {
        this.release()
    } catch (ex: Throwable) {
        ex.printStackTrace()
    }
}
