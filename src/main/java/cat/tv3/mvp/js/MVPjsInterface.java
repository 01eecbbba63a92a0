/*
 * Lists the calls that the JavaScript player core makes into the native side; MVPjsPlayer
 * implements this interface and exposes it to the page. String callback parameters name page
 * functions that receive their results through script calls made later, not through return values.
 */
package cat.tv3.mvp.js;

public interface MVPjsInterface {
	
	/**************************************************************
	 * 
	 * METHODS TO IMPLEMENT BY NATIVE CLIENT OF MEDIA PLAYER
	 * 
	 **************************************************************/
	
	public void setSrc(String src);
	
	public void setPoster(String src);

	public void loaded();
	
	public void log(String message, String severity);
	
	public void addEvent(String eventName, String callback);
	
	public void removeEvent(String eventName, String callback);

	public void fullscreenVideo(boolean fs);

	public void setMediaControls(boolean visible);	
	
	public void playVideo();

	public void pauseVideo();
	
	public void stopVideo();

	public void showPlayButton();
	
	public void hidePlayButton();
	
	public void showLoading();

	public void hideLoading();
	
	public void showPubliLabel();
	
	public void hidePubliLabel();

	public void startPlaylist();
	
	public void endPlaylist();
	
	public void showSkipAdButton();
	
	public void hideSkipAdButton();
	
	public void activeClickThroughView(String url);
	
	public void deactiveClickThroughView();

	/**
	 * params is JSON text whose callback field names the function that receives the network type.
	 */
	public void getNetworkType(String params);	
	
	/**
	 * params is JSON with title, message, okbutton and cancelbutton, plus an optional callback
	 * that is told which button was pressed.
	 */
	public void showAlertMessage(String params);	
	
	public int getDuration();
	
	public void setCurrentTime(int time);
	
	public int getPlayTime();
	
	public void setMute(boolean volume);
	
	public boolean isMuted();	
	
	public void setVideoSize(int width, int height);	
	
	public boolean isPaused();	

	public void ajax(String url,String success,String error, String dataType);
	
	public void loadSharedPreference(String key,String callback);
	
	public void saveSharedPreference(String key,String value);
	
	public void getAppInfo(String callback);
	
	
}
