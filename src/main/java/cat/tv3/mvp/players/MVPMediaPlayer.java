/*
 * Shared base for the players. It receives MediaPlayer callbacks and turns them into named events
 * sent through sendEventToMVPJSPlayer ("loadedmetadata", "error", "progress", "seeking", "ended").
 * It keeps a cached playing flag and position, and these drive the controller's time and
 * play/pause updates. Subclasses supply the source loading and the native-or-fallback choice, and
 * they set or receive the MediaPlayer that the exposed getters and controls act on.
 * getCurrentPosition spots likely seeks by comparing position jumps with wall-clock time, and
 * onSeekComplete confirms them.
 */
package cat.tv3.mvp.players;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import cat.tv3.mvp.MVPController;
import cat.tv3.mvp.utils.SettingsContentObserver;

public abstract class MVPMediaPlayer implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnCompletionListener {
    public static String TAG = "MVPMediaPlayer";
    private SettingsContentObserver mSettingsContentObserver;
    protected MediaPlayer mediaPlayer;

    protected boolean isPlaying = false;
    /**
     * Wall-clock time of the last position sample taken while playing; 0 until the first sample.
     */
    private long lastTimeStamp;
    protected int lastMediaPosition = 0;
    /**
     * Position recorded just before the last jump that looked like a seek; onSeekComplete compares
     * the landing point with it.
     */
    private int lastSeekingCandidateTime;

    protected MVPController mvpController;

    public MVPMediaPlayer(MVPController controller) {
        this.mvpController = controller;
        // Handler() binds to the constructing thread's Looper, so the player has to be built on a
        // thread that has one.
        Handler mHandler = new Handler();
        mSettingsContentObserver = new SettingsContentObserver(mvpController, mHandler);
        // Watches every Settings.System entry, descendants included, until release unregisters the
        // observer.
        this.mvpController.getContext().getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true, mSettingsContentObserver);
        Log.d("MVP", "AUDIO LOADED");
    }

    public Context getContext() {
        return mvpController.getContext();
    }

    /**
     * Stops observing the system settings once the controller drops this player.
     */
    public void release() {
        getContext().getContentResolver().unregisterContentObserver(mSettingsContentObserver);
    }

    public void reset() {
        lastMediaPosition = 0;
        isPlaying = false;
        // updateCurrentTime then resyncs the flag and position from the player, so a player that
        // is still playing overrides the zeroed values.
        updateCurrentTime();
        playingStateChanged();
    }

    public void onTouch() {
    }

    public void onViewHide() {
    }

    public void onPrepared(MediaPlayer mediaPlayer) {
        // The prepared player becomes the one that all getters and controls use, and it gets this
        // object's buffering and seek listeners.
        this.mediaPlayer = mediaPlayer;
        this.mediaPlayer.setOnBufferingUpdateListener(this);
        this.mediaPlayer.setOnSeekCompleteListener(this);
        mvpController.sendEventToMVPJSPlayer("loadedmetadata");
    }


    //Error callback
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        mvpController.sendEventToMVPJSPlayer("error");
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true;
    }

    public void onBufferingUpdate(MediaPlayer mediaPlayer, int state) {
        // Progress events go out only while the cached flag says playing.
        if (isPlaying) mvpController.sendEventToMVPJSPlayer("progress");
    }

    public void onSeekComplete(MediaPlayer mediaPlayer) {
        Log.d(TAG, "[[[[[SEEKED]]]]]]" + lastSeekingCandidateTime + "  " + mediaPlayer.getCurrentPosition());
        int currentPosition = mediaPlayer.getCurrentPosition();
        // Reports a seek only when the landing point is more than a second from the candidate.
        // With candidate 10000 and landing 45000, an update and a seek event are sent and 45000
        // becomes the new candidate; a landing at 10500 sends nothing. Play state is refreshed
        // either way.
        if (Math.abs(lastSeekingCandidateTime - currentPosition) > 1000) {
            mvpController.updateCurrentTime(currentPosition);
            mvpController.sendSeekEvent(lastSeekingCandidateTime, currentPosition);
            lastSeekingCandidateTime = currentPosition;
        }
        playingStateChanged();
    }

    abstract protected void setMediaSrc(String src);

    public void onCompletion(MediaPlayer mediaPlayer) {
        mvpController.sendEventToMVPJSPlayer("ended");
    }

    public void updateCurrentTime() {
        // Syncs the cached flag with the player and notifies the controller only when it changes.
        if (isPlaying != isPlaying()) {
            isPlaying = isPlaying();
            playingStateChanged();
        }
        // The left operand is read before getCurrentPosition runs, and while playing that call
        // already stores the new sample. Starting from 5000 with the player at 6000, the test
        // passes and the controller receives 6000. While not playing the values match and nothing
        // is sent.
        if (lastMediaPosition != getCurrentPosition()) {
            mvpController.updateCurrentTime(lastMediaPosition);
            lastMediaPosition = getCurrentPosition();
        }
    }

    protected void playingStateChanged() {
        if (isPlaying) mvpController.onPlayerPlay();
        else mvpController.onPlayerPause();
    }

    //EXPOSED
    public int getCurrentPosition() {
        // While playing, compares how far the media moved with how much wall time passed since the
        // last sample. From 20000 ms one second later, a reading of 21000 gives a gap of 0, while
        // 60000 gives 39000 and keeps 20000 as a seek candidate. On the first sample lastTimeStamp
        // is 0, so the gap always exceeds a second.
        try {
            if (isPlaying()) {
                int mediaCurrentPosition = mediaPlayer.getCurrentPosition();
                int deltaNative = mediaCurrentPosition - lastMediaPosition;
                long newTimeStamp = System.currentTimeMillis();
                long deltaTimeStamp = newTimeStamp - lastTimeStamp;
                // A jump that doesn't match the elapsed wall time marks a possible seek
                if (Math.abs(deltaNative - deltaTimeStamp) > 1000) {
                    lastSeekingCandidateTime = lastMediaPosition;
                }
                lastMediaPosition = mediaCurrentPosition;
                lastTimeStamp = newTimeStamp;
            }
        } catch (IllegalStateException e) {
            // If the player is in an invalid state, the last known position is returned unchanged.
            Log.d(TAG, "Exception getting position" + e.getStackTrace());
        }
        return lastMediaPosition;
    }

    //EXPOSED
    public int getDuration() {
        // Stays 0 when there is no player or the player is in a state that cannot report a
        // duration.
        int duration = 0;
        try {
            if (mediaPlayer != null)
                duration = mediaPlayer.getDuration();
        } catch (IllegalStateException e) {
            Log.d(TAG, "Exception getting duration");
        }

        return duration;
    }

    //EXPOSED
    public boolean isPlaying() {
        // This local shadows the cached field; it stays false with no player or in an invalid
        // state.
        boolean isPlaying = false;
        try {
            if (mediaPlayer != null)
                isPlaying = mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {

        }


        return isPlaying;

    }

    //EXPOSED
    public void setSrc(String src) {
        setMediaSrc(src);
        isPlaying = false;

    }

    //EXPOSED
    public void restoreSession() {

    }

    //EXPOSED
    public void startMedia() {
        // Start is posted through the controller, so it runs later and acts on whatever player is
        // set at that moment.
        mvpController.post(new Runnable() {
            public void run() {
                try {
                    if (mediaPlayer != null) mediaPlayer.start();
                } catch (IllegalStateException e) {
                    Log.d(TAG, "Exception start method" + e.getStackTrace());

                }
            }
        });
    }

    //EXPOSED
    public void pauseMedia() {
        // isPlaying() can only be true when a player is set.
        if (isPlaying()) mediaPlayer.pause();
    }

    //EXPOSED
    public void stopMedia() {
        if (mediaPlayer != null) mediaPlayer.stop();
    }

    //EXPOSED
    public void seekMedia(int ms) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(ms);
            // Seeking is announced as soon as it is requested; onSeekComplete reports where it
            // landed.
            mvpController.sendEventToMVPJSPlayer("seeking");
        }
    }


    //EXPOSED
    public abstract boolean playNativeOrFallback(int type, String params);


    /**
     * Converts time (in milliseconds) to human-readable format
     * "HH:MM:SS", or "MM:SS" when there are no hours
     */
    public static String millisToHHMMSSFormat(long duration) {
        // Splits the milliseconds with integer division: 3725000 gives 1 h, 2 min and 5 s and
        // prints 01:02:05, while 65000 prints 01:05. Each field is padded to two digits, and hours
        // are not wrapped.
        long second = (duration / 1000) % 60;
        long minute = (duration / (1000 * 60)) % 60;
        long hour = (duration / (1000 * 60 * 60));

        StringBuilder b = new StringBuilder();

        if (hour != 0) {
            b.append((hour == 0 ? "00" : (hour < 10) ? String.valueOf("0" + hour) : String.valueOf(hour)));
            b.append(":");
        }


        b.append(
                (minute == 0 ? "00" : ((minute < 10) ? String.valueOf("0" + minute) : String.valueOf(minute)))
        );
        b.append(":");
        b.append((second == 0 ? "00" : ((second < 10) ? String.valueOf("0" + second) : String.valueOf(second))));
        return b.toString();
    }

}
