/*
 * The home screen: it builds three tabs (two video lists that differ only in a list-type extra,
 * and a program list) and reloads ads for whichever tab is showing. Each tab change calls
 * onTabChanged, which looks up the lower banner, creates a new interstitial view and passes the
 * tab tag to initPubli. initPubli maps that tag to an ad page id. The tabChanged and lastListType
 * fields link tab changes to onResume, so ads are requested again only when the activity comes
 * back without a tab change. Lifecycle callbacks also start and stop Flurry and Adobe tracking,
 * and onResume shows a one-time offline alert.
 */
package cat.tv3.eng.tresac;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import cat.tv3.eng.tresac.Classes.NetworkStatus;
import cat.tv3.eng.tresac.Classes.Utils;
import cat.tv3.eng.tresac.actionBarCompat.ActionBarTabActivity;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;
import cat.tv3.eng.tresac.xmlBind.XmlParser;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.flurry.android.FlurryAgent;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.SASInterstitialView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;

public class HomeActivity extends ActionBarTabActivity implements TabHost.OnTabChangeListener {
	
	/**
	 * Cached in onCreate. onResume, initPubli, the menu handler and the tab builders read it, so
	 * none of them may run before onCreate.
	 */
	private Resources mResources;

	private TabHost mTabHost;
	
	XmlParser parser = null;
	
	/**
	 * Lower banner, looked up again by id on every tab change. It stays null until the first
	 * onTabChanged, which the ad, key and menu code guard against only in some places.
	 */
	private SASBannerView mAdBannerViewInf;
	/**
	 * A new interstitial is created on every tab change, and the previous one is destroyed first.
	 */
	private SASInterstitialView mAdInterstitialView;
	/**
	 * Set by onTabChanged and cleared in onStop and onCreate. While it is true, onResume skips
	 * reloading ads because the tab change has already done it.
	 */
	private boolean tabChanged;
	/**
	 * Tab tag last passed to initPubli. onResume uses it to reload the same ad page after the
	 * activity returns. It is null until the first initPubli call.
	 */
	private String lastListType;
	/**
	 * Set once the state listener has been added to the lower banner view.
	 */
	private boolean stateListenerAdded;

    // being called after the onCreate() method.
    @Override
    public void onStart() {
       	Log.d("onStart", "tv3way");
    	
        super.onStart();
        // Flurry sessions are paired with onStop, so one session spans each visible period of the
        // activity.
        FlurryAgent.onStartSession(this);
    }
 
    // stop the tracker when it is no longer needed.
    @Override
    public void onStop() {
    	Log.d("onStop", "tv3way");
    	
        super.onStop();
        // Clearing the flag here makes the next onResume request ads again for lastListType, after
        // the activity was hidden.
        tabChanged = false;
        FlurryAgent.onEndSession(this);
    }
    
    
    // stop the adobe tracker when it is no longer needed.
    @Override
    public void onPause() {
    	super.onPause();
    	
        // Adobe tracking is paired with TrackingHelper.startActivity in onResume.
        TrackingHelper.stopActivity();
    }
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.d("onCreate", "tv3way");
		
		super.onCreate(savedInstanceState);

        // The listener is registered before any tab is added. The TabHost selects the first added
        // tab, which fires onTabChanged("destacats") during setup, creates the ad views and sets
        // tabChanged before onResume runs.
        tabChanged = false;
        
		setContentView(R.layout.main);
		mResources = getResources();
		mTabHost = getTabHost();
		mTabHost.setOnTabChangedListener(this);
		
		// Afegim els tabs de la part superior de la pantalla (els que apareixen sempre)
		afegirTab1();
		afegirTab2();
		afegirTab3();
		// Tab 0 is already current after the first addTab, so this call does not fire the listener
		// again.
		mTabHost.setCurrentTab(0);
	}
	
	@Override
	public void onResume(){
		Log.d("onResume", "tv3way");
		
		super.onResume();		

        // Tracking starts on every resume and stops in onPause.
        TrackingHelper.startActivity(this);
		 
		 // Skipped on the first resume because the initial tab selection has already loaded ads.
		 // Runs after onStop has cleared the flag.
		 if (!tabChanged)
			initPubli(lastListType);
        
		String PREFERENCE_ESTAT_NO_CONNEXIO_NOTIFICAT = mResources.getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT);
		boolean DEFAULT_NO_CONNEXION = false;
		
        boolean alertaConnexioMostrada = false; 
		// The flag is stored under a key read from resources and defaults to false, so the offline
		// alert can appear on the first offline resume.
		alertaConnexioMostrada = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(PREFERENCE_ESTAT_NO_CONNEXIO_NOTIFICAT, DEFAULT_NO_CONNEXION );

        // The alert shows only when there is no connection and the flag is still false. Once
        // shown, the flag is saved as true, and nothing in this class clears it, so later offline
        // resumes stay silent.
        if ( !NetworkStatus.isInternetConnectionAvailable(HomeActivity.this) ) {
        	if (!alertaConnexioMostrada) {        	
	            showAlertDialog(mResources.getString(R.string.no_network_title), mResources.getString(R.string.no_network_text), mResources.getString(R.string.no_network_button));
	            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean( PREFERENCE_ESTAT_NO_CONNEXIO_NOTIFICAT , true ).commit();
        	}
        }		
	}
	
	@Override
	public void onDestroy() {
    	Log.d("onDestroy", "tv3way");
    	
        super.onDestroy();
        // Both ad views are released only when both exist, which is after at least one tab change.
        if (mAdBannerViewInf != null && mAdInterstitialView != null) {
        	Log.d("onDestroy", "tv3way");
        	
        	mAdBannerViewInf.onDestroy();
        	mAdInterstitialView.onDestroy();
        }
    }
	
    @Override
    protected void onNewIntent(final Intent intent) {
    
		Log.d("onNewIntent", "tv3way");
		
    	super.onNewIntent(intent);
    }
	
	@Override
	public void onTabChanged(String tabId) {
		Log.d("onTabChanged", "tv3way");
		
		// Marks that ads are being loaded now, so the onResume that follows does not load them a
		// second time.
		tabChanged = true;
		
		// Only the old interstitial is destroyed. The banner reference is dropped, but its view
		// stays in the layout and is found again by the same id below.
		if (mAdBannerViewInf != null && mAdInterstitialView != null) {
			mAdInterstitialView.onDestroy();
			mAdBannerViewInf = null;
			mAdInterstitialView = null;
		}
		
		mAdBannerViewInf = (SASBannerView)findViewById(R.id.banner_inferior_home);
		mAdInterstitialView = new SASInterstitialView(this);

		// The tab id is the tag given in afegirTab1-3 ("destacats", "mesvistos", "programes"),
		// which is what initPubli matches on.
		initPubli(tabId);
		
		
	}
	
   @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	   Log.d("onKeyDown", "tv3way");
	   
        // The search key collapses the lower banner to zero height, as the search menu item does.
        // Returning false leaves the key unconsumed, so normal search handling still runs.
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
        	// Amaguem el banner inferior de publicitat mentre es fa la cerca
        	if (mAdBannerViewInf != null) {
            	RelativeLayout.LayoutParams params =  (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
            	params.height = 0;
            	mAdBannerViewInf.setLayoutParams(params);
        	}

        	return false; // true to consume the key            
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }	
    
	/**
	 * Requests a banner and an interstitial for the ad page tied to listType. It runs only when
	 * the ads preference is true, and otherwise does nothing, not even collapsing the banner. It
	 * also records listType even when ads are off, so onResume can retry it later.
	 */
	public void initPubli(String listType) {
		lastListType = listType;
		
		final String PUBLI_SITE_ID;
		String PUBLI_PAGE_ID = null;
		
		if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA), false)) {
		// Instancies Smart Ad Server
		PUBLI_SITE_ID = getResources().getString(R.string.PUBLI_SITE_ID);
		
		// Tags are compared exactly. An unknown tag leaves the page id null and leads to the
		// collapse branch below.
		if (listType.equals("destacats")) {
			PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_AvuiDestaquem);
		} else if (listType.equals("mesvistos")) {
			PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_ElsMesVistos);
		} else if (listType.equals("programes")) {
			// For the programs tab the current child activity is cast to ProgramListActivity. Its
			// emission mode is checked first, then archive mode. If neither is active the page id
			// stays null.
			if (((ProgramListActivity)getCurrentActivity()).isEmissioActive) {
				PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_ProgramaAzEmissio);
			} else if (((ProgramListActivity)getCurrentActivity()).isArxiuActive) {
				PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_ProgramaAzArxiu);
			}
		}
		
		// A null page id means this tab has no ad placement, so the else branch collapses the
		// banner instead of loading.
		if (PUBLI_PAGE_ID != null) {
			Log.d("initPubli "+listType, "tv3way");
				
			// The site and format ids are stored as strings in resources and parsed with
			// Integer.valueOf, so a non-numeric resource would throw here.
			mAdBannerViewInf.loadAd(Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID,  Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Inf)), true, "", new SASAdView.AdResponseHandler() {
			    
				public void adLoadingCompleted(SASAdElement adElement) {
	                Log.d("TV3", "AD LOADING COMPLETED");
	                
	                // The callbacks may arrive off the main thread, so layout changes are posted
	                // with runOnUiThread.
	                runOnUiThread(new Runnable() {		    
				        public void run() {
				        	RelativeLayout.LayoutParams params =  (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
				        	// On success the banner grows to the expanded size from resources,
				        	// converted by Utils.convertPixelsToDps. On failure it is set back to
				        	// zero height.
				        	params.height = Utils.convertPixelsToDps(HomeActivity.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
				        	mAdBannerViewInf.setLayoutParams(params);	        
				        }
				    });
					
			   }
			   
			   public void adLoadingFailed(Exception e) {
				   Log.d("TV3", "AD LOADING FAILED");
				   runOnUiThread(new Runnable() {		    
				        public void run() {
			        		// Hide banner
				            RelativeLayout.LayoutParams params =  (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
				        	params.height = 0;
				        	mAdBannerViewInf.setLayoutParams(params);
				        	
				        }
				    });

			   }
			});
			
			// initPubli runs on every tab change and resume. The flag limits this listener to one
			// registration, so repeated calls don't stack duplicate listeners on the banner.
			if (!stateListenerAdded) {
			stateListenerAdded = true;
			// The listener reads the mAdBannerViewInf field when each event arrives, so it resizes
			// whatever banner the field holds at that moment.
			mAdBannerViewInf.addStateChangeListener(new SASAdView.OnStateChangeListener() {
			     public void onStateChanged(SASAdView.StateChangeEvent event) {
			        // Event type 0 expands the banner to the same height as a successful load.
			        // Types 1 and 2 collapse it to zero, and any other type is ignored.
			        switch (event.getType()) {
			           case 0:
				                // Show the banner at its expanded size
				            	HomeActivity.this.runOnUiThread(new Runnable() {		    
				    		        public void run() {
				    		        	RelativeLayout.LayoutParams params =  (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
				    		        	params.height = Utils.convertPixelsToDps(HomeActivity.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
				    		        	mAdBannerViewInf.setLayoutParams(params);
				    		        }
				    		    });

							break;
			           case 1:
			        		HomeActivity.this.runOnUiThread(new Runnable() {		    
			    		        public void run() {
			    		        	// Hide banner
			    		            RelativeLayout.LayoutParams params =  (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
			    		        	params.height = 0;
			    		        	mAdBannerViewInf.setLayoutParams(params);
			    		        	
			    		        }
			    		    });

			                break;
			           case 2:
			        		HomeActivity.this.runOnUiThread(new Runnable() {		    
			    		        public void run() {
			    		        	// Hide banner
			    		            RelativeLayout.LayoutParams params =  (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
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
			}
			
			// The interstitial uses the same site and page ids as the banner, with its own format
			// id.
			mAdInterstitialView.loadAd(Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Intersticial)), true, "");

			} else {
				// Hide banner when not supported
				RelativeLayout.LayoutParams params =  (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
				// The same params object is applied to both views, so the interstitial also gets
				// zero height.
				params.height = 0;
				mAdBannerViewInf.setLayoutParams(params);
				mAdInterstitialView.setLayoutParams(params);
			}
			
		}
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		Log.d("onCreateOptionsMenu", "tv3way");		

		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
	    // Devices at API level 8 or newer get the full menu, and older ones get the variant
	    // without the live item.
	    if (Build.VERSION.SDK_INT >= 8) {
	    	inflater.inflate(R.menu.home_menu, menu);      
	    } else {
	    	inflater.inflate(R.menu.home_menu_no_directe, menu);
	    }
	    
	    return true;
	}
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Log.d("onOptionsItemSelected", "tv3way");
		
        Intent myIntent = null;
        
    	ADMS_Measurement _measure = ADMS_Measurement.sharedInstance(getApplication());
    	
    	// Filled only by the external-link items. The empty defaults are sent nowhere for the
    	// other items.
    	String linkName = "";
    	String linkURL = "";

        // Most items start an activity, with FLAG_ACTIVITY_BROUGHT_TO_FRONT set on all but the
        // live screen. Two items instead open URLs read from preferences.
        switch (item.getItemId()) {
           case R.id.opcio11:
        	   myIntent = new Intent(this, EnDirecteActivity.class);
        	   startActivity(myIntent);
               break;
               
           case R.id.opcio6:
        	   myIntent = new Intent(this, GraellaActivity.class);
               myIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
               startActivity(myIntent);
               break;
               
           case R.id.opcio3:
        	   TrackingHelper.trackHomePodcast(ADMS_Measurement.sharedInstance(getApplication()));
        	   myIntent = new Intent(this, PodcastListActivity.class);
        	   myIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        	   startActivity(myIntent);
        	   break;
           case R.id.opcio4:
               myIntent = new Intent(this, PreferitsActivity.class);
               myIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
               startActivity(myIntent);
               break;
           case R.id.opcio5:
        	   TrackingHelper.trackAlertsList(ADMS_Measurement.sharedInstance(getApplication()));
        	   myIntent = new Intent(this, AlertListActivity.class);
               myIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
               startActivity(myIntent);
               break;
           case R.id.opcio7:
        	   linkName = mResources.getString(R.string.PREFERENCE_URL_ALTRES_APPS);
        	   // The URL is read from preferences with the resource string as key. If it is
        	   // missing, the empty default fails the "http" check in openUrl, so no browser
        	   // opens, but the tracking call below still runs.
        	   linkURL = PreferenceManager.getDefaultSharedPreferences(this).getString(linkName, "");
        	   openUrl(linkURL);
        	   TrackingHelper.trackOtherApps(_measure, linkURL, linkName, null, null);
               break;
           case R.id.opcio8:
        	   myIntent = new Intent(this, MobileSitesActivity.class);
               myIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
               startActivity(myIntent);
               break;
           case R.id.opcio9:
        	   linkName = mResources.getString(R.string.PREFERENCE_URL_ATENCIO_AUDIENCIA);
        	   linkURL = PreferenceManager.getDefaultSharedPreferences(this).getString(linkName, "");
        	   openUrl(linkURL);
        	   TrackingHelper.trackAttentionAudience(_measure, linkURL, linkName, null, null);
               break;
           case R.id.opcio2:
        	   // The banner is collapsed before search starts, the same way the search key does
        	   // it.
        	   if (mAdBannerViewInf != null) {
	               	RelativeLayout.LayoutParams params =  (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
	            	params.height = 0;
	            	mAdBannerViewInf.setLayoutParams(params);
        	   }
        	   onSearchRequested();
               break;
           case R.id.opcio10: 
        	   myIntent = new Intent(this, AboutActivity.class);
               myIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
               startActivity(myIntent);
               break;
        }
        // The super result is returned for every item, whether handled here or not.
        return super.onOptionsItemSelected(item);
    }
    
   /**
     * Obre una URL des del navegador per defecte
     *
     * @param _strUrl URL a obrir
     */
    private void openUrl(String _strUrl) {
    	Log.d("openUrl", "tv3way");
    	
    	// Only strings containing "http" anywhere are opened. Anything else, including an empty
    	// string, is silently ignored.
    	if (_strUrl.contains("http")){
	        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(_strUrl));
	        this.startActivity(browserIntent);
    	}
    }
    
    /**
     * Primer tab que s'afegeix a la pantalla: destacats
     */
    private void afegirTab1(){
    	Log.d("afegirTab1", "tv3way");
    	
 		// Aquest intent indica que s'ha de carregar el listActivity corresponent
        Intent intent = new Intent().setClass(this, VideoListActivity.class);
        
        Bundle b = new Bundle();
        // The list-type extra is read by VideoListActivity. The value comes from resources and is
        // separate from the tab tag "destacats" that initPubli matches.
        b.putString("TIPUS_LLISTAT", mResources.getString(R.string.TIPUS_LLISTAT_DESTACATS));

        intent.putExtras(b);
        
        // Definim el contingut de l'element de la pestanya
        View viewEtiqueta = getViewTabPersonalitzat( mResources.getString(R.string.home_tab1_title) );
        
        // Afegim l'element a la pestanya
        TabHost.TabSpec spec = mTabHost.newTabSpec("destacats").setIndicator(viewEtiqueta).setContent(intent);
        // This is the first tab added, so the TabHost selects it and fires onTabChanged.
        mTabHost.addTab(spec);
    }
    
    /**
     * Segon tab que s'afegeix a la pantalla: Els més vistos
     */
    private void afegirTab2(){
     	Log.d("afegirTab2", "tv3way");
    	
		// Aquest intent indica que s'ha de carregar el listActivity corresponent
        Intent intent = new Intent().setClass(this, VideoListActivity.class);
        
        Bundle b = new Bundle();
        b.putString("TIPUS_LLISTAT", mResources.getString(R.string.TIPUS_LLISTAT_MESVISTOS));

        intent.putExtras(b);
        
        // Definim el contingut de l'element de la pestanya
        View viewEtiqueta = getViewTabPersonalitzat( mResources.getString(R.string.home_tab2_title) );
        
        // Afegim l'element a la pestanya
        TabHost.TabSpec spec = mTabHost.newTabSpec("mesvistos").setIndicator(viewEtiqueta).setContent(intent);
        // Uses the tag "mesvistos", which initPubli maps to the most-viewed ad page.
        mTabHost.addTab(spec);
    }
    
    /**
     * Tercer tab que s'afegeix a la pantalla: Programes a Z
     */
    private void afegirTab3(){
     	Log.d("afegirTab3", "tv3way");
     	
		// Aquest intent indica que s'ha de carregar el listActivity corresponent
        Intent intent = new Intent().setClass(this, ProgramListActivity.class);
        
        // Definim el contingut de l'element de la pestanya
        View viewEtiqueta = getViewTabPersonalitzat( mResources.getString(R.string.home_tab3_title) );
        
        // Afegim l'element a la pestanya
        TabHost.TabSpec spec = mTabHost.newTabSpec("programes").setIndicator(viewEtiqueta).setContent(intent);
        // No extras are passed. initPubli later picks the ad page from ProgramListActivity's
        // emission and archive flags.
        mTabHost.addTab(spec);
    }

    /**
     * Retorna un viewer de resultat personalitzat a partir del layout de la carpeta layout
     *
     * @param _strText Text de l'element
     * @return El view de l'etiqueta personalitzada
     */
    private View getViewTabPersonalitzat(String _strText) {
    	Log.d("getViewTabPersonalitzat", "tv3way");
    	
    	// Inflated with no parent, so the TabHost attaches the view when it is used as the
    	// indicator.
    	View viewResultat = LayoutInflater.from(this).inflate(R.layout.tab_personalitzat, null);
    	TextView tv = (TextView) viewResultat.findViewById(R.id.tabsText);
        tv.setText(_strText);
        // The font is loaded from assets on each call, once for each of the three tabs.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/AkzidenzGrotesk.otf");
        tv.setTypeface(tf);
        
        return viewResultat;
    }
    
    
    private void showAlertDialog(String strAlertTitle, String strAlertText, String strAlertButtonText) {
		Log.d("showAlertDialog", "tv3way");
		
        // Builds a dialog with one button. Buttons set with setButton close the dialog when
        // tapped, so the empty listener below is enough.
        AlertDialog alertDialog = new AlertDialog.Builder(HomeActivity.this).create();
        
        // Setting Dialog Title
        alertDialog.setTitle(strAlertTitle);

        // Setting Dialog Message
        alertDialog.setMessage(strAlertText);

        // Setting OK Button
        alertDialog.setButton(strAlertButtonText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }    
}
