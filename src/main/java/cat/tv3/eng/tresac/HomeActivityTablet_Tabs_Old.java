/*
 * Builds a tablet home screen whose four tabs each host a list activity started by an Intent, and
 * routes options-menu choices to other activities, a podcast dialog or search. onCreate inflates
 * the layout, stores the TabHost in mTabHost and only then adds the tabs, since every tab helper
 * uses mTabHost and mResources. onResume shows a no-connection alert at most once, guarded by a
 * boolean kept in default shared preferences. Live and web pages take their URLs from shared
 * preferences, and getUrlPLayer fills a channel id into the live-stream template. Ad views that
 * are non-null are released in onDestroy.
 */
package cat.tv3.eng.tresac;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import cat.tv3.eng.tresac.Classes.CustomDialogPodcasts;
import cat.tv3.eng.tresac.Classes.NetworkStatus;
import cat.tv3.eng.tresac.actionBarCompat.ActionBarTabActivity;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;
import cat.tv3.eng.tresac.xmlBind.XmlParser;

import com.flurry.android.FlurryAgent;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.SASInterstitialView;

import java.util.ArrayList;

public class HomeActivityTablet_Tabs_Old extends ActionBarTabActivity implements TabHost.OnTabChangeListener {
	XmlParser parser;
	
	private final ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	
	private Resources mResources;
	
	private SASBannerView mAdBannerViewInf;
	private SASBannerView mAdBannerViewSup;
	private SASInterstitialView mAdInterstitialView;
	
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
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		mResources = getResources();
		
		// mTabHost must be assigned before the tab helpers run, because each of them calls
		// mTabHost.newTabSpec and addTab.
		mTabHost = getTabHost();
		
		// Call order fixes the tab indexes: 0 featured, 1 most viewed, 2 favourites list, 3
		// programmes, so setCurrentTab(0) below opens the featured list.
		afegirTabDestacats();
		afegirTabMesVistos();
		afegirTabPreferits();
		afegirTabProgrames();
		
		mTabHost.setCurrentTab(0);
	}
	
	@Override
	public void onResume() {
	  super.onResume();
	  TrackingHelper.startActivity(this);

	  // When the key has never been written the default false is returned, so the alert may show
	  // on the first offline resume.
	  boolean alertaConnexioMostrada = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(mResources.getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), false);

	  // Both conditions must hold: offline and not yet warned. Once the flag is true, later
	  // resumes stay silent even while still offline, until some other code writes false again.
	  if( (false == NetworkStatus.isInternetConnectionAvailable(this)) && (false == alertaConnexioMostrada) ) {
		  //El mensaje de advertencia de que no tiene conexión a Internet sólo debe aparecer una vez
		  showAlertDialog(mResources.getString(R.string.no_network_title), mResources.getString(R.string.no_network_text), mResources.getString(R.string.no_network_button));
		  // commit writes synchronously, so a resume that follows immediately already sees the
		  // flag as true.
		  PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(mResources.getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true).commit();
	  }
	}
	
	/** Called when the activity is about to be destroyed. */
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	
    	// Each ad view is null-checked because onDestroy runs even when a view was never assigned.
    	if (mAdBannerViewSup != null) {
    		mAdBannerViewSup.onDestroy();
    	}
    	if (mAdBannerViewInf != null) {
    		mAdBannerViewInf.onDestroy();
    	}
    	if (mAdInterstitialView != null) {
    		mAdInterstitialView.onDestroy();
    	}
    }

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}
	
	@Override
	public void onTabChanged(String tabId) {
	}
    
    /**
     * Only the search key returns false, which lets the platform go on and open search. Every
     * other key is passed to the superclass, which decides whether it is consumed.
     */
    @Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean intercepted = false;
        // Before search opens, the lower banner is shrunk rather than removed. This relies on its
        // parent being a RelativeLayout, because the layout params are cast to that type.
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
        	// Hide the lower banner before the search is shown
        	if (mAdBannerViewInf != null) {
        		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
        		params.height = 0;
        		mAdBannerViewInf.setLayoutParams(params);
        	}
        } else {
        	intercepted = super.onKeyDown(keyCode, event);
        }
        return intercepted;
  }
    
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		
		//Canviar el menú en funció de la versió d'Android utilitzada
		//La versió mínima necessaria per poder mostrar les emissions en directe és la 2.2 (SDK 8)
		if (Build.VERSION.SDK_INT >= 8) {
			//Si tenim una versió 2.2 (SDK 8), o superior, carregarem el menú amb totes les opcions (incloent-hi les emissions en directe)
			inflater.inflate(R.menu.home_menu, menu);
		} else {
			//Si tenim una versió d'Android inferior a la 2.2, carregarem un menú sense les emissions en directe
			inflater.inflate(R.menu.home_menu_no_directe, menu);
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case starts an activity or shows a dialog, and then breaks. The method still
        // returns the superclass result for every item, handled or not.
        switch (item.getItemId()) {
        case R.id.opcio6:
        	Intent intent = new Intent(this, GraellaActivity.class);
        	intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            startActivity(intent);
            break;
        case R.id.opcio11:
        	intent = new Intent(this, WebViewEnDirecteActivity.class);
        	
            Bundle b = new Bundle();
            // If the stream template preference is missing, getUrlPLayer returns an empty string
            // and the player gets an empty Url extra.
            b.putString( "Url", getUrlPLayer(getResources().getString(R.string.EN_DIRECTE_ID_TV3)) );
            intent.putExtras(b);
			startActivity(intent);
            break;
         case R.id.opcio2:
        	// The banner is collapsed exactly as in onKeyDown, so search behaves the same from the
        	// menu and from the hardware key.
        	if (mAdBannerViewInf != null) {
        		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
        		params.height = 0;
        		mAdBannerViewInf.setLayoutParams(params);
        	}
 			onSearchRequested();
        	break;
        case R.id.opcio5:
        	intent = new Intent(this, AlertListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            startActivity(intent);
            break;
        case R.id.opcio3:
	        // The dialog is given the activity of the currently selected tab, as returned by
	        // getCurrentActivity.
	        CustomDialogPodcasts myDialog = new CustomDialogPodcasts(this, this.getCurrentActivity(), "", null);
			myDialog.show();
        	break;
        
        case R.id.opcio9:
	        intent = new Intent(this, WebViewActivityTablet.class);
            b = new Bundle();
            // The Url extra defaults to an empty string when the preference is missing, and
            // TipusPubli is passed along with it as a second extra.
            b.putString( "Url", PreferenceManager.getDefaultSharedPreferences(this).getString(mResources.getString(R.string.PREFERENCE_URL_ATENCIO_AUDIENCIA), "") );
            b.putString( "TipusPubli", "AtencioAudiencia");
            intent.putExtras(b);
            startActivity(intent);
            break; 
        
        case R.id.opcio7:
	        intent = new Intent(this, WebViewActivityTablet.class);
            b = new Bundle();
            b.putString( "Url", PreferenceManager.getDefaultSharedPreferences(this).getString(mResources.getString(R.string.PREFERENCE_URL_ALTRES_APPS), "") );
            b.putString( "TipusPubli", "AltresApps");
            intent.putExtras(b);
            startActivity(intent);
            break; 
        case R.id.opcio10:
            intent = new Intent(this, AboutActivityTablet.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            startActivity(intent);
            break;
        case R.id.opcio12:
        	intent = new Intent(this, WebViewEnDirecteActivity.class);
            b = new Bundle();
            b.putString( "Url", getUrlPLayer(getResources().getString(R.string.EN_DIRECTE_ID_324)) );
            intent.putExtras(b);
			startActivity(intent);
            break; 
        }
        return super.onOptionsItemSelected(item);
    }
	/**
	 * Each instance keeps its own reference, set in onCreate to its own
	 * TabHost.
	 */
	private TabHost mTabHost; 
	
    
	/**
	 * The featured and most-viewed tabs host the same VideoListActivityTablet. Only the
	 * TIPUS_LLISTAT extra tells the two instances apart.
	 */
	private void afegirTabDestacats() {
		Intent intent = new Intent().setClass(this, VideoListActivityTablet.class);

        Bundle b = new Bundle();
        b.putString( "TIPUS_LLISTAT", mResources.getString(R.string.TIPUS_LLISTAT_DESTACATS));
        intent.putExtras(b);
        
		View view = getViewTabPersonalitzat(mResources.getString(R.string.home_tab1_title));
		TabHost.TabSpec spec = mTabHost.newTabSpec("destacats").setIndicator(view).setContent(intent);
		mTabHost.addTab(spec);
	}
	
	private void afegirTabMesVistos() {
		Intent intent = new Intent().setClass(this, VideoListActivityTablet.class);
        Bundle b = new Bundle();
        b.putString( "TIPUS_LLISTAT", mResources.getString(R.string.TIPUS_LLISTAT_MESVISTOS));
        intent.putExtras(b);
        
		View view = getViewTabPersonalitzat(mResources.getString(R.string.home_tab2_title));
		TabHost.TabSpec spec = mTabHost.newTabSpec("mesvistos").setIndicator(view).setContent(intent);
		mTabHost.addTab(spec);
	}
	
	/**
	 * This tab's content Intent carries no extras. Its tag string "programes" is used as it
	 * stands.
	 */
	private void afegirTabPreferits() {
		Intent intent = new Intent().setClass(this, PreferitsListActivityTablet.class);
		View view = getViewTabPersonalitzat(mResources.getString(R.string.home_tab4_title));
		TabHost.TabSpec spec = mTabHost.newTabSpec("programes").setIndicator(view).setContent(intent);
		mTabHost.addTab(spec);
	}
	
	/**
	 * This tab is added last, so it takes index 3. Its tag is "favorits".
	 */
	private void afegirTabProgrames() {
		Intent intent = new Intent().setClass(this, ProgramListActivityTablet.class);
		View view = getViewTabPersonalitzat(mResources.getString(R.string.home_tab3_title));
		TabHost.TabSpec spec = mTabHost.newTabSpec("favorits").setIndicator(view).setContent(intent);
		mTabHost.addTab(spec);
	}

    /**
     * Creates the custom view that labels a tab: it inflates tab_personalitzat, sets the label
     * text and applies the font from assets. The font is loaded again on every call, and
     * createFromAsset throws if the asset is missing.
     */
    private View getViewTabPersonalitzat(String _strText) {
    	// Inflated with a null root, so the view has no parent layout params until the TabHost
    	// attaches it.
    	View viewResultat = LayoutInflater.from(this).inflate(R.layout.tab_personalitzat, null);

    	TextView tv = (TextView) viewResultat.findViewById(R.id.tabsText);
    	tv.setText(_strText);
    	Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/AkzidenzGrotesk.otf");
    	tv.setTypeface(tf);
    	
    	return viewResultat;
    }
    
    /**
     * Shows an alert dialog to the user, indicating an error has ocurred.
     * @param strAlertTitle
     * @param strAlertText
     * @param strAlertButtonText
     */
    private void showAlertDialog(String strAlertTitle, String strAlertText, String strAlertButtonText) {
    	// The positive button's listener does nothing, so pressing it just dismisses the alert and
    	// the activity stays open.
    	AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		// Setting Dialog Title
		alertDialog.setTitle(strAlertTitle);

		// Setting Dialog Message
		alertDialog.setMessage(strAlertText);

		// Setting OK Button
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, strAlertButtonText, new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
		    	//does nothing
		    }
		});

		// Showing Alert Message
		alertDialog.show();
    }
    
    /**
     * Reads the live-stream URL template from preferences and replaces every "$CANAL$" in it with
     * the given channel id. For example, template "a/$CANAL$/b" with id "7" gives "a/7/b".
     */
    private String getUrlPLayer(String _strIdCanal) {
    	String strResultat = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.PREFERENCE_URL_STREAM_DIRECTES), "");
    	// An empty template is returned unchanged, so callers receive "" whenever the config never
    	// stored a stream URL.
    	if( false == strResultat.equals("") ) {
    		//La URL a cargar se extrae de les preferencies parseadas desde el XML con la configuración inicial.
    		strResultat = strResultat.replace("$CANAL$", _strIdCanal);
    	}
    	
    	return strResultat;
    }
    
}
