/*
 * Shows a pull-to-refresh list of videos for the listing type passed in the launching intent's
 * "TIPUS_LLISTAT" extra. On the first resume with a network connection, a DownloadXMLTask fills
 * the listing URL and parses it off the main thread through getDadesLlistat. Back on the main
 * thread, it stores the result in arrayVideos and binds it with updateDadesLlistat. Pulling the
 * list runs the same task again. The isLoadingData flag and a null arrayVideos stop onResume from
 * starting a second load. Tapping a row opens VideoDetailActivity with that video's fields as
 * extras.
 */
package cat.tv3.eng.tresac;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import cat.tv3.eng.tresac.Classes.NetworkStatus;
import cat.tv3.eng.tresac.Classes.PullToRefreshListView;
import cat.tv3.eng.tresac.Classes.VideoListItemAdapter;
import cat.tv3.eng.tresac.Classes.classesBase.ElementLlistatVideos;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;
import cat.tv3.eng.tresac.xmlBind.XmlParser;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.android.dataframework.DataFramework;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.Calendar;

public class VideoListActivity extends Activity implements AdapterView.OnItemClickListener {

	/**
	 * Its refresh header is closed through onRefreshComplete, either when a load ends or at once
	 * when there is no network.
	 */
	private PullToRefreshListView llistatPullRefresh;
	private ProgressBar pbLoading;	
	/**
	 * Set in onPreExecute and cleared in onPostExecute or onCancelled; all three run on the main
	 * thread, where onResume reads it.
	 */
	private boolean isLoadingData;
	
	private Context mContext;
	private Resources mResources;
	/**
	 * Stays null until a load returns a non-empty list; onResume treats null as not loaded yet,
	 * and onItemClick reads rows from it.
	 */
	private ArrayList<ElementLlistatVideos> arrayVideos = null;
	/**
	 * Listing type put into the URL's $TYPE$ placeholder and handed to the adapter; it stays null
	 * when the intent has no extras.
	 */
	public String strTipusLlistat;

	/*
	 * @see Flurry doc
	 */
	@Override
	public void onStart() {
		super.onStart();
		// Session opened here and ended in onStop.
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

		setContentView(R.layout.video_list);
		mResources = getResources();
		mContext = this;

		Bundle b = getIntent().getExtras();
		// getExtras can return null, so the extra is read only when a non-empty bundle exists.
		if (b != null && !b.isEmpty()) {
			strTipusLlistat = b.getString("TIPUS_LLISTAT");
		}

		pbLoading = (ProgressBar) findViewById(R.id.loadingVideos);
		llistatPullRefresh = (PullToRefreshListView) findViewById(R.id.listViewVideos);

		// Open DataFramework
		try {
			// Opened here and closed in onDestroy; a failure to open is only printed, and creation
			// goes on.
			DataFramework.getInstance().open(this, "cat.tv3.eng.tresac");
		} catch (Exception e) {
			e.printStackTrace();
		}

		isLoadingData = false;

		// Init listener for PRefresh from list
		llistatPullRefresh.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Offline, no task runs to close the header, so it is closed here right after the
				// alert.
				if (NetworkStatus.isInternetConnectionAvailable(mContext)) {
					try { new DownloadXMLTask().execute(); }
					catch (Exception e) {}
				} else {
					showAlertDialog(getResources().getString(R.string.no_network_title),
							getResources().getString(R.string.no_network_text),
							getResources().getString(R.string.no_network_button));
					llistatPullRefresh.onRefreshComplete();
				}
			}
		});
	}
	
	/*
	 * @see Site Catalyst / Analytics
	 */
	@Override
	public void onPause() {
		super.onPause();
		TrackingHelper.stopActivity();
	}
	
	/*
	 * @see Site Catalyst / Analytics
	 * Here we refresh the data
	 */
	@Override
	public void onResume() {
		super.onResume();
		TrackingHelper.startActivity(this);
		
		// Load videos only if not loaded yet
		if ((arrayVideos == null) && !isLoadingData) {
			if (NetworkStatus.isInternetConnectionAvailable(this)) {
				pbLoading.setVisibility(View.VISIBLE);
				try { new DownloadXMLTask().execute(); }
				catch (Exception e) {}
			} else {
				// Once this preference flag has been committed as true, later offline resumes skip
				// the alert and only hide the spinner; nothing in this class sets it back to
				// false.
				boolean alertaConnexioMostrada = PreferenceManager.getDefaultSharedPreferences(this).
						getBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), false);
				if (!alertaConnexioMostrada) {
					showAlertDialog(getResources().getString(R.string.no_network_title),
							getResources().getString(R.string.no_network_text),
							getResources().getString(R.string.no_network_button));
					PreferenceManager.getDefaultSharedPreferences(this).edit().
						putBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true).commit();
				}
				pbLoading.setVisibility(View.INVISIBLE);
			}
		}
				
		// SiteCatalyst : llistats generals de la home
		if (strTipusLlistat.equals("destacatsPortada") || strTipusLlistat.equals("mesvistos")) {
			ADMS_Measurement _measure = ADMS_Measurement.sharedInstance(getApplication());
			TrackingHelper.trackHome(_measure, strTipusLlistat);
		}
	}	

	
	/* DataFramework
	 * Tanca el DataFramework
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		DataFramework.getInstance().close();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The click position is shifted down by one, so position 1 reads arrayVideos index 0; this
		// expects exactly one row before the first video.
		ElementLlistatVideos video = arrayVideos.get(position-1);
		obrirActivityDetallVideo(video);
	}
	

	/* =========================================================================================
	 * 							               METODES ESPECIFICS VIDEOLLISTA
	 * =========================================================================================
	 */
	
	
	/** Gets data from flux
	 * @return the list of videos parsed from the list URL
	 */
	public ArrayList<ElementLlistatVideos> getDadesLlistat() {	
		// se crea la url limpia con los parametros correspondientes
		String _url = PreferenceManager.getDefaultSharedPreferences(this).
				getString(mResources.getString(R.string.PREFERENCE_URL_LLISTATS), "");
		// se rellenan los parametros de la url
		if (!_url.equals("")) {
			// Fills the stored template: $TYPE$ gets the listing type, $PAGE$ gets 1, $ITEMS$ gets
			// 20, and "&id=$ID$" is dropped. For example,
			// "...?t=$TYPE$&p=$PAGE$&n=$ITEMS$&id=$ID$" with type mesvistos becomes
			// "...?t=mesvistos&p=1&n=20". An empty preference is passed on unchanged.
			_url = (_url.replace("$TYPE$", strTipusLlistat).
					replace("$PAGE$", "1").replace("$ITEMS$", "20").
					replace("&id=$ID$", ""));
		}

		// Called from doInBackground, so the parse runs off the main thread.
		ArrayList<ElementLlistatVideos> arrayElements = XmlParser.getElementsLlistatVideos(this, _url);
		return arrayElements;
	}


	/* Called with the _arrayElements of videos when the AsyncTask finishes doInBackground()
	 */
	public void updateDadesLlistat(ArrayList<ElementLlistatVideos> _arrayElements) {
		// Each successful load builds a new adapter that replaces the old one; rows respond to
		// taps only once this has run.
		VideoListItemAdapter adapter = new VideoListItemAdapter(this, R.layout.video_list_item, _arrayElements, strTipusLlistat);
		llistatPullRefresh.setAdapter(adapter);
		llistatPullRefresh.setOnItemClickListener(this);
	}
	
	
	/*
	 * Obrim una nova Activity amb el detall del video
	 */
	private void obrirActivityDetallVideo(ElementLlistatVideos video) {
		// Starts VideoDetailActivity
		Intent i = new Intent(this, VideoDetailActivity.class);
        
        // Creates data we want to pass
		Bundle b = new Bundle();
        // Each field goes under a fixed key that the detail activity reads back; PreviousIsHome is
        // always true from this screen.
        b.putString("VideoID", video.getItemID());
        b.putString("VideoTitol", video.getTitol());
        b.putString("VideoData", video.getData());
        b.putString("VideoDurada",  video.getDurada());
        b.putString("VideoEntradeta",  video.getEntradeta());
        b.putString("VideoCodiEticId", video.getCodiEticIdName());
        b.putBoolean("PreviousIsHome", true);
        i.putExtras(b);

        // Open new video activity
        startActivity(i);
	}
	
	
	private void showAlertDialog(String strAlertTitle, String strAlertText, String strAlertButtonText) {
		// The button's listener does nothing, so pressing it only closes the dialog.
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(strAlertTitle);
		alertDialog.setMessage(strAlertText);
		alertDialog.setButton(strAlertButtonText, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
		    	return;
		} }); 
		alertDialog.show();
	}	
	
	
	
	/* =========================================================================================
	 * 									ASYNKTASK PER CARREGAR DATA
	 * =========================================================================================
	 */
	private class DownloadXMLTask extends
			AsyncTask<Void, Void, ArrayList<ElementLlistatVideos>> {

		/**
		 * Starts empty, then holds the parsed list, or null after a cancel or an exception.
		 */
		private ArrayList<ElementLlistatVideos> localList;

		@Override
		protected void onPreExecute() {
			localList = new ArrayList<ElementLlistatVideos>();
			isLoadingData = true;
		}

		@Override
		protected ArrayList<ElementLlistatVideos> doInBackground(Void... urls) {
			try {
				localList = getDadesLlistat();
				// A cancel during the parse throws the result away.
				if (isCancelled()) {
					localList = null;
				}
			} catch (Exception ex) {
				// Any failure becomes null, which onPostExecute treats as "keep what is shown".
				localList = null;
				Log.d("TV3", "Exception during refresh:", ex);
			}

			return localList;
		}

		@Override
		protected void onPostExecute(ArrayList<ElementLlistatVideos> arrayElements) {
			// A null or empty result leaves arrayVideos and the adapter untouched. A failed
			// refresh keeps the old rows, and a failed first load leaves arrayVideos null, so the
			// next onResume tries again.
			if ((arrayElements != null) && !arrayElements.isEmpty()) {
				arrayVideos = arrayElements;
				// actualitza les dadesLlistat pasamos la lista que queremos cargar
				updateDadesLlistat(arrayElements);
			}
			// The header closes with a last-update label whatever the result was.
			llistatPullRefresh.onRefreshComplete(getStringDataActual());
			isLoadingData = false;
			pbLoading.setVisibility(View.INVISIBLE);
		}

		@Override
		protected void onCancelled() {
			llistatPullRefresh.onRefreshComplete();
			isLoadingData = false;
		}
		
		/**
		 * Builds "<label> dd/MM/yyyy HH:mm:ss" from the device clock; Calendar.MONTH counts from
		 * 0, hence the +1, so month index 2 prints as "03".
		 */
		private CharSequence getStringDataActual() {
			Calendar c = Calendar.getInstance();
			String strDataActual = getResources().
					getString(R.string.pull_to_refresh_last_update) + " ";			
			strDataActual = strDataActual + getStringValueFormated(c.get(Calendar.DAY_OF_MONTH)) + "/";
			strDataActual = strDataActual + getStringValueFormated(c.get(Calendar.MONTH) + 1) + "/";
			strDataActual = strDataActual + getStringValueFormated(c.get(Calendar.YEAR)) + " ";
			strDataActual = strDataActual + getStringValueFormated(c.get(Calendar.HOUR_OF_DAY)) + ":";
			strDataActual = strDataActual + getStringValueFormated(c.get(Calendar.MINUTE)) + ":";
			strDataActual = strDataActual + getStringValueFormated(c.get(Calendar.SECOND));
			return strDataActual;
		}
		
		private String getStringValueFormated(int i){
			String strResultat = "";
			// Pads single digits with a leading zero: 7 gives "07", 12 stays "12", and a
			// four-digit year passes through unchanged.
			if (String.valueOf(i).length() < 2) {
				strResultat += "0" + String.valueOf(i);
			} else {
				strResultat += String.valueOf(i);
			}
			return strResultat;
		}
	}	
}
