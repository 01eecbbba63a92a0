/*
 * Shows a video listing for tablets as a horizontal row of fragment blocks. A DownloadXMLTask
 * fills and parses the listing URL off the main thread. On a non-empty result, onPostExecute
 * stores arrayVideos and calls updateDadesLlistat, which slices the list in order into blocks by
 * the types in arrayTipusBlocs. Each block is hosted in a FrameLayout in layoutContenidorBlocs
 * whose id is its block index plus two. A loading frame with id 1 sits before the blocks; it is
 * shown when a scroll change starts a reload and hidden again after a non-empty load. onResume
 * loads only while arrayVideos is null and no load runs, while scroll changes are gated only by
 * isLoadingData.
 */
package cat.tv3.eng.tresac;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cat.tv3.eng.tresac.Classes.MyHorizontalScrollViewPullToRefresh;
import cat.tv3.eng.tresac.Classes.NetworkStatus;
import cat.tv3.eng.tresac.Classes.classesBase.ElementLlistatVideos;
import cat.tv3.eng.tresac.Fragments.VideoListBlocType1Fragment;
import cat.tv3.eng.tresac.Fragments.VideoListBlocType2Fragment;
import cat.tv3.eng.tresac.Fragments.VideoListLoadingFragment;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;
import cat.tv3.eng.tresac.xmlBind.XmlParser;

import com.android.dataframework.DataFramework;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.Calendar;

public class VideoListActivityTablet extends FragmentActivity implements AdapterView.OnItemClickListener {

	/**
	 * Holds every block frame; frames are found again by id, 1 for the loading frame and 2 upward
	 * for video blocks.
	 */
	private LinearLayout layoutContenidorBlocs;
	private MyHorizontalScrollViewPullToRefresh scroll;
	/**
	 * Null until the first non-empty load makes addPullToRefresh create it; later loads reuse the
	 * same frame.
	 */
	private FrameLayout framePullToRefresh;
	private ProgressBar pbLoading;	
	/**
	 * Set in onPreExecute and cleared in onPostExecute or onCancelled, all on the main thread; it
	 * keeps scroll changes and onResume from starting overlapping loads.
	 */
	private boolean isLoadingData;
	private Context mContext;
	private Resources mResources;
	/**
	 * Null until a load returns a non-empty list; updateDadesLlistat slices it and onItemClick
	 * reads from it.
	 */
	private ArrayList<ElementLlistatVideos> arrayVideos = null;
	public String strTipusLlistat;
	/**
	 * Ordered block types, one entry per block. With eight type-1 blocks and one type-2 block of
	 * five items each, at most 45 videos can be placed, and a 20-item listing fills the first four
	 * blocks.
	 */
	private ArrayList<Integer> arrayTipusBlocs;
	private int BLOC_TIPUS_1 = 1;
	private int BLOC_TIPUS_2 = 2;
	private int BLOC_TIPUS_1_NUM_ELEMENTS = 5;
	private int BLOC_TIPUS_2_NUM_ELEMENTS = 5;
	/**
	 * Type code for the loading frame, kept apart from the two video block types.
	 */
	private int BLOC_TIPUS_LOADING = 99;
	
	/*
	 * @see Flurry doc
	 */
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

	/*
	 * @see android helper
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.video_list_tablet);
		mResources = getResources();
		mContext = this;

		Bundle b = getIntent().getExtras();
		if (b != null && !b.isEmpty()) {
			strTipusLlistat = b.getString("TIPUS_LLISTAT");
		}

		pbLoading = (ProgressBar) findViewById(R.id.loadingVideos);
		layoutContenidorBlocs = (LinearLayout) findViewById(R.id.linearScrollVideos);
		scroll = (MyHorizontalScrollViewPullToRefresh) findViewById(R.id.listviewVideosHorizontal);
		
		scroll.setOnTouchListener(new View.OnTouchListener(){
			// SCROLL
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        // Action 1 is MotionEvent.ACTION_UP, so the scroller task starts when the finger
		        // lifts; returning false lets the scroll view handle the touch as usual.
		        if(event.getAction() == 1){
		            scroll.startScrollerTask();
		        }
		        return false;
		    }});
		
		scroll.setOnScrollChangedListener(new MyHorizontalScrollViewPullToRefresh.OnScrollChangedListener() {		// PULL-TO-REFRESH
			@Override
			public void onScrollChanged() {
				Log.d("TV3","ScrollChanged");
				// The loading frame is shown before the load check and hidden again in
				// onPostExecute only after a non-empty result.
				framePullToRefresh.setVisibility(View.VISIBLE);
				if (!isLoadingData) {
					if (NetworkStatus.isInternetConnectionAvailable(mContext)) {
						try { new DownloadXMLTask().execute(); }
						catch (Exception e) {}
					} else {
						// Unlike onResume, this alert is not limited by the preference flag, so
						// every scroll change made offline while no load runs shows it.
						showAlertDialog(getResources().getString(R.string.no_network_title),
								getResources().getString(R.string.no_network_text),
								getResources().getString(R.string.no_network_button));
					}
				} 
			}	
		});

		// Must run before any load completes, since updateDadesLlistat walks this list;
		// onPostExecute cannot run before onCreate returns.
		initTipusBlocs();
		
		// Open DataFramework
		try {
			DataFramework.getInstance().open(this, "cat.tv3.eng.tresac");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Cleared after the listeners are set up; no load can have started yet.
		isLoadingData = false;
	}
	
	// tipus de cada bloc, en ordre
	private void initTipusBlocs() {
		// Blocks are added to the container in this order, so the fourth block is the only type-2
		// block.
		arrayTipusBlocs = new ArrayList<Integer>();
		arrayTipusBlocs.add(BLOC_TIPUS_1);
		arrayTipusBlocs.add(BLOC_TIPUS_1);
		arrayTipusBlocs.add(BLOC_TIPUS_1);
		arrayTipusBlocs.add(BLOC_TIPUS_2);
		arrayTipusBlocs.add(BLOC_TIPUS_1);
		arrayTipusBlocs.add(BLOC_TIPUS_1);
		arrayTipusBlocs.add(BLOC_TIPUS_1);
		arrayTipusBlocs.add(BLOC_TIPUS_1);
		arrayTipusBlocs.add(BLOC_TIPUS_1);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		TrackingHelper.startActivity(this);
		
		// Load videos only if not loaded yet
		if ((arrayVideos == null) && !isLoadingData) {
			if (NetworkStatus.isInternetConnectionAvailable(this)) {
				pbLoading.setVisibility(View.VISIBLE);
				try { new DownloadXMLTask().execute(); } catch (Exception e) {}
			} else {
				// Once this flag has been committed as true, later offline resumes skip the alert;
				// nothing in this class sets it back to false.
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
	}

	/*
	 * @see Site Catalyst / Analytics
	 */
	@Override
	public void onPause() {
		super.onPause();
		TrackingHelper.stopActivity();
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
		// The click position is shifted down by one, so position 1 reads arrayVideos index 0.
		ElementLlistatVideos video = arrayVideos.get(position-1);
		obrirActivityDetallVideo(video);
	}
	
		
	/* =========================================================================================
	 * 							              			METODES ESPECIFICS TABLET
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
			// Same fill as the phone list: type, page 1 and 20 items go into the placeholders, and
			// "&id=$ID$" is removed.
			_url = (_url.replace("$TYPE$", strTipusLlistat).
					replace("$PAGE$", "1").replace("$ITEMS$", "20").
					replace("&id=$ID$", ""));
		}

		// Runs inside doInBackground, so the parse stays off the main thread.
		ArrayList<ElementLlistatVideos> arrayElements = XmlParser.getElementsLlistatVideos(this, _url);
		return arrayElements;
	}
	
	
	/*
	 * reparteix els elements pels blocs de videos i es crea per a cada bloc un fragment
	 */
	public void updateDadesLlistat() {
		//ArrayList contenidor trozos de 5 elementos
		int intElementActual = 0;
		// intElementActual and intElementsMostrats move together, since each block copies exactly
		// intElementsNous items from the current index.
		int intElementsMostrats = 0;
		int intElementsNous = 0;
		
		//aixo crea el bloc de pull-to-refresh
		if (framePullToRefresh == null) {
			// On the first non-empty load, the loading frame is added before any block, so it
			// comes first in the container.
			addPullToRefresh();
		}
		
		// Worked case with 12 videos: block 0 takes items 0 to 4, block 1 takes 5 to 9, block 2 is
		// cut to 12 - 10 = 2 items (10 and 11), and from block 3 on the count is 0, so those
		// blocks get no fragment.
		for (int i = 0; i < arrayTipusBlocs.size(); i++) {
			// genera el nombre d'elements que ha de contenir aquest bloc
			if (arrayTipusBlocs.get(i) == BLOC_TIPUS_1) {
				intElementsNous = BLOC_TIPUS_1_NUM_ELEMENTS;
			} else if (arrayTipusBlocs.get(i) == BLOC_TIPUS_2) {
				intElementsNous = BLOC_TIPUS_2_NUM_ELEMENTS;
			}
		
			// control comprovant si el nombre d'elements sobrepassa el maxim de la galeria
			if ((intElementsMostrats + intElementsNous) >= arrayVideos.size()) {
				// Because the test is >=, an exact fit also lands here but keeps its count; with
				// 10 videos, block 1 computes 10 - 5 = 5 as before.
				intElementsNous = arrayVideos.size() - intElementsMostrats; 
			}
			// ArrayList contenidor d'aquests <noves> elements
			ArrayList<ElementLlistatVideos> arrayItemsToShow = new ArrayList<ElementLlistatVideos>();
			// omple el bucle amb els seguents <VIDEOSPORBLOC> elements
			for (int j = 0; j < intElementsNous; j++) {
				arrayItemsToShow.add(arrayVideos.get(intElementActual));
				intElementActual ++;
			}
			// actualitza numero elements mostrats
			intElementsMostrats = intElementsMostrats + intElementsNous;

			// A block frame from an earlier load is taken out before the block is rebuilt.
			View frameAnterior = layoutContenidorBlocs.findViewById(i+2);
			if (frameAnterior != null) {
				layoutContenidorBlocs.removeView(frameAnterior);
			}
			// Empty blocks get no frame or fragment.
			if (arrayItemsToShow.size() > 0) { // avoid error on last block
				crearFragment(arrayTipusBlocs.get(i), 
						arrayItemsToShow, (i+2));
			}
		}
	}
	private void addPullToRefresh() {
		// Id 1 keeps the loading frame apart from block ids, which start at 2.
		crearFragment(BLOC_TIPUS_LOADING, null, 1);
	}
	
	// funcio que relaciona els nous ArrayList de elementLlistatVideos amb el fragment que toca
	private void crearFragment(int _tipusBloc, ArrayList<ElementLlistatVideos> _arrayElements, int _posBloc) {		
		// FRAGMENTS
		// Creamos un FrameLayout y le posemos el fragment dentro
		FrameLayout frame = new FrameLayout(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
			    LinearLayout.LayoutParams.WRAP_CONTENT,
			    LinearLayout.LayoutParams.MATCH_PARENT);
		// Each frame takes its content's width and fills the container's height, so blocks line up
		// side by side in the horizontal scroll.
		frame.setLayoutParams(lp);
		// The id is the block position, so the fragment transaction and the later findViewById in
		// updateDadesLlistat can find this frame.
		frame.setId(_posBloc);
		
		// Begin the transaction
		if (_tipusBloc == BLOC_TIPUS_1) {
			// creem un fragment del tipus que toqui segons la tipologia que se li digui al crear
			VideoListBlocType1Fragment fragment = new VideoListBlocType1Fragment();
			Bundle b = new Bundle();
			// The block's slice goes to the fragment under "arrayElements"; putParcelableArrayList
			// requires ElementLlistatVideos to be Parcelable.
			b.putParcelableArrayList("arrayElements", _arrayElements);
			fragment.setArguments(b);
			// The commit is scheduled rather than run at once, so the frame added on the next line
			// is in the layout before the manager looks up its id. commitAllowingStateLoss also
			// lets the commit happen after state has been saved.
			getSupportFragmentManager().beginTransaction().replace(frame.getId(), fragment).commitAllowingStateLoss();
			layoutContenidorBlocs.addView(frame);
		}
		else if (_tipusBloc == BLOC_TIPUS_2){
			// creem un fragment del tipus que toqui segons la tipologia que se li digui al crear
			VideoListBlocType2Fragment fragment = new VideoListBlocType2Fragment();
			Bundle b = new Bundle();
			b.putParcelableArrayList("arrayElements", _arrayElements);
			fragment.setArguments(b);
			getSupportFragmentManager().beginTransaction().replace(frame.getId(), fragment).commitAllowingStateLoss();
			layoutContenidorBlocs.addView(frame);
		}
		else if (_tipusBloc == BLOC_TIPUS_LOADING){
			// creem un fragment del tipus que toqui segons la tipologia que se li digui al crear
			framePullToRefresh = new FrameLayout(this);
			LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
			framePullToRefresh.setLayoutParams(lp2);
			framePullToRefresh.setId(_posBloc);
			VideoListLoadingFragment fragmentLoading = new VideoListLoadingFragment();
			getSupportFragmentManager().beginTransaction().replace(framePullToRefresh.getId(), fragmentLoading).commitAllowingStateLoss();
			// Hidden until a scroll change reveals it.
			framePullToRefresh.setVisibility(View.GONE);
			layoutContenidorBlocs.addView(framePullToRefresh);
		}
	}
	
	
	
	/*
	 * Obrim una nova Activity amb el detall del video
	 */
	private void obrirActivityDetallVideo(ElementLlistatVideos video) {
		// Starts VideoDetailActivityTablet
		Intent i = new Intent(this, VideoDetailActivityTablet.class);
        
        // Creates data we want to pass
		Bundle b = new Bundle();
        // Fixed keys read back by the tablet detail activity; PreviousIsHome is always true from
        // this screen.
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
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(strAlertTitle);
		alertDialog.setMessage(strAlertText);
		// The positive button's listener does nothing, so pressing it only closes the dialog.
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, strAlertButtonText, new DialogInterface.OnClickListener() {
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

		private ArrayList<ElementLlistatVideos> localList;

		@Override
		protected void onPreExecute() {
			localList = new ArrayList<ElementLlistatVideos>();
			// Set before doInBackground starts, so a scroll change that arrives during the load
			// sees it and does not start another task.
			isLoadingData = true;
		}

		@Override
		protected ArrayList<ElementLlistatVideos> doInBackground(Void... urls) {
			try {
				localList = getDadesLlistat();
				// A cancel during the parse discards the result.
				if (isCancelled()) {
					localList = null;
				}
			} catch (Exception ex) {
				// Any failure becomes null, so the current blocks stay as they are.
				localList = null;
				Log.d("TV3", "Exception during refresh:", ex);
			}

			return localList;
		}

		@Override
		protected void onPostExecute(ArrayList<ElementLlistatVideos> arrayElements) {
			// Only a non-empty result rebuilds the blocks and hides the loading frame; a null or
			// empty result leaves both as they are, so a failed first load lets the next onResume
			// retry.
			if ((arrayElements != null) && !arrayElements.isEmpty()) {
				arrayVideos = arrayElements;
				// actualitza les dadesLlistat amb la llista carregada
				updateDadesLlistat();
				framePullToRefresh.setVisibility(View.GONE);
			}
			isLoadingData = false;
			// The spinner is hidden in every case, including a failed load.
			pbLoading.setVisibility(View.INVISIBLE);
		}

		@Override
		protected void onCancelled() {
			// The flag is cleared so that a later scroll change or resume can start a new load.
			isLoadingData = false;
		}
		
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
			if (String.valueOf(i).length() < 2) {
				strResultat += "0" + String.valueOf(i);
			} else {
				strResultat += String.valueOf(i);
			}
			return strResultat;
		}
	}	
}
