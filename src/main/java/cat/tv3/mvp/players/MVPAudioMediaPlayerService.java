/*
 * Wraps one MediaPlayer in a service that can be both started and bound. A client binds, gets the
 * service instance through MVPMediaPlayerBinder, then drives playback with the start, pause, stop
 * and reset methods. Starting puts the service in the foreground with a notification that opens
 * MVPFSActivity, and each of the other three calls leaves the foreground and removes that
 * notification. Because stop releases the player and replaces it, a reference taken from
 * getMediaPlayer before a stop points at the released player afterwards.
 */
package cat.tv3.mvp.players;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import cat.tv3.mvp.MVPFSActivity;
import cat.tv3.mvp.R;

public class MVPAudioMediaPlayerService extends Service {
    public static String TAG = "MVPAudioMediaPlayerService";

    //Binder
    private final Binder mBinder = new MVPMediaPlayerBinder();

    //Media player
    private MediaPlayer mMediaPlayer = new MediaPlayer();

    /**
     * Returns the current instance; stopMediaPlayer swaps it, so a caller that keeps the result
     * across a stop holds the released player.
     */
    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("MVP", "Service Start Command!!!");
        // START_STICKY asks the system to recreate the service if its process is killed while the
        // service is started.
        return Service.START_STICKY;
    }

    public void pauseMediaPlayer () {
        mMediaPlayer.pause ();
        // The service keeps running after this; it just stops being a foreground service.
        stopForeground(true);
    }

    @SuppressLint("NewApi")
    public void startMediaPlayer () {
        Log.d(TAG, "startMediaPlayer ");

        Intent notificationIntent = new Intent(this, MVPFSActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

        Notification notification;
        // API 12 and up build the notification with Notification.Builder; older versions use the
        // constructor and setLatestEventInfo.
        if (Build.VERSION.SDK_INT > 11)
            notification = new Notification.Builder(getApplicationContext())
                    .setContentTitle("New mail from ")
                    .setContentText("Pep")
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentIntent(pendingIntent).build();
        else {
            notification = new Notification(android.R.drawable.ic_media_play, "MediaPlayerService", System.currentTimeMillis());
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            notification.setLatestEventInfo(getApplicationContext(), "New mail from", "Pepe", pendingIntent);
        }

        // The id passed to startForeground must not be zero, and the service goes foreground
        // before playback begins.
        startForeground(1, notification);
        mMediaPlayer.start ();
    }

    public void stopMediaPlayer () {
        stopForeground(true);
        mMediaPlayer.stop ();
        // A released MediaPlayer cannot be used again, so the field gets a fresh one.
        mMediaPlayer.release ();
        mMediaPlayer = new MediaPlayer();
    }

    public void resetMediaPlaer () {
        stopForeground(true);
        mMediaPlayer.reset ();
    }

    //                    Binder

    public class MVPMediaPlayerBinder extends Binder {
        public MVPAudioMediaPlayerService getService() {
            return MVPAudioMediaPlayerService.this;
        }
    }
}
