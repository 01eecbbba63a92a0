/*
 * Plays video in the layout's VideoView, acting as its prepared, completion and error listener and
 * as the listener of a TimeUpdater. Touches on the view are interpreted here. A short tap becomes
 * a click that either opens the click-through URL or shows the media controller, a two-finger
 * pinch switches fullscreen, and every touch restarts a five-second timer that hides the software
 * navigation. For type 0 on API levels below 14, a WebView showing a fallback page is laid over
 * the player instead of native playback, and reset and onViewHide remove it again.
 */
package cat.tv3.mvp.players;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PointF;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import cat.tv3.mvp.MVPController;
import cat.tv3.mvp.R;
import cat.tv3.mvp.WrapMotionEvent;
import cat.tv3.mvp.utils.TimeUpdater;

import java.util.Timer;
import java.util.TimerTask;

public class MVPVideoPlayer extends MVPMediaPlayer implements TimeUpdater.OnTimeUpdateListener {
    //Media controller
    private MediaController mediaController;
    //The video view
    private VideoView videoView;
    /**
     * Runs hideControlsTimerTask; onViewHide cancels and nulls it, and onTouch creates a new one
     * when needed.
     */
    private Timer currentTimeUpdateTimer;
    private TimerTask hideControlsTimerTask; //for the hide controls timer task
    private TimeUpdater timeUpdater;
    //Fallback webview
    private WebView webViewLiveFallback;


    public MVPVideoPlayer(MVPController controller) {
        super(controller);

        timeUpdater = new TimeUpdater();
        timeUpdater.setOnTimeUpdateListener(this);
        //used to hide the controls automatically after a time
        currentTimeUpdateTimer = new Timer();
        videoView = (VideoView) mvpController.findViewById(R.id.videoView);
        // The VideoView hands its MediaPlayer to onPrepared, which is where the inherited
        // mediaPlayer gets set.
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        // onTouchVideoView returns true for every event, so the click listener is reached only
        // through its performClick call.
        videoView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent motionEvent) {
                return onTouchVideoView(v, motionEvent);
            }
        });
        videoView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goToClickThrough();
            }
        });

        createMediaController();


    }


    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        super.onPrepared(mediaPlayer);
        // If the updater is paused, as reset leaves it, playback moves back to the cached position
        // when that lies within (0, duration], and the updater resumes; a position of 0 causes no
        // seek.
        timeUpdater.start();
        if (timeUpdater.isPaused()) {
            if (lastMediaPosition > 0 && lastMediaPosition <= MVPVideoPlayer.this.mediaPlayer.getDuration())
                MVPVideoPlayer.this.seekMedia(lastMediaPosition);
            timeUpdater.play();
        }
    }
    
    @Override
    public void onTouch() {
        Log.d(TAG, "onTouch");
        Log.d(TAG, "onTouch video");

        // Cancelling the pending task means the navigation is hidden five seconds after the most
        // recent touch.
        if (hideControlsTimerTask != null) hideControlsTimerTask.cancel();
        if (currentTimeUpdateTimer == null) currentTimeUpdateTimer = new Timer();

        hideControlsTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's thread, so the hide is posted through the
                // controller.
                mvpController.post(new Runnable() {
                    public void run() {
                        mvpController.hideSoftwareNavigation();
                    }
                });
            }
        };
        currentTimeUpdateTimer.schedule(hideControlsTimerTask, 5000L);
    }

    private void createMediaController() {
        mediaController = new MediaController(getContext());
        mediaController.setAnchorView(videoView);
        mediaController.setMediaPlayer(videoView);
    }

    private void goToClickThrough() {
        Uri clickThroughURL = mvpController.getClickThroughURL();
        // With no click-through URL a tap shows the media controller for five seconds; otherwise
        // playback pauses and the URL opens in an ACTION_VIEW activity.
        if (clickThroughURL == null)
            mediaController.show(5000);
        else {
            pauseMedia();
            Uri uri = clickThroughURL;
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
            getContext().startActivity(browserIntent);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void createWebViewLiveFallback(String _id) {
        final String id = _id;
        // The view is built inside a posted Runnable, so webViewLiveFallback stays null until it
        // runs. The channel id is appended to the query string exactly as given, and the view
        // fills the controller.
        mvpController.post(new Runnable() {
            @Override
            public void run() {
                webViewLiveFallback = new WebView(getContext());
                webViewLiveFallback.getSettings().setJavaScriptEnabled(true);
                webViewLiveFallback.getSettings().setPluginState(WebSettings.PluginState.ON);
                mvpController.addView(webViewLiveFallback, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                String fallbackURL = "http://www.player.example/mobils/directe.html?canal=" + id;
                webViewLiveFallback.loadUrl(fallbackURL);
                webViewLiveFallback.setVerticalScrollBarEnabled(false);
                webViewLiveFallback.setHorizontalScrollBarEnabled(false);
            }
        });
    }

    private void destroyWebViewLiveFallback() {
        // The null check and the reset to null make repeated calls do nothing.
        if (webViewLiveFallback != null) {
            mvpController.removeView(webViewLiveFallback);
            webViewLiveFallback.destroy();
            webViewLiveFallback = null;
        }
    }

    @Override
    protected void playingStateChanged() {
        super.playingStateChanged();
        //Remove background if media is playing
        if (isPlaying) {
            mvpController.post(new Runnable() {
                @Override
                public void run() {
                    videoView.setBackgroundColor(0x00000000);
                }
            });
        }
    }

    @Override
    public void reset() {
        super.reset();
        // The paused updater is resumed by onPrepared once the next source is ready.
        timeUpdater.pause();
        timeUpdater.clear();
        destroyWebViewLiveFallback();
    }

    @Override
    public void onViewHide() {
        super.onViewHide();
        timeUpdater.clear();
        // Cancelling the Timer drops any pending hide; onTouch builds a new Timer later.
        if (currentTimeUpdateTimer != null) {
            currentTimeUpdateTimer.cancel();
            currentTimeUpdateTimer = null;
        }
        destroyWebViewLiveFallback();
        // Announces seeking only when a position was reached and a duration is known, so not
        // before any player has been prepared.
        if (lastMediaPosition > 0 && getDuration() > 0)
            mvpController.sendEventToMVPJSPlayer("seeking");
    }

    @Override
    public boolean playNativeOrFallback(int type, String params) {
        Log.d("MVP", "call me--> " + type);
        boolean isNative = true;

        // Only type 0 below API 14 falls back: the WebView is built from params and false is
        // returned, and every other case reports native playback.
        if (type == 0 && Build.VERSION.SDK_INT < 14) {
            Log.d(TAG, " playNativeOrFallback ??? ");
            createWebViewLiveFallback(params);
            isNative = false;
        }
        return isNative;
    }

    @Override
    protected void setMediaSrc(final String src) {
        mvpController.post(new Runnable() {
            public void run() {
                // A player is stopped only once one has been prepared, since mediaPlayer is set in
                // onPrepared.
                if (mediaPlayer != null) videoView.stopPlayback();
                Log.d(TAG, " setMediaSrc ??? " + src);
                videoView.setBackgroundColor(0xFF000000);
                videoView.setVideoURI(Uri.parse(src));
            }
        });
    }


    //		Zoom related
    static final int DRAG = 1;
    /**
     * Gesture modes: DRAG after one finger goes down, ZOOM after a second finger lands far enough
     * away, NONE after a finger lifts.
     */
    static final int ZOOM = 2;
    static final int NONE = 0;
    private PointF start = new PointF();
    private PointF mid = new PointF();
    /**
     * Finger spacing at the start of a pinch; scales are measured against it, and it is not
     * updated while the fingers move.
     */
    private float oldDist = 1f;
    int mode = NONE;

    public boolean onTouchVideoView(View v, MotionEvent rawEvent) {
        WrapMotionEvent event = WrapMotionEvent.wrap(rawEvent);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP: {
                int xDiff = (int) Math.abs(event.getX() - start.x);
                int yDiff = (int) Math.abs(event.getY() - start.y);
                // A release within 16 px of the down point on both axes counts as a tap.
                if (xDiff < 16 && yDiff < 16) {
                    v.performClick();
                }
            }
            // falls through to reset the mode
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
            case MotionEvent.ACTION_DOWN:
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // This keeps scale from ever being computed against a starting spacing of 10 px or
                // less.
                if (oldDist > 10f) {
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        // Scale is taken relative to the pinch start: 100 px growing to 130 gives
                        // 1.3 and enters fullscreen, and 100 shrinking to 70 gives 0.7 and leaves
                        // it. Between 0.8 and 1.2 nothing changes, and the call repeats on every
                        // move past a threshold.
                        float scale = newDist / oldDist;
                        if (scale > 1.2)
                            mvpController.setFullscreen(true);
                        else if (scale < 0.8)
                            mvpController.setFullscreen(false);
                    }
                }
                break;
        }
        return true;
    }
    private float spacing(WrapMotionEvent event) {
        // Distance between pointers 0 and 1: offsets of 30 and 40 give 50.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void midPoint(PointF point, WrapMotionEvent event) {
        // Midpoint of pointers 0 and 1, written into the given point.
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }
}
