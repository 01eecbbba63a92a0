/*
 * Bridges a JavaScript player core running in a WebView with the native MVPController. The
 * constructor takes the WebView from inside the controller and enables JavaScript; loadPlayerCore
 * then exposes this object to the page as tvcNativePlayer and loads the core. Page calls arrive at
 * the @JavascriptInterface methods, which mostly forward to the controller. Native code drives the
 * page through the send and set methods, which build script text and pass it through
 * sendCommandToApp and sendCommandToWebView. Page callbacks for player events are kept in an
 * EventJSManager and fired through sendEvent.
 */
package cat.tv3.mvp.js;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cat.tv3.mvp.MVPController;
import cat.tv3.mvp.R;
import cat.tv3.mvp.utils.AjaxNative;

import org.json.JSONException;
import org.json.JSONObject;

public class MVPjsPlayer implements MVPjsInterface{
	
	private static String TAG = "MVPjsPlayer";
	private MVPController mvpController;
	private WebView webView;
	private EventJSManager eventManager;
	
	/**
	 * Event names that the page registers callbacks under; lookups are exact string matches.
	 */
	public static class EVENTS {
		public static final String PLAY = "play";
		public static final String PAUSE = "pause";
		public static final String MUTE = "mute";
		public static final String UNMUTE = "unmute";
		public static final String TIMEUPDATE = "timeupdate";
		public static final String PROGRESS = "progress";
		public static final String ERROR = "error";
		public static final String LOADEDMETADATA = "loadedmetadata";
		public static final String ENDED = "ended";	
		public static final String SEEKING = "seeking";
		public static final String SEEKED = "seeked";
	}
	
	public MVPjsPlayer(MVPController mvp) {
		mvpController = mvp;
		// The WebView must be a child of the controller with id webView1; it is set to GONE here,
		// and this class never makes it visible again.
		webView = (WebView) this.mvpController.findViewById(R.id.webView1);
		eventManager = new EventJSManager(webView);
		webView.setVisibility(View.GONE);
		
		enableJavascript();
		
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	private void enableJavascript() {
		WebSettings ws = webView.getSettings();
		ws.setJavaScriptEnabled(true);
	}
	
	public void loadPlayerCore(String url) {
		Log.d(TAG,"Load index.html for VideoManager");
		webView.setWebChromeClient(new WebChromeClient());
		// The cache is cleared and the bridge object is added before loadUrl, so the page loads
		// fresh and can reach tvcNativePlayer when its scripts run.
		webView.clearCache(true);
		webView.addJavascriptInterface(this, "tvcNativePlayer");
		webView.loadUrl(url);
	}

	/**************************************************************
	 * 
	 * METHODS TO IMPLEMENT BY NATIVE CLIENT OF MEDIA PLAYER
	 * 
	 **************************************************************/	
	
	@Override
	@JavascriptInterface
	public void setSrc(String src) {
		mvpController.setSrc(src);
		Log.d(TAG,"src " + src);
		// After a new source is set, the page's currentTime is reset to 0.
		sendCommandToWebView("window.android.currentTime = 0");
	}
	
	@Override
	@JavascriptInterface
	public void loaded() {
		mvpController.JSApplicationLoaded();
	}
	
	@Override
	@JavascriptInterface
	public void log(String message, String filter) {
		Log.d(TAG,"NEW LOG------"+message+"------");
		// The interface's severity value arrives here as filter and is passed as the key, with the
		// message as the value.
		this.mvpController.setKeyValueLogs(filter, message);		
	}

	@Override
	@JavascriptInterface
	public void addEvent(String eventName, String callback) {
		Log.d(TAG,"Add Event "+eventName);
		eventManager.addEvent(eventName, callback);
	}	
	
	@Override
	@JavascriptInterface
	public void removeEvent(String eventName, String callback) {
		Log.d(TAG,"Remove Event "+eventName);
		eventManager.removeEvent(eventName, callback);
	}	
	
	@Override
	@JavascriptInterface
	public void fullscreenVideo(boolean fs) {
		mvpController.fullscreenVideo(fs);		
	}

	@Override
	@JavascriptInterface
	public void setMediaControls(boolean state) {
		mvpController.toggleMediaControls(state);
	}
	
	@Override
	@JavascriptInterface
	public void playVideo() {
		Log.d(TAG,"calling play method");		
		mvpController.playVideo();
	}

	@Override
	@JavascriptInterface
	public void pauseVideo() {
		mvpController.pauseVideo();
	}
	
	@Override
	@JavascriptInterface
	public void stopVideo() {
		mvpController.stopVideo();
	}

	@Override
	@JavascriptInterface
	public void showPlayButton() {
		mvpController.togglePlayButton(true);
	}
	
	@Override
	@JavascriptInterface
	public void hidePlayButton() {
		mvpController.togglePlayButton(false);
	}
	
	@Override
	@JavascriptInterface
	public void showLoading() {
		mvpController.toggleLoading(true);
	}

	@Override
	@JavascriptInterface
	public void hideLoading() {
		mvpController.toggleLoading(false);
	}

	
	@Override
	@JavascriptInterface
	public void showPubliLabel() {		
		mvpController.toggleAdLabel(true);
	}
	
	@Override
	@JavascriptInterface
	public void hidePubliLabel() {
		mvpController.toggleAdLabel(false);
		
	}

	
	@Override
	@JavascriptInterface
	public void startPlaylist() {
		Log.d(TAG," playNativeOrFallback ??? ");
		mvpController.startPlaylist();
	}
	
	
	@Override
	@JavascriptInterface
	public void endPlaylist() {
		Log.d(TAG," playNativeOrFallback ??? ");
		mvpController.endPlaylist();		
	}	
	
	
	@Override
	@JavascriptInterface
	public void showSkipAdButton() {
		mvpController.toggleSkipAdButton(true);
	}

	@Override
	@JavascriptInterface
	public void hideSkipAdButton() {
		mvpController.toggleSkipAdButton(false);
	}

	@Override
	@JavascriptInterface
	public void activeClickThroughView(String url) {
		// A null URL, as sent by deactiveClickThroughView, switches the click-through view off.
		mvpController.setClickThroughURL(url);
	}

	@Override
	@JavascriptInterface
	public void deactiveClickThroughView() {
		mvpController.setClickThroughURL(null);
	}	

	@Override
	@JavascriptInterface
	public void setPoster(String src) {
		mvpController.setPoster(src);
	}
	
	@Override
	@JavascriptInterface
	public void getNetworkType(final String params) {
		// The result goes to the named global function as a quoted string: for {"callback":"cb"}
		// the page runs cb('<type>'). Invalid JSON or a missing callback field is logged, and no
		// callback runs.
		String networkConnection =  mvpController.getNetworkType();
		
		try {
			JSONObject paramss = new JSONObject(params);
			String callbackMethod = paramss.getString("callback");
			sendCommandToWebView(callbackMethod + "('" +networkConnection+"')");
		} catch (JSONException e) {
			Log.d(TAG,"Error parsing json params in getNetworkType: " + e);
		}
	}

	@Override
	@JavascriptInterface
	public void showAlertMessage(String params) {	
		try {
			JSONObject paramss = new JSONObject(params);
			String title = paramss.getString("title");
			String message = paramss.getString("message");
			String okbutton = paramss.getString("okbutton");
			String cancelbutton = paramss.getString("cancelbutton");
			// title, message, okbutton and cancelbutton are required, or the JSONException path
			// logs the error and no alert is shown. callback is optional; when it is absent it is
			// empty, and neither button reaches the page.
			final String callback = paramss.has("callback") ? paramss.getString("callback") : "";

			mvpController.showAlert(title,message,okbutton,cancelbutton,
					new DialogInterface.OnClickListener() { 
						
						public void onClick(DialogInterface dialog, int id) {
							if (!callback.isEmpty()) {
							// The first listener reports 1 plus the controller's 3G preference
							// flag; the second reports 0.
							sendCommandToWebView(callback + "(1," + mvpController.get3GPreferenceChecked() +")");
							};
					   }
					},
					new DialogInterface.OnClickListener() {
					
						public void onClick(DialogInterface dialog, int id) {
							if (!callback.isEmpty())
								sendCommandToWebView(callback + "(0)");
						}
					}
			);
		} catch (JSONException e) {
			Log.d(TAG,"Error parsing json params in showAlertMessage: " + e);
		}
	}
	
	@Override
	@JavascriptInterface
	public int getDuration() {
		return mvpController.getDuration();
	}	
	
	@Override
	@JavascriptInterface
	public void setCurrentTime(int time) {
		mvpController.seekVideo(time);
	}
	
	@Override
	@JavascriptInterface
	public int getPlayTime() {
		return mvpController.getCurrentPosition();
	}
	
	@Override
	@JavascriptInterface
	public void setMute(boolean volume) {
		Log.d(TAG,"setMute unimplemented");
		
	}
	
	@Override
	@JavascriptInterface
	public boolean isMuted() {
		Log.d(TAG,"isMuted unimplemented");
		return false;
	}	
	
	@Override
	@JavascriptInterface
	public void setVideoSize(int width, int height) {
	}
	
	@Override
	@JavascriptInterface
	public boolean isPaused() {
		Log.d(TAG,"calling isPaused method");
		// The result is the inverse of the controller's isPlaying.
		return mvpController.isPlaying() ? false : true;
	}	
	
	
	@Override
	@JavascriptInterface
	public void ajax(String url, final String success, final String error, final String dataType) { 
		// A new AjaxNative is created for each call with the WebView and the success, error and
		// dataType values, and it is started with the url as its only argument.
		AjaxNative ajax = new AjaxNative(webView,success,error,dataType);
		ajax.execute(new String[] { url });		
	}
	
	
	/**************************************************************
	 * 
	 * METHODS TO SEND COMMANDS AND EVENTS TO THE JAVASCRIPT PLAYER
	 * 
	 **************************************************************/		
	
	public void sendSeekEvent(int timebeforeseeking, int newtime) {
		// Commands and events are posted to the same WebView queue and run in this order. Seeking
		// callbacks therefore see the old currentTime with timebeforeseeking already set, and
		// seeked callbacks see newtime.
		sendCommandToWebView("window.android.timebeforeseeking = "+timebeforeseeking);
		sendEvent(EVENTS.SEEKING);
		sendCommandToWebView("window.android.currentTime = "+newtime);
		sendEvent(EVENTS.SEEKED);       
	}
	
	public void updateCurrentTime(int secs) {
		// secs becomes window.android.currentTime before the timeupdate callbacks run.
		sendCommandToWebView("window.android.currentTime = "+secs);
		sendEvent(EVENTS.TIMEUPDATE);
	}
	
	public void setLive(String idint) {
		// The idint is escaped so it can't end the quoted literal: a'b becomes
		// initLiveWithIdint('a\'b').
		String command = "initLiveWithIdint('"+escapeJs(idint)+"')";
		sendCommandToApp(command);
	}
	
	public void setVod(String idint) {
		String command = "initWithIdint('"+escapeJs(idint)+"')";
		sendCommandToApp(command);
	}

	public void setVodURL(String url) {
		String command = "initWithURLFeeds('"+escapeJs(url)+"')";
		sendCommandToApp(command);
	}
	
	public void setVodXML(String xml) {
		String command = "initWithXMLFeeds('"+escapeJs(xml)+"')";
		sendCommandToApp(command);
	}
	
	
	
	public void setAudio(String idint) {
		String command = "initAudioWithIdint('"+escapeJs(idint)+"')";
		sendCommandToApp(command);
	}
	
	public void sendStartVideo() {
		String command = "startVideo()";
		sendCommandToApp(command);
	}
	
	public void sendPlay() {
		sendCommandToVideoPlayer("play");
	}
	
	public void sendPause() {
		sendCommandToVideoPlayer("pause");
	}
	
	public void sendDestroy() {
		String command = "destroy()";
		sendCommandToApp(command);
	}	
	
	public void sendPlayNextElement() {
		sendCommandToVideoPlayer("playNextElement");
	}	
	
	public void sendFullscreen(boolean fs) {
		// The boolean is written into the script as the literal true or false.
		String command = "playerController.sendCommand('fullscreen',"+fs+");";
		sendCommandToApp(command);
	}
	
	public void sendAutoplay(boolean state) {
		String command = "setAutoplay("+state+")";
		sendCommandToApp(command);
	}	
	
	public void sendEvent(String eventName) {
		eventManager.sendEvent(eventName);
	}
	
	
	private void sendCommandToVideoPlayer(String command) {
		// For play this builds playerController.sendCommand('play'), which sendCommandToApp turns
		// into require('app').playerController.sendCommand('play').
		String comm = "playerController.sendCommand('"+command+"')";
		sendCommandToApp(comm);
	}	
	
	private void sendCommandToApp(String command) {
		// Commands go through the page's 'app' module
		sendCommandToWebView("require('app')."+command);
	}	
	
	/**
	 * Bridge methods are called off the UI thread, but WebView calls belong on it, so each command
	 * is posted and then run as a javascript: URL. Posted commands run in the order they were
	 * posted.
	 */
	private void sendCommandToWebView(String command) {
		final String commandf = command;
		Log.d(TAG,"javascript:"+command+";");
		webView.post(new Runnable() {
			   @Override
			   public void run() {
				 webView.loadUrl("javascript:"+commandf+";");
			   }
		});
	}

	// Escapes a value for use inside a single-quoted JavaScript string
	private static String escapeJs(String value) {
		// A null value yields the text null, which ends up inside the quotes as the string 'null',
		// not a JavaScript null.
		if (value == null) {
			return "null";
		}
		// Backslashes are doubled first so that the backslashes added for quotes and line breaks
		// aren't escaped a second time; this order must stay.
		return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
	}

	@Override
	@JavascriptInterface
	public void loadSharedPreference(String key, String callback) {
		String value = mvpController.loadSharedPreference(key);
		// The stored value is inserted without quotes, so the page reads it as a JavaScript
		// expression: a stored 5 arrives as the number 5, and a null result arrives as null. The
		// callback is looked up on the app module, unlike getNetworkType's global callback.
		sendCommandToApp(callback+ "(" +value+")");
	}

	@Override
	@JavascriptInterface
	public void saveSharedPreference(String key, String value) {
		mvpController.saveSharedPreference(key, value);
	}
	
	@Override
	@JavascriptInterface
	public void getAppInfo(String callback) {
		// The app info reaches require('app').<callback> as a single-quoted string argument.
		sendCommandToApp(callback+"('"+ mvpController.getAppInfo() +"')" );
	}	
}
