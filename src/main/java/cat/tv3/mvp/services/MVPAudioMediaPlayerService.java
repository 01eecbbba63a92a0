/*
 * Plays audio from a URL inside a service and keeps it running in the foreground with a
 * notification. A client binds, gets the service from the binder, calls setURL and
 * setMVPAudioPlayer, then startAudioSession, which asks for music focus and, if granted, builds a
 * MediaPlayer, registers the notification receiver and starts asynchronous preparation. onPrepared
 * starts the half-second TimeUpdater ticks, forwards to the MVPAudioPlayer and posts the
 * notification, whose buttons broadcast back through the receiver to startMediaPlayer,
 * pauseMediaPlayer or stopMediaPlayer. Each tick rebuilds the notification when the playing state
 * flips and forwards the tick to the MVPAudioPlayer.
 */
package cat.tv3.mvp.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnSeekCompleteListener;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import cat.tv3.mvp.MVPFSActivity;
import cat.tv3.mvp.R;
import cat.tv3.mvp.players.MVPAudioPlayer;
import cat.tv3.mvp.receivers.MVPAudioMediaPlayerReceiver;
import cat.tv3.mvp.utils.TimeUpdater;
import cat.tv3.mvp.utils.TimeUpdater.OnTimeUpdateListener;

import java.io.IOException;

public class MVPAudioMediaPlayerService extends Service implements OnAudioFocusChangeListener, 
														OnBufferingUpdateListener, 
														OnPreparedListener,
														OnErrorListener, 
														OnSeekCompleteListener, 
														OnCompletionListener,
														OnTimeUpdateListener {

	public static String TAG = "MVPAudioMediaPlayerService";
	private String url;
	/**
	 * Lets a client in the same process cast the IBinder from onBind and call this service's
	 * methods directly.
	 */
	public class MVPMediaPlayerBinder extends Binder {

		public MVPAudioMediaPlayerService getService() {
			return MVPAudioMediaPlayerService.this;
		}
	}
	private Binder mBinder;
	/**
	 * Static, so every instance of this class shares one player; getMediaPlayer returns it.
	 */
	private static MediaPlayer mMediaPlayer;

	private MVPAudioPlayer mvpAudioPlayer;
	private TimeUpdater timeUpdater;
	/**
	 * Playing state seen on the last tick; updateCurrentTime compares it with the player so the
	 * notification is rebuilt only when playback starts or stops.
	 */
	private boolean isPlaying = false;
	/**
	 * False between initMediaPlayer and a release in stopMediaPlayer or on permanent focus loss;
	 * stopMediaPlayer checks it so the player is released once.
	 */
	private boolean isReleased = true;
	private Notification audioPlayerNotification;
	
	private MVPAudioMediaPlayerReceiver mReceiver;
	
	@Override
	public void onCreate() {
	    super.onCreate();
	    Log.d("MVP", "Service Created!!!");
	    mBinder = new MVPMediaPlayerBinder();
		// Ticks from the timer are delivered to updateCurrentTime on this service.
		timeUpdater = new TimeUpdater();
		timeUpdater.setOnTimeUpdateListener(this);
	}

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
	    // START_STICKY asks the system to recreate the service if it is killed; the command intent
	    // itself is not read.
	    return START_STICKY;
	}
	public boolean startAudioSession() {
	    AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

	    // Focus changes for this request arrive later in onAudioFocusChange.
	    int result = am.requestAudioFocus(this,
	    	AudioManager.STREAM_MUSIC,
	    	AudioManager.AUDIOFOCUS_GAIN);

	    // When focus is denied, no player, receiver or preparation is set up and the caller gets
	    // false.
	    if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result) {        
	    	this.initMediaPlayer();
	    	return true;
	    }
	    return false;
	}

	public void initMediaPlayer() {
		Log.d(TAG, "initMediaPlayer");
			
		mMediaPlayer = new MediaPlayer();
		
		// Connect receiver for notification actions
		mReceiver = new MVPAudioMediaPlayerReceiver(this);
		// Listens for the action string that the notification's buttons broadcast.
		registerReceiver(mReceiver, new IntentFilter(MVPAudioMediaPlayerReceiver.MVP_BROADCASTRECEIVER));
		
		// Prepare the media player
		try {
			// url must already be set through setURL; these exceptions are only printed, so
			// execution goes on to the listener setup and prepareAsync.
			mMediaPlayer.setDataSource(url);
		} catch (IllegalArgumentException e1) {
			e1.printStackTrace();
		} catch (SecurityException e1) {
			e1.printStackTrace();
		} catch (IllegalStateException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		mMediaPlayer.setOnPreparedListener(this);
		mMediaPlayer.setOnCompletionListener(this);
		mMediaPlayer.setOnErrorListener(this);
		// prepareAsync returns at once; onPrepared runs when the source is ready.
		mMediaPlayer.prepareAsync();
		isReleased = false;
	}
	
	@SuppressLint("NewApi")
	public void showNotification() {
		Log.d(TAG, "showNotification");
		// Open main activity when the notification's clicked
		Intent notificationIntent = new Intent(this, MVPFSActivity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
	
		int buttonPlayPauseIcon;
		String buttonPlayPauseText;
		
		Intent resultIntent = new Intent(MVPAudioMediaPlayerReceiver.MVP_BROADCASTRECEIVER);
		// The toggle reflects the current state: while paused or not yet started it sends PLAY (0)
		// with a play label, while playing it sends PAUSE (1) with a pause label.
		if (!this.mMediaPlayer.isPlaying()) {
			buttonPlayPauseIcon = R.drawable.notification_button_play;
			resultIntent.putExtra(MVPAudioMediaPlayerReceiver.MVP_BROADCASTEVENT_KEY, MVPAudioMediaPlayerReceiver.MVP_BROADCASTEVENT_PLAY);
			buttonPlayPauseText = getResources().getString(R.string.notification_button_play);
		} else {
			buttonPlayPauseIcon = R.drawable.notification_button_pause;
			resultIntent.putExtra(MVPAudioMediaPlayerReceiver.MVP_BROADCASTEVENT_KEY, MVPAudioMediaPlayerReceiver.MVP_BROADCASTEVENT_PAUSE);
			buttonPlayPauseText = getResources().getString(R.string.notification_button_pause);
		}
		// Request codes 1 and 2 keep the two PendingIntents apart, since their intents differ only
		// in extras; FLAG_UPDATE_CURRENT replaces the extras so the toggle always carries the
		// latest code.
		PendingIntent resultPendingIntentPlayPause = PendingIntent.getBroadcast(this, 1, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		resultIntent = new Intent(MVPAudioMediaPlayerReceiver.MVP_BROADCASTRECEIVER);
		resultIntent.putExtra(MVPAudioMediaPlayerReceiver.MVP_BROADCASTEVENT_KEY, MVPAudioMediaPlayerReceiver.MVP_BROADCASTEVENT_STOP);
		PendingIntent resultPendingIntentStop = PendingIntent.getBroadcast(this, 2, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		// New Notification way if sdk is greater than 11
		if (Build.VERSION.SDK_INT > 11) {
			Notification.Builder nb = new Notification.Builder(getApplicationContext())
			.setContentTitle("setContentTitle")
			.setContentText("setContentText")
			.setSmallIcon(R.drawable.notification_icon)
			.setContentIntent(contentIntent)
			.addAction(buttonPlayPauseIcon, buttonPlayPauseText, resultPendingIntentPlayPause)
			.addAction(R.drawable.notification_button_stop, getResources().getString(R.string.notification_button_stop), resultPendingIntentStop);
			this.audioPlayerNotification = nb.build();
		} else {
			// Below this API level the notification has only the content intent, with no play,
			// pause or stop buttons.
			audioPlayerNotification = new Notification(android.R.drawable.ic_media_play, "MediaPlayerService", System.currentTimeMillis());
			notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			audioPlayerNotification.setLatestEventInfo(getApplicationContext(), "New mail from", "Pepe", contentIntent);
		}
		
		// Calling startForeground again with the same id 1 replaces the displayed notification,
		// which is how each rebuild takes effect.
		startForeground(1, this.audioPlayerNotification);
		
	}

	/**
	 * Only the TimeUpdater flag changes here, the timer keeps ticking, so the next tick sees the
	 * new player state and reposts the notification with the matching button.
	 */
	public void startMediaPlayer() {
		this.mMediaPlayer.start();
		this.timeUpdater.play();
	}
	public void pauseMediaPlayer() {
		this.mMediaPlayer.pause();
		this.timeUpdater.pause();
	}
	/**
	 * Ticks are cancelled and the notification removed before teardown; the release block requires
	 * setMVPAudioPlayer to have been called, since it resets the MVPAudioPlayer between pause and
	 * stop.
	 */
	public void stopMediaPlayer() {
		this.timeUpdater.pause();
		this.timeUpdater.clear();
		this.stopForeground(true);

		if (!this.isReleased) {
			this.mMediaPlayer.pause();
			this.mvpAudioPlayer.reset();
	    	this.mMediaPlayer.stop();
	    	this.mMediaPlayer.release();
	    	this.isReleased = true;
	    	// Focus is given up with the player, so no focus change reaches the released player;
	    	// startAudioSession asks for it again.
	    	((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(this);
		}
    }
	public void resetMediaPlayer() {
		this.stopForeground(true);
		// reset returns the player to its idle state, so a data source and preparation are needed
		// before it can play again.
		this.mMediaPlayer.reset();
    }

	@Override
	public void onAudioFocusChange(int focusChange) {
		switch (focusChange) {
			// After a permanent loss the player is null and is rebuilt from url; otherwise a
			// paused player resumes, and full volume undoes any earlier duck.
			case AudioManager.AUDIOFOCUS_GAIN:
				// resume playback
				if (mMediaPlayer == null) this.initMediaPlayer();
				else if (!mMediaPlayer.isPlaying()) mMediaPlayer.start();
				mMediaPlayer.setVolume(1.0f, 1.0f);
				break;
	
			case AudioManager.AUDIOFOCUS_LOSS:
				// Lost focus for an unbounded amount of time: stop playback and release media player
				if (mMediaPlayer.isPlaying()) mMediaPlayer.stop();
				mMediaPlayer.release();
				// Nulled so a later focus gain recreates the player; the ticks stop and a later stop
				// has nothing left to release.
				mMediaPlayer = null;
				this.timeUpdater.clear();
				this.isReleased = true;
				break;
	
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
				// Lost focus for a short time, but we have to stop
				// playback. We don't release the media player because playback
				// is likely to resume
				if (mMediaPlayer.isPlaying()) mMediaPlayer.pause();
				break;
	
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
				// Lost focus for a short time, but it's ok to keep playing
				// at an attenuated level
				if (mMediaPlayer.isPlaying()) mMediaPlayer.setVolume(0.1f, 0.1f);
				break;
		}
	}
	
	public boolean isReleased() {
		return this.isReleased;
	}

	public void setURL(String url) {
		this.url = url;
	}

	public String getURL() {
		return this.url;
	}

	public void setMVPAudioPlayer(MVPAudioPlayer mvpAudioPlayer) {
		this.mvpAudioPlayer = mvpAudioPlayer;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		mvpAudioPlayer.onCompletion(mp);
	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {
		mvpAudioPlayer.onSeekComplete(mp);
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Returns the MVPAudioPlayer's answer; false makes MediaPlayer go on to call onCompletion.
		return mvpAudioPlayer.onError(mp, what, extra);
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		Log.d(TAG, "Service onPrepared");
		// start cancels any earlier timer before scheduling, so preparing again does not double
		// the ticks.
		this.timeUpdater.start();
		this.mvpAudioPlayer.onPrepared(mp);
		// Show notification for background music reproduction
		this.showNotification();
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		mvpAudioPlayer.onBufferingUpdate(mp, percent);
	}

	@Override
	public void updateCurrentTime() {
		// Runs on the Timer thread every 500 ms. Example: after prepare the player is not started,
		// so false equals false and nothing is posted; after startMediaPlayer the next tick sees
		// true, stores it and reposts the notification with a pause button.
		if (this.isPlaying != mMediaPlayer.isPlaying()) {
			this.isPlaying = mMediaPlayer.isPlaying();
			this.showNotification();
		}
		this.mvpAudioPlayer.updateCurrentTime();
	}
}
