/*
 * Shows the tablet detail screen for the one video whose id arrives in the "VideoID" intent extra.
 * onCreate binds the widgets and starts the ads when the ads preference is on. It then opens the
 * local database, reads the favourite state, and starts DownloadDetallVideoTask if a connection
 * exists. That task fills the shared detallsVideo field from the on-demand XML feed. Its
 * onPostExecute renders the fields and then starts the related-videos download, which adds one
 * fragment per related video to a container. The play, share, podcast and favourite actions all
 * read detallsVideo, so they depend on that first download having finished.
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cat.tv3.eng.tresac.Classes.ImageManager;
import cat.tv3.eng.tresac.Classes.NetworkStatus;
import cat.tv3.eng.tresac.Classes.Utils;
import cat.tv3.eng.tresac.Classes.classesBase.ElementLlistatVideos;
import cat.tv3.eng.tresac.Classes.classesBase.ImatgeVideo;
import cat.tv3.eng.tresac.Classes.classesBase.PreferitDetails;
import cat.tv3.eng.tresac.Classes.classesBase.VideoDetails;
import cat.tv3.eng.tresac.Fragments.ProgramVideoListBlocFragment;
import cat.tv3.eng.tresac.Fragments.VideoListLoadingFragment;
import cat.tv3.eng.tresac.actionBarCompat.ActionBarActivity;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;
import cat.tv3.eng.tresac.xmlBind.XmlParser;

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

public class VideoDetailActivityTabletOld extends ActionBarActivity implements View.OnClickListener
{	
	//Variables
	private int BLOC_TIPUS_VIDEO = 1;
	/**
	 * Block type codes compared in crearFragmentRelacionat: 1 builds a video fragment and 99 a
	 * loading fragment. updateDadesScrollVideos passes only the video type.
	 */
	private int BLOC_TIPUS_LOADING = 99;
	/**
	 * Written by the background tasks and read on the UI thread. Null or isEmpty() means the
	 * details are not available, and showDadesVideo then shows the error dialog instead of the
	 * data.
	 */
	private VideoDetails detallsVideo;
	/**
	 * Filled from DownloadVideosRelacionatsTask.doInBackground; set to null when that download
	 * throws.
	 */
	private ArrayList<ElementLlistatVideos> arrayVideosRelacionats;
	/**
	 * Starts from PreferitDetails.isPreferit in onCreate and is flipped by
	 * addDeleteFromFavourites. It picks the favourite icon and whether a click saves or deletes
	 * the entry.
	 */
	private boolean isFavourite = false;
	private boolean previousActivityIsHome = false;
	/**
	 * Counter used as the view id of each related-video frame. It starts at 1 and is incremented
	 * before use, so the first related video gets id 2, the second id 3, and so on.
	 */
	private int intPosNouBlocTablets = 1;
	
	//Widgets
	private RelativeLayout layoutTitolVideo, layoutImatgeVideo, layoutDadesVideo;
	private LinearLayout layoutSubtitolVideo, layoutContenidorRelacionats;
	private ScrollView scrollGeneral;
	private TextView txtTitolPrograma, txtDuradaTitle, txtDuradaText, txtDataEmissioTitle, txtDataEmissioText, txtVideoTitle, txtVideoDesc, txtNoRelacionats;
	private ImageView imgKeyFrameVideo, imgCodiEdat;
	private ProgressBar pbLoadingDetallVideo, pbLoadingVideosRelacionats;
	private ImageButton btnShare, btnPodcast, btnPreferit;
	private Button playButton;
	public ImageManager imageManager;
	
	//Strings
	private String strVideoID;
	

	//Resources
	private Resources mResources;
	
	//Activity
	private Context mContext;	
	
	//Publicitat
	private boolean isPubliEnabled;
	/**
	 * Bottom banner from the layout; it is resized to zero height or to the expanded size as ad
	 * events arrive.
	 */
	private SASBannerView mAdBannerViewInf;
	/**
	 * Created in onCreate whether or not ads are enabled, so onDestroy can always call onDestroy
	 * on it.
	 */
	private SASInterstitialView mAdInterstitialView;
	
	
	/**
	 * Opens the Flurry session for this screen; onStop closes it, so the two calls stay paired.
	 */
	@Override
	public void onStart() 
	{
		super.onStart();
		
		//Flurry
        FlurryAgent.onStartSession(this);
    }
	
	
	@Override
    public void onStop() 
	{
        super.onStop();
        //Flurry
        FlurryAgent.onEndSession(this);
    }

	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	    
		// The layout must be set before any findViewById call below, or every lookup would return
		// null.
		setContentView(R.layout.video_detail_tablet);
	    
	    //Cargamos los recursos
	    mResources = getResources();

	    //Activity
	    mContext = this;
	    
		//Widgets
	    playButton = (Button)findViewById(R.id.bt_play_video);
		playButton.setOnClickListener(this);
		
		layoutTitolVideo = (RelativeLayout)findViewById(R.id.RelativeTitolVideo);
		layoutImatgeVideo = (RelativeLayout)findViewById(R.id.RelativeImatgeVideo);
		layoutDadesVideo = (RelativeLayout)findViewById(R.id.RelativeDadesVideo);
		layoutSubtitolVideo = (LinearLayout)findViewById(R.id.linearTitolVideo);
		txtTitolPrograma = (TextView)findViewById(R.id.lblNomPrograma);
		txtDuradaTitle = (TextView)findViewById(R.id.lblVideoDuradaTitol);
		txtDuradaText = (TextView)findViewById(R.id.lblVideoDuradaText);
		txtDataEmissioTitle = (TextView)findViewById(R.id.lblVideoEmissioTitol);
		txtDataEmissioText = (TextView)findViewById(R.id.lblVideoEmissioText);
		txtVideoTitle = (TextView)findViewById(R.id.lblTitolVideo);
		txtVideoDesc = (TextView)findViewById(R.id.lblDescripcioVideo);
		btnShare = (ImageButton)findViewById(R.id.btnShareVideo);
		btnPodcast = (ImageButton)findViewById(R.id.btnPodcastVideo);
		btnPreferit = (ImageButton)findViewById(R.id.btnPreferitVideo);
		btnShare.setOnClickListener(this);
		btnPodcast.setOnClickListener(this);
		btnPreferit.setOnClickListener(this);
		imgCodiEdat = (ImageView)findViewById(R.id.imgCodiEdatVideo);
		imgKeyFrameVideo = (ImageView)findViewById(R.id.imgCapturaVideo);
		pbLoadingDetallVideo = (ProgressBar)findViewById(R.id.loadingDetallVideo);
		pbLoadingVideosRelacionats = (ProgressBar)findViewById(R.id.loadingVideosRelacionats);
		scrollGeneral = (ScrollView)findViewById(R.id.ScrollViewVideoDetail);
		txtNoRelacionats = (TextView)findViewById(R.id.txtNoRelacionats);
		layoutContenidorRelacionats = (LinearLayout)findViewById(R.id.linearScrollVideosRelacionats);
		
		
		//Banner de la part inferior
		mAdBannerViewInf = (SASBannerView) findViewById(R.id.banner_inferior_video_detail);
		//Intersticial
		mAdInterstitialView = new SASInterstitialView(this);
							
 		//Mirem si la publicitat est√† activada
 		SharedPreferences _settings = PreferenceManager.getDefaultSharedPreferences(this);
 		// The ads preference defaults to false, so a missing setting means no ad loading.
 		isPubliEnabled = _settings.getBoolean(mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA), false);
 		
 		if (isPubliEnabled)
 		 {
 			// initPubli uses mAdBannerViewInf and mAdInterstitialView, so both must be assigned
 			// above this call.
 			initPubli();
 		 }
 		
 		//Creem el objecte d'ImageManager
 		imageManager = new ImageManager(this);
  
	    //Captura els extres de la Bundle
	    Bundle b = getIntent().getExtras();
	    
	    // Without extras, strVideoID stays null and previousActivityIsHome stays false.
	    if (b != null && !b.isEmpty()) 
	    {
	    	strVideoID = b.getString("VideoID");
	    	previousActivityIsHome = b.getBoolean("PreviousIsHome");
	    }	
	    
	    //Obrim base de dades
	    try 
	    {
			// The database must be open before PreferitDetails.isPreferit below; it is closed
			// again in onDestroy. An opening failure is only printed.
			DataFramework.getInstance().open(this, "cat.tv3.eng.tresac");
		} 
	    catch (Exception e) 
		{
			e.printStackTrace();
		} 
	    
	    //Comprovem si est√† als preferits
	    isFavourite = PreferitDetails.isPreferit(strVideoID);			

		//Comprovem la connexi√≥ a internet i mostrem el detall del v√≠deo
		if (NetworkStatus.isInternetConnectionAvailable(this))
		 {
		 	// The spinner stays visible until DownloadDetallVideoTask.onPostExecute hides it.
		 	pbLoadingDetallVideo.setVisibility(View.VISIBLE);
		 	
		 	try 
		 	{
		 		new DownloadDetallVideoTask().execute();
		 	} 
		 	catch (Exception e) 
		 	{

		 	} 	
		 } 
		else 
		 {
			// The dialog's button finishes the activity, since the screen has nothing to show
			// offline.
			showAlertDialog(getResources().getString(R.string.no_network_title), getResources().getString(R.string.no_network_video_detail_text), getResources().getString(R.string.no_network_button));
			// Records in preferences that the no-connection state has been reported to the user.
			PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true).commit();
			//Ocultem el loading
			pbLoadingDetallVideo.setVisibility(View.INVISIBLE);
		 }	
		
		 //Apliquem estils als texts
		 aplicarEstilsTipos();	     
	}
	
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		//SiteCatalyst tracking
		TrackingHelper.startActivity(this);
	}
	
	@Override
	public void onPause() 
	{
	    super.onPause();
	    
	    //SiteCatalyst tracking
	    TrackingHelper.stopActivity();
	}
	

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		
		//Destruim la publi
		mAdBannerViewInf.onDestroy();
		// Both ad views are destroyed here even when initPubli never ran, so both must be
		// non-null; onCreate guarantees that.
		mAdInterstitialView.onDestroy();
		
		//Tanquem la bbdd
		DataFramework.getInstance().close();
	}
	
	
	/**
	 * Site id and format ids are kept as string resources and parsed with Integer.valueOf, so they
	 * must hold decimal digits or a NumberFormatException is thrown.
	 */
	private void initPubli()
	{
		String PUBLI_SITE_ID = getResources().getString(R.string.PUBLI_SITE_ID_Tablet);
		String PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_FitxaVideo);

		// The callbacks below only change layout parameters, and each change is posted with
		// runOnUiThread so it runs on the UI thread whatever thread calls back.
		mAdBannerViewInf.loadAd(Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Inf)), true, "", new SASAdView.AdResponseHandler() 
		{
			@Override
			public void adLoadingCompleted(SASAdElement sasAdElement) 
			{
				Log.d("TV3", "AD LOADING COMPLETED");
				
				//Ajustem el layout
				runOnUiThread(new Runnable() 
				{
					
					@Override
					public void run() 
					{
						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
						// A loaded banner takes its expanded height from a pixel resource passed
						// through Utils.convertPixelsToDps.
						params.height = Utils.convertPixelsToDps(VideoDetailActivityTabletOld.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
						mAdBannerViewInf.setLayoutParams(params);
					}
				});
			}
			
			@Override
			public void adLoadingFailed(Exception e) 
			{
				Log.d("TV3", "AD LOADING FAILED");
				
				//Ajustem el layout
				runOnUiThread(new Runnable() 
				{
					
					@Override
					public void run() 
					{
						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
						// A failed load collapses the banner to zero height so it takes no space
						// in the layout.
						params.height = 0;
						mAdBannerViewInf.setLayoutParams(params);
					}
				});
			}
		});
		
		//Ajustem la mida del baner en funci√≥ de l'estat del banner
		mAdBannerViewInf.addStateChangeListener(new SASAdView.OnStateChangeListener() 
		{
			@Override
			public void onStateChanged(SASAdView.StateChangeEvent stateChangeEvent) 
			{
				// State type 0 gives the banner the expanded height, and types 1 and 2 collapse it
				// to zero. Any other type leaves the size as it is.
				switch(stateChangeEvent.getType())
                {
                    case 0: //Desplegat
                    	runOnUiThread(new Runnable() 
        				{
        					
        					@Override
        					public void run() 
        					{
        						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
        						params.height = Utils.convertPixelsToDps(VideoDetailActivityTabletOld.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
        						mAdBannerViewInf.setLayoutParams(params);
        					}
        				});
                    	break;                   
                    
                   case 1:
                	   runOnUiThread(new Runnable() 
       				   {
       					
       					@Override
       					public void run() 
       					{
       						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
       						params.height = 0;
       						mAdBannerViewInf.setLayoutParams(params);
       					}
       				   });
                	   break;
                   case 2:
                    	runOnUiThread(new Runnable() 
           				{
           					
           					@Override
           					public void run() 
           					{
           						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
           						params.height = 0;
           						mAdBannerViewInf.setLayoutParams(params);
           					}
           				});
                    	break;
                   default:
                	   break;
                }				
			}
		});
		
		
		//Loading de la publi intersticial
		mAdInterstitialView.loadAd(Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Intersticial)), true, "");
	}
	
	
	
	@Override
	public void onClick(View v)
	{
		// Dispatches by view id; each action besides play and favourite goes through a helper
		// method further down.
		switch (v.getId()) 
		{
			case R.id.bt_play_video:
				// Playing needs loaded details. While detallsVideo is null or empty, a click does
				// nothing.
				try 
				{
					//Comprovems que tenim detallsVideo (no l'hem cridat encara), perios per null
					if (detallsVideo == null || detallsVideo.isEmpty())
					 {
					 } 
					else 
					 {
						 //Obre el reproductor amb el video
						 Intent intent = new Intent(this, VideoPlayerActivity.class);
						 // REORDER_TO_FRONT brings an existing player activity in this task to the
						 // front instead of stacking another one.
						 intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
						 
						 Bundle b = new Bundle();
						 
						 // Passes the stream URL, the ad settings and the two URL prefixes to
						 // VideoPlayerActivity under these keys.
						 b.putString("URL_VIDEO", detallsVideo.getVideoURL());
						 b.putString("PUBLI_URL", detallsVideo.getPubliURL());
						 b.putString("PUBLI_TYPE", detallsVideo.getPubliType());
						 b.putString("PUBLI_PROVIDER", detallsVideo.getPubliProvider());
						 b.putBoolean("PUBLI_CAN_SKIP", detallsVideo.canSkipPubli());
						 
						 b.putString("RTMP_PREFIX", detallsVideo.getPubliRTMP_Prefix());
						 b.putString("HTTP_PREFIX", detallsVideo.getPubliHTTP_Prefix());
						 
						 intent.putExtras(b);
						 startActivity(intent);		 
					 }
						
				} 
				catch (Exception e) 
				{
					
				}
		
			break;


			// Saves or removes the favourite, depending on isFavourite.
			case R.id.btnPreferitVideo:
				try
				{
					addDeleteFromFavourites();
				}
				catch(Exception e)
				{
					
				}
			break;
			
			// The share button is only visible when a share URL exists; see showDadesVideo.
			case R.id.btnShareVideo:
				 //Obre la pantalla per compartir el video
				 shareVideo(); 
			break;
				
			// obrirPodcast checks the URL again and picks a suitable app.
			case R.id.btnPodcastVideo:
				 //Obrir si hi ha podcast 
				 obrirPodcast();
			break;
				
			default:
			break;
		}		
	}

	
	//Creaci√≥ del menu superior
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Adds no items of its own; returning true keeps whatever the superclass built.
		super.onCreateOptionsMenu(menu);
	    
	    return true;	    
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
	    switch (item.getItemId())
	    {
	    	// The home icon returns to HomeActivityTablet. CLEAR_TOP removes the activities above
	    	// it in the task rather than starting another instance.
	    	case android.R.id.home:
	    		Intent intent = new Intent(this, HomeActivityTablet.class);
	            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    		startActivity(intent);
	    	break;
	    	
	        default:
	        break;
	    }
	    return super.onOptionsItemSelected(item);
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean handled = false;
		
		
		// The search key only collapses the banner. handled stays false, so the key is reported as
		// not consumed; every other key goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_SEARCH)
		{
			//Amaguem el banner
			if (mAdBannerViewInf != null)
			{
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
				params.height = 0;
				mAdBannerViewInf.setLayoutParams(params);
			}
		}	    
		else
	    {
	    	handled = super.onKeyDown(keyCode, event);
	    }
		
		return handled;
	}
	
	
	/**
	 * Fills the widgets from detallsVideo once the detail download has finished. With no data, it
	 * shows a dialog that closes the screen.
	 */
	private void showDadesVideo()
	 {
		//Comprovems que tenim detallsVideo (no l'hem cridat encara), perios per null
		if (detallsVideo == null || detallsVideo.isEmpty())
		 {
		 	//Mostrem missatge d'advertencia de que la pantalla de detall no s'ha carregat degut al error en la descarrega de informacio
			showAlertDialog(getResources().getString(R.string.video_detail_download_error_title), getResources().getString(R.string.video_detail_download_error_text), getResources().getString(R.string.video_detail_download_error_button));
		 } 
		else 
		 {
			txtTitolPrograma.setText(detallsVideo.getPromo());
		 
			ImatgeVideo imatge = null;
			
			// Keeps the last image whose size is exactly "426x240". For example, with sizes
			// [640x360, 426x240] the second one is chosen.
			for (ImatgeVideo imatgeItem : detallsVideo.getDadesImatges())
		    {
		    	if (imatgeItem.getSize().equals("426x240"))
		    	{
		    		imatge = imatgeItem;
		    	}
		    }
			
			// If no image has that size, the first image is used; with an empty list, imatge stays
			// null and no keyframe is downloaded.
			if (imatge == null && detallsVideo.getDadesImatges().size() > 0)			
			 	imatge = detallsVideo.getDadesImatges().get(0);

			txtDataEmissioText.setText(detallsVideo.getData());
			
			// For example, a duration of "00:12:34" is shown as "12.34"; see getDataFormatejada.
			String strDurada = getDataFormatejada(detallsVideo.getDurada());

			txtDuradaText.setText(strDurada);
			// Html.fromHtml(...).toString() removes markup and entities, so the labels get plain
			// text.
			txtVideoTitle.setText(Html.fromHtml(detallsVideo.getTitol()).toString());
			txtVideoDesc.setText(Html.fromHtml(detallsVideo.getDescripcio()).toString());
			showCodiEdat(detallsVideo.getCodiEticName());
									
			// The keyframe is fetched only when an image was chosen and a connection is still
			// available.
			if (imatge != null && NetworkStatus.isInternetConnectionAvailable(this))
			{
				try 
				{
					new DownloadXMLAndImageTask().execute(imatge);
				}
				catch (Exception e) 
			 	{

			 	} 
			}
			
			//Habilitem els controls amb informacio de la presentacio corresponent
			
			//POLITICA: En cas que la informacio (podcast | share url) no sigui correcta s'amaga el boto corresponent
	        //Podcast
			if (detallsVideo.getPodcastURL() != null && !detallsVideo.getPodcastURL().equals(""))
			{
				// The podcast and share buttons are hidden when their URL is null or empty, so
				// their handlers normally run only with data.
				btnPodcast.setVisibility(View.VISIBLE);
			}
			else
			{
				btnPodcast.setVisibility(View.GONE);
			}
			//Share
			if (detallsVideo.getShareURL() != null && !detallsVideo.getShareURL().equals("")) 
		    {
				btnShare.setVisibility(View.VISIBLE);
			}
			else
			{
				btnShare.setVisibility(View.GONE);
			}

			// The icon reflects the favourite state read in onCreate; the button is made visible
			// only after the details load.
			if (isFavourite) 
			{
				btnPreferit.setImageResource(R.drawable.video_details_preferit_selected);
	        } 
			else 
	        {
	        	btnPreferit.setImageResource(R.drawable.video_details_preferit);
	        }
			
			btnPreferit.setVisibility(View.VISIBLE);
		 }
	 }
	
	
	/**
	 * Compares the code case-insensitively, so "ce_12" also shows the 12 icon. CE_IN, CE_SI and
	 * CE_TP hide the icon, as does a null or empty code. Any other code leaves the view as the
	 * layout defines it.
	 */
	private void showCodiEdat(String _codiEticName)
	 {				
	     if (_codiEticName != null && !_codiEticName.equals(""))
	     {
	     	if (_codiEticName.toUpperCase().equals("CE_07"))   //Apta per a majors de 7 anys
	            imgCodiEdat.setImageDrawable(getResources().getDrawable(R.drawable.codi_edat_7));
	        else if (_codiEticName.toUpperCase().equals("CE_10"))   //Apta per a majors de 10 anys
	            imgCodiEdat.setImageDrawable(getResources().getDrawable(R.drawable.codi_edat_10));
	        else if (_codiEticName.toUpperCase().equals("CE_12"))   //Apta per a majors de 12 anys
	            imgCodiEdat.setImageDrawable(getResources().getDrawable(R.drawable.codi_edat_12));
	        else if (_codiEticName.toUpperCase().equals("CE_13"))   //Apta per a majors de 13 anys
	            imgCodiEdat.setImageDrawable(getResources().getDrawable(R.drawable.codi_edat_13));
	        else if (_codiEticName.toUpperCase().equals("CE_16"))   //Apta per a majors de 16 anys
	            imgCodiEdat.setImageDrawable(getResources().getDrawable(R.drawable.codi_edat_16));
	        else if (_codiEticName.toUpperCase().equals("CE_18"))   //Apta per a majors de 18 anys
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
	    	 imgCodiEdat.setVisibility(View.GONE);
	     }
	 }
	
	
	/**
	 * Reads the detail URL template from preferences and replaces $ID$ with strVideoID. If the
	 * preference is missing, the empty string goes to the parser unchanged. It does network and
	 * parsing work on the calling thread, so it is only called from doInBackground.
	 */
	public VideoDetails getDetallsVideo() 
	 {	        
	     SharedPreferences _settings = PreferenceManager.getDefaultSharedPreferences(this);
	     String _url = _settings.getString(mResources.getString(R.string.PREFERENCE_URL_ONDEMAND), "");
 
	     if (!_url.equals(""))
	         _url = _url.replace("$ID$", strVideoID);
	     
	     VideoDetails _detallsVideo = XmlParser.getDetallsVideo(this, _url);
	     return _detallsVideo;
	 }
	 
	 
	/**
	 * Uses detallsVideo.getRelatcionatsID(), so it must run after the details are loaded;
	 * DownloadVideosRelacionatsTask starts only from the detail task's onPostExecute. Like
	 * getDetallsVideo, it blocks on the network.
	 */
	public ArrayList<ElementLlistatVideos> getVideosRelacionats() 
	{
		SharedPreferences _settings = PreferenceManager.getDefaultSharedPreferences(this);
		String _url = _settings.getString(mResources.getString(R.string.PREFERENCE_URL_VIDEOS_RELACIONATS), "");
 
	     if (!_url.equals(""))
	    	 _url = _url.replace("$ID$", detallsVideo.getRelatcionatsID());
	     
	     ArrayList<ElementLlistatVideos> arrayElements = XmlParser.getVideosRelacionats(this, _url);

	     return arrayElements;
	 }
	
	 /**
	  * For example, promo "P" and title "T" give the subject "<share subject> P. T". The body has
	  * promo, title, share URL and the "via" text, each on its own line.
	  */
	 public void shareVideo()
	 {
	     Intent intent = new Intent(Intent.ACTION_SEND);
	     intent.setType("text/plain");

	     String strSubject = getResources().getString(R.string.video_detail_share_subject) + " " + detallsVideo.getPromo() + ". " + detallsVideo.getTitol();
	     intent.putExtra(Intent.EXTRA_SUBJECT, strSubject);

	     String strTextMissatge = detallsVideo.getPromo() + "\n" + detallsVideo.getTitol() + "\n" + detallsVideo.getShareURL() + "\n" + getResources().getString(R.string.video_detail_share_via);
	     intent.putExtra(Intent.EXTRA_TEXT, strTextMissatge);
	     startActivity(Intent.createChooser(intent, (mResources.getString(R.string.video_detail_share))));            
	 }
	
	 
	 /**
	  * Looks up the activities that can view the podcast URL. It starts one only when there are
	  * several, or a single one that is not the stock browser. If the browser is the only handler,
	  * a toast says no podcast player is available. An empty list does nothing.
	  */
	 private void obrirPodcast()
	 {
		if (detallsVideo.getPodcastURL() != null && !detallsVideo.getPodcastURL().equals(""))
		 {
			String  url = detallsVideo.getPodcastURL();
			Intent intentPodcast = new Intent(android.content.Intent.ACTION_VIEW);
			intentPodcast.setData(Uri.parse(url));
			
	        PackageManager pm = getPackageManager();
		    List<ResolveInfo> list = pm.queryIntentActivities(intentPodcast, PackageManager.MATCH_DEFAULT_ONLY);
	
	        if (list != null)
		     {
		         //Comprovem que hi hagi reproductor de podcasts i no nom√©s un navegador d'internet
		         if (list.size() > 1 || (list.size() == 1 && !list.get(0).activityInfo.packageName.equals("com.android.browser")))
		         {
		             startActivity(intentPodcast);
		         }
		         else if (list.size() == 1 && list.get(0).activityInfo.packageName.equals("com.android.browser"))
		         {
		             Toast.makeText(this, R.string.video_detail_podcast_player_nodisponible, Toast.LENGTH_SHORT).show();
		         }		         
		     }
		 } 
		 else 
		 {
		     Toast.makeText(this, R.string.video_detail_podcast_nodisponible, Toast.LENGTH_SHORT).show();
		 }
	 }
	 
	 
	 /**
	  * Toggles the favourite for the current video. It saves a PreferitDetails built from
	  * detallsVideo, or deletes by item id, then updates isFavourite and the icon so the next
	  * click does the opposite.
	  */
	 private void addDeleteFromFavourites()
	 {	   
		 if (!isFavourite)
		 {
			 //Afegim a preferits	   
			 PreferitDetails dadesPreferit = new PreferitDetails();
			 //Seteja els detalls del preferit
			 dadesPreferit.setPreferitID(detallsVideo.getItemID());
			 dadesPreferit.setDescripcio(detallsVideo.getDescripcio());
			 dadesPreferit.setDurada(detallsVideo.getDurada());
			 dadesPreferit.setTitol(detallsVideo.getTitol());
			 dadesPreferit.setPrograma(detallsVideo.getPromo());
			 
			 ArrayList<ImatgeVideo> arrayImatges = detallsVideo.getDadesImatges();
			 
			 if (arrayImatges.size() > 0)
			 {
				 // The favourite keeps the URL of the last image in the list; with no images, no
				 // image URL is set.
				 dadesPreferit.setUrlImatge(arrayImatges.get(arrayImatges.size() - 1).getUrl()); //agafem l'ultima imatge
			 }
			 
			 //Guarda el preferit a la base de dades
			 PreferitDetails.saveToDataBase(dadesPreferit);     
			 Toast.makeText(this, R.string.video_detail_preferit_afegit, Toast.LENGTH_SHORT).show();
			 
			 isFavourite = true;
			 btnPreferit.setImageResource(R.drawable.video_details_preferit_selected);   
		 }
	     else
	     {
	    	//Elimina el preferit a la base de dades
	    	PreferitDetails.delete(detallsVideo.getItemID());
	    	Toast.makeText(this, R.string.video_detail_preferit_eliminat, Toast.LENGTH_SHORT).show();                
	 
	    	isFavourite = false;
	    	btnPreferit.setImageResource(R.drawable.video_details_preferit);
	     }		  	    
	 }
	 
	 
	 /**
	  * The positive button finishes the activity; it is used when the screen cannot show data.
	  */
	 private void showAlertDialog(String strAlertTitle, String strAlertText, String strAlertButtonText)
	 {
		 AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		  alertDialog.setTitle(strAlertTitle);
		  alertDialog.setMessage(strAlertText);
		  alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, strAlertButtonText, new DialogInterface.OnClickListener() 
		  {
			  public void onClick(DialogInterface dialog, int which) 
			  {
				  //Tanca la pantalla
				  ((Activity)mContext).finish();
			  }
		  });
		  
		  alertDialog.show();
	 }
	 
	 /**
	  * Same dialog as showAlertDialog, but the button only dismisses it and the screen stays open.
	  */
	 private void showAlertDialogNoClose(String strAlertTitle, String strAlertText, String strAlertButtonText)
	 {
		 AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		  alertDialog.setTitle(strAlertTitle);
		  alertDialog.setMessage(strAlertText);
		  alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, strAlertButtonText, new DialogInterface.OnClickListener() 
		  {
			  public void onClick(DialogInterface dialog, int which) 
			  {
				  
			  }
		  });
		  
		  alertDialog.show();
	 }
	 
	 
	 /**
	  * Loads two font assets from assets/fonts: bold for values and titles, regular for captions
	  * and the description.
	  */
	 private void aplicarEstilsTipos()
	 {
		 //Tipografies
		 Typeface tfRegular = Typeface.createFromAsset(getAssets(), "fonts/" + "HelveticaNeueRoman.otf");
		 Typeface tfBold = Typeface.createFromAsset(getAssets(), "fonts/" + "HelveticaNeueBold.otf");

		 txtTitolPrograma.setTypeface(tfBold);
		 txtDuradaTitle.setTypeface(tfRegular);
		 txtDuradaText.setTypeface(tfBold);
		 txtDataEmissioTitle.setTypeface(tfRegular);
		 txtDataEmissioText.setTypeface(tfBold);
		 txtVideoTitle.setTypeface(tfBold);
		 txtVideoDesc.setTypeface(tfRegular);
	}
	 
	 
	 /**
	  * Expects a non-null string. It keeps at most 8 characters, turns ':' into '.', and drops a
	  * leading "00." when more than 5 characters remain. A result longer than 2 characters with no
	  * '.' becomes empty. For example, "00:12:34" gives "12.34", "01:02:03.000" gives "01.02.03",
	  * and "123" gives "".
	  */
	 private String getDataFormatejada(String _durada)
	 {      
	      String strResultat = _durada;

	      if (strResultat.length() > 8)
	      {
	      	strResultat = strResultat.substring(0, 8);
	      }

	      strResultat = strResultat.replace(":", ".");

	      if (strResultat.length() > 5 && strResultat.startsWith("00."))
	      {
	      	strResultat = strResultat.substring(3, strResultat.length());
	      }

	      if (strResultat.length() > 2 && !strResultat.contains("."))
	      {
	      	strResultat = "";
	      }

	      return strResultat;  	
	 }
	 

	//region Llistat videos relacionats
	private void showVideosRelacionats()
	{
		 // With no connection, only the related spinner is hidden; the "no related" text is not
		 // shown.
		 if (NetworkStatus.isInternetConnectionAvailable(mContext))
		 {	    	
			 pbLoadingVideosRelacionats.setVisibility(View.VISIBLE);
	     
			 try 
		     {
				 new DownloadVideosRelacionatsTask().execute();
		     } 
		     catch (Exception e) 
		     {
	
		     } 	
		 }
		 else
		 {
			 pbLoadingVideosRelacionats.setVisibility(View.GONE);
		 }
	}
	
	/**
	 * Adds one video fragment per element, in list order, each in a frame with the next id from
	 * intPosNouBlocTablets.
	 */
	public void updateDadesScrollVideos(ArrayList<ElementLlistatVideos> _arrayElements) 
	 {
	     for (int i = 0; i < _arrayElements.size(); i++) 
	     {    	 
	    	 intPosNouBlocTablets++;
	    	 crearFragmentRelacionat(BLOC_TIPUS_VIDEO, _arrayElements.get(i), intPosNouBlocTablets);    	  
	     }
	 }
 
 
	/**
	 * Downloads the related list off the UI thread and then shows the fragments or the "no related
	 * videos" text.
	 */
	private class DownloadVideosRelacionatsTask extends AsyncTask<Void, Void, ArrayList<ElementLlistatVideos>> 
	{
		@Override
		protected void onPreExecute()
		{

		}

		@Override
		protected ArrayList<ElementLlistatVideos> doInBackground(Void... urls) 
		{
			ArrayList<ElementLlistatVideos> data = null;
			try 
			{
				// Also stores the list in the shared field. An exception leaves both the field and
				// the result null, which onPostExecute treats like an empty list.
				arrayVideosRelacionats = getVideosRelacionats();
				if (isCancelled())
					return data;
			} 
			catch (Exception e) 
			{
				arrayVideosRelacionats = null;
			}
			return arrayVideosRelacionats;
		}

		@Override
		protected void onPostExecute(ArrayList<ElementLlistatVideos> arrayElements) 
		{
			// A null or empty list shows txtNoRelacionats. Either way the spinner is hidden
			// afterwards.
			if (arrayElements != null && arrayElements.size() > 0) 
			{
				txtNoRelacionats.setVisibility(View.GONE);
				updateDadesScrollVideos(arrayElements);				
			} 
			else 
			{
				txtNoRelacionats.setVisibility(View.VISIBLE);
			}
			
			pbLoadingVideosRelacionats.setVisibility(View.GONE);
		}
	}
	//endregion
 
	
	private class DownloadDetallVideoTask extends AsyncTask<Void, Void, VideoDetails>
	{
	     /**
	      * Sets an empty VideoDetails so clicks during the download see "empty" and do nothing.
	      */
	     @Override
	     protected void onPreExecute() //Inicialitzacions necessaries
	     {
	    	 detallsVideo = new VideoDetails();
	     }
	     
		@Override 
		protected VideoDetails doInBackground(Void... urls)
		{
			VideoDetails data = null;
			try
		    {
				// A parsing or network exception sets detallsVideo to null, and showDadesVideo
				// then shows the closing error dialog.
				detallsVideo = getDetallsVideo(); 
				if (isCancelled()) 
					return data;
		    }
			catch (Exception e) 
		    { 
				detallsVideo = null;
		    }
			return detallsVideo;
		}
         
		/**
		 * Renders the details first, then requests the related videos, which need detallsVideo's
		 * related id, then hides the main spinner.
		 */
		@Override 
		protected void onPostExecute(VideoDetails _detallsVideo)
		{	        
			//Omplir la pantalla amb dades de l'objecte
			showDadesVideo();    
	        
			//Demanem les dades dels videos relacionats
			showVideosRelacionats();
	        
	        //Ocultem el loading
	        pbLoadingDetallVideo.setVisibility(View.INVISIBLE);
		}
	}     
      
	/**
	 * Loads the details into detallsVideo again, then downloads the first passed image and fades
	 * it into the keyframe view.
	 */
	private class DownloadXMLAndImageTask extends AsyncTask<ImatgeVideo, Void, Drawable> 
	{
		@Override
		protected Drawable doInBackground(ImatgeVideo ...imatges) 
		{
		     detallsVideo = getDetallsVideo(); 
		     
		     //URL de la imatge
		     Drawable keyFrame = ImageOperations(imatges[0].getUrl());        
		     return keyFrame;	     
		}
     
         
		@Override
		protected void onPostExecute(Drawable _keyFrame) 
		{				
			// If the download failed, the drawable is null and the view is cleared. The 300 ms
			// fade keeps full opacity at the end because of setFillAfter(true).
			imgKeyFrameVideo.setImageDrawable(_keyFrame);
			
			Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
			fadeInAnimation.setDuration(300);
			fadeInAnimation.setFillAfter(true);
			imgKeyFrameVideo.startAnimation(fadeInAnimation);        	   
		}
	}
	
	
	/**
	 * Wraps each block in a FrameLayout whose id is _posBloc and replaces that id's content with
	 * the chosen fragment. Ids must be unique within the container, or two transactions would
	 * target the same frame. commitAllowingStateLoss lets the commit succeed even after the
	 * activity state is saved.
	 */
	private void crearFragmentRelacionat(int _tipusBloc, ElementLlistatVideos _video, int _posBloc) 
	{
        //Creem un FrameLayout que contindr√† l'eleent (Video, Loading) i l'afegim al LinearLayout principal
        FrameLayout frame = new FrameLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        frame.setLayoutParams(lp);
        frame.setId(_posBloc);
        
        if (_tipusBloc == BLOC_TIPUS_VIDEO)
        {
        	ProgramVideoListBlocFragment fragment = new ProgramVideoListBlocFragment();
        	Bundle b = new Bundle();    	
        	b.putParcelable("videoDetalls", _video);
        	b.putBoolean("isVideoDetail", true);         	   
        	
        	fragment.setArguments(b);    	
        	getSupportFragmentManager().beginTransaction().replace(frame.getId(), fragment).commitAllowingStateLoss();    	
        }
        else if (_tipusBloc == BLOC_TIPUS_LOADING)
        {
        	VideoListLoadingFragment fragmentLoading = new VideoListLoadingFragment();
        	getSupportFragmentManager().beginTransaction().replace(frame.getId(), fragmentLoading).commitAllowingStateLoss();
        }
        
        // The commit runs asynchronously, so the frame is already in the container when the
        // fragment manager looks up its id.
        layoutContenidorRelacionats.addView(frame);
        
	}
	
   //image-----------------------------------
    private Drawable ImageOperations(String url) 
    {
        // Casts the URL content to an InputStream and decodes it with Drawable.createFromStream.
        // Any exception yields null, and the stream is always closed in finally.
        Drawable drawable;
        InputStream is = null;
        
		try 
		{
			is = (InputStream) this.fetch(url);
			drawable = Drawable.createFromStream(is, "src");
		} 
		catch (Exception e) 
		{
	    	e.printStackTrace();
	    	drawable = null;
		}
		finally
		{
			if (is != null)
			{
				try
				{
					is.close();
				}
				catch (IOException e)
				{
				}
			}
		}
		return drawable;
    }
 
    /**
     * Returns URL.getContent() as is. For image URLs, ImageOperations expects this to be an
     * InputStream.
     */
    public Object fetch(String address) throws MalformedURLException,IOException
    {
        URL url = new URL(address);
        Object content = url.getContent();
        return content;
    }
}
