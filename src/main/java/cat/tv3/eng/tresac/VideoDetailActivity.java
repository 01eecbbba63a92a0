/*
 * Shows the details of one on-demand video whose id arrives in the "VideoID" intent extra.
 * onCreate binds the views, loads the ads if the preference allows it, opens the DataFramework
 * store and reads the favourite state. It then starts DownloadDetallVideoTask, which fetches and
 * parses the feed off the UI thread and calls showDadesVideo. showDadesVideo fills the texts and
 * starts DownloadXMLAndImageTask, which fetches the details again, loads the keyframe and
 * refreshes the options menu. The detallsVideo field is written by both tasks and feeds the share,
 * podcast and favourite actions; the dialogs built by showAlertDialog close the activity.
 */
package cat.tv3.eng.tresac;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cat.tv3.eng.tresac.Classes.NetworkStatus;
import cat.tv3.eng.tresac.Classes.Utils;
import cat.tv3.eng.tresac.Classes.classesBase.ImatgeVideo;
import cat.tv3.eng.tresac.Classes.classesBase.PreferitDetails;
import cat.tv3.eng.tresac.Classes.classesBase.VideoDetails;
import cat.tv3.eng.tresac.actionBarCompat.ActionBarActivity;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;
import cat.tv3.eng.tresac.xmlBind.XmlParser;
import cat.tv3.mvp.MVPFSActivity;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.android.dataframework.DataFramework;
import com.flurry.android.FlurryAgent;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.SASInterstitialView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class VideoDetailActivity extends ActionBarActivity implements View.OnClickListener
{	
	/**
	 * Holds the activity itself, so the dialog button listener can cast it back to Activity and
	 * call finish.
	 */
	private Context mContext;
	private Resources mResources;
	
	private SASBannerView mAdBannerViewInf = null;
    private SASInterstitialView mAdInterstitialView = null;
	
    private ImageView  	imgKeyFrameVideo;
    private TextView 	txtTitolPrograma;
    private TextView 	txtDuradaTitle;
    private TextView 	txtDuradaText;	
    private TextView 	txtDataEmissioTitle;
    private TextView	txtDataEmissioText;
    private TextView 	txtVideoTitle;
    private TextView 	txtVideoDesc;
    private ImageView	imgCodiEdat;
    
    private LinearLayout 	layoutSubtitolVideo;
    private RelativeLayout 	layoutTitolVideo;
    private RelativeLayout	layoutImatgeVideo;
    private RelativeLayout 	layoutDadesVideo;
    
    private ScrollView scrollGeneral;
    private ProgressBar pbLoading;
    private Button playButton;
	
	/**
	 * Holds a new empty object while the first download runs, null if parsing threw, and otherwise
	 * the parsed feed; both background tasks assign it and the UI thread reads it.
	 */
	private VideoDetails detallsVideo;
	/**
	 * Stays null when the intent carries no extras; it is put into the feed URL, used for the
	 * favourite lookup and passed to the player as "params".
	 */
	private String strVideoID;
	/**
	 * Set from the stored favourites in onCreate and flipped by addDeleteFromFavourites;
	 * onPrepareOptionsMenu uses it to pick the favourite item's title and icon.
	 */
	private boolean isFavourite = false;
	/**
	 * Chooses what the header button does: if false, HomeActivity is started with CLEAR_TOP before
	 * finishing; if true, the activity only finishes.
	 */
	private boolean previousActivityIsHome = false;
	
	@Override
	public void onStart()
	{
		super.onStart();
		// The analytics session opened here is closed in onStop, so sessions follow the visible
		// lifetime of the activity.
		FlurryAgent.onStartSession(this);
	}

	@Override
	public void onStop()
	{
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.video_detail);
		mResources = getResources();
		mContext = this;
		
		playButton = (Button) findViewById(R.id.bt_play_video);
		playButton.setOnClickListener(this);
		
		layoutTitolVideo = 		 (RelativeLayout) findViewById(R.id.RelativeTitolVideo);
		layoutImatgeVideo = 	 (RelativeLayout) findViewById(R.id.RelativeImatgeVideo);
		layoutDadesVideo = 		 (RelativeLayout) findViewById(R.id.RelativeDadesVideo);
		layoutSubtitolVideo =  	 (LinearLayout)   findViewById(R.id.linearTitolVideo);		
		txtTitolPrograma = 		 (TextView)       findViewById(R.id.lblNomPrograma);
		txtDuradaTitle = 		 (TextView)       findViewById(R.id.lblVideoDuradaTitol);
		txtDuradaText =  		 (TextView)       findViewById(R.id.lblVideoDuradaText);
		txtDataEmissioTitle = 	 (TextView)       findViewById(R.id.lblVideoEmissioTitol);
		txtDataEmissioText = 	 (TextView)       findViewById(R.id.lblVideoEmissioText);		
		txtVideoTitle = 		 (TextView)       findViewById(R.id.lblTitolVideo);
		txtVideoDesc = 			 (TextView)    	  findViewById(R.id.lblDescripcioVideo);
		imgCodiEdat =  			 (ImageView)      findViewById(R.id.imgCodiEdatVideo);		
		imgKeyFrameVideo = 		 (ImageView)      findViewById(R.id.imgCapturaVideo);	
		pbLoading =  			 (ProgressBar)    findViewById(R.id.loadingDetallVideo);
		scrollGeneral =  		 (ScrollView)     findViewById(R.id.ScrollViewVideoDetail);	
		
		mAdBannerViewInf = (SASBannerView) findViewById(R.id.banner_inferior_video_detail);
		// The interstitial is created whether or not ads are enabled, so onDestroy can release
		// both ad views without a null check.
		mAdInterstitialView = new SASInterstitialView(this);
		
		SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(this);
		// The default is false, so no ad loads until the preference has been set to true.
		boolean isPubliEnabled = prefs1.getBoolean(mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA), false);
		if (isPubliEnabled)
		{
			initPubli();
		}
		
		Bundle b = getIntent().getExtras();
		// Both extras are read only when the bundle exists and is non-empty; otherwise the id
		// stays null and previousActivityIsHome stays false.
		if(b!=null)
		{
			// Aixi distingim entre si estem obrint un video des de la Home o des de la llista de favorits
			if (!b.isEmpty())
			{
				strVideoID = b.getString("VideoID");
				previousActivityIsHome = b.getBoolean("PreviousIsHome");
			}
		}

		try
		{
			// Opened here and closed in onDestroy; an exception is only printed and onCreate goes
			// on to the favourite lookup.
			DataFramework df = DataFramework.getInstance();
			df.open(this,"cat.tv3.eng.tresac");
		}
		catch(Exception e){e.printStackTrace();}	
		
		//Mirem si el programa esta guardat como preferit		
		isFavourite = PreferitDetails.isPreferit(strVideoID);
		
		// The progress bar shown here is hidden again in DownloadDetallVideoTask.onPostExecute,
		// after showDadesVideo has run.
		if (NetworkStatus.isInternetConnectionAvailable(this))
		{
			// Mostrem la barra de progress ('espera')
			pbLoading.setVisibility(View.VISIBLE);
			
			try 
			{ 
				new DownloadDetallVideoTask().execute(); 
        	} 
			catch (Exception e)	{ }
		}
		else
		{
			// Without a connection the dialog's button finishes the activity, and a flag is stored
			// with a synchronous commit to record that the missing connection was reported.
			showAlertDialog(getResources().getString(R.string.no_network_title), 
							getResources().getString(R.string.no_network_video_detail_text),
							getResources().getString(R.string.no_network_button));
			
    		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
    		editor.putBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true);
    		editor.commit();
			
			pbLoading.setVisibility(View.INVISIBLE);
		}
		
		//Li posem estils a cada un dels texview
		aplicarEstilsTipos();
	}
	
	// Aquest metode es crida quan la activitat perd o guanya (respectivament) el focus
	@Override
	public void onPause()
	{
		super.onPause();
		
		//Per al Tracking
		TrackingHelper.stopActivity();
	}	
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		TrackingHelper.startActivity(this);
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	  
		// Both ad views are non-null once onCreate has run, because one comes from the layout and
		// the other is created there.
		mAdBannerViewInf.onDestroy();
		mAdInterstitialView.onDestroy();
		      
		// Matches the open call in onCreate.
		DataFramework.getInstance().close();
	}
	
	private void initPubli()
	{
		 // The site and format ids are parsed with Integer.valueOf, so a non-numeric resource
		 // string throws NumberFormatException; the page id is passed as text.
		 String PUBLI_SITE_ID = getResources().getString(R.string.PUBLI_SITE_ID);
		 String PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_FitxaVideo);
		
		 mAdBannerViewInf.loadAd(Integer.valueOf(PUBLI_SITE_ID), 
				 				 PUBLI_PAGE_ID, 
								 Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Inf)),
								 true, 
								 "", 
								 new SASAdView.AdResponseHandler() 
		 {
	         @Override
	         public void adLoadingCompleted(SASAdElement adElement) 
	         {
	        	 Log.d("TV3", "AD LOADING COMPLETED");
	        	 
	        	 // The response handler's callbacks post their layout changes with runOnUiThread,
	        	 // because view layout params may only be changed on the UI thread.
	        	 runOnUiThread(new Runnable() 
	        	 {
	                 public void run() 
	                 {
	                	 RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
	                	 // The expanded height comes from a resource value in pixels that is
	                	 // converted by Utils.convertPixelsToDps before it is set as the banner
	                	 // height.
	                	 lp.height = Utils.convertPixelsToDps(VideoDetailActivity.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
	                	 mAdBannerViewInf.setLayoutParams(lp);
	                 }
	             });  
	         }

	         @Override
	         public void adLoadingFailed(Exception e) 
	         {
	        	 Log.d("TV3", "AD LOADING FAILED");
	        	 	 
	        	 runOnUiThread(new Runnable() 
	        	 {
	                 public void run() 
	                 {                 
	                	 RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams(); 
	                	 // A failed load collapses the banner to zero height, so it takes no room
	                	 // at the bottom of the screen.
	                	 lp.height = 0;
	                	 mAdBannerViewInf.setLayoutParams(lp);
	                 }
	             });
	         }
	     });   
		 
		mAdBannerViewInf.addStateChangeListener(new SASAdView.OnStateChangeListener() 
	 	{		 
	        public void onStateChanged(SASAdView.StateChangeEvent stateChangeEvent) 
	        {
	            // Event type 0 restores the expanded height, types 1 and 2 collapse the banner to
	            // zero, and any other type leaves it unchanged.
	            switch(stateChangeEvent.getType()) 
	            {
		            case 0:
		            	
		            	runOnUiThread(new Runnable()
	                	{
		                    public void run()
		                    {
		                    	RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
		                    	lp.height = Utils.convertPixelsToDps(VideoDetailActivity.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
		                    	mAdBannerViewInf.setLayoutParams(lp);
		                    }
	                    });        
		                break;
		 
		                case 1:
		                	
		                	runOnUiThread(new Runnable()
	                    	{
		                        public void run()
		                        {
		                        	RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();   
		                        	lp.height = 0;
		                        	mAdBannerViewInf.setLayoutParams(lp);
		                        }
		                    });       
		                break;
		                
		                case 2:
		                	
		                	runOnUiThread(new Runnable()
	                    	{
		                        public void run()
		                        {
		                        	RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();   
		                        	lp.height = 0;
		                        	mAdBannerViewInf.setLayoutParams(lp);
		                        }
		                    });  
		                break;
	           		}
	            }
	        });  

	    // The interstitial uses the same site and page ids with its own format id and is loaded
	    // without a response handler.
	    mAdInterstitialView.loadAd(Integer.valueOf(PUBLI_SITE_ID), 
								   PUBLI_PAGE_ID, 
								   Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Intersticial)), 
								   true, 
								   "");
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
        // The search key collapses the banner and returns false without calling the superclass;
        // every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_SEARCH) 
        {
        	if (mAdBannerViewInf != null)
				{
					RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams(); 
					lp.height = 0;
					mAdBannerViewInf.setLayoutParams(lp);      
				}
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
		return false;
    }
	
	private void showDadesVideo()
	{
		// Reached from DownloadDetallVideoTask.onPostExecute; a null field (parse exception) or an
		// empty one leads to the error dialog, which finishes the activity.
		if (detallsVideo != null && !detallsVideo.isEmpty())
		{
			txtTitolPrograma.setText(detallsVideo.getPromo());
			
			// Ens quedem amb aquella que sigui del tipus 426x240
			ImatgeVideo imatge = null;
			// The loop does not break, so if several images are "426x240" the last one wins.
			for (ImatgeVideo imatgeItem : detallsVideo.getDadesImatges())
			{
				if (imatgeItem.getSize().equals("426x240"))
					imatge = imatgeItem;
			}
			// si a la llista preferida no hi ha cap imatge de 426x240 ens quedem amb
			// la primera de la llista (si hi ha alguna amb mida és clar)
			if (imatge == null && detallsVideo.getDadesImatges().size() > 0)
				imatge = detallsVideo.getDadesImatges().get(0);	

			txtDataEmissioText.setText(detallsVideo.getData());
			// The raw duration is shortened by getDataFormatejada, e.g. "00:12:34" is shown as
			// "12.34".
			String strDurada = getDataFormatejada(detallsVideo.getDurada());
			txtDuradaText.setText(strDurada);
			// Html.fromHtml followed by toString drops the markup and entities and keeps only the
			// plain text.
			txtVideoTitle.setText(Html.fromHtml(detallsVideo.getTitol()).toString());
			txtVideoDesc.setText(Html.fromHtml(detallsVideo.getDescripcio()).toString());
			showCodiEdat(detallsVideo.getCodiEticName());
			
			// Without a connection the second task is not started, so the keyframe stays as the
			// layout defines it and the menu is not invalidated by it.
			if (NetworkStatus.isInternetConnectionAvailable(this))
			{			
				try 
				{ 
					new DownloadXMLAndImageTask().execute(imatge); 
		        } 
				catch (Exception e)	{ }
			}
			
			//Animació del títol del vídeo
			Animation fadeInAnimation = new AlphaAnimation(0, 1);
			fadeInAnimation.setDuration(500);
			fadeInAnimation.setFillAfter(true);
			
			layoutTitolVideo.startAnimation(fadeInAnimation);
			layoutImatgeVideo.startAnimation(fadeInAnimation);
			layoutDadesVideo.startAnimation(fadeInAnimation);			
			layoutSubtitolVideo.startAnimation(fadeInAnimation);
			txtVideoTitle.startAnimation(fadeInAnimation);
			txtVideoDesc.startAnimation(fadeInAnimation);
		}
		else
		{
			showAlertDialog(getResources().getString(R.string.video_detail_download_error_title),
					getResources().getString(R.string.video_detail_download_error_text),
					getResources().getString(R.string.video_detail_download_error_button));
		}
	}
	
	/**
	 * Assignem a l'ImageView el codi d'edat adient 
	 * 
	 * @param _codiEticName : el nom del codi que obtenim des del xml de Video Detail
	 */
	private void showCodiEdat(String _codiEticName)
	{
		// Codes are compared in upper case, so "ce_12" also matches; CE_IN, CE_SI and CE_TP hide
		// the image, and any other non-empty code leaves the view as the layout defines it.
		if (_codiEticName != null && !_codiEticName.equals(""))
		{
			if (_codiEticName.toUpperCase().equals("CE_07"))
				imgCodiEdat.setImageDrawable(getResources().getDrawable(R.drawable.codi_edat_7));
			else if (_codiEticName.toUpperCase().equals("CE_10"))
				imgCodiEdat.setImageDrawable(getResources().getDrawable(R.drawable.codi_edat_10));
			else if (_codiEticName.toUpperCase().equals("CE_12"))
				imgCodiEdat.setImageDrawable(getResources().getDrawable(R.drawable.codi_edat_12));
			else if (_codiEticName.toUpperCase().equals("CE_13"))
				imgCodiEdat.setImageDrawable(getResources().getDrawable(R.drawable.codi_edat_13));
			else if (_codiEticName.toUpperCase().equals("CE_16"))
				imgCodiEdat.setImageDrawable(getResources().getDrawable(R.drawable.codi_edat_16));
			else if (_codiEticName.toUpperCase().equals("CE_18"))
				imgCodiEdat.setImageDrawable(getResources().getDrawable(R.drawable.codi_edat_18));
			else if (_codiEticName.toUpperCase().equals("CE_IN"))
				imgCodiEdat.setVisibility(View.GONE);
			else if (_codiEticName.toUpperCase().equals("CE_SI"))
				imgCodiEdat.setVisibility(View.GONE);
			else if (_codiEticName.toUpperCase().equals("CE_TP"))
				imgCodiEdat.setVisibility(View.GONE);
		}
		else
		{
			// A null or empty code also hides the age image.
			imgCodiEdat.setVisibility(View.GONE);
		}
	}
	
	/*
	 * Obté els detalls del vídeo des del servei web i els "parseja" a fi de
	 * présentar la informació correctament a l'activitat 
	 */
	public VideoDetails getDetallsVideo()
	{
		//Obtenim l'URL del servei web des de les preferncies
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Runs on the background threads of both tasks; if the preference is missing, the empty
		// URL goes to the parser unchanged.
		String _url = prefs.getString(mResources.getString(R.string.PREFERENCE_URL_ONDEMAND), "");
		if (!_url.equals(""))
		{
			// Each "$ID$" in the template is replaced with the video id, e.g. ".../$ID$.xml" with
			// id "123" becomes ".../123.xml".
			_url = _url.replace("$ID$", strVideoID);
		}
		//Obtenim un objecte detallsVideo amb la informació continguda al feed "Video Detall"
		VideoDetails _detallsVideo = XmlParser.getDetallsVideo(this, _url);
		
		ADMS_Measurement	_measure = ADMS_Measurement.sharedInstance(getApplication());	
		String promo = _detallsVideo != null ? _detallsVideo.getPromo() : "";
        // Video items are tracked only when the parse returned an object whose title and promo are
        // not the empty string.
        if(_detallsVideo != null && !"".equals(_detallsVideo.getTitol()) && !"".equals(promo))
        {
        	TrackingHelper.trackVideoItems(_measure, _detallsVideo.getPromo(), _detallsVideo.getTitol());		                		
        }
        
        return _detallsVideo;
	}
	
	public void shareVideo()
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// Needs detallsVideo to be non-null; onPrepareOptionsMenu hides the share item until
		// details and a share URL exist. The subject is the prefix, a space, the promo, ". " and
		// the title.
		String strSubject = getResources().getString(R.string.video_detail_share_subject) + " " + detallsVideo.getPromo() + ". " + detallsVideo.getTitol();
		intent.putExtra(Intent.EXTRA_SUBJECT, strSubject);
		// The body holds four lines: promo, title, share URL and the "via" text.
		String strTextMissatge =  detallsVideo.getPromo() + "\n" + detallsVideo.getTitol() + "\n" + 
								  detallsVideo.getShareURL() +"\n" + getResources().getString(R.string.video_detail_share_via);		
		intent.putExtra(Intent.EXTRA_TEXT, 	strTextMissatge);
		startActivity(Intent.createChooser(intent, mResources.getString(R.string.video_detail_share)));
	}
	
	private void obrirPodcast()
	{
		if (detallsVideo.getPodcastURL()!=null && !detallsVideo.getPodcastURL().equals(""))
		{
			String url = detallsVideo.getPodcastURL();
			Intent intentPodcast = new Intent(Intent.ACTION_VIEW);
			intentPodcast.setData(Uri.parse(url));
			// Lists the activities that can open the podcast URL with ACTION_VIEW as a default
			// action.
			List< ResolveInfo > list = getPackageManager().queryIntentActivities(intentPodcast, PackageManager.MATCH_DEFAULT_ONLY);
			
			if (list!=null)
			{
				// ha d'haver una aplicació per aguentar aquesta acció
				if (list.size()>1 || (list.size()==1 && !list.get(0).activityInfo.packageName.equals("com.android.browser")) )
				{
					startActivity(intentPodcast);
				}
				else if (list.size()==1 && list.get(0).activityInfo.packageName.equals("com.android.browser"))
				{
					Toast.makeText(this, R.string.video_detail_podcast_player_nodisponible, Toast.LENGTH_SHORT).show();
				}
			}
		}
		else
		{
			// Also reached when the podcast URL is null or empty.
			Toast.makeText(this, R.string.video_detail_podcast_nodisponible, Toast.LENGTH_SHORT).show();
		}
	}
	
	private void addDeleteFromFavourites()
	{
		if (!isFavourite)
		{
			// The favourite record is copied from the current details; its image is the last entry
			// of the image list, not the 426x240 one chosen for the keyframe.
			PreferitDetails dadesPreferit = new PreferitDetails();
			dadesPreferit.setPreferitID(detallsVideo.getItemID());
			dadesPreferit.setDescripcio(detallsVideo.getDescripcio());
			dadesPreferit.setDurada(detallsVideo.getDurada());
			dadesPreferit.setTitol(detallsVideo.getTitol());
			dadesPreferit.setPrograma(detallsVideo.getPromo());
			
			ArrayList<ImatgeVideo> arrayImatges = detallsVideo.getDadesImatges();
			if(arrayImatges.size() > 0)
				dadesPreferit.setUrlImatge(arrayImatges.get(arrayImatges.size()-1).getUrl());
			
			PreferitDetails.saveToDataBase(dadesPreferit);
			Toast.makeText(this, R.string.video_detail_preferit_afegit, Toast.LENGTH_SHORT).show();
			// The flag flips only after the save succeeds, so an exception thrown earlier
			// (swallowed by onOptionsItemSelected) leaves it unchanged.
			isFavourite = true;
		}
		else
		{
			// Removal goes by the item id from the feed.
			PreferitDetails.delete(detallsVideo.getItemID());
			Toast.makeText(this, R.string.video_detail_preferit_eliminat, Toast.LENGTH_SHORT).show();
			isFavourite = false;
		}
	}
	
	
	private void showAlertDialog(String strAlertTitle, String strAlertText, String strAlertButtonText)
	{
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	    
	    // Setting Dialog Title
	    alertDialog.setTitle(strAlertTitle);
	 
	    // Setting Dialog Message
	    alertDialog.setMessage(strAlertText);
	
	    // Setting OK Button
	    alertDialog.setButton(strAlertButtonText, new DialogInterface.OnClickListener() 
	    {
	        public void onClick(DialogInterface dialog, int which) 
	        {
	        	((Activity) mContext).finish();
	        }
	    });
	    // Showing Alert Message
	    alertDialog.show();
	}
	
	private void showAlertDialogNoClose(String strAlertTitle, String strAlertText, String strAlertButtonText)
	{
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	    
	    // Setting Dialog Title
	    alertDialog.setTitle(strAlertTitle);
	 
	    // Setting Dialog Message
	    alertDialog.setMessage(strAlertText);
	
	    // Setting OK Button
	    alertDialog.setButton(strAlertButtonText, new DialogInterface.OnClickListener() 
	    {
	        // The button only dismisses the dialog and the activity stays open.
	        public void onClick(DialogInterface dialog, int which) 
	        {
	        	// no es fa res
	        }
	    });
	    // Showing Alert Message
	    alertDialog.show();
	}
	
	private void aplicarEstilsTipos()
	{
		// Both fonts are loaded from the assets on each call and applied to the seven text views.
		Typeface tfRegular = Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueRoman.otf");
		Typeface tfBold = Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueBold.otf");
		
		txtTitolPrograma.setTypeface(tfBold);
		txtDuradaTitle.setTypeface(tfRegular);
		txtDuradaText.setTypeface(tfBold);
		txtDataEmissioTitle.setTypeface(tfRegular);
		txtDataEmissioText.setTypeface(tfBold);
		txtVideoTitle.setTypeface(tfBold);
		txtVideoDesc.setTypeface(tfRegular);
		
		//Obtenim les preferències de l'usuari en quan a la mida de la lletra
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Defaults to normal size when unset; normal is 14 sp and large is 17 sp, the same pair
		// that ampliarReduirMidaLletra toggles.
		boolean isFontSizeNormal = prefs.getBoolean(mResources.getString(R.string.PREFERENCE_VIDEO_DETAIL_FONTSIZE_NORMAL), true);
		if (isFontSizeNormal)
		{
			txtVideoTitle.setTextSize(14);
			txtVideoDesc.setTextSize(14);
		}
		else
		{
			txtVideoTitle.setTextSize(17);
			txtVideoDesc.setTextSize(17);
		}
	}
	
	private String getDataFormatejada(String _durada)
	{
		String strResultat = _durada;
		// Traced: "00:12:34.000" is cut to "00:12:34", becomes "00.12.34", and the leading "00."
		// is dropped, giving "12.34"; "01:02:03" gives "01.02.03".
		if (strResultat.length() > 8) { strResultat = strResultat.substring(0, 8); }
		strResultat = strResultat.replace(":", ".");
		if ( strResultat.length() > 5 && strResultat.startsWith("00.") ) { strResultat = strResultat.substring(3, strResultat.length()); }
		// Longer strings with no separator are blanked, e.g. "12345" gives "", while "45" is kept.
		if ( strResultat.length() > 2 && !strResultat.contains(".") ) { strResultat = ""; }
		return strResultat;
	}
	
	private void ampliarReduirMidaLletra()
	{
		//Obtenim les preferències de l'usuari en quan a la mida de la lletra
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		boolean isFontSizeNormal = prefs.getBoolean(mResources.getString(R.string.PREFERENCE_VIDEO_DETAIL_FONTSIZE_NORMAL), true);
		
		// Applies the other size and stores the inverted flag, so aplicarEstilsTipos uses the same
		// size the next time the activity is created.
		if (isFontSizeNormal)
		{
			txtVideoTitle.setTextSize(17);
	        txtVideoDesc.setTextSize(17);
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
    		editor.putBoolean(mResources.getString(R.string.PREFERENCE_VIDEO_DETAIL_FONTSIZE_NORMAL), false);
    		editor.commit();
		}
		else
		{
			txtVideoTitle.setTextSize(14);
	        txtVideoDesc.setTextSize(14);
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
    		editor.putBoolean(mResources.getString(R.string.PREFERENCE_VIDEO_DETAIL_FONTSIZE_NORMAL), true);
    		editor.commit();
		}       
	}
	
	private Drawable ImageOperations(String url)
    {	
        try 
        {
            // Runs inside DownloadXMLAndImageTask; if getContent returns something other than an
            // InputStream the cast throws, and the outer catch returns null, as it does for any
            // network or decode failure.
            InputStream is = (InputStream) this.fetch(url);
            try
            {
                Drawable d = Drawable.createFromStream(is, "src");
                return d;
            }
            finally
            {
                // The stream is closed whether or not decoding succeeded; a failure to close is
                // only printed.
                try { is.close(); } catch (IOException e) { e.printStackTrace(); }
            }
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
            return null;
        }
    }

    public Object fetch(String address) throws MalformedURLException,IOException 
    {
        // A malformed address throws MalformedURLException to the caller, which ImageOperations
        // catches.
        URL url = new URL(address);
        Object content = url.getContent();
        return content;
    }
	
	@Override
	public void onClick(View v) 
	{
		switch (v.getId())
		{
			case R.id.bt_play_video:
				try
				{
					// The player gets the player URL from the preferences (empty if unset),
					// autoplay, type 1 and the video id; any failure is only logged.
					Intent intent = new Intent(getBaseContext(), MVPFSActivity.class);
					String mvp = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.PREFERENCE_URL_MVP), "");
					intent.putExtra("playerCoreURL", mvp);
					intent.putExtra("autoplay", true);
					intent.putExtra("type", 1);
					intent.putExtra("params", strVideoID);
					
					startActivity(intent);
				}
				catch (Exception e)
				{
					Log.d("directes _MVP", "Excepcio engegant el vi" + '\u0301' +"deo");
				}
				
				break;

			case R.id.headerButton:
				// Both branches finish this activity; CLEAR_TOP removes whatever sits above an
				// existing HomeActivity.
				if (!previousActivityIsHome)
		    	{
					Intent intent = new Intent(this,HomeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
		    	}
		    	finish();
				
				break;
				
			default:
				break;
		}
	}
	
	/**Crea les opcions del menu*/
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
        super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.video_detail_menu, menu);
	    return true;
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
        super.onPrepareOptionsMenu(menu);
        boolean res = true;
        
        MenuItem itemPreferit = 	menu.findItem(R.id.opcio_preferit);
        MenuItem itemShare = 	menu.findItem(R.id.opcio_share);
        MenuItem itemPodcast = 	menu.findItem(R.id.opcio_podcast);
        
        // The favourite item's title and icon follow isFavourite whatever the state of the
        // details.
        if (isFavourite)
        {
        	itemPreferit.setTitle(R.string.video_detail_menu_opcio_preferit);
        	itemPreferit.setIcon(R.drawable.menu_icon_favorits_selected);
        }
        else
        {
        	itemPreferit.setTitle(R.string.video_detail_menu_opcio_no_preferit);
        	itemPreferit.setIcon(R.drawable.menu_icon_favorits);
        }
        
        // The empty object set in onPreExecute also counts, so the menu is not shown (false is
        // returned) until the details are parsed; the refresh at the end of
        // DownloadXMLAndImageTask runs this method again.
        if ( detallsVideo == null || detallsVideo.isEmpty() )
        {
        	itemPodcast.setVisible(false);
        	itemShare.setVisible(false);
        	res = false;
        }
        else
        {
        	// si hi ha o no podcast
        	if ( detallsVideo.getPodcastURL() == null || detallsVideo.getPodcastURL().equals("") )
        	{
        		itemPodcast.setVisible(false);
        	}
        	else
        	{
        		itemPodcast.setVisible(true);
        	}
        	
        	// si hi ha o no URL per compartir
        	if ( detallsVideo.getShareURL() == null || detallsVideo.getShareURL().equals("") )
        	{
        		itemShare.setVisible(false);
        	}
        	else
        	{
        		itemShare.setVisible(true);
        	}
        }
        
        return res;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Only podcast, share and adding a favourite set an event; home and font size send
		// nothing.
		String _event = null;
		 
		switch (item.getItemId())
		{
		case android.R.id.home:
			finish();
			break;
			
		case R.id.opcio_podcast:
			obrirPodcast();
			_event = "Podcast";
			break;
		
		case R.id.opcio_share:
			shareVideo();
			_event = "Comparteix";
			break;
		
		case R.id.opcio_preferit:
			try
			{
				addDeleteFromFavourites();
			}
			catch(Exception err) {}
			// The event is set after the toggle, so only additions are tracked and removals are
			// not.
			if (isFavourite)
				_event = "Afegeix a preferits";
			break;
			
		case R.id.opcio_mida_lletra:
			ampliarReduirMidaLletra();
			break;
		}
		
		// Tracking
		if (_event != null)
		{
			if (_event.equals("Afegeix a preferits")
				|| _event.equals("Comparteix")
				|| _event.equals("Podcast"))
			{
				ADMS_Measurement	_measure = ADMS_Measurement.sharedInstance(getApplication());	
				// Reads detallsVideo without a null check; these items are shown only once details
				// exist.
				TrackingHelper.trackEvents(_measure, detallsVideo.getPromo(), detallsVideo.getTitol(), _event);
			}
		}
		
		// The superclass is called for every item, including the ones handled above.
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Its result parameter is ignored; onPostExecute reads the shared detallsVideo field through
	 * showDadesVideo.
	 */
	private class DownloadDetallVideoTask extends AsyncTask<Void, Void, VideoDetails>
	{
		@Override
		protected void onPreExecute()
		{
			// The field holds an empty object until doInBackground replaces it.
			detallsVideo = new VideoDetails();
		}
		
		@Override
		protected VideoDetails doInBackground(Void... urls)
		{
			VideoDetails vd = null;		
			try
			{
				// The field is assigned from the background thread; on cancellation null is
				// returned but the field keeps the parsed value.
				detallsVideo = getDetallsVideo();							
				if(isCancelled())
					return vd;
			}
			catch (Exception e)	{ detallsVideo = null; }
			vd = detallsVideo;
		
			return vd;
		}
		
		@Override
		protected void onPostExecute(VideoDetails _detallsVideo)
		{
			// Mostrem la informació del vídeo
			showDadesVideo();
			
			// Amaguem la barra de progress ('espera')
			pbLoading.setVisibility(View.INVISIBLE);
		}
	}
	
	private class DownloadXMLAndImageTask extends AsyncTask<ImatgeVideo, Void, Drawable>
    {
       @Override
       protected Drawable doInBackground(ImatgeVideo... imatges)
       {     
    	   // getDetallsVideo runs again here, so the feed is requested and parsed a second time
    	   // and the field is replaced before the menu refresh reads it.
    	   detallsVideo = getDetallsVideo();
    	   // imatges[0] is the image chosen in showDadesVideo; it is null when the list was empty,
    	   // and no download happens then.
    	   Drawable keyFrame = imatges[0] != null ? ImageOperations(imatges[0].getUrl()) : null;
			
			return keyFrame;
       }

       @Override
       protected void onPostExecute(Drawable _keyFrame)
       {
       		// A null drawable clears the image view.
       		imgKeyFrameVideo.setImageDrawable(_keyFrame);
       		
    		// Carreguem una animació de difuminació per a fer que les imatges tinguin un efecte apropiat
    		Animation fadeInAnimation = new AlphaAnimation(0, 1); 
    		fadeInAnimation.setDuration(300); 
    		fadeInAnimation.setFillAfter(true); 
    		imgKeyFrameVideo.startAnimation(fadeInAnimation);
    		
    		// Refresquem les opcions del menu
        	supportInvalidateOptionsMenu();
       }
     }
}
