/*
 * Wraps the service as an Intent callback that passes each intent to controlActionHeadphones.
 */
package cat.ccma.android.tresplay.audioplayer.service

import android.content.Intent

internal class ControlHeadphonesAction(private val receiver: AudioExoPlayerService) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        receiver.controlActionHeadphones(intent)
    }
}
