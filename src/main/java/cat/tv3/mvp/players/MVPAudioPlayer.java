/*
 * Plays audio for the controller through a bound service that owns the MediaPlayer, while this
 * class keeps the play button, seek bar and time labels in step. If a source arrives before the
 * service connects, it waits in urlToPlay while bindOrCreateService starts and binds the service.
 * onServiceConnected then hands over the URL, starts the session and takes the service's
 * MediaPlayer as the inherited mediaPlayer, so the base-class getters and controls act on it.
 * Button and seek-bar actions go through the inherited start, pause and seek methods, and view
 * changes are posted through mvpController.
 */
package cat.tv3.mvp.players;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import cat.tv3.mvp.MVPController;
import cat.tv3.mvp.R;

public class MVPAudioPlayer extends MVPMediaPlayer {
    public static String TAG = "MVPAudioPlayer";

    // Service
    private cat.tv3.mvp.services.MVPAudioMediaPlayerService mService;

    /**
     * On connect, the service is told about this player before any pending URL is passed, and the
     * player is read only after startAudioSession has run.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder serviceBinder) {
            Log.d(TAG, "Service connected");

            cat.tv3.mvp.services.MVPAudioMediaPlayerService.MVPMediaPlayerBinder binder = (cat.tv3.mvp.services.MVPAudioMediaPlayerService.MVPMediaPlayerBinder) serviceBinder;
            mService = binder.getService();
            mService.setMVPAudioPlayer(MVPAudioPlayer.this);
            if (urlToPlay != null) {
                mService.setURL(urlToPlay);
                mService.startAudioSession();
                // Cleared so that a later reconnection does not start the same source again.
                urlToPlay = null;
            }
            mediaPlayer = mService.getMediaPlayer();
        }

        public void onServiceDisconnected(ComponentName className) {
            Log.d(TAG, "Service disconnected");
            // With mediaPlayer null, the inherited getters report 0 and not playing; mService
            // itself stays set.
            mediaPlayer = null;
        }
    };

    private String urlToPlay;
    private ImageButton playButton;
    private TextView currentPosition;
    private TextView duration;
    private SeekBar seekbar;

    public MVPAudioPlayer(MVPController mvpController) {
        super(mvpController);

        playButton = (ImageButton) mvpController.findViewById(R.id.playAudioButton);

        playButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The toggle follows the player's live state rather than the cached isPlaying
                // field.
                if (isPlaying())
                    pauseMedia();
                else {
                    // Nothing can play until onServiceConnected sets mService.
                    if (mService == null)
                        return;
                    // When the service reports its player released, the session is rebuilt from
                    // the URL the service still holds, before start is requested.
                    if (mService.isReleased()) {
                        mService.setURL(mService.getURL());
                        mService.startAudioSession();
                    }
                    startMedia();
                }

            }
        });

        currentPosition = (TextView) mvpController.findViewById(R.id.currentPosition);
        duration = (TextView) mvpController.findViewById(R.id.duration);

        seekbar = (SeekBar) mvpController.findViewById(R.id.seekBar);

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is read as a percentage: at 25 with a 200000 ms duration this seeks to
                // 50000 ms, and with no known duration it seeks to 0.
                int currentPosition = Math.round((seekBar.getProgress() / 100f) * getDuration());
                seekMedia(currentPosition);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });
    }

    @Override
    public boolean playNativeOrFallback(int type, String params) {
        // Always reports native playback, so no fallback is built for any type.
        return true;
    }//Audio is allways native

    @Override
    public void onTouch() {
        Log.d(TAG, "onTouch");
        super.onTouch();
    }

    @Override
    protected void setMediaSrc(String src) {
        Log.d(TAG, "setMediaSrc " + src);
        // Once connected, a new source stops the current player and starts a new session at once;
        // otherwise it waits in urlToPlay for onServiceConnected.
        if (mService != null) {
            mService.stopMediaPlayer();
            mService.setURL(src);
            mService.startAudioSession();
        } else {
            urlToPlay = src;
            bindOrCreateService();
        }
    }

    @Override
    public void restoreSession() {
        bindOrCreateService();
    }

    /**
     * The controller drops this player: its binding goes too. The service was also started, so
     * it keeps running.
     */
    @Override
    public void release() {
        super.release();
        // Unbinds only when a connection was made, since mService is set only in
        // onServiceConnected.
        if (mService != null) getContext().unbindService(mConnection);
    }

    private void bindOrCreateService() {
        Context context = getContext();
        Intent intent = new Intent(context, cat.tv3.mvp.services.MVPAudioMediaPlayerService.class);

        // The service is both started and bound, so it keeps running after this player unbinds;
        // when it is already running, binding alone is enough.
        if (MediaPlayerServiceRunning(context)) {
            context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        } else {
            Log.d(TAG, "Start service");
            context.startService(intent);
            context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        }
    }

    public static boolean MediaPlayerServiceRunning(Context ctx) {
        ActivityManager manager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches running services against the class name given as a string, so that string must
        // equal the fully qualified name of the service this class binds.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if ("cat.tv3.mvp.services.MVPAudioMediaPlayerService".equals(service.service.getClassName())) {
                Log.d(TAG, "MediaPlayerService is Running");
                return true;
            }
        }
        Log.d(TAG, "MediaPlayerService is not Running");
        return false;
    }

    public static boolean canCreatePlayer(MVPController mvpController) {
        View playButton = mvpController.findViewById(R.id.playAudioButton);
        // True only when the layout holds the audio play button that the constructor looks up.
        return playButton != null;
    }

    @Override
    protected void playingStateChanged() {
        super.playingStateChanged();
        mvpController.post(new Runnable() {
            @Override
            public void run() {
                // Reads the isPlaying field when the posted Runnable runs, not when it was posted.
                if (isPlaying)
                    playButton.setImageDrawable(getContext().getResources().getDrawable(R.drawable.skin_audio_pausa));
                else
                    playButton.setImageDrawable(getContext().getResources().getDrawable(R.drawable.skin_audio_play));
            }
        });
    }

    @Override
    public void updateCurrentTime() {
        super.updateCurrentTime();
        mvpController.post(new Runnable() {
            @Override
            public void run() {
                // Position as a fraction of the duration, scaled to 0..100: 30000 of 120000 ms
                // gives 25. When both are 0 the division yields NaN, which Math.round turns into
                // 0.
                float progress = (float) lastMediaPosition / MVPAudioPlayer.this.getDuration();
                seekbar.setProgress(Math.round(progress * 100));
                currentPosition.setText("" + millisToHHMMSSFormat(getCurrentPosition()));
                duration.setText("" + millisToHHMMSSFormat(getDuration()));
            }
        });

    }

    //EXPOSE
    @Override
    public int getDuration() {
        // These overrides only delegate to the base class; the button and seek-bar listeners call
        // them.
        return super.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return super.getCurrentPosition();
    }

    @Override
    public boolean isPlaying() {
        return super.isPlaying();
    }

}
