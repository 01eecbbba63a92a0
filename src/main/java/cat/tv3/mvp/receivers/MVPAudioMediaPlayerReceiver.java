/*
 * Turns broadcasts carrying an int "message" extra into play, pause or stop calls on the service
 * given to the constructor. The service registers this receiver for the action string, and the
 * notification buttons it builds send these codes.
 */
package cat.tv3.mvp.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cat.tv3.mvp.services.MVPAudioMediaPlayerService;

public class MVPAudioMediaPlayerReceiver extends BroadcastReceiver {

	final public static String MVP_BROADCASTRECEIVER = "cat.tv3.mvp.receivers.MVPAudioMediaPlayerReceiver";
	final public static String MVP_BROADCASTEVENT_KEY = "message";
	final public static int MVP_BROADCASTEVENT_PLAY = 0;
	final public static int MVP_BROADCASTEVENT_PAUSE = 1;
	final public static int MVP_BROADCASTEVENT_STOP = 2;
	private MVPAudioMediaPlayerService service;
	
	public MVPAudioMediaPlayerReceiver(MVPAudioMediaPlayerService service) {
		this.service = service;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// getInt returns 0 (play) when the key is absent, and values other than 0, 1 and 2 match
		// no case and are ignored.
		int message = intent.getExtras().getInt(MVP_BROADCASTEVENT_KEY);
		switch(message) {
			case MVP_BROADCASTEVENT_PLAY : {
				this.service.startMediaPlayer();
				break;
			}
			case MVP_BROADCASTEVENT_PAUSE : {
				this.service.pauseMediaPlayer();
				break;
			}
			case MVP_BROADCASTEVENT_STOP : {
				this.service.stopMediaPlayer();
				break;
			}
		}
	}
}
