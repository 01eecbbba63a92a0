/*
 * Reads a ServiceAudioExoPlayerActions from the "action" entry of an Intent's "bundle" extra and
 * passes it to the callback given at construction. Null is passed whenever the intent, the bundle
 * or the entry is missing.
 */
package cat.ccma.android.tresplay.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import cat.ccma.android.tresplay.audioplayer.model.actions.ServiceAudioExoPlayerActions

class ServiceCallbackBroadcastReceiver(val receiverCallback: (action: ServiceAudioExoPlayerActions?) -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val action: ServiceAudioExoPlayerActions? = intent?.getBundleExtra("bundle")?.let {
            // From API 33 the typed getSerializable overload is used. Older levels use a safe
            // cast, which gives null for a value of any other type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("action", ServiceAudioExoPlayerActions::class.java)
            } else {
                it.getSerializable("action") as? ServiceAudioExoPlayerActions
            }
        }

        receiverCallback.invoke(action)
    }

}
