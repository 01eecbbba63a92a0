/*
 * Full-screen activity that hosts an MVPController view and starts playback once the player core
 * reports ready. onCreate reads an autoplay flag, a media type, media parameters and a player-core
 * URL, either from the intent extras or, when there are none, from the query string of the
 * launching URI, and then loads the core. The controller later calls back onPlayerReady, which
 * pushes those stored values into it, and onPlaylistEnd, which closes the activity.
 */
package cat.tv3.mvp;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MVPFSActivity extends Activity implements MVPClient
{
	private MVPController mvp;
	private Boolean autoPlay;	
	private int mediaType;
	private String mediaParams, playerCoreURL;
	private static final String PLAYERCORE_URL_DEFAULT = "http://www.mediaplayer.example/ria/players/mvp/index.html";
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Both window changes come before setContentView, since requesting a window feature after
		// content has been added throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.mvpfullscreen);
		Log.d("-----MVP-----", "MVP MVP MVP");
		this.mvp = (MVPController) findViewById(R.id.mvpView);
		// Listeners are registered before the core is loaded so that the ready callback can reach
		// onPlayerReady.
		this.mvp.addOnReadyListener(this);
		this.mvp.addOnFSRequestListener(this);
		this.mvp.addOnPlaylistEndListener(this);
		
		if (getIntent().getExtras() == null) {
			//Deeplink!, get parameters from URL
			try {
				getParametersFromURL();	
			} catch (Exception e) {
				e.printStackTrace();
				// Any parse failure, such as a URI with no query string or a name with fewer than
				// four parts, closes the activity before the core is loaded with unset fields.
				finish();
				return;
			}
		} else {
			//Button! get parameters from extra field 
			getParametersFromExtras();
		}
	
		this.mvp.loadPlayerCore(playerCoreURL);
	}
	
	private void getParametersFromExtras() {
		Bundle extras = getIntent().getExtras();
		
		// Missing extras give false, 0 and null respectively.
		autoPlay = extras.getBoolean("autoplay");
		mediaType = extras.getInt("type");
		mediaParams = extras.getString("params");
		playerCoreURL = extras.getString("playerCoreURL");
	}

	private void getParametersFromURL() throws Exception {
		String dataString = getIntent().getDataString();
		Log.d("MVP", "getDataString-->" + dataString);
		HashMap<String, String> queryParams = getURLQueryParams(dataString);
		
		// The name value is split on '/': for name=x/1/2/abc, index 1 ("1") turns autoplay on,
		// index 2 gives type 2, index 3 gives params "abc", and index 0 is not used.
		String[] pname = getParams(queryParams.get("name"));
		Log.d("MVP", "pname-->" + pname);
		
		String core = queryParams.get("core");
		Log.d("MVP", "core-->" + core);
		
		autoPlay = pname[1].equals("1");
		Log.d("MVP", "autoPlay-->" + autoPlay);
		
		mediaType = Integer.parseInt(pname[2]);
		Log.d("MVP", "mediaType-->" + mediaType);
		
		mediaParams = pname[3];
		Log.d("MVP", "mediaParams-->" + mediaParams);
		
		Uri defaultUri = Uri.parse(PLAYERCORE_URL_DEFAULT);
		Uri coreUri = core != null ? Uri.parse(core) : null;
		// The supplied core URL is used only when its host matches the default URL's host,
		// ignoring case; a missing core, or one with no host, falls back to the default.
		if (coreUri != null && defaultUri.getHost().equalsIgnoreCase(coreUri.getHost())) {
			playerCoreURL = core;
		} else {
			playerCoreURL = PLAYERCORE_URL_DEFAULT;
		}
		Log.d("MVP", "playerCoreURL-->" + playerCoreURL);
	}

	private HashMap<String,String> getURLQueryParams(String url) throws Exception {
		HashMap<String,String> params = new HashMap<String,String>();

		String[] urlSplitted = url.split("\\?");

		// Only the text between the first '?' and any second '?' is split into name=value pairs; a
		// later duplicate name overwrites an earlier one, and a pair with no value throws.
		List<String> paramsSplitted = Arrays.asList(urlSplitted[1].split("&"));
		for (Iterator iterator = paramsSplitted.iterator(); iterator.hasNext();) {
			String param = (String) iterator.next();
			String[] nameValue = param.split("=");
			params.put(nameValue[0], nameValue[1]);
		}
		return params;
	}

	private String[] getParams(String pname) throws Exception {
			return pname.split("/");
	}
	
	public void onPlayerReady()
	{	
		// Pushes the stored settings into the controller in this order: autoplay first, then the
		// launch with type and params, then full screen.
		this.mvp.setAutoplay(this.autoPlay);
		this.mvp.launchPlayer(this.mediaType, this.mediaParams);
		this.mvp.fullscreenVideo(true);
	}

	public void onPlayerPlay()
	{
		Log.d("MVP", "onPlay-->");
	}

	public void onPlayerPause()
	{
		Log.d("MVP", "onPause-->");
	}

	public void onPlaylistStart()
	{
		Log.d("MVP", "onPlaylistStart-->");
	}

	public void onPlaylistEnd()
	{
		//FINISH!
		Log.d("MVP", "onPlaylistEnd-->");
		finish();
	}

	public boolean onFSRequest(MVPController mvp, boolean paramBoolean)
	{	
		// Every full-screen request is accepted, whatever state is requested.
		return true;
	}

}
