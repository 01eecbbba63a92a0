/*
 * Reads the media-button `KeyEvent` from an intent, using the typed `getParcelableExtra` from
 * Tiramisu on and the deprecated untyped call before that. It returns null when the extra is
 * absent.
 */
package cat.ccma.android.tresplay.audioplayer.extension

import android.content.Intent
import android.os.Build
import android.view.KeyEvent

fun Intent.getKeyEventFromIntent(): KeyEvent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    this.getParcelableExtra(Intent.EXTRA_KEY_EVENT, KeyEvent::class.java)
} else {
    @Suppress("DEPRECATION")
    this.getParcelableExtra(Intent.EXTRA_KEY_EVENT)
}
