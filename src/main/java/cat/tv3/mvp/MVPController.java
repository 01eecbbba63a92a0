/*
 * A FrameLayout that hosts a media player view and links it to a JavaScript player core
 * (MVPjsPlayer) and to a native MVPMediaPlayer, which is either an audio or a video player.
 * Requests such as launchPlayer, play, pause or setFullscreen are forwarded to the JS side. Calls
 * coming back from it, such as JSApplicationLoaded, startPlaylist, fullscreenVideo, pauseVideo and
 * seekVideo, drive the native player and the overlay views. Play and pause events go to one
 * MVPClient per event slot and are echoed to the JS side as event strings. Most view changes are
 * posted to the view's message queue rather than applied at once. The class also keeps an
 * in-memory key/value debug log with a tail reader, plus helpers for network type, alerts and
 * shared preferences.
 */
package cat.tv3.mvp;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cat.tv3.mvp.js.MVPjsPlayer;
import cat.tv3.mvp.players.MVPAudioPlayer;
import cat.tv3.mvp.players.MVPMediaPlayer;
import cat.tv3.mvp.players.MVPVideoPlayer;
import cat.tv3.mvp.utils.LoadImageFromURL;

import java.util.ArrayList;

public class MVPController extends FrameLayout implements MVPInterface  {
	public static final String DEBUG_APP_NAME = "MVP";
	public static final String DEBUGJS_APP_NAME = "JS";
	public static final boolean DEBUG = true;
	
	/**
	 * Debug entries in insertion order; duplicates are kept, and nothing removes entries except
	 * clearKeyValueLogs.
	 */
	private ArrayList<DebugObject> logsHashTable;
	private static final String PREFS_NAME = "MyPrefsFile1";
	/**
	 * Name of the layout resource inflated by the constructor; changing it later through setLayout
	 * does not re-inflate anything.
	 */
	private String layout = "mvpaudio";
	/**
	 * Flipped by the fullscreen button and set by fullscreenVideo; read by isFullScreen and
	 * hideSoftwareNavigation.
	 */
	private boolean fullscreenState = false;
	private boolean fullscreenScreenEnabled = true;
	private CheckBox dontShowAgain;
	private TextView title3GTextView;
	private TextView message3GTextView;
	/**
	 * Layout params from before the first fullscreen switch; they are captured once and restored
	 * when fullscreen ends.
	 */
	private LinearLayout.LayoutParams halfScreenLayoutParams;
	private Uri clickThroughURL;
	
	/**
	 * Tail state for tailToLog. The placeholder entry is never in the list, so its indexOf is -1
	 * and reading starts at 0.
	 */
	private DebugObject lastValueServedByKey = new DebugObject("","");
	private String lastKeyTailored = "";
	
	/**
	 * Saved by launchPlayer and read back by startPlaylist when it asks the native player to play
	 * or fall back.
	 */
	private int playerType;
	private String playerParams;
	
	//Players
	private MVPMediaPlayer mvpMediaPlayer;
	private MVPjsPlayer mvpJSPlayer;
	
	//Listeners
	private MVPClient onReadyListener;
	private MVPClient onPlayerPlayListener;
	private MVPClient onPlayerPauseListener;
	private MVPClient onFSRequestListener;
	private MVPClient onPlaylistStartListener;
	private MVPClient onPlaylistEndListener;
	
	//UI Members
	private ImageView posterView;
	private Button playButton;
	private Button skipAdButton;
	private Button FSButton;
	private ProgressBar loadingView;
	private TextView publiLabelView;
	/**
	 * Comes from styled attribute index 1 and defaults to 0, a fully transparent color.
	 */
	private int baseColor;
	
	
	
	/**
	 * The values match the case labels of the switch in launchPlayer, for example AUDIO_BY_IDINT
	 * is case 4.
	 */
	public static class MEDIA_TYPES {
        public static final int LIVE_VIDEO_BY_NAME = 0;
        public static final int VOD_VIDEO_BY_IDINT = 1;
        public static final int VOD_VIDEO_BY_URL = 2;
        public static final int VOD_VIDEO_BY_XML = 3;
        public static final int AUDIO_BY_IDINT = 4;
    }
	
    public MVPController(Context context) {
		this(context,null);
	}
    
    public MVPController(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // Attributes are read by index within the MVPController styleable: 0 enables fullscreen, 1
        // is the background color and 2 is the layout name.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MVPController, 0, 0);
 
        fullscreenScreenEnabled = a.getBoolean(0, true);
        baseColor = a.getColor(1, 0);
        // This overwrites the "mvpaudio" field default with the attribute value, when one is set.
        layout = a.hasValue(2) ? a.getString(2) : layout;
        
        setBackgroundColor(baseColor);
        
        // The TypedArray must be recycled after its values have been read.
        a.recycle();
        
		logsHashTable = new ArrayList<DebugObject>();
		
        // In a layout editor preview nothing is inflated and no views or players are created, so
        // only the background color is drawn.
        if(!isInEditMode())
        {
	        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        // The layout is resolved by name at runtime. An unknown name gives id 0, which inflate
	        // rejects.
	        inflater.inflate( getResources().getIdentifier( layout, "layout", getContext().getPackageName() ), this, true);
	        	        
	        configureLayoutTransition();
	        configurePoster();
			// The media player is created before the JS player. The click handlers set up in
			// configureButtons only reach mvpJSPlayer when a button is clicked, and by then it
			// exists.
			configureMediaPlayer();
			configureButtons();
			configureMVPJS();
			
			// The spinner stays visible until JSApplicationLoaded or endPlaylist hides it.
			toggleLoading(true);
        }
    }
    
    private void resetVars() {
		// Hides the skip button at once rather than through a post, then stops both the JS and the
		// native player.
		skipAdButton.setVisibility(View.GONE);
		stop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Only logs the event. The default decision is kept, so child views still receive the
		// touches.
		Log.d(DEBUG_APP_NAME,"onTouchInterceptEvent");
		
		return super.onInterceptTouchEvent(ev);
	}
    
	
	/**
	 * Enable layout transitions on API 16 and above
	 */
	@SuppressLint("NewApi")
	private void configureLayoutTransition() {
		// enableTransitionType needs API 16. CHANGING animates children whose size or position
		// changes without being added or removed.
		if (Build.VERSION.SDK_INT >= 16) {
			LayoutTransition lt = new LayoutTransition();
			lt.enableTransitionType(LayoutTransition.CHANGING);
			
			setLayoutTransition(lt);
		}
	}
    
	

    /**
	 * Force the software Nav to be hidden
	 */
	@SuppressLint("NewApi")
	public void hideSoftwareNavigation() {
		if (Build.VERSION.SDK_INT >= 11) {

			Log.d(DEBUG_APP_NAME,"isFullscreen???"+isFullScreen());
			// Hides the navigation bar only while fullscreenState is true; nothing here shows it
			// again.
			if ((isFullScreen())) {
				int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
				this.setSystemUiVisibility(uiOptions);
			}
		}
	}
    
    
    /**
     * Each add method keeps a single listener per event. A later call replaces the earlier one,
     * and passing null turns that callback off.
     */
    public void addOnReadyListener( MVPClient playable ) {
    	onReadyListener = playable;
    }
    
    public void addOnFSRequestListener( MVPClient playable ) {
    	onFSRequestListener = playable;
    }
    
    public void addOnPlayerPlayListener( MVPClient playable ) {
    	onPlayerPlayListener = playable;
    }
    
    public void addOnPlayerPauseListener( MVPClient playable ) {
    	onPlayerPauseListener = playable;
    }
    
    public void addOnPlaylistStartListener( MVPClient playable ) {
    	onPlaylistStartListener = playable;
    }
    
    public void addOnPlaylistEndListener( MVPClient playable ) {
    	onPlaylistEndListener = playable;
    }
    
    //Initconfigs
    
    private void configureButtons() {
        playButton = (Button) findViewById(R.id.playButton);
        
        FSButton = (Button) findViewById(R.id.FSButton);
                
        skipAdButton = (Button) findViewById(R.id.skipButton);
        
        
        // Starting goes through the JS player, not straight to the native player.
        playButton.setOnClickListener(new View.OnClickListener() {
    		  public void onClick(View v) {
    			  hideKeyboard();
    			  
    			  mvpJSPlayer.sendStartVideo();
    			  
    		  }
    		});
        

        // Only some layouts have an audio play button, so it is looked up as optional. The other
        // three buttons must exist in every inflated layout.
        View playAudioButton = findViewById(R.id.playAudioButton);
        if (playAudioButton!=null)
        {
	        playAudioButton.setOnClickListener(new View.OnClickListener() {
	    		  public void onClick(View v) {
	    			  Log.d(DEBUG_APP_NAME,"PUSHED!!!!!!");
	    			  
	    			  mvpJSPlayer.sendStartVideo();
	    			  
	    		  }
	    		});
        }
        
        skipAdButton.setOnClickListener(new View.OnClickListener() {
  		  public void onClick(View v) {
  			// Asks the JS player to move on to the next playlist element.
  			mvpJSPlayer.sendPlayNextElement();
  		  }
  		});
        
        FSButton.setOnClickListener(new View.OnClickListener() {
      		  public void onClick(View v) {
      			  hideKeyboard();
      			  
      			  // The local flag flips first. setFullscreen only sends the request to the JS
      			  // player, and the window and layout changes happen in fullscreenVideo.
      			  fullscreenState = !fullscreenState;
      			  
      			  setFullscreen(fullscreenState);
      		  }
      		});
        
        
        if (!fullscreenScreenEnabled) FSButton.setVisibility(View.GONE);
        
    }
    
    private void configurePoster() {
    	posterView = (ImageView) findViewById(R.id.posterView);
    	loadingView = (ProgressBar) findViewById(R.id.loadingView);
    	publiLabelView = (TextView) findViewById(R.id.publicitatLabel);
    }

    private void configureMVPJS() {
    	mvpJSPlayer = new MVPjsPlayer(this);
    }
    
    private void configureMediaPlayer() {
    	//Service is running
    	if (MVPAudioPlayer.MediaPlayerServiceRunning(getContext()) && MVPAudioPlayer.canCreatePlayer(this)){
    		mvpMediaPlayer = new MVPAudioPlayer(this);
    		((MVPAudioPlayer) mvpMediaPlayer).restoreSession();
    	}
    	
    	//Service is not running
    	else {
    		mvpMediaPlayer = new MVPVideoPlayer(this);
		}
    }
    
	@Override
	protected void onAttachedToWindow () {
		super.onAttachedToWindow();
		
		Log.d(DEBUG_APP_NAME,"ATACHED TO WINDOW");
		
	}
    
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
    	super.onVisibilityChanged(changedView, visibility);
    }
    
    
    @Override
    protected void onDetachedFromWindow () {

    	super.onDetachedFromWindow();
    	
    	// Leaving the window stops playback and the player's settings observer.
    	stop();
    	mvpMediaPlayer.release();
    	
    	Log.d(DEBUG_APP_NAME,"DETACHED FROM WINDOW");
    }
    
    //Setter
    public void setSrc(String src) {
        		
    	Log.d(DEBUG_APP_NAME,"set SRC: "+src);
    	
    	// The ad controls are hidden and the current media is reset and stopped before the player
    	// kind is chosen for the new source.
    	toggleSkipAdButton(false);
		toggleAdLabel(false);
		
		//STOP
		if (mvpMediaPlayer!=null)
		{
			mvpMediaPlayer.reset();
			mvpMediaPlayer.stopMedia();
		}
    	
		// This is a plain substring test anywhere in src, so both "x/a.mp3" and "x/mp3/b.mp4"
		// choose the audio player.
		if (src.contains("mp3"))
		{
			// Compares exact classes, so any other class, a subclass included, is released and
			// replaced.
			if (mvpMediaPlayer.getClass()!=MVPAudioPlayer.class)
			{
				mvpMediaPlayer.release();
				mvpMediaPlayer = new MVPAudioPlayer(this);
			}
		}
		else
		{
			if (mvpMediaPlayer.getClass()!=MVPVideoPlayer.class)
			{
				mvpMediaPlayer.stopMedia();
				mvpMediaPlayer.release();
				
				mvpMediaPlayer = new MVPVideoPlayer(this);
			}
		}
		
		// The reused or newly created player receives the source.
		mvpMediaPlayer.setSrc(src);
		
	
    }
    
    public void toggleLoading(boolean active) {
    	// Every toggle goes through changeVisibilityToView, so the change lands later on the UI
    	// thread. Hiding uses GONE, which also removes the view's space from the layout.
    	changeVisibilityToView(loadingView,active);
    }
    
    public void toggleAdLabel(boolean active) {
    	changeVisibilityToView(publiLabelView,active);
    }
    
    public void togglePlayButton(boolean active) {
    	changeVisibilityToView(playButton,active);
    }
    
    public void toggleSkipAdButton(boolean active) {
    	changeVisibilityToView(skipAdButton,active);
    }
    
    public void togglePosterView(boolean active) {
    	changeVisibilityToView(posterView,active);
    }
    
    public void toggleMediaControls(boolean state) {
    	
    }
    
    public void setPoster(final String url) {
    	// An empty string hides the poster. url must not be null, because equals is called on it.
    	// The load task is created and started from a posted Runnable.
    	if (url.equals("")) {
    		togglePosterView(false);
    	}
    	else {
    		//Load de image as bitmap
	    	post(new Runnable() {
	            @Override
				public void run() {
	            	LoadImageFromURL mTask = new LoadImageFromURL(posterView);
	    			mTask.execute(url);
	            }
	        });
    	}
    	
    }
    
    public String getNetworkType() {
    	// Returns "3G", "wifi" or an empty string, as worked out in getNetworkConnection.
    	return getNetworkConnection();
    }
    
    
    
    public Uri getClickThroughURL() {
		return clickThroughURL;
	}

	public void setClickThroughURL(String url) {
		// null clears the link. Any other text is parsed without validation, so malformed input
		// still yields a Uri.
		if (url==null) {
			clickThroughURL = null;
			return;
		}
		
		clickThroughURL = Uri.parse(url);
	}
	

	
	
	//Handlers
	private void changeVisibilityToView(final View view, boolean active){
		// active true gives VISIBLE, false gives GONE; the view is captured by the posted
		// Runnable.
		final int vis = (active)? View.VISIBLE : View.GONE;
		
		post(new Runnable() {
            @Override
			public void run() {
            	view.setVisibility(vis);
            }
        });
	}
	
	//Comunicates with JSFUNCTIONS
	public void JSApplicationLoaded() {
		//Send the event 
		if (onReadyListener!=null)
			onReadyListener.onPlayerReady();
		
		// Hides the spinner shown since construction, after the ready listener has been told.
		toggleLoading(false);
	}
	
	public void startPlaylist() {
		// Uses the type and params saved by launchPlayer. When this returns false, neither the
		// listener nor the JS player is told anything here.
		boolean canPlayNative = mvpMediaPlayer.playNativeOrFallback(playerType, playerParams);
		
		Log.d(DEBUG_APP_NAME,"canPlayNative --> "+canPlayNative);
		
		if (canPlayNative)
		{
			//Send the event 
			if (onPlaylistStartListener!=null)
				onPlaylistStartListener.onPlaylistStart();
				
			// The client listener hears about the start before the JS player is told to play.
			mvpJSPlayer.sendPlay();
		}
	}
	
	public void endPlaylist() {
		if (onPlaylistEndListener!=null)
			onPlaylistEndListener.onPlaylistEnd();
		
		// Hides the spinner here as well, in case playback never started.
		toggleLoading(false);
	}
	
	public void onPlayerPause() {
		if (onPlayerPauseListener!=null)
			onPlayerPauseListener.onPlayerPause();
		
		// The client listener runs first, then the same event goes to the JS side as the string
		// "pause" (or "play" in onPlayerPlay).
		sendEventToMVPJSPlayer("pause");
	}
	
	public void onPlayerPlay() {
		if (onPlayerPlayListener!=null)
			onPlayerPlayListener.onPlayerPlay();

		sendEventToMVPJSPlayer("play");
	}
	
	//Player related Methods
	public int getDuration() {
		// These getters and playVideo call the native player on the calling thread, unlike pause,
		// stop and seek, which are posted.
		return mvpMediaPlayer.getDuration();
	}

	public int getCurrentPosition() {
		return mvpMediaPlayer.getCurrentPosition();
	}
	
	public boolean isPlaying() {
		return mvpMediaPlayer.isPlaying();
	}
	
	public void playVideo() {
		mvpMediaPlayer.startMedia();
	}
	
	public void pauseVideo() {
		//Here we force to run this on the UIThread
				post(new Runnable() {
		            @Override
					public void run() {
		            	mvpMediaPlayer.pauseMedia();
		            }
		        });
	}
	
	public void stopVideo() {
		//Here we force to run this on the UIThread
				post(new Runnable() {
		            @Override
					public void run() {
		            	mvpMediaPlayer.stopMedia();
		            }
		        });
	}
	
	public void seekVideo(final int ms) {
		//Here we force to run this on the UIThread
		post(new Runnable() {
            @Override
			public void run() {
            	// The position in milliseconds is passed to the native player unchanged.
            	mvpMediaPlayer.seekMedia(ms);
            }
        });
	}
	
	public void fullscreenVideo(final boolean fs) {
		
		// The context must be an Activity, or the cast throws. fullscreenState changes at once,
		// even if the posted work later hands the request to the listener.
		final Activity activityContainer = (Activity) getContext(); 
		final Window window = activityContainer.getWindow();
		fullscreenState = fs;
		
		//Here we force to run this on the UIThread
		post(new Runnable() {
            @Override
			public void run() {

            	if (onFSRequestListener!=null) {
            		// A listener that returns true handles the request itself, so the window and
            		// layout are left untouched.
            		if  (onFSRequestListener.onFSRequest(MVPController.this, fs)) return;
            	}
            	
            	// The params are captured on the first run only. The parent must hand out
            	// LinearLayout.LayoutParams, or the cast throws.
            	if (halfScreenLayoutParams==null)
            		halfScreenLayoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            	
	    		if (fs)
	    		{
	    			//Request FS
	    			
	    			hideKeyboard();
	    			
	    			window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

	    			//Hide existing title
	    			try{
		    			// Hides the parent of the title view. Any exception, such as a null view
		    			// when there is no title, is ignored.
		    			View titleView = (View)activityContainer.findViewById(android.R.id.title);
		    			((View)titleView.getParent()).setVisibility(View.GONE);
	    			} catch (Exception ex) {
	    				//Title view may be missing
	    			} 
	    			
	    			// Works on a copy so the saved params stay intact for restoring; the right and
	    			// bottom margins are carried over unchanged.
	    			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
	    			            (ViewGroup.MarginLayoutParams) halfScreenLayoutParams);
	    			
	    			// fullscreen video will cover everything
	    			params.topMargin = 0;
	    			params.leftMargin = 0;
	    			params.height = ViewGroup.LayoutParams.MATCH_PARENT;
	    			// Weight 0 keeps the parent LinearLayout from sharing out space by weight, so
	    			// the MATCH_PARENT size applies.
	    			params.weight = 0;
	    			params.gravity = Gravity.FILL;
	    			
	    			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
	    			
	    			setLayoutParams(params);
	    			
	    			// By now fullscreenState is already true, so the navigation bar is hidden.
	    			hideSoftwareNavigation();
	    			
	    		} else {
	    			//Bring out of fullscreen
	    			
	    			window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    			// Both flags are cleared, whether or not this code set them.
	    			window.clearFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
	    			
	    			// Puts back the params captured before the first fullscreen switch.
	    			setLayoutParams(halfScreenLayoutParams);
	    			
	    			try{
		    			//Show title
		    			View titleView = (View)activityContainer.findViewById(android.R.id.title);
		    			((View)titleView.getParent()).setVisibility(View.VISIBLE);
	    			
	    			}catch (Exception ex) {
	    				//Title view may be missing
	    			}
	    			
	    		}
            }
        });
	}
	
	public void updateCurrentTime(int time) {
		// The JS player receives the native playback position.
		mvpJSPlayer.updateCurrentTime(time);
	}
	
	public void sendSeekEvent(int timeBeforeSeeking, int time) {
		// Passes both the position before the seek and the target position on to the JS player.
		mvpJSPlayer.sendSeekEvent(timeBeforeSeeking, time);
	}
	
	public void sendEventToMVPJSPlayer(String event) {
		//Comunicate with MVPJSPLayer
		mvpJSPlayer.sendEvent(event);
	}
	
	
	//Functions available in MVPInterface
	
	@Override
	public void launchPlayer(int type, String params) {
		// Saved first so that startPlaylist can use them later.
		this.playerType = type;
		this.playerParams = params;
		
		//Stop everything first
		resetVars();
		
		Log.d(DEBUG_APP_NAME,"type --> "+type+" : "+params);
		
		//Stop all playing components
		stop();
		
		
		//play video
		switch (type) {
        	// For example, type 2 with a URL goes through setVideoURL to mvpJSPlayer.setVodURL. An
        	// unknown type stops everything and loads nothing.
        	case 0:
        		setLive(params);
        		break;
        	case 1:
        		Log.d(DEBUG_APP_NAME,"type VOD_VIDEO_BY_IDINT -->  : "+params);
        		
        		setVideo(params);
        		break;
        	case 2:
        		setVideoURL(params);
        		break;
        	case 3:
        		setVideoXML(params);
        		break;
        	case 4:
        		setAudio(params);
        		break;
        	default: break;
		}
		
		
		
	}
	
	public void loadPlayerCore(String layout) {
		
		// The parameter shadows the field, and the field is not changed.
		mvpJSPlayer.loadPlayerCore(layout);
	}
	
	@Override
	public void setFullscreen(boolean fullscreen) {
		// Only sends the request to the JS player; fullscreenState is not touched here.
		mvpJSPlayer.sendFullscreen(fullscreen);
	}
	
	public void setAutoplay(boolean autoplay) {
		mvpJSPlayer.sendAutoplay(autoplay);
	}
	
	@Override
	public boolean isFullScreen() {
		// Set by fullscreenVideo before its posted window changes have run, so this can be true
		// while the layout is still half-screen.
		return this.fullscreenState;
	}
	
	@Override
	public String getLayout() {
		return layout;
	}
	
	@Override
	public void setLayout(String layout) {
		// Only stores the name; the views inflated in the constructor stay as they are.
		this.layout = layout;
	}
	
	
	@Override
	public void play() {
		mvpJSPlayer.sendPlay();
	}
	
	@Override
	public void pause() {
		mvpJSPlayer.sendPause();
	}
	
	@Override
	public void stop() {
		// The JS side is destroyed first, then the native player is reset. Both launchPlayer and
		// onDetachedFromWindow call this.
		mvpJSPlayer.sendDestroy();
		mvpMediaPlayer.reset();
	}
	
	//Media loaders
	private void setLive(String idint) {
		//Play live
		mvpJSPlayer.setLive(idint);
	}
	
	private void setVideo(String idint) {
		mvpJSPlayer.setVod(idint);
	}
	
	private void setAudio(String idint) {
		mvpJSPlayer.setAudio(idint);
	}
	
	private void setVideoURL(String url) {
		mvpJSPlayer.setVodURL(url);
	}
	
	private void setVideoXML(String xml) {
		mvpJSPlayer.setVodXML(xml);
	}
	
	//Helpers
	private String getNetworkConnection() {
		// Stays empty when neither the mobile nor the wifi network is connected or connecting.
		String networkType = "";
		//Check network connectivity
		ConnectivityManager conMan =  (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

		//Devices without a mobile or wifi radio return no NetworkInfo
		NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : null;

		NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;

		//Mobile connection takes precedence over wifi
		if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
			networkType = "3G";
		} else if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
			networkType = "wifi";
		}
		
		return networkType;
	}
	
	public void showAlert(String title, String message, String okbutton, String cancelbutton, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener){
		//show alert with a "don't show again" checkbox
		Context context = getContext();
		// Wrapping the context in Theme_Dialog gives the dialog that theme's style.
		AlertDialog.Builder adb = new AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_Dialog));
		LayoutInflater adbInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View alertDialogLayout = adbInflater.inflate(R.layout.alertdialog, null);
        // References are stored in fields and replace those from any earlier dialog, so
        // get3GPreferenceChecked reads the most recent dialog.
        dontShowAgain = (CheckBox) alertDialogLayout.findViewById(R.id.skip3G);
        title3GTextView = (TextView) alertDialogLayout.findViewById(R.id.title3gmessage);
        message3GTextView = (TextView) alertDialogLayout.findViewById(R.id.text3gmessage);
        adb.setView(alertDialogLayout);
        
        title3GTextView.setText(title);
        message3GTextView.setText(message);
        adb.setPositiveButton(okbutton, okListener);
        adb.setNegativeButton(cancelbutton, cancelListener);
        AlertDialog ad = adb.create();
        ad.show();
		
	}
	
	//utility function
	public boolean get3GPreferenceChecked() {
		// dontShowAgain stays null until showAlert has run at least once.
		return dontShowAgain.isChecked();
	}
	
	public String loadSharedPreference(String key) {
		//obj used to load shared pref data
		SharedPreferences settings = getContext().getSharedPreferences(PREFS_NAME, 0);
		
		// A key that is missing reads as "0".
		String storedPrefs = settings.getString(key, "0");
		
		//get preference
		return storedPrefs;
	}
	
	
	public void saveSharedPreference(String key, String value) {
		// Mode 0 is MODE_PRIVATE. commit writes the value before this method returns.
		SharedPreferences settings = getContext().getSharedPreferences(PREFS_NAME,0);
		SharedPreferences.Editor editor = settings.edit();
		
		//Set the values
		editor.putString(key, value);
		
		//commit edits
		editor.commit();
		
	}
	
	private void hideKeyboard() {   
		    	InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
		        // Flags 0 hide the soft keyboard for this view's window with no extra conditions.
		        imm.hideSoftInputFromWindow(getWindowToken(), 0);
		}
	
	// Debugging
	private class DebugObject{
		/**
		 * DebugObject does not override equals, so list lookups match by identity.
		 */
		public String key;
		public String value;
		
		public DebugObject(String key, String value){
			this.key = key;
			this.value = value;
		}

	}
	
	
	public void setKeyValueLogs (String key, String value) {
		// Adds to the end with no size limit.
		logsHashTable.add(new DebugObject(key, value));
	}
	

	public String getValueLogsByKey (String key, int offset) {
		// Works on a snapshot array of the current list.
		DebugObject[] logs = new DebugObject[logsHashTable.size()];
		logsHashTable.toArray(logs);
		
		StringBuffer validLogs = new StringBuffer();
		
		// offset is an index into the whole list, not a count of matches. An offset at or past the
		// size gives an empty string.
		for (int x=offset;x<logs.length;x++) {
			DebugObject log = logs[x];
			
			// An exception on one entry, such as an entry whose key is null, skips only that
			// entry.
			try{
				//A null or empty key matches every log
				if (key==null || key.equals("") || log.key.equals(key)) {
					// Each matching value ends with a newline. For example, entries (a,1), (b,2)
					// and (a,3) read with key "a" and offset 1 give "3\n".
					validLogs.append(log.value).append("\n");
				}
			} catch(Exception ex){}
			
			
		}
		
		return validLogs.toString();
	}
	
	public String tailToLog (String key) {
		DebugObject[] logs = new DebugObject[logsHashTable.size()];
		logsHashTable.toArray(logs);
		
		// Example: the first tailToLog("a") starts at 0, returns everything and remembers the last
		// entry. After two more entries, a second call starts just past the remembered entry and
		// returns only the new matches.
		int lastServedOffset = 0;
		
		//Check if key is equal to last traced key
		if (lastKeyTailored.equals(key)) {
			// indexOf compares by identity, because DebugObject does not override equals.
			//if the entry has been already deleted indexOf gives -1, so reading restarts at 0
			lastServedOffset = logsHashTable.indexOf(lastValueServedByKey) + 1;
			
		} 
		
		//updateting last value
		if (logsHashTable.size()>0)
		{
			// The last entry is remembered whatever its key, marking a place in the whole list. On
			// an empty list the earlier marker is kept.
			lastValueServedByKey = logsHashTable.get(logsHashTable.size()-1);
		} 
		
		//updating key
		lastKeyTailored = key;
		
		// A call with a different key than the last one reads from offset 0.
		return getValueLogsByKey(key,lastServedOffset);
	}
	
	public void resetTailToLog () {
		// Afterwards, tailToLog with any non-empty key reads from the start.
		lastValueServedByKey = new DebugObject("","");
		lastKeyTailored = "";
	}
	
	public void clearKeyValueLogs () {
		// After clearing, the remembered tail entry is no longer found, so the next tail starts
		// again at 0.
		logsHashTable.clear();
	}
	
	public String getAllLogs () {
		// A null key matches every entry, starting from offset 0.
		return getValueLogsByKey(null,0);
	}
	
	public String getAppInfo () {
		Context ctx = getContext();
		String response = "";
		
		try {
			// Gives "package - versionName". If the package lookup fails, the result stays an
			// empty string.
			PackageInfo pInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
			
			response = ctx.getPackageName()+" - "+pInfo.versionName;
			
		} catch (PackageManager.NameNotFoundException e) {}
		
		return response;
	}
}
