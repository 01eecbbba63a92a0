/*
 * Shows the tablet detail screen for one video whose ID arrives in the launching intent's extras.
 * onCreate binds the views, starts the banner and interstitial ads when the ads preference is on,
 * opens the DataFramework database and reads the favourite flag. When a connection is available it
 * runs DownloadDetallVideoTask; otherwise it shows an alert whose button finishes the activity.
 * That task fills the views through showDadesVideo, which starts DownloadXMLAndImageTask for the
 * key-frame image, and then showVideosRelacionats, which downloads the related list and adds one
 * fragment per item. The background tasks write detallsVideo and arrayVideosRelacionats, and the
 * UI thread reads them, so the play, share, podcast and favourite buttons all depend on a
 * completed detail load.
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
import android.view.LayoutInflater;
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

/**
 * One onClick handles the play, share, podcast and favourite buttons, dispatching on the clicked
 * view's ID.
 */
public class VideoDetailActivityTablet extends ActionBarActivity implements View.OnClickListener  {
	
	//Publicitat	
	private SASBannerView mAdBannerViewInf;
	/**
	 * Created in onCreate whatever the ads preference says, but loadAd is only called from
	 * initPubli; onDestroy destroys it in either case.
	 */
	private SASInterstitialView mAdInterstitialView;


	//Botons de la botonera
	private Button playButton;
	
	// Views 
	private ImageButton btnShare;
	private ImageButton btnPodcast;
	private ImageButton btnPreferit;
	private ImageView imgCodiEdat;
	private ImageView imgKeyFrameVideo;
	private ProgressBar pbLoadingDetallVideo;
	private ProgressBar pbLoadingVideosRelacionats;
	private ScrollView scrollGeneral;
	private TextView txtNoRelacionats;
	
	//Layouts
    private RelativeLayout layoutTitolVideo;
    private RelativeLayout layoutImatgeVideo;
    private RelativeLayout layoutDadesVideo;
    private LinearLayout layoutContenidorRelacionats;  
    private LinearLayout layoutSubtitolVideo;  
	
	//Texts
	private TextView txtTitolPrograma;
	private TextView txtDuradaTitle;
	private TextView txtDuradaText;
	private TextView txtDataEmissioTitle;
	private TextView txtDataEmissioText;
	private TextView txtVideoTitle;
	private TextView txtVideoDesc;
	
	// Variables locals
	private Resources mResources;
	/**
	 * Taken from the "VideoID" extra and left null when the intent has no extras; it fills the
	 * $ID$ placeholder of the detail URL and is passed to the player.
	 */
	private String strVideoID;
	/**
	 * Written from background threads and read on the UI thread: reset to an empty VideoDetails in
	 * onPreExecute, then replaced by the parsed result, or by null if the download throws.
	 */
	private VideoDetails detallsVideo;
	/**
	 * Set by DownloadVideosRelacionatsTask in the background; null when fetching or parsing the
	 * list throws.
	 */
	private ArrayList<ElementLlistatVideos> arrayVideosRelacionats;
	/**
	 * Loaded from the database in onCreate and toggled by addDeleteFromFavourites; it picks the
	 * favourite button's icon and whether a click adds or deletes.
	 */
	private boolean isFavourite = false;
	private boolean previousActivityIsHome = false;
	private Context mContext;
	/**
	 * Block-type selectors for crearFragmentRelacionat: 1 adds a video fragment, 99 adds a loading
	 * placeholder fragment.
	 */
	private int BLOC_TIPUS_VIDEO = 1;
	private int BLOC_TIPUS_LOADING = 99;
	private boolean isPubliEnabled;
	/**
	 * Source of view IDs for the related-video frames; it starts at 1 and is incremented before
	 * each use, so the first frame gets ID 2, the next 3, and so on.
	 */
	private int intPosNouBlocTablets = 1;
    LayoutInflater inflater;


	/**
	 * Each Flurry session opened here is closed in onStop.
	 */
	@Override
	public void onStart(){
	    super.onStart();

	    //Inicialitzacio i control de sessio amb Flurry 
	    FlurryAgent.onStartSession(this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}	
	
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
	
		 super.onCreate(savedInstanceState);
		 // The layout must be set before any of the findViewById calls below, otherwise they
		 // return null.
		 setContentView(R.layout.video_detail_tablet); 

		 //Inicialitzem variables globals
		 mResources  			 	= getResources();
		 // Kept so the alert dialog's click listener can finish this activity.
		 mContext					= this;
	     inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 
	     //Controls
		 playButton 				= (Button) findViewById(R.id.bt_play_video);
	     playButton.setOnClickListener(this);
	     
		 layoutTitolVideo 			= (RelativeLayout) findViewById(R.id.RelativeTitolVideo);
		 layoutImatgeVideo 			= (RelativeLayout) findViewById(R.id.RelativeImatgeVideo);
		 layoutDadesVideo 			= (RelativeLayout) findViewById(R.id.RelativeDadesVideo);
		 layoutSubtitolVideo 		= (LinearLayout) findViewById(R.id.linearTitolVideo);
		 txtTitolPrograma 			= (TextView) findViewById(R.id.lblNomPrograma);
		 txtDuradaTitle  			= (TextView) findViewById(R.id.lblVideoDuradaTitol);
		 txtDuradaText  			= (TextView) findViewById(R.id.lblVideoDuradaText);
		 txtDataEmissioTitle		= (TextView) findViewById(R.id.lblVideoEmissioTitol);
		 txtDataEmissioText			= (TextView) findViewById(R.id.lblVideoEmissioText); 
		 txtVideoTitle				= (TextView) findViewById(R.id.lblTitolVideo);
		 txtVideoDesc				= (TextView) findViewById(R.id.lblDescripcioVideo);

		 btnShare 					= (ImageButton) findViewById(R.id.btnShareVideo);
		 btnPodcast 				= (ImageButton) findViewById(R.id.btnPodcastVideo);
		 btnPreferit 				= (ImageButton) findViewById(R.id.btnPreferitVideo);
		 btnShare.setOnClickListener(this);
		 btnPodcast.setOnClickListener(this);
		 btnPreferit.setOnClickListener(this);
		 imgCodiEdat 				= (ImageView) findViewById(R.id.imgCodiEdatVideo); 
		 imgKeyFrameVideo			= (ImageView)findViewById(R.id.imgCapturaVideo);
		 pbLoadingDetallVideo		= (ProgressBar) findViewById(R.id.loadingDetallVideo);
		 pbLoadingVideosRelacionats = (ProgressBar) findViewById(R.id.loadingVideosRelacionats); 
		 scrollGeneral 				= (ScrollView) findViewById(R.id.ScrollViewVideoDetail); 
		 txtNoRelacionats 			= (TextView) findViewById(R.id.txtNoRelacionats);
		 layoutContenidorRelacionats= (LinearLayout) findViewById(R.id.linearScrollVideosRelacionats);
		 mAdBannerViewInf			= (SASBannerView) findViewById(R.id.banner_inferior_video_detail);
		 mAdInterstitialView 	= new SASInterstitialView(this);
		 
		//Publicitat
		SharedPreferences mSharedPref = PreferenceManager.getDefaultSharedPreferences(this);
  		// Ads stay off unless the preference has been stored as true.
  		isPubliEnabled = mSharedPref.getBoolean(mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA), false);

  		if (isPubliEnabled) {
  			initPubli();
		 }

		 //Comprovem si han arribat parametres del video que es vol mostrar amb el detall
		 Bundle b = getIntent().getExtras();
		 // Missing or empty extras leave strVideoID null and previousActivityIsHome false, and
		 // onCreate carries on.
		 if ( (b == null) || ((b != null) && (b.isEmpty()))){
				//TODO: mostrar error...video desconegut
		 }else{
			 strVideoID = b.getString("VideoID");
			 previousActivityIsHome = b.getBoolean("PreviousIsHome");
		 }
		 
		// The database must be open before PreferitDetails.isPreferit reads it; a failure to open
		// is only printed.
		try {  
			DataFramework.getInstance().open(this, "cat.tv3.eng.tresac");
		} catch (Exception e) {
			e.printStackTrace();
		}
         
        //Comprovem si el video ha estat seleccionat como preferit
		isFavourite = PreferitDetails.isPreferit(strVideoID);
		
        //Iniciem la descarrega de les dades del video
		if (NetworkStatus.isInternetConnectionAvailable(VideoDetailActivityTablet.this)){ 
			// The spinner is hidden again in DownloadDetallVideoTask.onPostExecute.
			pbLoadingDetallVideo.setVisibility(View.VISIBLE);
			
			//Descarreguem las dades del video
			try{
				// Any exception while starting the task is swallowed, which leaves the spinner
				// visible.
				new DownloadDetallVideoTask().execute();
			}catch(Exception e){}
		}else{
			//Missatge de sense Connexió
			showAlertDialog(getResources().getString(R.string.no_network_title), getResources().getString(R.string.no_network_video_detail_text),
						getResources().getString(R.string.no_network_button));
			//Desem a preferencies que hem mostrat l'advertencia de que no hi ha connexió a la xarxa.
		    PreferenceManager.getDefaultSharedPreferences(VideoDetailActivityTablet.this).edit().putBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true).commit();
			// After the offline alert nothing is downloaded; the alert's button finishes the
			// activity.
			pbLoadingDetallVideo.setVisibility(View.INVISIBLE);
		}

		// Fonts are applied in both the online and offline branches.
		aplicarEstilsTipos(); 
	 }
	 
	@Override
	public void onResume() {
	    super.onResume();
	    // Paired with TrackingHelper.stopActivity in onPause.
	    TrackingHelper.startActivity(this);
	}	



	@Override
	public void onPause(){
	    super.onPause();
	    TrackingHelper.stopActivity();
	}	      

	/**
	 * onDestroy, tanquem/alliverem la connexio a la BBDD
     */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Ad views are torn down before the DataFramework connection opened in onCreate is closed;
		// any exception from these calls is swallowed.
		try{
			//Destruir els objectes de la publicitat.
			mAdBannerViewInf.onDestroy();
			mAdInterstitialView.onDestroy();

			//Tancar la connexio a la BBDD
			DataFramework.getInstance().close();
		}catch(Exception e){}
	}
	
	/**
	 * initPubli, inicialitzem en mode divers, els objectes de la publicitat
	 */
	private void initPubli(){
		// These ID strings, and the format ID strings below, must parse as integers or
		// Integer.valueOf throws NumberFormatException.
		String PUBLI_SITE_ID = this.getResources().getString(R.string.PUBLI_SITE_ID_Tablet);
		String PUBLI_PAGE_ID = this.getResources().getString(R.string.PUBLI_PAGE_ID_Tablet_FitxaVideo);
		
		//Basner de la part inferior de la pantalla
		mAdBannerViewInf.loadAd(Integer.valueOf(PUBLI_SITE_ID),PUBLI_PAGE_ID,Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Inf)), true, "",
				new SASAdView.AdResponseHandler() {
			
			// The layout change is posted with runOnUiThread so it runs on the UI thread whichever
			// thread the ad SDK calls back on.
			@Override
			public void adLoadingCompleted(SASAdElement sasAdElement) {
				Log.d("TV3", "AD LOADING COMPLETED");
				VideoDetailActivityTablet.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						
						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
						
						// The expanded height comes from a string resource passed through
						// Utils.convertPixelsToDps.
						params.height = Utils.convertPixelsToDps(VideoDetailActivityTablet.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
						
						mAdBannerViewInf.setLayoutParams(params);
					}
				});
			}
			
			@Override
			public void adLoadingFailed(Exception e) {
				Log.d("TV3", "AD LOADING FAILED");
				VideoDetailActivityTablet.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						
						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
						
						// A failed load collapses the banner to zero height so it takes no space
						// in the layout.
						params.height = 0; 
						
						mAdBannerViewInf.setLayoutParams(params);
					}
				});
			}
		});
		
		mAdBannerViewInf.addStateChangeListener(new SASAdView.OnStateChangeListener() {
			
			@Override
			public void onStateChanged(SASAdView.StateChangeEvent stateChangeEvent) {
				// Event type 0 restores the expanded banner height, types 1 and 2 both collapse it
				// to zero, and any other type leaves it unchanged.
				switch (stateChangeEvent.getType()) {
				
				case 0:
					
					VideoDetailActivityTablet.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							
							RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
							
							params.height = Utils.convertPixelsToDps(VideoDetailActivityTablet.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
							
							mAdBannerViewInf.setLayoutParams(params);
						}
					});
					
					break;
				
				case 1:
					
					VideoDetailActivityTablet.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							
							RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
							
							params.height = 0; 
							
							mAdBannerViewInf.setLayoutParams(params);
							
						}
					});
					
					break;
				
				case 2:
					
					VideoDetailActivityTablet.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							
							RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
							
							params.height = 0;
							
							mAdBannerViewInf.setLayoutParams(params);
							
						}
					});
					
					break;
				}
			}
		});
		
		/**
		 * Interstitial
		 */
		
		mAdInterstitialView.loadAd(Integer.valueOf(PUBLI_SITE_ID),PUBLI_PAGE_ID,Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Intersticial)), true, "");
		

		
	}
	
    
    /**
     * onClick, captura els esdeveniments dels botons de la botera
    * @params view
    */
	@Override
	public void onClick(View v) {
		
		// Stays null for the play button and for a click that removes a favourite, so no event is
		// tracked for them.
		String _event = null;
		
        switch (v.getId()) {
        
			case R.id.bt_play_video  : 
				try{
					// Starts the player activity with the player URL from preferences (empty
					// string if unset), autoplay on, type 1 and the video ID as its params.
					Intent intent = new Intent(getBaseContext(),MVPFSActivity.class);
			
					String mvp = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.PREFERENCE_URL_MVP), "");
					intent.putExtra("playerCoreURL", mvp);
					intent.putExtra("autoplay", true);
					intent.putExtra("type", 1);
					intent.putExtra("params",strVideoID);
					startActivity(intent);
				}
				catch(Exception e){
					// A failure to start the player is only logged; the screen stays as it is.
					Log.d("directes _MVP","Excepcio engegant el vi\u0301deo");
				}
	
				break;
				
			case R.id.btnPreferitVideo:
				try{
					// The toggle runs first, so isFavourite already holds the new state: only an
					// addition sets a tracking event; a removal leaves _event null.
					addDeleteFromFavourites();
					//Tracking Events
					if (isFavourite){
						_event = "Afegeix a preferits";
					}
				}catch(Exception e){}
				
				break;
			
			case R.id.btnShareVideo:
				// Share and podcast are tracked even when obrirPodcast only shows its
				// not-available toast.
				shareVideo();
				//Tracking Events
				_event = "Comparteix";
				
				break;
				
			case R.id.btnPodcastVideo:
				obrirPodcast();
				//Tracking Events
				_event = "Podcast";
				
				break;

			default :
		}

		// Tracking reads promo and title from detallsVideo, so it needs a completed detail load.
		if (null != _event && (_event.equals("Afegeix a preferits") || _event.equals("Comparteix") || _event.equals("Podcast"))) {
			ADMS_Measurement _measure = ADMS_Measurement.sharedInstance(getApplication());
			TrackingHelper.trackEvents(_measure,detallsVideo.getPromo(),detallsVideo.getTitol(),_event);
		}		
	}
     
	/**
	    * metode onBackPessed
	    * 
	    */
	 @Override
	 public void onBackPressed(){
	    // Finishes without calling super, then asks the runtime for a garbage collection.
	    finish();
	    System.gc();
	 }	 
	     	     
	    /**
	    * metode onCreateOptionMenu, per generar els continguts del actionbar
	    * 
	    *
		* @return boolean

	    */
	   @Override
	    public boolean onCreateOptionsMenu(Menu menu) {

	        // Adds no items of its own; returning true lets the menu built by the base class be
	        // shown.
	        super.onCreateOptionsMenu(menu);

	        return true;
	    }
	   
	    /**
	    * metode onOptionsItemSelected, per capturar els events dels items de l'action bar
	    * @params MenuItem item
	    * @return boolean
	    */
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {


	        switch (item.getItemId()) {
	        	//Clau basica de Android per gestionar les agafades a la icona del action bar 
	            case android.R.id.home:
	                // The home icon finishes the activity, and the item is still passed on to the
	                // superclass.
	                finish();
					break;
	        }
	        return super.onOptionsItemSelected(item);
	    }  
	   	 
	   @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	       
	    	// The search key collapses the banner and returns false without calling super; every
	    	// other key goes to the superclass.
	    	boolean result=false;
	    	
	    	if (keyCode == KeyEvent.KEYCODE_SEARCH) {
	    		//Amaguem el banner inferior
	    		if(mAdBannerViewInf != null){
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
					params.height = 0;
	    			mAdBannerViewInf.setLayoutParams(params);
	    		}
	    	}else {
	    		result = super.onKeyDown(keyCode, event);
	    	}
	        return result;
	    }
	   
	   
	/**
	 * Fills the detail views from detallsVideo, or shows an alert that closes the activity when
	 * the details are null or empty.
	 */
	private void showDadesVideo(){
		
		//Si las dades no son buides...
		if ((detallsVideo != null) && (!detallsVideo.isEmpty())){
			//Establim el titul del programa
			txtTitolPrograma.setText(detallsVideo.getPromo());
			
			//Busquem l'imatge amb la mida 426x240 si no hi es possaem el primer de la llista
			ImatgeVideo imatge=null;
			// The loop does not break, so the last image sized "426x240" wins; otherwise the first
			// image is used.
			for (ImatgeVideo imatgeItem:detallsVideo.getDadesImatges()){
				if (imatgeItem.getSize().equals("426x240")){
					imatge = imatgeItem;
				}
			}
		    // With no images at all, imatge stays null and DownloadXMLAndImageTask skips the image
		    // fetch.
		    if ((imatge ==null) && (detallsVideo.getDadesImatges().size()>0))
		    	imatge = detallsVideo.getDadesImatges().get(0);

			txtDataEmissioText.setText(detallsVideo.getData());
			
		    // For example, a duration of "00:03:25" is shown as "03.25".
		    String strDurada = getDataFormatejada(detallsVideo.getDurada()); 
			txtDuradaText.setText(strDurada);

			// Html.fromHtml decodes entities and drops tags; toString discards the styling spans.
			txtVideoTitle.setText(Html.fromHtml(detallsVideo.getTitol()).toString());
			txtVideoDesc.setText(Html.fromHtml(detallsVideo.getDescripcio()).toString());
			
			
				//Fem visible el codiEdat
				showCodiEdat(detallsVideo.getCodiEticName());
				
				//Mostrem la key-frame del video..
				if (NetworkStatus.isInternetConnectionAvailable(VideoDetailActivityTablet.this)) {
					try{
						// The task downloads the details again to report the view, then fetches
						// the key-frame image.
						new DownloadXMLAndImageTask().execute(imatge);
					}catch(Exception e){}					
				}
	
			// Podcast and share buttons are shown only when their URL is non-null and non-empty.
			if ((detallsVideo.getPodcastURL() != null) && (!detallsVideo.getPodcastURL().equals("")))
				btnPodcast.setVisibility(View.VISIBLE);
			else
				btnPodcast.setVisibility(View.GONE);
			
			if ((detallsVideo.getShareURL() != null) && (!detallsVideo.getShareURL().equals("")))
				btnShare.setVisibility(View.VISIBLE);
			else
				btnShare.setVisibility(View.GONE);
			
			// The icon reflects the favourite state read in onCreate.
			if(isFavourite){
				btnPreferit.setImageResource(R.drawable.video_details_preferit_selected);
			}else {
				btnPreferit.setImageResource(R.drawable.video_details_preferit);
			}
			
			btnPreferit.setVisibility(View.VISIBLE);

		}else{
			//Missatge..No hem pogut descarregar la informació-Entra una altra vegada
			showAlertDialog(getResources().getString(R.string.video_detail_download_error_title), getResources().getString(R.string.video_detail_download_error_text),
					getResources().getString(R.string.video_detail_download_error_button));
		}
	}	

	
	/**
	 * Codes are compared after toUpperCase, so "ce_07" matches "CE_07". Age codes set the matching
	 * image; IN, SI and TP hide the view; an unrecognised non-empty code leaves the view as the
	 * layout defines it.
	 */
	private void showCodiEdat(String _codiEticName){
		//Ocultar Codi de Edat si es de tipus IN, SI o TP, o si no hi ha codi
		//Mostrar codi Edat de 7, 10, 12, 13,16 o 18... depenen del tipus.	
		if ((_codiEticName!=null) && (!_codiEticName.equals(""))){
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
		}else {
			// A null or empty code hides the age image.
			imgCodiEdat.setVisibility(View.GONE);
		}
	}
	
	

	//Obtenim les dades del video
    public VideoDetails getDetallsVideo() {
    	
    	//Recuperem el servidor..
    	String _url = PreferenceManager.getDefaultSharedPreferences(this).getString(mResources.getString(R.string.PREFERENCE_URL_ONDEMAND), "");
    	// The $ID$ placeholder in the URL template is replaced by the video ID, for example a
    	// template ending in "id=$ID$" with ID 123 becomes "id=123". An unset preference passes an
    	// empty URL to the parser. A null strVideoID makes replace throw, which
    	// DownloadDetallVideoTask catches as a failed load.
    	if (!_url.equals("")){
	    	//Inserim l'ID del viueo que volem..
	    	_url = _url.replace("$ID$", strVideoID);    		
    	}

    	//Obtenim les dades del video..
    	VideoDetails _detallsVideo = XmlParser.getDetallsVideo(this, _url);
    	
    	// Runs the network request and parsing, so it is only called from background tasks.
    	return _detallsVideo;
    }

	
	/** Obtenir els videos relacionats
	*
	* @return ArrayList<ElementLlistatVideos>
	* 
	*/
   public ArrayList<ElementLlistatVideos> getVideosRelacionats(){
       //Construim la URL
   	   String _url = PreferenceManager.getDefaultSharedPreferences(this).getString(mResources.getString(R.string.PREFERENCE_URL_VIDEOS_RELACIONATS), "");
   	   // The placeholder is filled with the related-videos ID taken from the loaded details, not
   	   // with the video ID, so detallsVideo must be loaded first.
   	   if (!_url.equals("")){
	   	   	//Inserim l'ID dels relacionats
   		   _url = _url.replace("$ID$", detallsVideo.getRelatcionatsID());
   	   }

   	   //Cridem l'objecte parser per obtenir les dades d'aquest video
   	   ArrayList<ElementLlistatVideos> arrayElements = XmlParser.getVideosRelacionats(this, _url);
   	   
   	   // Returns the parser's list, which the task treats as "no related videos" when it is null
   	   // or empty.
   	   return arrayElements;
   }	   
   

	//Compartir
	public void shareVideo(){
		// Plain-text share intent whose subject and body come from detallsVideo.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
        // For example, promo "P" and title "T" give the subject "<share subject> P. T".
        String strSubject = getResources().getString(R.string.video_detail_share_subject) + " " + detallsVideo.getPromo() + ". " + detallsVideo.getTitol();
		intent.putExtra(Intent.EXTRA_SUBJECT, strSubject);
		// The body has four lines: promo, title, share URL, then the "shared via" text.
		String strTextMissatge = detallsVideo.getPromo() + "\n" + detallsVideo.getTitol() + "\n" + detallsVideo.getShareURL() + "\n" + getResources().getString(R.string.video_detail_share_via);
		intent.putExtra(Intent.EXTRA_TEXT, strTextMissatge);
		// The chooser lets the user pick a target app each time instead of using a default.
		startActivity(Intent.createChooser(intent, mResources.getString(R.string.video_detail_share)));
	}
	
	
	//obrirPodcast
     private void obrirPodcast(){
    	 //Comprovem si tenim un URL de podCast per reproduir...
     	if ((detallsVideo.getPodcastURL()!=null) && (!detallsVideo.getPodcastURL().equals(""))){
	    	 //Obrim el Podcast amb una aplicacio que no sigui nomes el navegador...
	     	String url = detallsVideo.getPodcastURL();
	     	// Asks the system to view the podcast URL; only the handlers that match decide whether
	     	// it is started.
	     	Intent intentPodcast = new Intent(Intent.ACTION_VIEW);
	     	intentPodcast.setData(Uri.parse(url));
	     	
	     	// MATCH_DEFAULT_ONLY limits the list to activities that can be started by the implicit
	     	// intent as built.
	     	List<ResolveInfo> list = getPackageManager().queryIntentActivities(intentPodcast, PackageManager.MATCH_DEFAULT_ONLY);
	     	
	     	if (list!=null){
		     	// Two or more handlers start the intent, and so does a single handler that is not
		     	// the browser package; a browser-only match shows a no-player toast, and no match
		     	// does nothing.
		     	if (list.size() > 1) {
		     		startActivity(intentPodcast);
		     	} else if (list.size() == 1 && !list.get(0).activityInfo.packageName.equals("com.android.browser")) {
		     		startActivity(intentPodcast);
		     	} else if (list.size() == 1 && list.get(0).activityInfo.packageName.equals("com.android.browser")) {
		     		Toast.makeText(this, R.string.video_detail_podcast_player_nodisponible, Toast.LENGTH_SHORT).show();
		     	}
	     	}
 		}else{
 			// Without a podcast URL, only a not-available toast is shown.
 			Toast.makeText(this, R.string.video_detail_podcast_nodisponible, Toast.LENGTH_SHORT).show();
     	}
     }
	
     
     /**
      * Toggles the favourite: adds a database record built from detallsVideo, or deletes it by
      * item ID, then updates isFavourite and the button icon. Both branches need a loaded
      * detallsVideo.
      */
     private void addDeleteFromFavourites(){
    	if (!isFavourite){
    		//Generem un objecte amb les dades del video per guardar-ho a la BBDD
    		PreferitDetails dadesPreferit = new PreferitDetails();
    		dadesPreferit.setPreferitID(detallsVideo.getItemID());
    		dadesPreferit.setDescripcio(detallsVideo.getDescripcio());
    		dadesPreferit.setDurada(detallsVideo.getDurada());
    		dadesPreferit.setTitol(detallsVideo.getTitol());
    		dadesPreferit.setPrograma(detallsVideo.getPromo());
			ArrayList<ImatgeVideo> arrayImatges = detallsVideo.getDadesImatges();
			// The last image in the list is stored as the favourite's picture, unlike
			// showDadesVideo, which prefers the 426x240 size.
			if (arrayImatges.size()>0){
				int intMaxMida = arrayImatges.size()-1;
				dadesPreferit.setUrlImatge(arrayImatges.get(intMaxMida).getUrl());
			}

    		// Relies on the DataFramework connection opened in onCreate.
    		PreferitDetails.saveToDataBase(dadesPreferit); 						
			
    		Toast.makeText(this, R.string.video_detail_preferit_afegit, Toast.LENGTH_SHORT).show();
    		// The flag is updated after the save so the next click deletes the record.
    		isFavourite = true;
			btnPreferit.setImageResource(R.drawable.video_details_preferit_selected);
    	}else{
    		// Deletes by item ID, the same key used as the favourite ID when saving.
    		PreferitDetails.delete(detallsVideo.getItemID());
    		Toast.makeText(this, R.string.video_detail_preferit_eliminat, Toast.LENGTH_SHORT).show();
    		isFavourite = false;
			btnPreferit.setImageResource(R.drawable.video_details_preferit);
    	}
     }

	/**
	 * Shows an alert dialog whose button closes the activity
	 */	
	private void showAlertDialog(String strAlertTitle, String strAlertText, String strAlertButtonText) {
 		// The single positive button finishes the activity through mContext, so every alert here
 		// ends the screen.
 		AlertDialog alertDialog = new AlertDialog.Builder(this).create(); 
		alertDialog.setTitle(strAlertTitle);
		alertDialog.setMessage(strAlertText);
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
		strAlertButtonText, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				((Activity) mContext).finish();
			} 
		});
		alertDialog.show();		
	}

	
	
	/**
	 * aplicarEstilsTipos, aplicarem l'estil corresponent als tipus de Titols i Subtitols, en funció 
	 * de que sigui un title, subtitle, text primary o secundary
	 * 
	 */	
	private void aplicarEstilsTipos(){
		// Both font files must exist under assets/fonts or createFromAsset throws.
		Typeface tfRegular 	= Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueRoman.otf");
		Typeface tfBold  	= Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueBold.otf");

		//Aplicar un format especific a cada tipus de lletra
		txtTitolPrograma.setTypeface(tfBold);
		txtDuradaTitle.setTypeface(tfRegular);
		txtDuradaText.setTypeface(tfBold);
		txtDataEmissioTitle.setTypeface(tfRegular);
		txtDataEmissioText.setTypeface(tfBold);
		txtVideoTitle.setTypeface(tfBold);
		txtVideoDesc.setTypeface(tfRegular);

	}	
	
	/**
	 * Trims a duration to at most 8 characters, turns colons into dots and drops a leading "00."
	 * when the result is longer than 5 characters. Example: "00:03:25.000" is cut to "00:03:25",
	 * becomes "00.03.25", then "03.25". A value such as "12345", longer than 2 characters with no
	 * dot, becomes "".
	 */
	private String getDataFormatejada(String _durada){
		String strResultat = _durada;
		
		//obtenim només els 8 primers caràcters..
		if (strResultat.length()>8)
			strResultat = strResultat.substring(0, 8);
		
		//Corregim el :
		strResultat = strResultat.replace(":", ".");

		//Tallem els primaris 00. si la durada és de mes de 5 digits
		if ((strResultat.length()>5) && (strResultat.startsWith("00.")))
			strResultat = strResultat.substring(3, strResultat.length());
		
		//Validem que conté un .
		if ((strResultat.length()>2) && (!strResultat.contains(".")))
			strResultat="";
		
		// Strings of 2 characters or fewer pass through unchanged even without a dot.
		return strResultat;
	}
	
	
    /**
     * Starts the related-videos download when online; offline it only hides the spinner, and the
     * "no related" text keeps its layout visibility.
     */
    private void showVideosRelacionats(){
    	if (NetworkStatus.isInternetConnectionAvailable(mContext)) {
	    	pbLoadingVideosRelacionats.setVisibility(View.VISIBLE); 
	    	//Descarreguem la informacio dels videos relacionats
			try{
				// Any exception while starting the task is swallowed, which leaves the spinner
				// showing.
				new DownloadVideosRelacionatsTask().execute();
			}catch(Exception e){}
       	} else {
    		pbLoadingVideosRelacionats.setVisibility(View.GONE);
    		
       	}
    }

	// Adds a fragment for each related video to the related videos container
	public void updateDadesScrollVideos(ArrayList<ElementLlistatVideos> _arrayElements) {
		// Each element gets the next ID from intPosNouBlocTablets, so repeated calls keep adding
		// frames with new IDs rather than replacing earlier ones.
		for (int i=0;i<_arrayElements.size();i++){
			intPosNouBlocTablets += 1;
        	crearFragmentRelacionat(BLOC_TIPUS_VIDEO, _arrayElements.get(i),intPosNouBlocTablets);
		}

	}
		
	/**
	 * Builds a frame whose ID is _posBloc so the fragment transaction can target it, then appends
	 * it to the related-videos container. commit only schedules the transaction, so the frame is
	 * already in the hierarchy when it runs; commitAllowingStateLoss allows the commit even after
	 * the activity state has been saved.
	 */
	private void crearFragmentRelacionat(int _tipusBloc, ElementLlistatVideos _video,  int _posBloc ){
		FrameLayout frame = new FrameLayout(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		frame.setLayoutParams(lp);
		frame.setId(_posBloc);

        if (_tipusBloc == BLOC_TIPUS_VIDEO){        	
            ProgramVideoListBlocFragment fragment1 = new ProgramVideoListBlocFragment();
            Bundle b = new Bundle();
            b.putParcelable("videoDetalls", _video);
            b.putBoolean("isVideoDetail", true);
            fragment1.setArguments(b);
            getSupportFragmentManager().beginTransaction().replace(frame.getId(), fragment1).commitAllowingStateLoss();
        }else if (_tipusBloc == BLOC_TIPUS_LOADING){
        	VideoListLoadingFragment fragmentLoading = new VideoListLoadingFragment();
        	getSupportFragmentManager().beginTransaction().replace(frame.getId(), fragmentLoading).commitAllowingStateLoss();
        }

    	// Any type other than the two block constants still adds an empty frame.
    	layoutContenidorRelacionats.addView(frame);
	}	
	
	
    /**
     * Downloads an image and decodes it into a Drawable; any exception, including a URL whose
     * content is not an InputStream, gives null. The stream is closed in finally on every path.
     */
    private Drawable ImageOperations(String url) {
    	Drawable drawable;
    	InputStream is = null;
          try {
              is = (InputStream) this.fetch(url);
              drawable = Drawable.createFromStream(is, "src");
            
          } catch (Exception e) {
        	  e.printStackTrace();
             drawable = null;
          } finally {
              if (is != null) {
                  try {
                      is.close();
                  } catch (IOException e) {
                      e.printStackTrace();
                  }
              }
          }
          return drawable;
      }
        
    
     
    /**
     * URL.getContent returns whatever object the content handler yields for the response type;
     * ImageOperations casts it to an InputStream.
     */
    public Object fetch(String address) throws MalformedURLException,IOException {
        URL url = new URL(address);
        Object content = url.getContent();
        return content;
    }	    
    
	//***************************** Async Tasks **************************************
	 /** Async task to download the video detail data.
	 *
	 */
	private class DownloadDetallVideoTask extends AsyncTask<Void, Void, VideoDetails> {
	    
		/**
		 * The empty object is replaced in doInBackground, by the parsed result or by null.
		 */
		@Override
		protected void onPreExecute() {
	    	detallsVideo = new VideoDetails();
	    }

		@Override
		protected VideoDetails doInBackground(Void... urls) {
	        	
			VideoDetails details = null;
	        try {
	        	
	        	// Writes the field directly from the background thread; onPostExecute reads the
	        	// field rather than its parameter.
	        	detallsVideo = getDetallsVideo();
	            
	        	// A cancelled task returns null, though the field already holds the downloaded
	        	// details.
	        	if (isCancelled()) {
	                return details;
	            }
	        }
	        catch(Exception e) {
	            // Null makes showDadesVideo show the download-error alert that closes the
	            // activity.
	            detallsVideo = null;
	        }
	    	
	        details = detallsVideo;
	        return details;
	    }

	    /**
	     * showDadesVideo runs before showVideosRelacionats, because the related URL is built from
	     * the loaded details. It also runs after a failed load; with the related URL preference
	     * set, getVideosRelacionats then throws inside that task's try and the "no related" text
	     * is shown.
	     */
	    @Override
		protected void onPostExecute(VideoDetails _detallsVideo) {
			//Mostrem les dades rebudes...
	    	showDadesVideo();
			//Fem visible el bloc dels videos relacionats i carregar el seu contingut
	    	showVideosRelacionats();
			pbLoadingDetallVideo.setVisibility(View.INVISIBLE);
	    }
	}

	
	/** Async task to download the related videos.
	 *
	 */
	private class DownloadVideosRelacionatsTask extends AsyncTask<Void, Void, ArrayList<ElementLlistatVideos>> {
	    
		/**
		 * Nothing to prepare; the spinner is already shown by showVideosRelacionats.
		 */
		@Override
		protected void onPreExecute() {
	    }

		@Override
		protected ArrayList<ElementLlistatVideos> doInBackground(Void... urls) {
	        	
	        ArrayList<ElementLlistatVideos> arrayElements = null;
	        try {
	        	// Fetches over the network and stores the list in the shared field as well as
	        	// returning it.
	        	arrayVideosRelacionats = getVideosRelacionats();
	            
	        	if (isCancelled()) {
	                return arrayElements;
	            }
	        }
	        catch(Exception e) {
	        	// A failed fetch is reported to onPostExecute as null.
	        	arrayVideosRelacionats = null;
	        }
	    	
        	arrayElements = arrayVideosRelacionats;
	        return arrayElements;
	    }

	    @Override
		protected void onPostExecute(ArrayList<ElementLlistatVideos> arrayElements) {
	    	// A null or empty list shows the "no related" text; otherwise the text is hidden and
	    	// one fragment is added per element.
	    	if ((arrayElements != null) && (arrayElements.size()>0)){
	    		txtNoRelacionats.setVisibility(View.GONE);
				updateDadesScrollVideos(arrayElements);
	    	}else{
	    		txtNoRelacionats.setVisibility(View.VISIBLE);
	    	}
			// The spinner is hidden in both cases.
			pbLoadingVideosRelacionats.setVisibility(View.GONE);
	    }
	}

	/**
	 * Async task to reload the video details, track the video and download the key-frame image
	 * 
	 */	
	private class DownloadXMLAndImageTask extends AsyncTask<ImatgeVideo, Void, Drawable> {
	     
		
		/**
		 * Downloads the details a second time only to report the video view with its promo and
		 * title, then fetches the chosen image.
		 */
		@Override
	    protected Drawable doInBackground(ImatgeVideo... imatges) {
			//Recuperem les dedes del video
			VideoDetails _detallsVideo = getDetallsVideo();
			
			// **Tracking Video
			if (_detallsVideo != null) {
		   		ADMS_Measurement _measure = ADMS_Measurement.sharedInstance(getApplication());
		   		TrackingHelper.trackVideoItems(_measure,_detallsVideo.getPromo(),_detallsVideo.getTitol());
			}

			//Si el video no te cap imatge no hi ha key-frame
			Drawable keyFrame = imatges[0] != null ? ImageOperations(imatges[0].getUrl()) : null;
			return keyFrame;
		}
		

	    /**
	     * A null drawable clears the image view; the fade-in runs either way.
	     */
	    @Override
	    protected void onPostExecute(Drawable _keyFrame) {
	    	//Mostrar la imatge del keyFrame
	    	imgKeyFrameVideo.setImageDrawable(_keyFrame);

			// Fades from transparent to opaque over 300 ms, and setFillAfter keeps the final
			// opacity once it ends.
			Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
		    fadeInAnimation.setDuration(300);
		    fadeInAnimation.setFillAfter(true);
		    imgKeyFrameVideo.startAnimation(fadeInAnimation);
	    }
	}	    
}
