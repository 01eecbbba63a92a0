/*
 * Watches for content changes and, on each one, compares the music stream volume with the last
 * stored level, sending "mute" to the MVPController when the volume falls to zero and "unmute"
 * when it rises from zero. Changes that leave the volume the same send nothing.
 */
package cat.tv3.mvp.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;

import cat.tv3.mvp.MVPController;

public class SettingsContentObserver extends ContentObserver {

    int previousVolume;
    Context context;
	protected MVPController mvpController;

    public SettingsContentObserver( MVPController mvpController, Handler handler ) {
        super(handler);
        this.context = mvpController.getContext();
        this.mvpController = mvpController;
        AudioManager audio = (AudioManager) context.getSystemService( Context.AUDIO_SERVICE );
        // The level at construction is the baseline the first change is compared with.
        previousVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public boolean deliverSelfNotifications() {
        return super.deliverSelfNotifications();
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        AudioManager audio = (AudioManager) context.getSystemService( Context.AUDIO_SERVICE );
        int currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Positive delta means the volume fell. Example: 3 to 0 gives delta 3 and current 0, so
        // "mute"; 0 to 2 gives delta -2 with previous 0, so "unmute"; 5 to 4 only stores 4.
        int delta = previousVolume - currentVolume;

        if(delta>0) {
        	if (currentVolume == 0) {
	            Log.d("MVP"," AUDIO MUTED : "+currentVolume);
	            mvpController.sendEventToMVPJSPlayer("mute");
        	}
        	previousVolume = currentVolume;
        } else if (delta<0) {
        	if (previousVolume == 0) {
	            Log.d("MVP"," AUDIO UNMUTED : "+currentVolume);
	            mvpController.sendEventToMVPJSPlayer("unmute");
        	}
        	previousVolume = currentVolume;
        }
    }
}
