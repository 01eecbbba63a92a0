/*
 * Shows a list of podcasts fetched from a URL kept in shared preferences, with optional ad banners
 * and usage tracking. onCreate reads the ad flag and the network state. When online, it starts
 * DownloadPodcastsListTask, whose background step builds the URL and parses it through XmlParser;
 * onPostExecute then binds the result to the list view through updateDadesLlistat. The same list
 * is kept in arrayPodcasts so onItemClick can map a tapped position back to its PodcastDetails,
 * which obrirPodcast turns into a view intent. The bottom banner is shown or collapsed by setting
 * its height from ad callbacks, state changes and the search key.
 */
package cat.tv3.eng.tresac;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.adobe.adms.measurement.ADMS_Measurement;
import com.flurry.android.FlurryAgent;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.SASInterstitialView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;

import java.util.ArrayList;
import java.util.List;

public class PodcastListActivity extends ActionBarActivity implements AdapterView.OnItemClickListener, View.OnClickListener
{
	private Resources mResources;

	private ProgressBar pbLoading;
	private TextView txtTitolLlistat;

	/**
	 * Filled by the download task's background step and read by onItemClick; it is the same list
	 * the adapter shows, so list positions index into it directly.
	 */
	private ArrayList<PodcastDetails> arrayPodcasts = null;

	//Publi
	private SASBannerView mAdBannerViewInf;
	/**
	 * Created in onCreate whatever the ad preference is, but it only loads an ad when initPubli
	 * runs.
	 */
	private SASInterstitialView mAdInterstitialView;

	@Override
	public void onStart() {
		super.onStart();
		// Paired with onEndSession in onStop, so each visible period counts as one session.
		FlurryAgent.onStartSession(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
	
	//Pause & Resume
	@Override
	protected void onResume() 
	{
		super.onResume();
		// Matched by stopActivity in onPause.
		TrackingHelper.startActivity(this);
	}

	@Override
	public void onPause() 
	{
		super.onPause();			
		TrackingHelper.stopActivity();
	}


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.podcast_list);

		mResources = getResources();

		pbLoading = (ProgressBar) findViewById(R.id.loading_podcasts);
		txtTitolLlistat  = (TextView) findViewById(R.id.txtTitolLlistatPodcasts);

		//Publi
		mAdBannerViewInf = (SASBannerView) findViewById(R.id.banner_inferior_podcast);
		mAdInterstitialView = new SASInterstitialView(PodcastListActivity.this);

		// Ads load only when this preference is true; it reads as false when it has never been
		// set.
		boolean isPubliEnabled = PreferenceManager.getDefaultSharedPreferences(PodcastListActivity.this).
				getBoolean(mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA), false);
		if(isPubliEnabled)
		{
			initPubli();	
		}

		if (NetworkStatus.isInternetConnectionAvailable(this))
		{        	
			// The spinner is hidden again in onPostExecute once the list is bound.
			pbLoading.setVisibility(View.VISIBLE);
			try{
				new DownloadPodcastsListTask().execute();
			}catch(Exception ex){}  
		}
		else
		{
			// The flag is persisted, so the no-network alert appears at most once across launches;
			// after that, an offline start just hides the spinner and shows no list.
			boolean alertaConnexioMostrada = PreferenceManager.getDefaultSharedPreferences(PodcastListActivity.this).
					getBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), false);

			if(!alertaConnexioMostrada){//Només mostrem l'alerta per absència de connexió de xarxa un cop

				// Tapping the dialog's button finishes the activity.
				showAlertDialog(getResources().getString(R.string.no_network_title), getResources().getString(R.string.no_network_text), 
						getResources().getString(R.string.no_network_button));

				// commit writes synchronously, so the flag is stored before the method goes on.
				PreferenceManager.getDefaultSharedPreferences(PodcastListActivity.this).edit().putBoolean(
						getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true).commit();
			}

			pbLoading.setVisibility(View.INVISIBLE);
		}

		Typeface tfBold = Typeface.createFromAsset(getAssets(),"fonts/HelveticaNeueBold.otf");
		txtTitolLlistat.setTypeface(tfBold);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Both ad views are created in onCreate, so both are released here.
		mAdBannerViewInf.onDestroy();
		mAdInterstitialView.onDestroy();
	}

	private void initPubli()
	{
		// The site id and format ids are parsed with Integer.valueOf, which throws
		// NumberFormatException if a resource string is not numeric.
		final String PUBLI_SITE_ID = getResources().getString(R.string. PUBLI_SITE_ID);
		final String PUBLI_PAGE_ID = getResources().getString(R.string. PUBLI_PAGE_ID_Podcast);
		
		//Creem bannner inferior
		mAdBannerViewInf.loadAd(Integer.valueOf(PUBLI_SITE_ID),  PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Inf)), true,
				"", new SASAdView.AdResponseHandler()
		{
			@Override
			public void adLoadingCompleted(SASAdElement adElement)
			{
				Log.d("TV3","AD LOADING COMPLETED");
				// View params must be changed on the UI thread, so each layout change in these
				// callbacks is posted through runOnUiThread.
				runOnUiThread(new Runnable(){					
					public void run() {
						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
						// Expands the banner to the PUBLI_EXPANDED_BANNER_SIZE_PIXELS resource
						// value, passed through Utils.convertPixelsToDps.
						params.height = Utils.convertPixelsToDps(PodcastListActivity.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
						mAdBannerViewInf.setLayoutParams(params);
					}
				});
			}

			@Override
			public void adLoadingFailed(Exception e)
			{
				Log.d("TV3","AD LOADING FAILED");
				runOnUiThread(new Runnable(){					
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

		//Fem seguiment de l'estat de la publi
		mAdBannerViewInf.addStateChangeListener(new SASAdView.OnStateChangeListener() 
		{	
			@Override
			public void onStateChanged(SASAdView.StateChangeEvent stateChangeEvent) 
			{
				// Type 0 restores the expanded height, types 1 and 2 collapse the banner to zero,
				// and any other type leaves the layout unchanged.
				switch (stateChangeEvent.getType()) 
				{
					case 0:
						runOnUiThread(new Runnable() 
						{
							public void run() 
							{
								RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
								params.height =  Utils.convertPixelsToDps(PodcastListActivity.this, 
										Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
								mAdBannerViewInf.setLayoutParams(params);
							}
						});
						break;

					case 1:

						runOnUiThread(new Runnable() 
						{
							public void run() 
							{
								RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
								params.height =  0;
								mAdBannerViewInf.setLayoutParams(params);
							}
						});
						break;

					case 2:						

						runOnUiThread(new Runnable() 
						{
							public void run() 
							{
								RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
								params.height =  0;
								mAdBannerViewInf.setLayoutParams(params);
							}
						});
						break;

					default:
						break;
				}
			}
		});

		//Creem espai intersticial
		mAdInterstitialView.loadAd(Integer.valueOf(PUBLI_SITE_ID),  PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Intersticial)), true, "");
	}

	//Menus
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);		
		getMenuInflater().inflate(R.menu.back_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Both the home button and the back option finish the activity; the item is still passed
		// to super and its result is returned.
		switch (item.getItemId())
		{
			case android.R.id.home:
				finish();
				break;
			case R.id.opcio_back:
				finish();
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{	
		// The position indexes arrayPodcasts directly because the adapter was built from the same
		// list.
		PodcastDetails podcast = arrayPodcasts.get(position);
		obrirPodcast(podcast);
	}

	@Override
	public void onClick(View v) 
	{		
		switch(v.getId())
		{
		case R.id.headerButton: //Botón back							
			finish();
			break;
		default:break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){

		boolean result = false;

		// The search key collapses the bottom banner and returns false without calling super;
		// every other key goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_SEARCH)
		{	
			//Amb la tecla de cerca ocultem el banner inferior		
			if(mAdBannerViewInf != null)
			{	

				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
				params.height = 0;
				mAdBannerViewInf.setLayoutParams(params);				
			}

		}else{

			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	/**
	 * Shows a dialog whose only button closes the activity; onCreate uses it for the no-network
	 * case.
	 */
	private void showAlertDialog(String strAlertTitle, String strAlertText, String strAlertButtonText)
	{
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();

		alertDialog.setTitle(strAlertTitle);
		alertDialog.setMessage(strAlertText);
		alertDialog.setButton(strAlertButtonText, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int which) 
			{
				finish();
			}
		});
		alertDialog.show();
	}

	private class DownloadPodcastsListTask extends AsyncTask<Void, Void, ArrayList<PodcastDetails>>
	{
		@Override
		protected ArrayList<PodcastDetails> doInBackground(Void... unused)
		{
			// Stores the result in the field as well as returning it, so onItemClick can look up
			// tapped rows.
			arrayPodcasts = getDadesLlistatPodcasts();
			return arrayPodcasts;
		}

		@Override
		protected void onPostExecute(ArrayList<PodcastDetails> arrayElements)
		{
			// Runs on the UI thread, so the adapter can be attached here.
			updateDadesLlistat(arrayElements);	
			pbLoading.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Reads the feed URL from preferences and strips its paging placeholders before parsing:
	 * feed?page=$PAGE$&pageItems=$ITEMS$&cat=1 becomes feed?cat=1. A placeholder is removed only
	 * when an & follows it. If the preference is unset, the empty string goes to XmlParser
	 * unchanged.
	 */
	public ArrayList<PodcastDetails> getDadesLlistatPodcasts()
	{

		ArrayList<PodcastDetails> arrayElements = null;

		String _url = PreferenceManager.getDefaultSharedPreferences(PodcastListActivity.this).
				getString(getResources().getString(R.string.PREFERENCE_URL_PODCASTS), "");
		if(!_url.equals(""))
		{
			String aQuitar = "page=$PAGE$&";
			_url = _url.replace(aQuitar , "");
			aQuitar = "pageItems=$ITEMS$&";
			_url = _url.replace(aQuitar , "");
		}

		arrayElements = XmlParser.getElementsLlistatPodcasts(this, _url);
		return arrayElements;
	}

	public void updateDadesLlistat(ArrayList<PodcastDetails> _arrayElements)
	{	
		//Inicialitzem el llistat de Podcast
		ListView listView = (ListView)findViewById(R.id.listView_podcasts);   
		// A new adapter is built on each call and replaces any list shown before.
		PodcastListItemAdapter adapterLlistat = new PodcastListItemAdapter(this, R.layout.podcast_list_item, _arrayElements);  
		listView.setAdapter(adapterLlistat);

		// The activity handles taps itself and routes them to obrirPodcast.
		listView.setOnItemClickListener(this);
	}

	private void obrirPodcast(PodcastDetails podcast)
	{
		//Enviar dades a sitecatalyst
		ADMS_Measurement _measure = ADMS_Measurement.sharedInstance(getApplication());
		// Records a tracking event with the podcast title before any URL check, so even
		// unavailable podcasts are counted.
		TrackingHelper.trackEvents(_measure, podcast.getTitol(), null, "Podcast");

		String strUrl = "";

		// The subscribe URL wins; the getItunesURL value is used only when the subscribe URL is
		// null or empty.
		if(podcast.getSubscriureURL() != null && !podcast.getSubscriureURL().equals(""))
		{
			strUrl = podcast.getSubscriureURL();
		}
		else if(podcast.getItunesURL() != null && !podcast.getItunesURL().equals(""))
		{
			strUrl = podcast.getItunesURL();
		}

		if(!strUrl.equals(""))
		{
			Intent intentPodcast = new Intent(android.content.Intent.ACTION_VIEW);

			intentPodcast.setData(Uri.parse(strUrl));

			PackageManager pm =  getPackageManager();
			// Lists the activities that can handle the view intent by default.
			List<ResolveInfo> list = pm.queryIntentActivities(intentPodcast, PackageManager.MATCH_DEFAULT_ONLY);
			if(list != null)
			{
				// The intent starts when more than one app matches, or when the sole match is not
				// the com.android.browser package. If only that browser matches, a toast says no
				// player is available. With no match at all, neither branch runs and nothing is
				// shown.
				if ((list.size() > 1)
						|| ((list.size() == 1) && (!list.get(0).activityInfo.packageName.equals("com.android.browser"))))
				{								
					startActivity(intentPodcast);
				}
				else if ((list.size() == 1) && list.get(0).activityInfo.packageName.equals("com.android.browser"))
				{
					Toast.makeText(this,R.string.podcast_list_player_nodisponible, Toast.LENGTH_SHORT).show();                    							
				}
			}
		}
		else
		{
			// Neither URL was set, so the podcast is reported as unavailable.
			Toast.makeText(this,R.string.podcast_list_nodisponible, Toast.LENGTH_SHORT).show();
		}
	}

}
