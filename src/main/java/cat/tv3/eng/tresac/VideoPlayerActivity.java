/*
 * Plays an optional ad video and then the main content video, with the URLs and ad settings taken
 * from intent extras. onCreate reads the extras, wires both players and starts
 * DownloadDetallPubliTask, which fetches the ad details off the UI thread; its onPostExecute calls
 * prepararReproduccio, which either starts the ad or goes straight to the content. The shared flag
 * isPubliFinished gates content playback. The ad finishing, failing or being skipped sets it,
 * hides the ad and calls startPlayingVideo. isPlayingVideo and intCurrentPositionVideo let
 * onResume and the phone-call listener resume content at the saved point, while content completion
 * or a content error closes the activity.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import cat.tv3.eng.tresac.Classes.NetworkStatus;
import cat.tv3.eng.tresac.Classes.classesBase.PubliDetails;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;
import cat.tv3.eng.tresac.xmlBind.XmlParser;

import com.flurry.android.FlurryAgent;

public class VideoPlayerActivity extends Activity implements View.OnClickListener 
{
    private Resources mResources;
    private Context mContext;
    /**
     * Content player; videoViewPubli below is the ad player, hidden once the ad is over or
     * disabled.
     */
    VideoView videoViewContingut;
    VideoView videoViewPubli;
    MediaController mediaController;
    MediaController mediaControllerPubli;
    private ProgressBar pbLoading;
    private TextView txtLoading;
    Button btSkipPubli;
    
    String strUrlVideo = "";
    String strUrlPubli = "";
    String strPubliType = "";
    String strPubliProvider = "";
    /**
     * False while an ad is pending, and startPlayingVideo does nothing until it becomes true.
     */
    boolean isPubliFinished;
    /**
     * Read from the PUBLI_CAN_SKIP extra; applied only when the ad player is prepared, to show or
     * hide the skip button.
     */
    boolean canSkipPubli = false;
    /**
     * Used by the download task to rewrite an rtmp ad URL into an http one by prefix replacement.
     */
    String strRTMPPrefix = "";
    String strHTTPPrefix = "";
    /**
     * Set by prepararReproduccio from the task result; opened by a touch while the ad plays.
     */
    String strPubliClickURL = "";
    
    /**
     * Becomes true on the first content start and separates a first start from a resume; the
     * content error and completion listeners clear it.
     */
    boolean isPlayingVideo = false;
    /**
     * Saved content position in milliseconds, stored on pause and on an incoming call, reset to 0
     * on completion; startPlayingVideo seeks to it only when positive.
     */
    int intCurrentPositionVideo = 0;
    
    /**
     * Kept in a field so onDestroy can unregister the same listener instance.
     */
    PhoneStateListener phoneStateListener;
    
    @Override
    public void onStart() 
    {
    	super.onStart();
    	FlurryAgent.onStartSession(this);
    }
    
    @Override
    public void onStop()
    {
    	super.onStop();
    	FlurryAgent.onEndSession(this);
    }
    
    @Override
    public void onPause()
    {
    	super.onPause();
    	TrackingHelper.stopActivity();
    	// Saved so that a later onResume, through startPlayingVideo, can seek back to this point.
    	intCurrentPositionVideo =  videoViewContingut.getCurrentPosition();
    }
    
    @Override
    public void onDestroy()
    {
    	super.onDestroy();
    	// LISTEN_NONE stops call-state events for this listener once the activity is gone.
    	TelephonyManager telephonyManager =(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
    	if (telephonyManager != null)
    		telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player);
		
		mResources = getResources();
		mContext = this;	
		Bundle extras = getIntent().getExtras();
		pbLoading = (ProgressBar) findViewById (R.id.loading_video_player);
		txtLoading = (TextView) findViewById (R.id.textView_loading_video);
		videoViewContingut = (VideoView) findViewById (R.id.videoViewContingut);
		videoViewPubli = (VideoView) findViewById (R.id.videoViewPubli);
		btSkipPubli = (Button) findViewById (R.id.btSkipPubliVideo);
		btSkipPubli.setOnClickListener(this);
		// Without extras every URL stays "", so carregarVideo sets no content URI.
		if (extras != null && !extras.isEmpty())
		{
			strUrlVideo = extras.getString("URL_VIDEO");
			strUrlPubli = extras.getString("PUBLI_URL");
			strPubliType = extras.getString("PUBLI_TYPE");
			strPubliProvider = extras.getString("PUBLI_PROVIDER");
			canSkipPubli = extras.getBoolean("PUBLI_CAN_SKIP");
			strRTMPPrefix = extras.getString("RTMP_PREFIX");
			strHTTPPrefix = extras.getString("HTTP_PREFIX");
		}
		//Tractem el video de la publicitat
		if (NetworkStatus.isInternetConnectionAvailable(this))
		{
			try
			{
				// The videos are loaded only from this task's onPostExecute, so without network
				// nothing is loaded and only the alert is shown.
				DownloadDetallPubliTask dlTask = new DownloadDetallPubliTask();
				dlTask.execute();
			}
			catch (Exception ex)
			{
				
			}
		}
		else
			showAlertDialog(getResources().getString(R.string.no_network_title), getResources().getString(R.string.no_network_video_text), getResources().getString(R.string.no_network_button));
		// Runs before the task finishes, so isPubliFinished already reflects the ad preference
		// when prepararReproduccio reads it.
		inicialitzarContingut();
		
		phoneStateListener = new PhoneStateListener() 
		{
			public void onCallStateChanged(int state, String incomingNumber) 
			{
				// On a ringing call, content that is playing is paused and its position saved.
				// Otherwise, with the ad still pending or content not yet started, the activity is
				// closed.
				if(state == TelephonyManager.CALL_STATE_RINGING)
				{
					if (isPubliFinished && isPlayingVideo)
					{
						videoViewContingut.pause();
						intCurrentPositionVideo = videoViewContingut.getCurrentPosition();
					}
					else
						finish();
				} 
				super.onCallStateChanged(state, incomingNumber);
			}
		};
		TelephonyManager telephonyManager =(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		if ( telephonyManager != null )
			telephonyManager.listen(phoneStateListener,PhoneStateListener.LISTEN_CALL_STATE);
	}

    @Override
    public void onResume() 
    {
        super.onResume();
        TrackingHelper.startActivity(this);
        // Content that had started after the ad is resumed here; an ad still pending plays again.
        if (isPlayingVideo && isPubliFinished)
        	startPlayingVideo();
        else if (!isPubliFinished)
        	videoViewPubli.start();
    }
    
    @Override
    public void onClick(View v) 
    {
    	switch(v.getId())
		{
			//	Detecta el click al botó per saltar la publicitat
			case R.id.btSkipPubliVideo:
				// Marking the ad finished before startPlayingVideo is required, or that call would
				// return without starting the content.
				if (videoViewPubli.isPlaying())
					videoViewPubli.stopPlayback();
				isPubliFinished = true;
				videoViewPubli.setVisibility(View.GONE);
				btSkipPubli.setVisibility(View.GONE);
				startPlayingVideo();
			break;
		}
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent)
    {
    	if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)    	//Si clica sobre el video d'una publicitat, ens porta al navegador.
        {			
    		// Only while the ad is pending and actually playing does a touch open the click URL
    		// and close the player. Every touch is consumed by returning true.
    		if (!isPubliFinished && videoViewPubli.isPlaying())
    		{
    			obrirPubliAlNavegador();
    			finish();
    		}
        }
        return true;
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.back_menu, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
    	// Unknown items return false so they stay unconsumed.
    	boolean bolRetorn = false;
        switch (item.getItemId()) 
        {
        case R.id.opcio_back:
	    			finish();
	    			bolRetorn = true;
        	break;
        }
        return bolRetorn;
    }
    
    /**
     * Content listeners are always wired. The ad player is wired only when the ad preference is
     * on, and the preference defaults to off.
     */
    private void inicialitzarContingut()
    {
		inicialitzarReproductorVideo();
    	// Recuperem les preferències d'usuari
		Boolean actiuPreferenceBool = false;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);	
		actiuPreferenceBool = prefs.getBoolean(mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA), false);
		if (actiuPreferenceBool)
		{
			isPubliFinished = false;
			inicialitzarReproductorPubli();
		}
		else
		{
			isPubliFinished = true;
			videoViewPubli.setVisibility(View.GONE);
			btSkipPubli.setVisibility(View.GONE);
		}
    }
    
    private void inicialitzarReproductorVideo()
    {    	
    	videoViewContingut.setOnPreparedListener(mPreparedListenerVideo);
    	videoViewContingut.setOnErrorListener(mErrorListenerVideo);
    	videoViewContingut.setOnCompletionListener(mCompletionListenerVideo);
    	mediaController = new MediaController(this);
        mediaController.setAnchorView(videoViewContingut);
    }
    
    private void inicialitzarReproductorPubli()
    {    	
    	videoViewPubli.setOnPreparedListener(mPreparedListenerPubli);
    	videoViewPubli.setOnErrorListener(mErrorListenerPubli);
    	videoViewPubli.setOnCompletionListener(mCompletionListenerPubli);
    	mediaControllerPubli = new MediaController(this);
        mediaControllerPubli.setAnchorView(videoViewPubli);
    }
    
    /**
     * Receives the URLs produced by the download task, either of which may be "". With the
     * preference on, a non-empty ad URL and the ad not yet finished, the ad starts and the content
     * URI is only set, so content waits for ad completion, error or skip. In any other case the ad
     * is marked finished and content starts at once.
     */
    private void prepararReproduccio(String _strPubliVideoURL, String _strPubliClickURL)
    {
    	// Recuperem les preferències d'usuari
    	Boolean actiuPreferenceBool = false;
      	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);	
      	actiuPreferenceBool = prefs.getBoolean(mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA), false);
      	// Stored even when the ad is not shown; touches only act on it while the ad plays.
      	strPubliClickURL = _strPubliClickURL;
      	if (actiuPreferenceBool && !_strPubliVideoURL.equals("") && !isPubliFinished)
      	{
      			  carregarPubli(_strPubliVideoURL, _strPubliClickURL);
      			  carregarVideo();
      	}
      	else
      	{
      		isPubliFinished = true;
      		carregarVideo();
      		startPlayingVideo();
      	}
    }
    
    private void carregarPubli(String _strPubliVideoURL, String _strPubliClickURL)
    {
         // Re-checks the state so the ad is never shown once it has been marked finished.
         if (!isPubliFinished && videoViewPubli != null && !_strPubliVideoURL.equals(""))
         {
        	 videoViewPubli.setVisibility(View.VISIBLE);
             Uri video = Uri.parse(_strPubliVideoURL);
             videoViewPubli.setVideoURI(video);
             videoViewPubli.start();
         }
    }
    
    public void carregarVideo()
    {
      // The URI is set only before the first content start and only for a non-empty URL, so later
      // calls never restart the stream.
      if (!isPlayingVideo && videoViewContingut != null)
      {
    	  if (!strUrlVideo.equals(""))
    	  {
    		  Uri video = Uri.parse(strUrlVideo);
    		  videoViewContingut.setMediaController(mediaController);
    		  videoViewContingut.setVideoURI(video);
    	  }
      }
      else if (!videoViewContingut.isPlaying())
      {
    	  // Shown when content has already started but is not playing at this moment.
    	  txtLoading.setText(getResources().getString(R.string.video_player_loading_recuperant));
      }
    }
    
    private void startPlayingVideo()
    {
    	// Does nothing while the ad is pending. The first call uses start. Later calls with a
    	// positive saved position seekTo it first, then start.
    	if (isPubliFinished)
    	{
        	// The network is checked on every start or resume, and without it a dialog closes the
        	// activity.
        	if (NetworkStatus.isInternetConnectionAvailable(this))
        	{
		    	// Loading indicators stay visible until mPreparedListenerVideo hides them.
		    	pbLoading.setVisibility(View.VISIBLE);
			    txtLoading.setVisibility(View.VISIBLE);
			    videoViewContingut.setVisibility(View.VISIBLE);
			    
			    if (videoViewContingut != null)
			    {
			    	if (!isPlayingVideo)
			    	{
			    		videoViewContingut.start();
			    		isPlayingVideo = true;
			    	}
			    	else
			    	{
			    		// A saved position of 0, as after a completion, plays from where the
			    		// player is without seeking.
			    		if (intCurrentPositionVideo > 0)
			    			videoViewContingut.seekTo(intCurrentPositionVideo);
			    		videoViewContingut.start();
			    	}
			    }
        	}
        	else
        		showAlertDialog(getResources().getString(R.string.no_network_title), getResources().getString(R.string.no_network_video_text), getResources().getString(R.string.no_network_button));
    	}
    }
    
    MediaPlayer.OnPreparedListener mPreparedListenerVideo = new MediaPlayer.OnPreparedListener()
    {
        public void onPrepared(MediaPlayer mp)
        {
        	pbLoading.setVisibility(View.INVISIBLE);
			txtLoading.setVisibility(View.INVISIBLE);    
        }
    };
    
    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call the completion
     * listener. The non-cancelable dialog's only button closes the activity.
     */
    MediaPlayer.OnErrorListener mErrorListenerVideo = new MediaPlayer.OnErrorListener()
    {
    	public boolean onError(MediaPlayer  mediaplayer, int i, int j)
    	{
    	   isPlayingVideo = false;
    	   new AlertDialog.Builder(mContext)
		      .setTitle(mResources.getString(R.string.dialeg_error_video_titol))
		      .setMessage(mResources.getString(R.string.dialeg_error_video_text))
		      .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		    	  public void onClick(DialogInterface dialog, int whichButton) {
		    		  {  
		    			finish();
		    		  }
		          }
		      }) 
		    .setCancelable(false)
		    .show();     
           return true;
    	}
    };
               
    private MediaPlayer.OnCompletionListener mCompletionListenerVideo =  new MediaPlayer.OnCompletionListener() 
    {
        public void onCompletion(MediaPlayer mediaPlayer) 
        {
      	   // Clearing both values before finish leaves no resume state behind.
      	   isPlayingVideo = false;
      	   intCurrentPositionVideo = 0;
      	   finish();
        }};
    
    MediaPlayer.OnPreparedListener mPreparedListenerPubli = new MediaPlayer.OnPreparedListener()
    {
        public void onPrepared(MediaPlayer mp)
        {
        	if (videoViewPubli != null)
            {
	        	pbLoading.setVisibility(View.INVISIBLE);
				txtLoading.setVisibility(View.INVISIBLE);
				// The skip button appears only after the ad is prepared, and only if the extras
				// allowed skipping.
				if (canSkipPubli)
					btSkipPubli.setVisibility(View.VISIBLE);
				else
					btSkipPubli.setVisibility(View.GONE);
            }
        }
    };
    
    MediaPlayer.OnErrorListener mErrorListenerPubli = new MediaPlayer.OnErrorListener()
    {
    	public boolean onError(MediaPlayer  mediaplayer, int i, int j)
    	{
    		// An ad that fails to play counts as finished, so the content starts instead;
    		// returning true suppresses the completion callback.
    		isPubliFinished = true;
    		videoViewPubli.setVisibility(View.GONE);
			btSkipPubli.setVisibility(View.GONE);
			startPlayingVideo();
			return true;
    	}
    };
               
    private MediaPlayer.OnCompletionListener mCompletionListenerPubli =  new MediaPlayer.OnCompletionListener() 
    {
        public void onCompletion(MediaPlayer mediaPlayer) 
        {
      	   // Same sequence as the skip button and the ad error listener: mark finished, hide the
      	   // ad, start the content.
      	   isPubliFinished = true;
      	   videoViewPubli.setVisibility(View.GONE);
      	   btSkipPubli.setVisibility(View.GONE);
      	   startPlayingVideo();  
        }
    };
	
	/**
	 * Its one button closes the activity, so every caller uses it as a terminal message.
	 */
	private void showAlertDialog(String strAlertTitle, String strAlertText, String strAlertButtonText)
	{
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(strAlertTitle);
		alertDialog.setMessage(strAlertText);
		alertDialog.setButton(strAlertButtonText, new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int which) {
		      finish(); 
		      return; }});
		alertDialog.show();
	}
	
	private void obrirPubliAlNavegador()
	{
		// An empty click URL does nothing, and the caller still closes the activity.
		if (!strPubliClickURL.equals(""))
		{
			Intent browserIntent = new Intent(Intent.ACTION_VIEW);
			browserIntent.setData(Uri.parse(strPubliClickURL));
			startActivity(browserIntent);
		}
	}
	
	// Executem el processament del document XML en una altra tasca per no bloquejar la UI
    private class DownloadDetallPubliTask extends AsyncTask<Void, Void, Void>
    {
    	/**
    	 * Written on the background thread in doInBackground and read on the UI thread in
    	 * onPostExecute; both start as "", which means no ad.
    	 */
    	private String strPubliVideoURL = "";
    	private String strPubliClickURL = "";
    				
		@Override
		protected Void doInBackground(Void... urls) 
		{	
			try
			{				
				PubliDetails detallsPubli = getDetallsPubli();
				if (!detallsPubli.getVideoURL().equals(""))
        		{
        			String strUrlPubliTemp  = detallsPubli.getVideoURL();
        			// The URL needs more than 4 characters: a value that is exactly "http" is
        			// ignored. An http URL is used as is. An rtmp URL is used only if replacing
        			// strRTMPPrefix with strHTTPPrefix removed the rtmp scheme, and any other
        			// scheme leaves the video URL "".
        			if (strUrlPubliTemp.length() > 4)
        			{
            		    if (strUrlPubliTemp.substring(0, 4).equals("http"))
                			this.strPubliVideoURL  = strUrlPubliTemp;
            		    else if (strUrlPubliTemp.substring(0, 4).equals("rtmp"))
            		    {
            		    	strUrlPubliTemp = strUrlPubliTemp.replace(strRTMPPrefix, strHTTPPrefix);
            		    	if (!strUrlPubliTemp.substring(0, 4).equals("rtmp"))
            		    		this.strPubliVideoURL = strUrlPubliTemp;
            		    }
            		    // The click URL is taken whenever the length check passes, even if the
            		    // video URL was rejected.
            		    this.strPubliClickURL = detallsPubli.getVideoClickURL();
        			}
        		}
    			//Si el thread està interromput, sortim....
    			if (isCancelled())
    				return null;
    		}
    		catch (Exception ex)
    		{
				// Any failure while fetching or parsing falls back to no ad, so
				// prepararReproduccio goes straight to the content.
				this.strPubliVideoURL = "";
				this.strPubliClickURL = "";
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void unused)
		{
			// Runs on the UI thread, where prepararReproduccio may touch the views.
			prepararReproduccio(this.strPubliVideoURL, this.strPubliClickURL);
		}
    }
    
    /**
     * Parses the ad document found at strUrlPubli; called from the background thread of
     * DownloadDetallPubliTask.
     */
    public PubliDetails getDetallsPubli()
	{
		PubliDetails detallsPubli = XmlParser.getDetallsPubli(this, strUrlPubli);
		return detallsPubli;
	}
}
