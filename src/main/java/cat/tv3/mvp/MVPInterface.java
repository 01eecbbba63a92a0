/*
 * Declares the playback, fullscreen and layout-string operations that a media player exposes to
 * callers.
 */
package cat.tv3.mvp;

public interface MVPInterface {
	public void play();
	public void pause();	
	public void stop();	
	public void launchPlayer(int type, String idint);
	public boolean isFullScreen();
	public void setFullscreen(boolean fs);	
	public void setLayout(String layout);
	public String getLayout();	
	
}
