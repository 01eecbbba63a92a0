/*
 * Passes the AudioVO stored under MEDIA_KEY in a broadcast to the callback given at construction.
 */
package cat.ccma.android.tresplay.audioplayer.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cat.ccma.android.tresplay.audioplayer.MEDIA_KEY
import cat.ccma.android.tresplay.audioplayer.model.vo.AudioVO

class PlayNewAudioBroadcastReceiver(val receiverCallback: (AudioVO) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            // A missing intent, extras or value makes this cast throw. The error is caught and
            // printed, and the callback is not called.
            receiverCallback.invoke(intent?.extras?.get(MEDIA_KEY) as AudioVO)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
