/*
 * Each broadcast makes the receiver check connectivity and pass the result as a Boolean to its
 * callback.
 */
package cat.ccma.android.tresplay.audioplayer.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cat.ccma.android.tresplay.audioplayer.extension.checkInternetConnection

class AudioExoPlayerConnectionBroadcastReceiver(val receiverCallback: (Boolean) -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            // A null context reports false. A NullPointerException is caught and printed, so the
            // callback is skipped.
            receiverCallback.invoke(context?.checkInternetConnection() ?: false)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }
}
