/*
 * Shows a list of mobile portals read from an XML address stored in the default shared
 * preferences, and opens a tapped entry in the browser. onCreate checks connectivity and either
 * starts DownloadPortalsXMLTask, which fetches the list off the main thread through
 * getDadesLlistat and then binds it with updateDadesLlistat, or shows a dialog that closes the
 * screen and records a no-connection flag. The downloaded list is kept in arrayPortals so that
 * onItemClick can map a tapped position back to its PortalMobil. When advertising is enabled in
 * preferences, initPubli loads a bottom banner and an interstitial and resizes the banner as the
 * ad loads, fails or changes state.
 */
package cat.tv3.eng.tresac;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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

import cat.tv3.eng.tresac.Classes.MultiScreenCompatManager;
import cat.tv3.eng.tresac.Classes.NetworkStatus;
import cat.tv3.eng.tresac.Classes.PortalsMobilsListAdapter;
import cat.tv3.eng.tresac.Classes.Utils;
import cat.tv3.eng.tresac.Classes.classesBase.PortalMobil;
import cat.tv3.eng.tresac.actionBarCompat.ActionBarActivity;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;
import cat.tv3.eng.tresac.xmlBind.XmlParser;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.flurry.android.FlurryAgent;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.SASInterstitialView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;

import java.util.ArrayList;

public class MobileSitesActivity  extends ActionBarActivity implements AdapterView.OnItemClickListener, View.OnClickListener  {

	/**
	 * Bottom banner whose layout height is switched between zero and the expanded size by the ad
	 * callbacks and by the search key handler.
	 */
	private SASBannerView mAdBannerViewInf;
	private SASInterstitialView mAdInterstitialView;
	
	private Context mContext;
	private Resources mResources;
	
	private ProgressBar pbLoading;

	private TextView txtTitol;

	/**
	 * Written by the background task and read by onItemClick; it stays null until the download
	 * finishes, and it is the same list handed to the adapter, so list positions index it
	 * directly.
	 */
	private ArrayList<PortalMobil> arrayPortals = null;
	
	/**
	 * The Flurry session is started here and ended in onStop, so each visible period of the screen
	 * counts as one session.
	 */
	@Override public void onStart() {
	    super.onStart();
	    FlurryAgent.onStartSession(this);
	}
	 
	@Override public void onStop() {
	    super.onStop();
	    FlurryAgent.onEndSession(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
	    // Paired with TrackingHelper.startActivity in onResume, so tracking only runs while the
	    // screen is in the foreground.
	    TrackingHelper.stopActivity();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();		
		TrackingHelper.startActivity(this);
		
		ADMS_Measurement _measure = ADMS_Measurement.sharedInstance(getApplication());
		TrackingHelper.trackMobilesPortals(_measure);
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {        
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.mobile_sites);

    	mContext = this;
    	mResources = getResources();
        
        // Identificamos elementos
    	pbLoading = (ProgressBar) findViewById(R.id.loading_sites);
    	mAdBannerViewInf = (SASBannerView)findViewById(R.id.banner_inferior_portals);
    	// Both ad views are created whatever the advertising preference says, because onDestroy
    	// calls onDestroy on both unconditionally.
    	mAdInterstitialView = new SASInterstitialView(this);
    	
        // Advertising is off unless the preference has been explicitly set to true.
        boolean isPubliEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA), false);		        	
        // Integració de publicitat
        if (isPubliEnabled) 
        	initPubli();
        
        // Font style
    	txtTitol = (TextView)findViewById(R.id.lbl_mobile_sites_titol);
		Typeface tfBold = Typeface.createFromAsset(getAssets(),  "fonts/HelveticaNeueBold.otf");
		txtTitol.setTypeface(tfBold);

		// With no connection, nothing is downloaded: the dialog's button closes the screen, and
		// the flag written below records that the no-connection state was notified.
		if (NetworkStatus.isInternetConnectionAvailable(this)) {
			//if the device has internet connection
	    	pbLoading.setVisibility(View.VISIBLE);
	    	
	    	try {
		        // Load data
				new DownloadPortalsXMLTask().execute();								          
	    	} catch (Exception ex) {
	    	}
		} else {
		    // No internet connection
		    showAlertDialog(getResources().getString(R.string.no_network_title), getResources().getString(R.string.no_network_section_unavailable_text), getResources().getString(R.string.no_network_button));
		    
		    // Registre de tracking de no connexió
		    SharedPreferences _prefs = PreferenceManager.getDefaultSharedPreferences(this);
        	// commit writes the preference synchronously before the method continues.
        	_prefs.edit().putBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true).commit();
			
		    pbLoading.setVisibility(View.INVISIBLE);
		}	
		
    }    
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // These calls assume onCreate ran to completion; both views are always assigned there.
        mAdBannerViewInf.onDestroy();
        mAdInterstitialView.onDestroy();
    }
    
    /**
     * Inicialitza els formats publicitaris
     */
    private void initPubli()
    {
		String PUBLI_SITE_ID, PUBLI_PAGE_ID;
		// Tablets and phones use separate site and page identifiers, so each device type loads ads
		// for its own placement.
		boolean isTablet = MultiScreenCompatManager.isTablet(this);
		if(!isTablet)
		{
			PUBLI_SITE_ID = getResources().getString(R.string.PUBLI_SITE_ID);
			PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_Portals);
		}
		else
		{
			PUBLI_SITE_ID = getResources().getString(R.string.PUBLI_SITE_ID_Tablet);
			PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_Tablet_Portals);
		}
        
        // Publicitat
        mAdBannerViewInf.loadAd(Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Inf)), true, "", new SASAdView.AdResponseHandler() {
            
			@Override
			public void adLoadingFailed(Exception e) {
				Log.d("TV3", "AD LOADING FAILED");
				// ajustem el layout per amagar l'espai del banner
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
						params.height = 0;
						mAdBannerViewInf.setLayoutParams(params);
					}
				});
			}
			@Override
			public void adLoadingCompleted(SASAdElement sasAdElement) {
				Log.d("TV3", "AD LOADING COMPLETED");
				// quan l'anunci de banner s'ha desplegat podem modificar el layout, si s'escau
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// s'agafen els paràmetres layout del componente
						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
						
						// noves dimensions del banner     
						params.height = Utils.convertPixelsToDps(MobileSitesActivity.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
						
						// reasignen els paràmetres
						mAdBannerViewInf.setLayoutParams(params);						
					}
				});
				
			}   
        });       
        // mostrem també un listener de l'estat del banner
        mAdBannerViewInf.addStateChangeListener(new SASAdView.OnStateChangeListener() {
        	@Override  
        	public void onStateChanged(SASAdView.StateChangeEvent stateChangeEvent) {

        		// Event type 0 gives the banner the same expanded height as a completed load,
        		// types 1 and 2 collapse it to zero, and any other type leaves the layout
        		// unchanged.
        		switch (stateChangeEvent.getType())	{
	    			case 0:
	    				// quan l'anunci de banner s'ha desplegat podem modificar el layout, si s'escau
	    				runOnUiThread(new Runnable() {
	    					@Override
	    					public void run() {
	    						// s'agafen els paràmetres layout del componente
	    						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
	    						
	    						// noves dimensions del banner     
	    						params.height = Utils.convertPixelsToDps(MobileSitesActivity.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
	    						
	    						// reasignen els paràmetres
	    						mAdBannerViewInf.setLayoutParams(params);						
	    					}
	    				});
	    				break;
	    			case 1: 
	    				// ajustem el layout per amagar l'espai del banner
	    				runOnUiThread(new Runnable() {
	    					@Override
	    					public void run() {
	    						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
	    						params.height = 0;
	    						mAdBannerViewInf.setLayoutParams(params);
	    					}
	    				});
	    				break;
	    			case 2:
	    				// ajustem el layout per amagar l'espai del banner
	    				runOnUiThread(new Runnable() {
	    					@Override
	    					public void run() {
	    						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
	    						params.height = 0;
	    						mAdBannerViewInf.setLayoutParams(params);
	    					}
	    				});
	    				break;
	    			default:
	    				break;

	    		};
	    	}
        });
                
        // Publicitat
        mAdInterstitialView.loadAd(Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Intersticial)), true, "");
    }
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
    	super.onCreateOptionsMenu(menu);
    	
    	getMenuInflater().inflate(R.menu.back_menu, menu);
		
		return true;
    }
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
    	// Both the action bar home item and the back menu item close the screen; the result is
    	// always whatever the superclass returns.
    	switch (item.getItemId()) {   	
    	case android.R.id.home:
    		finish();
    		break;
    	case R.id.opcio_back:
    		finish();
    		break;
    	default:
    	}
    	return super.onOptionsItemSelected(item);
    }
    
    /** Overrides the search button key */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Stays false for the search key, so that key is reported as not handled and is not passed
		// to the superclass; every other key is delegated.
		boolean bConsumed = false;
		
		// Cabeçera búsqueda
		if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			// ajustem el layout per amagar l'espai del banner
			if (mAdBannerViewInf != null)
			{
				// Pressing search collapses the bottom banner to zero height.
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
				params.height = 0;
				mAdBannerViewInf.setLayoutParams(params);
			}
		} else {
			bConsumed = super.onKeyDown(keyCode, event);
		}
			
		return bConsumed; 
	}
    
    /**
     * Inicia el download del documento XML en una hebra NO principal
     */
    private class DownloadPortalsXMLTask extends AsyncTask<String, Void, ArrayList<PortalMobil>> {
    	@Override
    	protected ArrayList<PortalMobil> doInBackground(String... _strTextCerca) {
    		// Runs on a background thread: the result is stored in arrayPortals as well as
    		// returned, so onItemClick can later read the same list.
    		arrayPortals = getDadesLlistat();
    		return arrayPortals;
    	}
    	@Override
    	protected void onPostExecute(ArrayList<PortalMobil> arrayElements) {
    		// Runs on the UI thread after the download, so binding the adapter and hiding the
    		// progress bar are done there.
    		updateDadesLlistat(arrayElements);
    		pbLoading.setVisibility(View.INVISIBLE);
    	}        
    }    
    
    /**
     * Obté les dades de l'XML
     * 
     * @return ArrayList with data elements
     */
    public ArrayList<PortalMobil> getDadesLlistat()
    {
    	SharedPreferences _prefs = PreferenceManager.getDefaultSharedPreferences(this);
    	// The list address comes from preferences and defaults to an empty string when none has
    	// been stored; it is passed to XmlParser as is.
    	String _url = _prefs.getString(getResources().getString(R.string.PREFERENCE_URL_LLISTA_PORTALS), "");
    	
    	ArrayList<PortalMobil> arrayElements = XmlParser.getElementsLlistatPortals(this, _url);

    	return arrayElements;
    }   
    
    /**
     * Actualitza l'adaptador de la llista amb les dades de l'XML
     * 
     * @param _arrayElements    Array amb les dades
     */
    public void updateDadesLlistat(ArrayList<PortalMobil> _arrayElements)
    {
    	// Identitifiquem la llista i adaptador
    	ListView listView = (ListView)findViewById(R.id.listView_portals_mobils);
    	// A new adapter is built on each call, so the list shows exactly the elements passed in.
    	PortalsMobilsListAdapter adapterLlistat = new PortalsMobilsListAdapter(this, R.layout.portals_mobils_list_item, _arrayElements);
    	
        listView.setAdapter(adapterLlistat);
        // The click listener is only attached once data has arrived, which keeps onItemClick from
        // running while arrayPortals is still null.
        listView.setOnItemClickListener(this);
    }
    
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes arrayPortals directly because it is the same list the adapter was
		// built from.
		PortalMobil portal = (PortalMobil)arrayPortals.get(position);
		openUrl(portal.getUrl());
		
		// Registrem l'acció
    	ADMS_Measurement _measure = ADMS_Measurement.sharedInstance(getApplication());
    	// The portal name is passed for both name arguments, and the last two arguments are null.
    	TrackingHelper.trackMobilesPortalsChannel(_measure, portal.getNom(), portal.getUrl(), portal.getNom(), null, null);
	}    
	
	/**
	 * Obre la url indicada per paràmetre al navegador
	 * 
	 * @param _strUrl    URL a obrir
	 */
	private void openUrl(String _strUrl) {
		String url = _strUrl;
		if (!url.equals(""))
		{
			if (!url.startsWith("http://") && !url.startsWith("https://")) url = "http://" + url;
		    
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		    startActivity(browserIntent);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.headerButton:
			// The header button closes the screen, and any other view id is ignored.
			finish();
			break;
		default:
			break;
		}

	}
    
    /**
     * Alert Dialog for general use; closes the screen when the button is pressed
     * */
    private void showAlertDialog(String strAlertTitle, String strAlertText, String strAlertButtonText) {
        // The dialog has a single button, and pressing it finishes the activity, so the screen
        // cannot be used without data.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        // Setting Dialog Title
        alertDialog.setTitle(strAlertTitle);

        // Setting Dialog Message
        alertDialog.setMessage(strAlertText);

        // Setting OK Button
        alertDialog.setButton(strAlertButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                	finish();
                	
                }
        });
        
        // Showing Alert Message
        alertDialog.show();
    }

}
