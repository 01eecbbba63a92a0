/*
 * Receives a broadcast that holds a nested bundle, reads a serialized AudioExoPlayerViewActions
 * from it and passes it to the callback given at construction.
 */
package cat.ccma.android.tresplay.audioplayer.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import cat.ccma.android.tresplay.audioplayer.AUDIO_BUNDLE_ACTION_KEY
import cat.ccma.android.tresplay.audioplayer.AUDIO_PLAYER_ACTION_KEY
import cat.ccma.android.tresplay.audioplayer.model.actions.AudioExoPlayerViewActions

class AudioExoPlayerActionBroadcastReceiver(val receiverCallback: (AudioExoPlayerViewActions?) -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // If the intent or its bundle is missing, the callback is not called at all.
        intent?.getBundleExtra(AUDIO_BUNDLE_ACTION_KEY)?.let { bundle ->
            receiverCallback.invoke(
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable(AUDIO_PLAYER_ACTION_KEY)
                } else {
                    bundle.getSerializable(AUDIO_PLAYER_ACTION_KEY, AudioExoPlayerViewActions::class.java)
                } as? AudioExoPlayerViewActions
            )
        }
    }
}
