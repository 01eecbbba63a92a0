/*
 * Plays a live video stream in an activity, optionally preceded by an ad clip. onCreate reads the
 * stream-info URL from the intent, sets up both VideoViews, and starts DownloadDetallDirecteTask
 * to fetch the stream and ad details off the main thread. Its onPostExecute passes the results to
 * prepararReproduccio, which loads the ad and the content. The shared flags isPubliFinished and
 * isPlayingVideo gate startPlayingVideo, so the content starts only once the ad is finished,
 * skipped, failed or disabled. A phone-state listener, registered in onCreate and removed in
 * onDestroy, pauses the content when a call rings, or closes the activity if the content has not
 * started yet.
 */
package cat.tv3.eng.tresac;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import cat.tv3.eng.tresac.Classes.NetworkStatus;
import cat.tv3.eng.tresac.Classes.classesBase.DirecteDetails;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;
import cat.tv3.eng.tresac.xmlBind.XmlParser;

import com.flurry.android.FlurryAgent;

public class PlayerDirecteActivity extends Activity implements
		View.OnClickListener {

	private Resources mResources;
	private Context mContext;
	
	private ProgressBar pbLoading;
	private TextView txtLoading;

	/**
	 * Stream-info address taken from the URL_VIDEO intent extra; it stays empty when the extra is
	 * absent.
	 */
	String strUrlDirecteInfo = "";
	String strUrlPubli = "";
	String strPubliType = "";
	String strPubliProvider = "";
	
	/**
	 * Assigned on the background thread by DownloadDetallDirecteTask and read on the main thread
	 * from onPostExecute onward; it is null before that, so carregarVideo depends on the download
	 * having finished.
	 */
	DirecteDetails detallsDirecte;
	
	/**
	 * Read only when the ad is prepared, to decide whether the skip button is shown; it starts
	 * false.
	 */
	boolean canSkipPubli = false;

	String strRTMPPrefix = "";
	String strHTTPPrefix = "";
	/**
	 * Ad click-through address, set in prepararReproduccio; when it is empty, a touch on the ad
	 * opens no browser but still closes the activity.
	 */
	String strPubliClickURL = "";

	VideoView videoViewContingut;
	VideoView videoViewPubli;
	Button btSkipPubli;
	MediaController mediaController;
	MediaController mediaControllerPubli;

	/**
	 * Set true on the first start of the content and cleared on a content error or completion;
	 * onResume and the call listener use it to tell whether there is content to resume or pause.
	 */
	boolean isPlayingVideo = false;
	/**
	 * True once the ad is disabled, finished, skipped or failed; startPlayingVideo does nothing
	 * while it is false.
	 */
	boolean isPubliFinished;
	/**
	 * Content position in milliseconds, saved on pause and on a ringing call; startPlayingVideo
	 * seeks back to it when it is above zero.
	 */
	int intCurrentPositionVideo = 0;

	PhoneStateListener phoneStateListener;

	@Override
	public void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	@Override
	public void onPause() {

		super.onPause();
		TrackingHelper.stopActivity();
		// Saving the position here lets onResume continue from the same point through
		// startPlayingVideo.
		intCurrentPositionVideo = videoViewContingut.getCurrentPosition();

	}

	@Override
	public void onDestroy() {

		super.onDestroy();

		TelephonyManager mgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		if (mgr != null) {
			// LISTEN_NONE unregisters the listener, so call states are no longer delivered once
			// the activity is gone.
			mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_player);
		mResources = getResources();
		mContext = this;
		
		Bundle b = getIntent().getExtras();

		pbLoading = (ProgressBar) findViewById(R.id.loading_video_player);
		txtLoading = (TextView) findViewById(R.id.textView_loading_video);
		
		videoViewContingut = (VideoView) findViewById(R.id.videoViewContingut);		
		videoViewPubli = (VideoView) findViewById(R.id.videoViewPubli);

		btSkipPubli = (Button) findViewById(R.id.btSkipPubliVideo);
		btSkipPubli.setOnClickListener(this);
		
		if (b != null && !b.isEmpty() ) {

			if (b.containsKey("URL_VIDEO")) {
				strUrlDirecteInfo = b.getString("URL_VIDEO");				
			}
		}
		
		// The download runs only when a connection exists; otherwise the dialog's button finishes
		// the activity.
		if (NetworkStatus.isInternetConnectionAvailable(this)) {			
			try{
				new DownloadDetallDirecteTask().execute();
			}
			catch(Exception ex){
				
			}
		}
		else {
			showAlertDialog(getResources().getString(R.string.no_network_title), 
					getResources().getString(R.string.no_network_video_text), 
					getResources().getString(R.string.no_network_button));
		}

		// Runs straight after the task is launched, so the player listeners and the ad flag are
		// set before onPostExecute can call prepararReproduccio.
		inicialitzarContingut();

		phoneStateListener = new PhoneStateListener() {
			@Override
			public void onCallStateChanged(int state, String incomingNumber) {

				// On a ringing call, content that is already playing after the ad is paused and
				// its position kept; in any other state, such as the ad still showing, the
				// activity is closed.
				if (state == TelephonyManager.CALL_STATE_RINGING) {

					if (isPubliFinished && isPlayingVideo) {
						videoViewContingut.pause();
						intCurrentPositionVideo = videoViewContingut
								.getCurrentPosition();
					} else {
						finish();
					}
				}

				super.onCallStateChanged(state, incomingNumber);
			}
		};

		TelephonyManager mgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		if (mgr != null) {
			mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		}
	}

	@Override
	public void onResume() {

		super.onResume();
		TrackingHelper.startActivity(this);
		
		// Content is restarted only if it had already started and the ad is done;
		// startPlayingVideo then seeks to the saved position.
		if (isPlayingVideo && isPubliFinished)
		{
			this.startPlayingVideo();
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btSkipPubliVideo:

			// Skipping stops the ad, marks it finished and hides its views, so startPlayingVideo
			// is allowed to start the content.
			if (videoViewPubli.isPlaying()) {
				videoViewPubli.stopPlayback();
			}

			isPubliFinished = true;
			videoViewPubli.setVisibility(View.GONE);
			btSkipPubli.setVisibility(View.GONE);
			this.startPlayingVideo();

			break;
		default:
			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		// Only a press during a playing ad opens the click URL and closes the player; returning
		// true consumes every touch.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (isPubliFinished == false) {
				if (videoViewPubli.isPlaying()) {
					obrirPubliAlNavegador();
					this.finish();
				}
			}
		}

		return true;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		getMenuInflater().inflate(R.menu.back_menu, menu);
		
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Returns true only for the back item, which closes the activity.
		boolean retorn = false;
		
		switch (item.getItemId()) {
		
			case R.id.opcio_back:
				
				finish();
				retorn = true;
				
				break;
				
			default:
				
				break;
				
		}
		
		return retorn;
	}

	private void inicialitzarContingut() {

		inicialitzarReproductorVideo();

		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The preference defaults to false, so ads are off when the key is absent.
		boolean isPubliEnabled = prefs.getBoolean(mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA), false);

		if (isPubliEnabled == true) {
			isPubliFinished = false;
			inicialitzarReproductorPubli();
		} else {
			isPubliFinished = true;
			videoViewPubli.setVisibility(View.GONE);
			btSkipPubli.setVisibility(View.GONE);
		}
	}

	private void inicialitzarReproductorVideo() {

		videoViewContingut.setOnPreparedListener(mPreparedListenerVideo);
		videoViewContingut.setOnErrorListener(mErrorListenerVideo);
		videoViewContingut.setOnCompletionListener(mCompletionListenerVideo);

		mediaController = new MediaController(this);
		mediaController.setAnchorView(videoViewContingut);

	}

	private void inicialitzarReproductorPubli() {

		videoViewPubli.setOnPreparedListener(mPreparedListenerPubli);
		videoViewPubli.setOnErrorListener(mErrorListenerPubli);
		videoViewPubli.setOnCompletionListener(mCompletionListenerPubli);

		mediaControllerPubli = new MediaController(this);
		mediaControllerPubli.setAnchorView(videoViewPubli);
	}

	private void prepararReproduccio(String _strPubliVideoURL,
			String _strPubliClickURL) {
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		boolean isPubliEnabled = prefs.getBoolean(mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA), false);
		strPubliClickURL = _strPubliClickURL;

		// With ads disabled, an empty ad URL or the ad already finished, the content is loaded and
		// started at once. For example, ads enabled with an ad URL of "" sets isPubliFinished and
		// starts the content. Otherwise the ad starts now, and the content only gets its URI; it
		// is started later by ad completion, an ad error or a skip.
		if (isPubliEnabled == false || _strPubliVideoURL.equals("") || isPubliFinished) {
			isPubliFinished = true;
			carregarVideo();
			startPlayingVideo();
		} else {
			carregarPubli(_strPubliVideoURL, _strPubliClickURL);
			carregarVideo();
		}
	}

	private void carregarPubli(String _strPubliVideoURL,
			String _strPubliClickURL) {

		// The ad is loaded only while it is pending and an ad URL is present.
		if (!isPubliFinished && videoViewPubli != null) {			
			if (!_strPubliVideoURL.equals("")) {
				
				videoViewPubli.setVisibility(View.VISIBLE);

				Uri video = Uri.parse(_strPubliVideoURL);
				videoViewPubli.setVideoURI(video);

				videoViewPubli.start();
			}
		}
	}

	public void carregarVideo() {

		// The content URI is set only before the first start. After that, if the content is not
		// playing, only the loading text is changed.
		if (!isPlayingVideo && videoViewContingut != null) {
			if (!detallsDirecte.getStrDirecteURL().equals("")) {
				
				Uri video = Uri.parse(detallsDirecte.getStrDirecteURL());

				videoViewContingut.setMediaController(mediaController);

				videoViewContingut.setVideoURI(video);
			}
		} else if (!videoViewContingut.isPlaying()) {

			txtLoading.setText(getResources().getString(R.string.video_player_loading_recuperant));
		}
	}

	private void startPlayingVideo() {

		// Does nothing while the ad is pending; the ad completion, error and skip paths call it
		// again once isPubliFinished is set.
		if (isPubliFinished) {
			
			if (NetworkStatus.isInternetConnectionAvailable(this)) {
				
				// The loading indicators stay visible until mPreparedListenerVideo hides them.
				pbLoading.setVisibility(View.VISIBLE);
				txtLoading.setVisibility(View.VISIBLE);
				
				videoViewContingut.setVisibility(View.VISIBLE);

				if (videoViewContingut != null) {
					
					// The first start sets isPlayingVideo. Later calls seek to the saved position
					// and start when it is above zero, or start from the beginning when it is zero.
					if (!isPlayingVideo) {
						videoViewContingut.start();
						isPlayingVideo = true;
					} else {
						if (intCurrentPositionVideo > 0) {
							videoViewContingut.seekTo(intCurrentPositionVideo);
							videoViewContingut.start();
						} else {
							videoViewContingut.start();
						}
					}	
				}
			}
			else {
				showAlertDialog(getResources().getString(R.string.no_network_title), 
						getResources().getString(R.string.no_network_video_text), 
						getResources().getString(R.string.no_network_button));
			}
			
		}
	}

	MediaPlayer.OnPreparedListener mPreparedListenerVideo = new MediaPlayer.OnPreparedListener() {

		@Override
		public void onPrepared(MediaPlayer mp) {

			pbLoading.setVisibility(View.INVISIBLE);
			txtLoading.setVisibility(View.INVISIBLE);
		}

	};

	MediaPlayer.OnErrorListener mErrorListenerVideo = new MediaPlayer.OnErrorListener() {

		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {

			// The dialog cannot be cancelled, so the user must press OK, which finishes the
			// activity. Returning true marks the error as handled, so MediaPlayer does not also
			// call the completion listener.
			isPlayingVideo = false;
			
			new AlertDialog.Builder(mContext)
			.setTitle(mResources.getString(R.string.dialeg_error_video_titol))
			.setMessage(mResources.getString(R.string.dialeg_error_directe_text))
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					finish();
				}
			}).setCancelable(false).show();
			return true;
		}
	};

	private MediaPlayer.OnCompletionListener mCompletionListenerVideo = new MediaPlayer.OnCompletionListener() {

		@Override
		public void onCompletion(MediaPlayer mp) {

			// The end of the stream closes the player, and the saved position is reset to zero.
			isPlayingVideo = false;
			intCurrentPositionVideo = 0;
			finish();
		}
	};

	MediaPlayer.OnPreparedListener mPreparedListenerPubli = new MediaPlayer.OnPreparedListener() {

		
		@Override
		public void onPrepared(MediaPlayer mp) {

			if (!(videoViewPubli == null)) {
				pbLoading.setVisibility(View.INVISIBLE);
				txtLoading.setVisibility(View.INVISIBLE);

				// Once the ad is ready, the loading indicators are hidden and the skip button is
				// shown or kept hidden according to canSkipPubli.
				if (canSkipPubli) {
					btSkipPubli.setVisibility(View.VISIBLE);
				} else {
					btSkipPubli.setVisibility(View.GONE);
				}
			}
		}
	};

	MediaPlayer.OnErrorListener mErrorListenerPubli = new MediaPlayer.OnErrorListener() {

		
		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {

			// An ad failure is handled like ad completion, so the content still plays. Returning
			// true stops MediaPlayer from calling the completion listener as well.
			isPubliFinished = true;
			videoViewPubli.setVisibility(View.GONE);
			btSkipPubli.setVisibility(View.GONE);
			startPlayingVideo();

			return true;
		}
	};

	private MediaPlayer.OnCompletionListener mCompletionListenerPubli = new MediaPlayer.OnCompletionListener() {

		@Override
		public void onCompletion(MediaPlayer mp) {

			isPubliFinished = true;
			videoViewPubli.setVisibility(View.GONE);
			btSkipPubli.setVisibility(View.GONE);
			startPlayingVideo();
		}
	};

	private class DownloadDetallDirecteTask extends AsyncTask<Void, Void, Void> {

		private String strPubliVideoURL = "";
		private String strPubliClickURL = "";

		@Override
		protected Void doInBackground(Void... urls) {
			try {

				// getDetallsDirecte does the network and XML work, which is why it runs in
				// doInBackground.
				detallsDirecte = getDetallsDirecte();
				
				if (!detallsDirecte.getStrPubliInfoURL().equals(""))
				{
					if (detallsDirecte.getStrPubliInfoURL().length() > 4)
					{
						if (detallsDirecte.getStrPubliInfoURL().substring(0, 4).equals("http")) {	
							strPubliVideoURL = detallsDirecte.getStrAdPubliUrl();
						}
						else {				
							strPubliVideoURL = "";
						}
					
						strPubliClickURL = detallsDirecte.getStrAdPubliClick(); 
					}

				}
				if (isCancelled()) {

				}
			} catch (Exception e) {
				// After any download or parse failure, both ad URLs are empty, so
				// prepararReproduccio goes straight to content when the stream details were loaded.
				strPubliVideoURL = "";
				strPubliClickURL = "";
			}
			return null;
		}

		protected void onPostExecute(Void params) {
			// detallsDirecte is still null when getDetallsDirecte threw before the assignment. The
			// error dialog then finishes the activity instead of preparing playback.
			if (detallsDirecte == null) {
				showAlertDialog(mResources.getString(R.string.dialeg_error_video_titol),
						mResources.getString(R.string.dialeg_error_directe_text), "OK");
				return;
			}
			prepararReproduccio(strPubliVideoURL, strPubliClickURL);
		}
	}

	private void showAlertDialog(String strAlertTitle, String strAlertText,
			String strAlertButtonText) {

		// Every dialog built here finishes the activity when its button is pressed.
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();

		// Setting Dialog Title
		alertDialog.setTitle(strAlertTitle);

		// Setting Dialog Message
		alertDialog.setMessage(strAlertText);

		// Setting OK Button
		alertDialog.setButton(strAlertButtonText,
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});

		// Showing Alert Message
		alertDialog.show();

	}

	private void obrirPubliAlNavegador() {

		if (!strPubliClickURL.equals("")) {
			
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(strPubliClickURL));
			startActivity(i); 
		}
	}

	public DirecteDetails getDetallsDirecte() {

		// Fetches in two steps: the stream details first, then the ad details from their ad info
		// URL, merged into the same object.
		DirecteDetails _detallsDirecte = XmlParser.getDetallsDirecte(this, strUrlDirecteInfo);
		_detallsDirecte = XmlParser.getDetallsPubliDirecte(this, _detallsDirecte.getStrPubliInfoURL(), _detallsDirecte);
		
		return _detallsDirecte;
	}
}
