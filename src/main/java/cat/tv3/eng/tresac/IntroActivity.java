package cat.tv3.eng.tresac;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import cat.tv3.eng.tresac.Classes.ImageManager;
import cat.tv3.eng.tresac.Classes.ImageManagerNoListview;
import cat.tv3.eng.tresac.Classes.MultiScreenCompatManager;
import cat.tv3.eng.tresac.Classes.NetworkStatus;
import cat.tv3.eng.tresac.Classes.Utils;
import cat.tv3.eng.tresac.Classes.classesBase.Canal;
import cat.tv3.eng.tresac.Classes.classesBase.DadesConfigInicial;
import cat.tv3.eng.tresac.objects.TV3Application;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;
import cat.tv3.eng.tresac.xmlBind.XmlParser;

import com.comscore.analytics.comScore;
import com.flurry.android.FlurryAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * Splash screen. It locks orientation, starts tracking and cache cleanup, downloads the
 * configuration and the channel list, then opens the phone or tablet home screen and finishes.
 */
public class IntroActivity extends Activity {
    ProgressBar pbLoading;
	private ArrayList<Canal> arrayCanals;
	private Context mContext;
	private Resources mResources;
	
	private boolean isConfigDownloaded = false;
 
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
	}
	
	/** Called when the activity is about to be destroyed. */
    @Override
    public void onDestroy() {
       
    	super.onDestroy();
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intro);
		
		mResources = getResources();
		mContext = this;
		
		// Tablets are locked to landscape and phones to portrait.
		if (MultiScreenCompatManager.isTablet(this)) {
			 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		//Per defecte inicialitzem la variable que indica que el mostrar o no el missatge informatiu sobre connexions a fals
		PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(mResources.getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), false).commit();

		
		pbLoading = (ProgressBar) findViewById(R.id.loading_intro);
		pbLoading.setVisibility(View.VISIBLE);
		
		//Initialization of comScore and Sitecatalyst
		comScore.setAppContext(this.getApplicationContext());
		comScore.setCustomerC2("YOUR_COMSCORE_CUSTOMER_C2");
		comScore.setPublisherSecret("YOUR_COMSCORE_PUBLISHER_SECRET");
		
		TrackingHelper.configureAppMeasurement(this);
		
		// Cache cleanup runs in the background whether or not there is a connection.
		new MantainCacheImagesTask().execute();

		if (NetworkStatus.isInternetConnectionAvailable(this)) {
			// This catches only errors thrown while starting the task. Failures inside
			// doInBackground are handled there.
			try {
				new DownloadConfigTask().execute();
			} catch (Exception ex) {
				Log.d("tv3", ex.getLocalizedMessage() + "");
			}

    		//Per defecte inicialitzem la variable que indica que el mostrar o no el missatge informatiu sobre connexions a fals
    		PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(mResources.getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), false).commit();
		} else {
			//El mensaje de advertencia de que no tiene conexión a Internet sólo debe aparecer una vez
			showAlertDialog(mResources.getString(R.string.no_network_title), mResources.getString(R.string.no_network_text), mResources.getString(R.string.no_network_button));
			// With no connection the config is never downloaded, so home is never opened. The
			// alert's button finishes this activity.
			PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(mResources.getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true).commit();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		TrackingHelper.startActivity(this);

		// Covers a download that completed while this screen was not in front.
		if (isConfigDownloaded) {
			openHomeActivity();
		}
	}
	
	private ArrayList<Canal> getDadesCanals() {
		// Realitzem la conexió i obtenim els datos del XML
		//La URL de la llista de canals es demana en la seva versió "and-h"
		String _url = PreferenceManager.getDefaultSharedPreferences(this).getString(mResources.getString(R.string.PREFERENCE_URL_LLISTA_CANALS), "").replace("and-m", "and-h");
		ArrayList<Canal> arrayElements = XmlParser.getCanals(this, _url);
		
		return arrayElements;
	}
	
	private void saveDadesCanals(ArrayList<Canal> arrayCanals){
		((TV3Application)getApplicationContext()).setDadesCanals(arrayCanals);
	}
	
	/**
	 * This method parses the Config Xml and saves the values in preferences.
	 */
	private void getDadesConfigInicial() {
		// Runs on the background thread. The URL is the resource base + "device=" + density +
		// "&apversio=" + versionName, so density D and version V end in "device=D&apversio=V".
		String strURLDadesConfig = mResources.getString(R.string.URL_DADES_CONFIG).replace("https://statics.example/apps/mobils/conf/", System.getProperty("tresplay.content.base", "https://statics.example/apps/mobils/conf/")).concat("device="); 
		strURLDadesConfig = strURLDadesConfig.concat(Utils.getDeviceDensityDisplay(this)).concat("&apversio=");
		strURLDadesConfig = strURLDadesConfig.concat(getAppVersionCode());
		
		DadesConfigInicial dadesConfig = XmlParser.getDadesConfigInicial(this, strURLDadesConfig);
		
		saveDadesConfigToPreferences(dadesConfig);
	}
	
	/**
	 * This method obtains the current application version.
	 * @return Application versionName
	 */
	private String getAppVersionCode() {
		// Returns versionName, or "" if the package lookup throws.
		String strResultat = "";
		
		try {
			PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			strResultat = pinfo.versionName; 
		} catch (Exception _e) {
		}

		return strResultat;
	}
	
	/**
	 * This method saves the obtained values from the parsed config xml.
	 * @param dadesConfig DadesConfig with all info extracted from xml.
	 */
	private void saveDadesConfigToPreferences(DadesConfigInicial dadesConfig) {
		// An empty result leaves every stored value untouched, so values from an earlier launch
		// remain.
		if (false == dadesConfig.getIsEmpty()) {
			//Per utilitzar la funció GET, i per poder accedir a aquestes preferencies a qualsevol altra activitat de l'aplicació, s'ha de guardar com a Preferencias Compartides.
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString(mResources.getString(R.string.PREFERENCE_URL_CERCA), dadesConfig.getCerca()).commit();
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString(mResources.getString(R.string.PREFERENCE_URL_LLISTATS), dadesConfig.getLlistats()).commit();
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString(mResources.getString(R.string.PREFERENCE_URL_ONDEMAND), dadesConfig.getOnDemand()).commit();
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString(mResources.getString(R.string.PREFERENCE_URL_PROGRAMES), dadesConfig.getProgrames()).commit();
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString(mResources.getString(R.string.PREFERENCE_URL_LLISTA_CANALS), dadesConfig.getLlistaCanals()).commit();
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString(mResources.getString(R.string.PREFERENCE_URL_LLISTA_PORTALS), dadesConfig.getLlistaPortals()).commit();
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString(mResources.getString(R.string.PREFERENCE_URL_STREAM_DIRECTES), dadesConfig.getStreamDirectes()).commit();
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString(mResources.getString(R.string.PREFERENCE_URL_PROGRAMACIO), dadesConfig.getProgramacio()).commit();
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString(mResources.getString(R.string.PREFERENCE_URL_APLICACIO), dadesConfig.getAplicacio()).commit();
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString(mResources.getString(R.string.PREFERENCE_URL_PORTAL), dadesConfig.getPortal()).commit();
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString(mResources.getString(R.string.PREFERENCE_URL_PODCASTS), dadesConfig.getPodcasts()).commit();
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString(mResources.getString(R.string.PREFERENCE_URL_ALTRES_APPS), dadesConfig.getAltresApps()).commit();
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString(mResources.getString(R.string.PREFERENCE_URL_ATENCIO_AUDIENCIA), dadesConfig.getAtencioAudiencia()).commit();
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString(mResources.getString(R.string.PREFERENCE_URL_VIDEOS_RELACIONATS), dadesConfig.getRelacionats()).commit();
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString(mResources.getString(R.string.PREFERENCE_URL_FITXA_PROGRAMA), dadesConfig.getFitxaPrograma()).commit();
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString(mResources.getString(R.string.PREFERENCE_URL_PROPERES_EMISSIONS_PROGRAMA), dadesConfig.getProperesEmissions()).commit();
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString(mResources.getString(R.string.PREFERENCE_URL_MVP), dadesConfig.getMvp()).commit();
			
			// The ads flag is saved along with the URLs, and only when the config is not empty.
			PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA), dadesConfig.getIsPubliActive()).commit();
		}
	}
	
	/**
	 * Shows an alert dialog to the user, indicating an error has ocurred.
	 * @param strAlertTitle
	 * @param strAlertText
	 * @param strAlertButtonText
	 */
    private void showAlertDialog(String strAlertTitle, String strAlertText, String strAlertButtonText) {
    	AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		// Setting Dialog Title
		alertDialog.setTitle(strAlertTitle);
		// Setting Dialog Message
		alertDialog.setMessage(strAlertText);
		// Setting Button
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, strAlertButtonText, new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
		    	((Activity)mContext).finish();
		    }
		});
		// Showing Alert Message
		alertDialog.show();
    }
    
    /**
     * This method checks that the config download has finished.
     * If true, the home activity is opened.
     */
    private void openHomeActivity() {
    	if( isConfigDownloaded ) {
    		Intent i;
    		//Si estem en un dispositiu Tablet, carregarem una Activity especifica, si es un movil, la HomeActivity
    		if( false == MultiScreenCompatManager.isTablet(this)) {
    			i = new Intent(this, HomeActivity.class);
        	} else {
        		i = new Intent(this, HomeActivityTablet.class);
        	}
    		
    		// REORDER_TO_FRONT brings an existing home instance forward instead of stacking a new
    		// one. finish() removes the splash, so back does not return to it.
    		i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
	      	startActivity(i);
		
	      	finish();
    	}
    }
	
	private class DownloadConfigTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			// Set on the UI thread before the background run, so the field is not null if loading
			// fails.
			arrayCanals = new ArrayList<Canal>();
		}

		@Override
		protected Void doInBackground(Void... urls) {
			try {
				// Config must load first, because the channel list URL read next comes from
				// preferences this call writes.
				getDadesConfigInicial();
				
				arrayCanals = getDadesCanals();
				saveDadesCanals(arrayCanals);
			} catch (Exception ex) {
				System.out.println("XML Parsing Exception = " + ex);
			}
			return null;
		}

		@Override
		protected void onCancelled() {
		}

		@Override
		protected void onPostExecute(Void unused) {
			// Set even when loading failed, since doInBackground swallows errors. Home then opens
			// with whatever the preferences hold.
			isConfigDownloaded = true;
			
			if (!isCancelled()) {
				openHomeActivity();
			}
		}
	}
	
	/**
	 * Recursively deletes files and directories under dir last modified more than numDays days
	 * ago. Returns the number of deleted entries, directories included. A null or non-directory
	 * dir gives 0.
	 */
	static int clearCacheFolder(final File dir, final int numDays) {

        int deletedFiles = 0;
        if (dir!= null && dir.isDirectory()) {
            try {
                // listFiles can return null. The resulting exception is caught below and ends the
                // scan of this directory.
                for (File child:dir.listFiles()) {

                    //first delete subdirectories recursively
                    if (child.isDirectory()) {
                        // Children go first, because a directory can only be deleted once it is
                        // empty.
                        deletedFiles += clearCacheFolder(child, numDays);
                    }

                    //then delete the files and subdirectories in this dir
                    //only empty directories can be deleted, so subdirs have been done first
                    if (child.lastModified() < new Date().getTime() - numDays * DateUtils.DAY_IN_MILLIS) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            }
            catch(Exception e) {
                // An exception stops the scan at this level. Entries already deleted are still
                // counted.
                Log.e("TV3", String.format("Failed to clean the cache, error %s", e.getMessage()));
            }
        }
        
        return deletedFiles;
    }

    /*
    * Delete the files older than numDays days from the application cache
    * 0 means all files.
    */
    public static void clearInternalCache(Context context, final int numDays) {

    	// The count of deleted entries is discarded.
    	clearCacheFolder(context.getCacheDir(), numDays);
   	}
    
    private class MantainCacheImagesTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... urls) {
			ImageManager.deleteOldImages();
			ImageManagerNoListview.deleteOldImages();
			
			// Keeps cache entries modified within the last two days.
			clearInternalCache(mContext, 2);
			
			return null;
		}

		@Override
		protected void onPostExecute(Void unused) {
		}
	}
}
