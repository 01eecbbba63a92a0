/*
 * Callbacks that MVPController fires on player events; returning true from onFSRequest takes over
 * fullscreen handling.
 */
package cat.tv3.mvp;

public interface MVPClient {
	public boolean onFSRequest(MVPController source, boolean fullscreen);
	public void onPlayerReady();
	public void onPlayerPause();
	public void onPlayerPlay();
	public void onPlaylistStart();
	public void onPlaylistEnd();
}
