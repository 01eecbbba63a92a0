/*
 * Shows a tablet screen that lists podcasts and opens the chosen podcast's link in another app.
 * The list is fetched in the background from a URL kept in shared preferences and parsed from XML.
 * onCreate sets up the views, loads a bottom banner and an interstitial ad when a preference flag
 * is on, and then either starts DownloadPodcastsListTask or, when offline, shows a one-time alert.
 * The task fills arrayPodcasts, and onPostExecute binds it to the ListView through
 * updateDadesLlistat. onItemClick then reads arrayPodcasts by position and hands the entry to
 * obrirPodcast, which picks a URL and starts a VIEW intent.
 */
package cat.tv3.eng.tresac;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cat.tv3.eng.tresac.Classes.NetworkStatus;
import cat.tv3.eng.tresac.Classes.PodcastListItemAdapter;
import cat.tv3.eng.tresac.Classes.Utils;
import cat.tv3.eng.tresac.Classes.classesBase.PodcastDetails;
import cat.tv3.eng.tresac.actionBarCompat.ActionBarActivity;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;
import cat.tv3.eng.tresac.xmlBind.XmlParser;

import com.flurry.android.FlurryAgent;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.SASInterstitialView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;

import java.util.ArrayList;
import java.util.List;

//*********************************************************
//************************* CLASSE *************************
//*********************************************************
public class PodcastListActivityTablet extends ActionBarActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
	
	//INICIALITZAR VARIABLES
	private ArrayList<PodcastDetails> arrayPodcasts = null;
	/**
	 * The loading spinner is made visible before the download starts and hidden in onPostExecute,
	 * or hidden straight away when there is no connection.
	 */
	private ProgressBar pbLoading;
	private TextView txtTitolLlistat;
	
	public void onStart() {
	    super.onStart();
	    // Paired with onEndSession in onStop, so the analytics session spans the time the activity
	    // is visible.
	    FlurryAgent.onStartSession(this);
	}
	
	public void onStop() {
	    super.onStop();
	    FlurryAgent.onEndSession(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with stopActivity in onPause, so tracking runs only while the activity is in the
		// foreground.
		TrackingHelper.startActivity(this);
		
	}
	
	public void onPause() 
	{
		super.onPause();
		TrackingHelper.stopActivity();
	}
		
	
//*********************************************************
//********************* Activity LifeCycle ****************
//*********************************************************

	//**************
	//onCreate
	//**************
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.podcast_list);
		
		//RECUPERAR ELS RECURSOS
		this.mResources = this.getResources();
		
		//RECUPERAR EL SPINNER DE CARREGA
		pbLoading = (ProgressBar)findViewById(R.id.loading_podcasts);
		
		//RECUPERAR EL TEXTVIEW DEL TITOL
		txtTitolLlistat = (TextView)findViewById(R.id.txtTitolLlistatPodcasts);
		
		//RECUPERAR EL VIEW DEL BANNER INFERIOR PER LA PUBLICITAT
		mAdBannerViewInf = (SASBannerView) findViewById(R.id.banner_inferior_podcast);
		
		//CREAR LA PUBLICITAT INTERSTICIAL
		mAdInterstitialView = new SASInterstitialView(this);
		
		//COMPROVAR SI LA PUBLICITAT ESTA ACTIVADA
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		// A missing key defaults to false, so no ad is loaded unless the preference was set to
		// true. Both ad views are created before this check either way, so onDestroy can always
		// call onDestroy on them.
		boolean isPubliEnabled = sharedPref.getBoolean(mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA), false);	
		
		if (isPubliEnabled)
		{
			//INICIALITZAR LA PUBLICITAT
			initPubli();
		}
		
		//COMPROVAR SI HI HA CONNEXIO A INTERNET
		Boolean isConnectionAvailable = NetworkStatus.isInternetConnectionAvailable(this);
		
		//SI HI HA CONNEXIO
		if (isConnectionAvailable == true)
		{ 	
			//POSAR EL SPINNER VISIBLE
			pbLoading.setVisibility(View.VISIBLE);
			
			//LLAMBAR A L'ASYNCTASK PER CARREGAR LES DADES DEL LLISTAT EN BACKGROUND
			try {
				// A new task is created on each onCreate because an AsyncTask instance can execute
				// only once, so every new activity instance downloads the list again.
				DownloadPodcastsListTask myTask = new DownloadPodcastsListTask();
				myTask.execute();
			} catch(Exception e) {
				
			}	
		} else {
			//SI NO HI HA CONNEXIO SHOWM UN MISSATGE A L'USUARI I ELEMINEM EL SPINNER DE CARREGA
			 
			//COMPROVAR SI ES LA PRIMERA VEGADA QUE ES CRIDA LA PANTALLA AMB EL BOOLEAN DE LES PREFERENCIES......
			SharedPreferences globalPrefs = PreferenceManager.getDefaultSharedPreferences(this);
			// This flag is global and this class never resets it, so the no-connection alert
			// appears at most once across launches; later offline visits just show an empty list
			// with the spinner hidden.
			boolean alertaConnexioMostrada = globalPrefs.getBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), false);
			if (alertaConnexioMostrada == false)
			{
				// The alert's button finishes the activity (see showAlertDialog). The flag is
				// written right after show(), so it is stored even if the user never presses the
				// button.
				showAlertDialog(getResources().getString(R.string.no_network_title), getResources().getString(R.string.no_network_text), getResources().getString(R.string.no_network_button));
				//DECLAREM TRUE EL BOOLEAN A LES PREFS
				PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true).commit();
			}
			
			//AMAGAR EL SPINNER DE CARREGA
			pbLoading.setVisibility(View.INVISIBLE);		
		}
		
		//INICIALITZAR EL TYPEFACE PER LA FUENTE DEL TITOL
		Typeface tfBold = Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueBold.otf");
		
		//ASSIGNAR LA FONT AL TITOL
		txtTitolLlistat.setTypeface(tfBold);
		
	}

	
	@Override
	public void onDestroy() {		
		super.onDestroy();
	    // Both ad views are torn down whether or not initPubli ran, which relies on the banner
	    // being found in the layout and the interstitial being created unconditionally in
	    // onCreate.
	    mAdBannerViewInf.onDestroy();
	    mAdInterstitialView.onDestroy();
	}
	
	
	private void initPubli() {
		//OBTENIM DADES PUBLICITAT
		String PUBLI_SITE_ID;
		String PUBLI_PAGE_ID;
		
		// The site id and both format ids go through Integer.valueOf, so these resources must hold
		// decimal integers or a NumberFormatException is thrown from onCreate.
		PUBLI_SITE_ID = getResources().getString(R.string.PUBLI_SITE_ID_Tablet);
		PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_Podcast);
		
		//REALITZAR LOAD DEL BANNER		
		mAdBannerViewInf.loadAd(Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Inf)), true, "", new SASAdView.AdResponseHandler() {
		    @Override
		    public void adLoadingCompleted(SASAdElement adElement) {
		    	// Each layout change below is wrapped in runOnUiThread, so it runs on the main
		    	// thread whatever thread delivers the callback.
		    	Log.d("TV3", "AD LOADING COMPLETED");
		    	PodcastListActivityTablet.this.runOnUiThread(new Runnable() {
		    		public void run() {
			    		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
			    		// On success the banner grows to the resource size passed through
			    		// Utils.convertPixelsToDps.
			    		params.height = Utils.convertPixelsToDps(PodcastListActivityTablet.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
			    		mAdBannerViewInf.setLayoutParams(params);
		    		}
		    	});
			}

		    @Override
		    public void adLoadingFailed(Exception e) {
		    	Log.d("TV3", "AD LOADING FAILED");
		    	PodcastListActivityTablet.this.runOnUiThread(new Runnable() {
		    		public void run() {
		    			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
			    		// On failure the banner collapses to zero height, so it takes no room at
			    		// the bottom of the layout.
			    		params.height = 0;
			    		mAdBannerViewInf.setLayoutParams(params);
		    		}
		    	});
		    } 		
		}); 		
		
		//INSCRIUREM L'ESCOLTADOR DELS CANVIS D'ESTAT DEL BANNER VIEW.  
		mAdBannerViewInf.addStateChangeListener(new SASAdView.OnStateChangeListener() {
	
			@Override
			public void onStateChanged(SASAdView.StateChangeEvent stateChangeEvent) {
				// Event type 0 expands the banner exactly as a successful load does. Types 1 and 2
				// both collapse it to zero height, and any other type leaves it unchanged.
				switch (stateChangeEvent.getType()) {
				
				case 0:
					//MOSTRAR EL BANNER AMB LA MIDA EXPANDIDA
					PodcastListActivityTablet.this.runOnUiThread(new Runnable() {
			    		public void run() {
			    			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
				    		params.height = Utils.convertPixelsToDps(PodcastListActivityTablet.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
				    		mAdBannerViewInf.setLayoutParams(params);
			    		}
			    	});
					break;
					
				case 1:
					//AMAGAR EL BANNER
					PodcastListActivityTablet.this.runOnUiThread(new Runnable() {
			    		public void run() {
				    		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
				    		params.height = 0;
				    		mAdBannerViewInf.setLayoutParams(params);
			    		}
			    	});
					
					break;
					
				case 2:
					//AMAGAR EL BANNER
					PodcastListActivityTablet.this.runOnUiThread(new Runnable() {
			    		public void run() {
			    			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
				    		params.height = 0;
				    		mAdBannerViewInf.setLayoutParams(params);
			    		}
			    	});
					
					break;
					
				default:
					break;
					
				} //end switch
				
			}//end onStateChanged
			
		});//end of addStageChangeListener
		
		// Uses the same site and page ids as the banner but its own format id, and passes no
		// response handler, so its result does not affect the layout.
		mAdInterstitialView.loadAd(Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Intersticial)), true, "");
		
	}
	
	
	
//*********************************************************
//**************************MENU***************************
//*********************************************************

	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.back_menu, menu);
		return true;
	} 

	//*****************************************
	//*****************************************************
	//Listener per als items del menu
	public boolean onOptionsItemSelected(MenuItem item)
	{
	    // Both the action bar home button and the back menu item close the screen.
	    switch (item.getItemId()) {
	        // Respond to the action bar's Up/Home button
	        case android.R.id.home:
	        	finish();
	            break;
			case R.id.opcio_back:
				finish();
				break;
	    }
	    // The superclass result is returned even after finish(), so these items are still reported
	    // to the parent class.
	    return super.onOptionsItemSelected(item);
	}
	
	
	//*********************************************************
	//************************LESTENERS************************
	//*********************************************************
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Log.d("onItemClick", "tv3way");
		// The position indexes arrayPodcasts directly because the adapter was built from the same
		// list that the task assigned to this field.
		PodcastDetails podcast = arrayPodcasts.get(position);
		
		//LLANZAR AQUI L'EVENT INTENT PER OBRIR EL LINK CORRESPONENT
		obrirPodcast(podcast);
		
	}
	
	
	
	public void onClick(View v) {
		switch (v.getId()) {

			// The header button closes the screen in the same way as the back menu item.
			case R.id.headerButton:
				finish();
				break;	
		}
	}

	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The search key collapses the banner and then returns false, so the key is reported as
		// unhandled. Every other key goes to the superclass.
		boolean successful = false;
		
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_SEARCH:
				//amagar el banner
				if (mAdBannerViewInf != null) {
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
					params.height = 0;
					mAdBannerViewInf.setLayoutParams(params);
				}
				break;
				
			default:
				successful = super.onKeyDown(keyCode, event);
				break;
		}
		
		return successful;
	}
	
	
//*********************************************************
//*********************** ALERTDIALOG *********************
//*********************************************************
	
	private void showAlertDialog(String strAlertTitle, String strAlertText, String strAlertButtonText){

		//LLANCEM EL ALERT QUE SURT SI NO TENIM CONNEXIO...
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(strAlertTitle);
		alertDialog.setMessage(strAlertText);
		// The single button finishes the activity, so dismissing the offline alert leaves this
		// screen.
		alertDialog.setButton(strAlertButtonText, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		alertDialog.show();	
	}
	
//*********************************************************
//************************* ASYNCTASK *********************
//*********************************************************
	private class DownloadPodcastsListTask extends AsyncTask<Void, Void, ArrayList<PodcastDetails>> {
	    
		@Override
	    protected ArrayList<PodcastDetails> doInBackground(Void... unused) {

			//OBTENIR LES DADES DEL LLISTAT
			arrayPodcasts = getDadesLlistatPodcasts();
	        // Besides returning the list, the task stores it in the field that onItemClick reads
	        // later.
	        return arrayPodcasts;
	    }

	    @Override
	    protected void onPostExecute(ArrayList<PodcastDetails> arrayElements) {
	      
	        //ACTUALITZAR EL LLISTAT
	    	updateDadesLlistat(arrayElements);
	    	
	    	//ANULAR EL SPINNER DE CARREGA
	    	pbLoading.setVisibility(View.INVISIBLE);
	    	
	    }
	}
	
//*********************************************************
//************************* FUNCIONS **********************
//*********************************************************
	
	// Obtenir els elements per el llistat de podcasts
	public ArrayList<PodcastDetails> getDadesLlistatPodcasts(){

		//RECUPERAR LA URL A LAS PREFS
		String _url = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.PREFERENCE_URL_PODCASTS), "");
		
		// An empty URL is passed to the parser unchanged. Otherwise the paging placeholders are
		// removed only when followed by '&'. For example, "x?page=$PAGE$&pageItems=$ITEMS$&id=5"
		// becomes "x?id=5".
		if (!_url.equals("")) {
			//clean common page portal
			_url = _url.replace("page=$PAGE$&", "").replace("pageItems=$ITEMS$&", "");

		}

		//OBTENIR LES DADES DEL XML
		ArrayList<PodcastDetails> arrayElements = XmlParser.getElementsLlistatPodcasts(this, _url);
		
		// Whatever XmlParser returns is handed back as is, with no extra checks in this method.
		return arrayElements;
	}
	
	// Actualitzar les dades a l'apartat
	public void updateDadesLlistat(ArrayList<PodcastDetails> _arrayElements){
		
			//UBICAR EL LLISTAT PEL CORRESPONENT
			ListView listView = (ListView)findViewById(R.id.listView_podcasts);
			
			//AFFECTAR-LI L'ADAPTER AL LLISTAT
			PodcastListItemAdapter adapterLlistat = new PodcastListItemAdapter(this, R.layout.podcast_list_item, _arrayElements);
			
			// The click listener is registered only here, so item clicks are possible only after
			// data has been bound.
			listView.setAdapter(adapterLlistat);
			listView.setOnItemClickListener(this);		
	}
	
	
	private void obrirPodcast(PodcastDetails podcast) {
		Log.d("obrirPodcast", "tv3way");
		String _urlPodcast = "";
		
		// The subscribe URL wins over the iTunes URL. When both are null or empty, _urlPodcast
		// stays empty and the "not available" toast is shown.
		if (podcast.getSubscriureURL() != null && !podcast.getSubscriureURL().equals("")) {
			_urlPodcast = podcast.getSubscriureURL();
		}
		else if (podcast.getItunesURL() != null && !podcast.getItunesURL().equals("")) {
			_urlPodcast = podcast.getItunesURL();
		}
		
		if (!_urlPodcast.equals("")) {
		
			Intent intentPodcast = new Intent("android.intent.action.VIEW");
			intentPodcast.setData(Uri.parse(_urlPodcast));
			
			// MATCH_DEFAULT_ONLY limits the query to activities that accept the default category,
			// which are the ones startActivity could pick.
			List<ResolveInfo> list = getPackageManager().queryIntentActivities(intentPodcast, PackageManager.MATCH_DEFAULT_ONLY);  
			
			if (list != null) {
				
				// The intent is launched if more than one handler exists, or if there is exactly
				// one that is not the stock browser package. With a single handler that is the
				// browser, a "player not available" toast is shown instead. With zero handlers
				// neither branch runs and nothing happens. For example, an app plus the browser
				// gives size 2 and the intent is launched.
				if (list.size() > 1 || (list.size() == 1 && !list.get(0).activityInfo.packageName.equals("com.android.browser")) ) {
					
					startActivity(intentPodcast);				
						
				}
				else if (list.size() == 1 && list.get(0).activityInfo.packageName.equals("com.android.browser")) {
					Toast.makeText(this, R.string.podcast_list_player_nodisponible, Toast.LENGTH_SHORT).show();		
				}
				
			}
		}
		else {
			// Reached only when neither podcast URL is usable.
			Toast.makeText(this, R.string.podcast_list_nodisponible, Toast.LENGTH_SHORT).show();
		}
		
	}
	


//*********************************************************
//************************* VARIABLES *********************
//*********************************************************
	// PUBLICITAT VARIABLES
	private SASBannerView mAdBannerViewInf;
	/**
	 * Created in onCreate and loaded in initPubli only when ads are enabled; it is destroyed in
	 * onDestroy in every case.
	 */
	private SASInterstitialView mAdInterstitialView;
	
	// RESOURCES
	private Resources mResources;

}
