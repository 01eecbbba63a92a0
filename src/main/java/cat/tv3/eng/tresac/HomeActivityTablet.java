/*
 * Runs the tablet home screen, with four tabs: featured videos, most viewed, favourites and an A–Z
 * programme index that has on-air and archive lists. Content is downloaded in AsyncTasks and laid
 * out as horizontal rows of fragment blocks. A tab tap goes through seleccionarSeccio, which
 * reloads ads, paints the tabs, hides all content and calls initSeccio; initSeccio either starts a
 * download or shows data already loaded. Each task's onPostExecute then calls the matching
 * updateDades method, which cuts the list into blocks and adds one FrameLayout per block. Shared
 * loaded and loading flags stop the featured, most-viewed and on-air lists from being fetched
 * again while loading or once loaded. The options menu fills live-channel items from downloaded
 * logos and shows some dialogs only after an interstitial ad.
 */
package cat.tv3.eng.tresac;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cat.tv3.eng.tresac.Classes.MultiScreenCompatManager;
import cat.tv3.eng.tresac.Classes.MyObservableHorizontalScrollView;
import cat.tv3.eng.tresac.Classes.NetworkStatus;
import cat.tv3.eng.tresac.Classes.ScrollViewListener;
import cat.tv3.eng.tresac.Classes.Utils;
import cat.tv3.eng.tresac.Classes.classesBase.Canal;
import cat.tv3.eng.tresac.Classes.classesBase.ElementLlistatProgrames;
import cat.tv3.eng.tresac.Classes.classesBase.ElementLlistatVideos;
import cat.tv3.eng.tresac.Classes.classesBase.EnDirecteCanal;
import cat.tv3.eng.tresac.Classes.classesBase.PreferitDetails;
import cat.tv3.eng.tresac.Fragments.AboutFragment;
import cat.tv3.eng.tresac.Fragments.AlertListFragment;
import cat.tv3.eng.tresac.Fragments.PodcastListFragment;
import cat.tv3.eng.tresac.Fragments.PreferitListBlocType1Fragment;
import cat.tv3.eng.tresac.Fragments.PreferitListBlocType2Fragment;
import cat.tv3.eng.tresac.Fragments.ProgramListBlocFragment;
import cat.tv3.eng.tresac.Fragments.VideoListBlocType1Fragment;
import cat.tv3.eng.tresac.Fragments.VideoListBlocType2Fragment;
import cat.tv3.eng.tresac.Fragments.VideoListLoadingFragment;
import cat.tv3.eng.tresac.actionBarCompat.ActionBarHomeActivity;
import cat.tv3.eng.tresac.objects.TV3Application;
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

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Acts as the click listener for every tab, letter and on-air/archive button registered in
 * initControls, and as the ScrollViewListener of the on-air programme scroll.
 */
public class HomeActivityTablet extends ActionBarHomeActivity implements View.OnClickListener, ScrollViewListener
{
	/**
	 * Filled only by loadFragment, which appends each fragment it commits.
	 */
	private final ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	
	/**
	 * Set to this in onCreate; pintarBoto, initSeccio's network checks and the programme tasks
	 * read resources through it.
	 */
	private Context mContext;
	private Resources mResources;
	/**
	 * Stored by onCreateOptionsMenu before the live-channel download starts, because
	 * updateLiveChannels later sets icons on items of this menu.
	 */
	private Menu menu = null;	
	
	// LAYOUTS
	private LinearLayout layoutContenidorBlocsDestacats = null;
	/**
	 * Outer scroll of the featured row; mostrarSeccio shows it only for section 0. Its inner
	 * LinearLayout receives the pull-to-refresh frame with id 1, then block frames with ids from 2
	 * upwards.
	 */
	private HorizontalScrollView scrollDestacats = null;
	
	/**
	 * Most-viewed container: the pull-to-refresh frame gets id 1001 and the blocks get 1002 to
	 * 1011, one per entry of arrayTipusBlocsMesVistos.
	 */
	private LinearLayout layoutContenidorBlocsMesvistos = null;
	private HorizontalScrollView scrollMesvistos = null;
	
	/**
	 * Favourites container, emptied with removeAllViews before each rebuild because favourites are
	 * rebuilt on every visit to the tab; block frame ids start at 2000.
	 */
	private LinearLayout layoutContenidorBlocsPreferits = null;
	private HorizontalScrollView scrollPreferits = null;
	
	/**
	 * Wraps the on-air/archive toggle, the letter index and both programme scrolls; section 3
	 * shows or hides it as one unit.
	 */
	private LinearLayout layoutSeccioProgrames = null;
	/**
	 * On-air blocks (frame ids from 3001) and archive blocks (ids from 4000) live in separate
	 * containers; crearFragmentPrograma picks the container by id.
	 */
	private LinearLayout layoutBlocsEmissio = null;
	private LinearLayout layoutBlocsArxiu = null;
	/**
	 * Observable scroll views; only the on-air one gets this activity as its listener, so only
	 * scrolling it clears the letter highlight.
	 */
	private MyObservableHorizontalScrollView scrollEmissio = null;
	private MyObservableHorizontalScrollView scrollArxiu = null;
	
	/**
	 * One spinner shared by every section; many paths set it visible, and the update methods and
	 * task callbacks hide it again.
	 */
	private ProgressBar pbLoading = null;
	/**
	 * Shown by mostrarSeccio and updateDadesLlistatPreferits when the favourites list is null or
	 * empty.
	 */
	private TextView txtNoPreferits = null;
	/**
	 * Shown by initSeccio when a section has nothing loaded and the network check fails; hidden
	 * again on the next successful path.
	 */
	private TextView txtNoConnexio = null;
	
	/**
	 * Repainted together by pintarBoto, so only the tab passed to it has the selected background
	 * and red text.
	 */
	private Button botoTabDestacats = null;
	private Button botoTabMesvistos = null;
	private Button botoTabPreferits = null;
	private Button botoTabProgrames = null;
	
	/**
	 * Toggle between the on-air and archive programme lists; setSelectedButtonProgrames paints the
	 * active side red with white text.
	 */
	private Button btEmissio = null;
	private Button btArxiu = null;
	
	/**
	 * Letter-group index buttons. activarDesactivarBotonsIndex enables each one only when its
	 * group key, for instance AB, exists in the current section map; marcarLletraSeleccionada
	 * highlights one of them.
	 */
	private TextView btAltres = null;
	private TextView btAB = null;
	private TextView btCD = null;
	private TextView btE = null;
	private TextView btFG = null;
	private TextView btHIJK = null;
	private TextView btL = null;
	private TextView btMNOP = null;
	private TextView btQRS = null;
	private TextView btTU = null;
	private TextView btVWXYZ = null;
	
	/**
	 * Set by the update methods once blocks are built; initSeccio then shows the section instead
	 * of downloading again.
	 */
	private Boolean destacatsLoaded = false;
	private Boolean mesvistosLoaded = false;
	private Boolean preferitsLoaded = false;
	private Boolean programesEmissioLoaded = false;
	private Boolean programesArxiuLoaded = false;
	/**
	 * Set in each download's onPreExecute and cleared in onPostExecute or onCancelled; initSeccio
	 * will not start a second download while one is set.
	 */
	private Boolean isLoadingDestacats = false;
	private Boolean isLoadingMesVistos = false;
	private Boolean isLoadingPreferits = false;
	/**
	 * Set when an interstitial reports state type 2 or fails to load.
	 */
	private Boolean isPubliFinished = false;
	/**
	 * Set by the interstitial close button and reset at the start of initInterstitial; while it is
	 * true, the dialog that would follow the ad is not shown.
	 */
	private Boolean isCancelled = false;

	/**
	 * Lists as delivered by the downloads; the programme lists are later replaced by copies that
	 * include separator entries.
	 */
	private ArrayList<PreferitDetails> arrayPreferits = null;
	private ArrayList<ElementLlistatVideos> arrayDestacats = null;
	private ArrayList<ElementLlistatVideos> arrayMesVistos = null;
	private ArrayList<ElementLlistatProgrames> arrayProgramesEmissio = null; //Totes les lletres
	private ArrayList<ElementLlistatProgrames> arrayProgramesArxiu = null; //Totes les lletres

	/**
	 * Live channels parsed from the channel-list XML, and the channels whose logo was downloaded
	 * and decoded; DownloadImageTask appends to the second list.
	 */
	private ArrayList<EnDirecteCanal> arrayDirectes = new ArrayList<EnDirecteCanal>();
	private ArrayList<EnDirecteCanal> arrayDirectesAmbLogo = new ArrayList<EnDirecteCanal>();
	
    // Creo les variables dinameques de tipusBloc 1 i 2 pels destacats i els mes vistos
	private int BLOC_TIPUS_1 = 1;
	/**
	 * Block type codes compared with the entries of the per-section type lists; 99 marks the
	 * hidden pull-to-refresh frame created once per video row.
	 */
	private int BLOC_TIPUS_2 = 2;
	private int BLOC_TIPUS_LOADING = 99;
	/**
	 * Ordered block-type lists: featured holds four type 1 entries, most viewed ten type 2
	 * entries, and favourites is rebuilt to fit the current count.
	 */
	private ArrayList<Integer> arrayTipusBlocsDestacats;
	private ArrayList<Integer> arrayTipusBlocsMesVistos;
	private ArrayList<Integer> arrayTipusBlocsPreferits;

	// Creo le variables d'identificacio de les seccions a carregar
	private int DESTACATS = 0;
	/**
	 * Section ids used by seleccionarSeccio, pintarBoto, initSeccio, mostrarSeccio and
	 * ocultarSeccio; they must match the literal case labels 0 to 3 in those switches and in
	 * initPubli.
	 */
	private int MES_VISTOS = 1;
	private int PREFERITS = 2;
	private int PROGRAMES = 3;

	/**
	 * Argument of the last initPubli call, either a section id or a programme button's view id;
	 * onResume reloads ads for it when it is non-null.
	 */
	private Integer lastListType;

	/**
	 * Read by onResume to send the podcast tracking event instead of the list event; onResume
	 * clears it after tracking.
	 */
	public boolean podcastOpened = false;
    /**
     * Which programme list is active. initPubli, scrollToCharacter and the Programes tab tracking
     * read these; the on-air and archive button handlers always set one true and the other false.
     */
    public boolean isEmissioActive ;
    public boolean isArxiuActive ;
	
	/**
	 * Adobe measurement instance, refreshed in onResume and passed to the dialog fragments opened
	 * after an interstitial.
	 */
	private ADMS_Measurement _measure;
	/**
	 * Current list type: a resource value for featured, most viewed, favourites, on air or
	 * archive, or the literal enEmissio or enArxiu set by the Programes tab. It feeds tracking,
	 * the dialog fragments, the listTypeOrigin argument of programme fragments, and the
	 * scroll-view choice in scrollToCharacter.
	 */
	public String strTipusLlistatProgrames;
	
	//paging x programes
	private int NUM_PROGRAMES_BLOC = 4;
	
    //progra a emissio
	public boolean isLoadingProgramesEmissio = false;
	
    //progra a l'arxiu
	public boolean isLoadingProgramesArxiu = false;
	
	XmlParser parser;


	/**
	 * Hidden frames holding a VideoListLoadingFragment, created the first time each video row is
	 * built; a null value is what tells the update methods to create them.
	 */
	private FrameLayout framePullToRefreshDestacats;
	private FrameLayout framePullToRefreshMesvistos;
	
	//SMART ADSERVER
	private SASBannerView mAdBannerViewInf;
	/**
	 * Replaced by a new SASInterstitialView on every section change, on/archive toggle and
	 * menu-driven interstitial, so listeners are attached to the current instance each time.
	 */
	private SASInterstitialView mAdInterstitialView;
	/**
	 * Keeps initPubli from attaching its banner state listener more than once per activity
	 * instance.
	 */
	private boolean isBannerListenerAdded = false;
	
	//FLURRY
	@Override
	public void onStart()
	{
		super.onStart();
		// The Flurry session spans onStart to onStop.
		FlurryAgent.onStartSession(this);
	}
	
	@Override
	public void onStop()
	{
		Log.d("onStop", "tv3way");
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
	
	@Override
	public void onPause()
	{
		Log.d("onPause", "tv3way");
		super.onPause();
		// Stops Adobe activity tracking, paired with TrackingHelper.startActivity in onResume.
		TrackingHelper.stopActivity();
		
		if (isLoadingProgramesArxiu) {
			new DownloadProgramesArxiuTask().cancel(false);
		}
		if (isLoadingProgramesEmissio) {
			new DownloadProgramesEmissioTask().cancel(false);
		}
	}
	
    @Override
	public void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        
        // lastListType starts null and is only set inside initPubli, so onResume reloads ads only
        // after some ad request has been made.
        lastListType = null;
        setContentView(R.layout.main_tablet);
        
        mResources = this.getResources();
        mContext = this;
        
		//Initialize cache
        try {
			// Opens the DataFramework store before any section loads; onDestroy closes it. A
			// failure is only printed and start-up continues.
			DataFramework.getInstance().open(this, "cat.tv3.eng.tresac");
		} catch (Exception e) {
			e.printStackTrace();
		}
        // Must run before seleccionarSeccio, which paints and toggles the views that initControls
        // looks up.
        initControls();
        
        //Seleccionar el primer tab i carregar-lo
        seleccionarSeccio(0);
		
		// Set after the first section is selected, replacing the on-air type that initControls
		// stored, so onResume tracks the featured list first.
		strTipusLlistatProgrames = this.getResources().getString(R.string.TIPUS_LLISTAT_DESTACATS);
	}
    

	@Override
	public void onResume()
	{
		Log.d("onResume", "tv3way");		
		super.onResume();
		TrackingHelper.startActivity(this) ;
		
		// Repeats the last ad request only if an earlier initPubli call recorded one.
		if (lastListType != null) {
			initPubli(lastListType);
		}

		Log.d("resume", "sitecatalyst : "+ strTipusLlistatProgrames);
		
	    _measure = ADMS_Measurement.sharedInstance(getApplication());

	    // Tracking choice: any type other than favourites, with no podcast flag, sends a home
	    // event; the podcast flag comes next; otherwise the favourites event is sent. Example:
	    // after the Favourites tab the type equals TIPUS_LLISTAT_FAVORITS and podcastOpened is
	    // false, so trackFavoritesList runs.
	    if (!strTipusLlistatProgrames.equalsIgnoreCase(this.getResources().getString(R.string.TIPUS_LLISTAT_FAVORITS)) && !podcastOpened )
	    	TrackingHelper.trackHome(_measure, strTipusLlistatProgrames);
	    else if (podcastOpened)
	    	TrackingHelper.trackHomePodcast(_measure);
	    else
	    	TrackingHelper.trackFavoritesList(_measure);

	    // Cleared so the podcast event is sent once per opening.
	    podcastOpened = false ;
	    
		// The no-connection alert appears only while the stored flag is false; this class only
		// ever writes true to it, here and in the menu handlers.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		boolean alertaConnexioMostrada = prefs.getBoolean(mResources.getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), false);
		
		if (!NetworkStatus.isInternetConnectionAvailable(this) && !alertaConnexioMostrada){
	        //Informar de la manca de connexio
	    	showAlertDialog(mResources.getString(R.string.no_network_title), mResources.getString(R.string.no_network_text), mResources.getString(R.string.no_network_button));	    	
			// Stored right after the dialog, so later resumes without a network stay silent.
			prefs.edit().putBoolean(mResources.getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true).commit();
		}
		
	}
	

	/**
	 * Requests the bottom banner and an interstitial for the ad page that matches listType.
	 * listType is either a section id from 0 to 3 or the view id of the on-air or archive button.
	 * The banner callbacks resize it on the UI thread: expanded height on success, zero on
	 * failure. Site and format ids are read as strings and parsed with Integer.valueOf, so a
	 * non-numeric resource throws.
	 */
	private void initPubli(Integer listType) {

		//Load publi depending on screen
		lastListType = listType;

		String PUBLI_PAGE_ID = null;
		String PUBLI_SITE_ID = getResources().getString(R.string.PUBLI_SITE_ID_Tablet);

		switch (listType) {

			case 0:
				PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_Tablet_AvuiDestaquem);
				break;

			case 1:
				PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_Tablet_ElsMesVistos);
				break;

			case 2:
				PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_Tablet_Preferits);
				break;

			case 3:
				// With neither list flag set, the page id stays null.
				if (isEmissioActive) { 
					PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_Tablet_ProgramaAzEmissio);
				} else if (isArxiuActive) { 
					PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_Tablet_ProgramaAzArxiu);
				}
				break;

			// These ids come from onClick for the on-air and archive buttons; Android resource ids
			// are large values, so they do not collide with the section cases 0 to 3.
			case R.id.bt_programes_emissio: PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_Tablet_ProgramaAzEmissio);			
				break;

			case R.id.bt_programes_arxiu: PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_Tablet_ProgramaAzArxiu);		
				break;
			default:
				break;
		}

		// Layout changes in both callbacks are posted with runOnUiThread, so they run on the UI
		// thread whichever thread delivers the response.
		mAdBannerViewInf.loadAd(Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Inf)), true, "", new SASAdView.AdResponseHandler() {
			@Override
			public void adLoadingCompleted(SASAdElement adElement) {
				Log.d("TV3", "AD LOADING COMPLETED");
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();

						// The expanded height comes from a resource pixel value passed through
						// Utils.convertPixelsToDps before it is used as the layout height.
						params.height = Utils.convertPixelsToDps(HomeActivityTablet.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));

						mAdBannerViewInf.setLayoutParams(params);
					}
				});
			}

			@Override
			public void adLoadingFailed(Exception e) {
				Log.d("TV3", "AD LOADING FAILED");
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
						// A failed load collapses the banner to zero height, so it takes no space
						// below the content.
						params.height = 0;	
						mAdBannerViewInf.setLayoutParams(params);
					}
				});
			}
		});

		// The state listener is attached once; later calls only reload the ad.
		if (!isBannerListenerAdded) {
		isBannerListenerAdded = true;
		mAdBannerViewInf.addStateChangeListener(new SASAdView.OnStateChangeListener() {
		           @Override
		           public void onStateChanged(final SASAdView.StateChangeEvent event) {
		                  // State type 0 restores the expanded height, types 1 and 2 collapse the
		                  // banner, and any other type leaves the layout unchanged.
		                  switch (event.getType()) {
		                  case 0:
		                  //Fix view size to match expanded size value.
		                  	runOnUiThread(new Runnable() {

		                  		@Override
		                  		public void run() {
		                  			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
		                  			params.height = Utils.convertPixelsToDps(HomeActivityTablet.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
		                  			mAdBannerViewInf.setLayoutParams(params);
		                  		}
		                  	});
		                  	break;
		                  //Hide view.
		                  case 1:
		                  	runOnUiThread(new Runnable() {

		                  		@Override
		                  		public void run() {
		                  			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
		                  			params.height = 0;	 															
		                  			mAdBannerViewInf.setLayoutParams(params);
		                  		}
		                  	});
		                  	break;
		                  //Hide view.
		                  case 2:
		                  	runOnUiThread(new Runnable() {

		                  		@Override
		                  		public void run() {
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

		}

		// The interstitial for the same page is loaded without a response handler, so its result
		// changes no layout here.
		mAdInterstitialView.loadAd(Integer.valueOf(PUBLI_SITE_ID),  PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Intersticial)), true, "");

	}

	/**
	 * Creates a fresh interstitial for one of three menu items and opens the matching dialog
	 * fragment (alerts, podcasts or about) once the ad reaches state type 2 or fails to load. The
	 * close button only sets isCancelled, which stops that dialog from opening. Any other option
	 * id does nothing.
	 */
	private void initInterstitial(Integer option) {
		// Reset so that a close tap on an earlier interstitial does not hide this dialog.
		isCancelled = false;

		String PUBLI_PAGE_ID = null;
		String PUBLI_SITE_ID = getResources().getString(R.string.PUBLI_SITE_ID_Tablet);

		switch (option) {

		case R.id.opcio5:
			PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_Tablet_Alertes);
			// A new instance per request means no listener from an earlier request is attached to
			// it.
			mAdInterstitialView = new SASInterstitialView(mContext);

			//Faig que al tancar-se es canvii la bandera a que ha acabat la publi
			mAdInterstitialView.addStateChangeListener(new SASAdView.OnStateChangeListener() {
			@Override
			public void onStateChanged(SASAdView.StateChangeEvent event) {
				// State type 2 is the only event acted on; the dialog opens from this listener
				// unless the close button was pressed first.
				if(event.getType() == 2) {

					isPubliFinished = true;
					if (!isCancelled) {
						AlertListFragment alertesFragment = AlertListFragment.newInstance(_measure,strTipusLlistatProgrames);
						alertesFragment.show(getSupportFragmentManager(), "dialog");
					}
					}
				}
			});

			//Activem la funcionalitat ICloseButton per poder pulsar el botó de tancar l'interstitial.
			mAdInterstitialView.addCloseButton(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				// Aqui iria la acción de cerrar.
					isCancelled = true;

				}
			});

			mAdInterstitialView.loadAd(Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Intersticial)), true, "", new SASAdView.AdResponseHandler() {
				@Override
				public void adLoadingCompleted(SASAdElement adElement) {
					// Success only logs; the dialog waits for the state listener.
					Log.d("TV3", "AD LOADING COMPLETED");
					runOnUiThread(new Runnable() {

						@Override
						public void run() {                  
				        }
					});
				}

				@Override
				public void adLoadingFailed(Exception e) {
					Log.d("TV3", "AD LOADING FAILED");
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// On failure there is no ad to wait for, so the dialog opens at once
							// unless the close button was pressed.
							isPubliFinished = true;
							if (!isCancelled) {
								AlertListFragment alertesFragment = AlertListFragment.newInstance(_measure,strTipusLlistatProgrames);
								alertesFragment.show(getSupportFragmentManager(), "dialog");
							}
							}
					});
				}
				});
			break;
		case R.id.opcio3:
			// Same flow as the alerts case, opening the podcast list instead.
			PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_Tablet_Podcast);
			mAdInterstitialView = new SASInterstitialView(mContext);

			//Faig que al tancar-se es canvii la bandera a que ha acabat la publi
			mAdInterstitialView.addStateChangeListener(new SASAdView.OnStateChangeListener() {
			@Override
			public void onStateChanged(SASAdView.StateChangeEvent event) {
				if(event.getType() == 2) {

					isPubliFinished = true;
					if (!isCancelled) {
						PodcastListFragment newFragment = PodcastListFragment.newInstance(_measure,strTipusLlistatProgrames);
						newFragment.show(getSupportFragmentManager(), "dialog");
						
						Log.d("dialog", "tv3way") ;
					
					}
					}
				}
			});

			//Activem la funcionalitat ICloseButton per poder pulsar el botó de tancar l'interstitial.
			mAdInterstitialView.addCloseButton(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				// Aqui iria la acción de cerrar.
					isCancelled = true;

				}
			});

			mAdInterstitialView.loadAd(Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Intersticial)), true, "", new SASAdView.AdResponseHandler() {
				@Override
				public void adLoadingCompleted(SASAdElement adElement) {
					Log.d("TV3", "AD LOADING COMPLETED");
					runOnUiThread(new Runnable() {

						@Override
						public void run() {                  
				        }
					});
				}

				@Override
				public void adLoadingFailed(Exception e) {
					Log.d("TV3", "AD LOADING FAILED");
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							isPubliFinished = true;
							if (!isCancelled) {
							PodcastListFragment newFragment = PodcastListFragment.newInstance(_measure,strTipusLlistatProgrames);
							newFragment.show(getSupportFragmentManager(), "dialog");
							}
							}
					});
				}
				});
			break;
		case R.id.opcio10:
			// Same flow again, opening the about screen.
			PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_Tablet_About);
			mAdInterstitialView = new SASInterstitialView(mContext);

			//Faig que al tancar-se es canvii la bandera a que ha acabat la publi
			mAdInterstitialView.addStateChangeListener(new SASAdView.OnStateChangeListener() {
			@Override
			public void onStateChanged(SASAdView.StateChangeEvent event) {
				if(event.getType() == 2) {

					isPubliFinished = true;
					if (!isCancelled) {
						AboutFragment aboutFragment = AboutFragment.newInstance(_measure,strTipusLlistatProgrames);
						aboutFragment.show(getSupportFragmentManager(), "dialog");
					}
					}
				}
			});

			mAdInterstitialView.addCloseButton(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				// Aqui iria la acción de cerrar.
					isCancelled = true;

				}
			});

			mAdInterstitialView.loadAd(Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Intersticial)), true, "", new SASAdView.AdResponseHandler() {
				@Override
				public void adLoadingCompleted(SASAdElement adElement) {
					Log.d("TV3", "AD LOADING COMPLETED");
					runOnUiThread(new Runnable() {

						@Override
						public void run() {                  
				        }
					});
				}

				@Override
				public void adLoadingFailed(Exception e) {
					Log.d("TV3", "AD LOADING FAILED");
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							isPubliFinished = true;
							if (!isCancelled) {
								AboutFragment aboutFragment = AboutFragment.newInstance(_measure,strTipusLlistatProgrames);
								aboutFragment.show(getSupportFragmentManager(), "dialog");
							}
							}
					});
				}
				});
			break;
		default:
			break;
		}
	}
	
	@Override
    protected void onDestroy() 
    {
	    // Releases both ad views, then closes the DataFramework store opened in onCreate.
	    super.onDestroy();
	    
	    //Destroy homepage ad
	    mAdBannerViewInf.onDestroy();
	    mAdInterstitialView.onDestroy();
	    
        //Close cache
        DataFramework.getInstance().close();
    }
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}
	
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
	}
    //BACK BUTTON BEHAVIOUR
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The search key collapses the banner and Back finishes the activity. Every key returns
		// false, which leaves the event unhandled so the framework's default handling still runs.
		if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			if (this.mAdBannerViewInf != null) {
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();

            	params.height = 0;	
				
				mAdBannerViewInf.setLayoutParams(params);
            }
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;
	}

	/**
	 * Central click handler. Tabs call seleccionarSeccio, then set strTipusLlistatProgrames and
	 * send tracking. Letter buttons scroll the visible programme list and highlight the tapped
	 * letter. The on-air and archive toggle rebinds the ad views, reloads ads when enabled and
	 * switches lists.
	 */
	public void onClick(View v)
	{
		ADMS_Measurement _measure = ADMS_Measurement.sharedInstance(getApplication());
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		//Busc a la llista de preferencies la de la key i false si no existeix
		boolean isPubliEnabled = prefs.getBoolean(mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA), false);

		switch (v.getId()) {
		// Definir sitecatalyst variables
		case R.id.homeDestacatsButton: 
				seleccionarSeccio(DESTACATS);
				// Set after seleccionarSeccio so that the tracking call below reports the new tab.
				strTipusLlistatProgrames = this.getResources().getString(R.string.TIPUS_LLISTAT_DESTACATS);
				
				TrackingHelper.trackHome(_measure, strTipusLlistatProgrames);

				break;
			case R.id.homeMesVistosButton: 
				seleccionarSeccio(MES_VISTOS);
				strTipusLlistatProgrames = this.getResources().getString(R.string.TIPUS_LLISTAT_MESVISTOS);

				TrackingHelper.trackHome(_measure, strTipusLlistatProgrames);

				break;
			case R.id.homePreferitsButton: 
				seleccionarSeccio(PREFERITS);
				strTipusLlistatProgrames = this.getResources().getString(R.string.TIPUS_LLISTAT_FAVORITS);

				TrackingHelper.trackFavoritesList(_measure);

				break;
			case R.id.homeProgramesButton: 
				seleccionarSeccio(PROGRAMES);

				// The Programes tab tracks the literal enEmissio or enArxiu, depending on which
				// list is active; showLlistatEmissio and showLlistatArxiu later overwrite the
				// field with resource values.
				if (isEmissioActive) { 
					strTipusLlistatProgrames = "enEmissio";
					TrackingHelper.trackHome(_measure, "enEmissio");
				} else if (isArxiuActive) {
	                strTipusLlistatProgrames = "enArxiu";
					TrackingHelper.trackHome(_measure, "enArxiu");
				}
				break;

			case R.id.bt_altres:
				// The string passed here must equal a group key from getPrimerCaracterGrup,
				// because scrollToCharacter searches for the separator id built from it.
				scrollToCharacter(getResources().getString(R.string.boto_altres));
				marcarLletraSeleccionada(btAltres);
				break;
				
			case R.id.bt_AB:
				scrollToCharacter(getResources().getString(R.string.boto_ab));
				marcarLletraSeleccionada(btAB);
				break;
				
			case R.id.bt_CD:
				scrollToCharacter(getResources().getString(R.string.boto_cd));
				marcarLletraSeleccionada(btCD);
				break;
				
			case R.id.bt_E:
				scrollToCharacter(getResources().getString(R.string.boto_e));
				marcarLletraSeleccionada(btE);
				break;	
				
			case R.id.bt_FG:
				scrollToCharacter(getResources().getString(R.string.boto_fg));
				marcarLletraSeleccionada(btFG);
				break;
				
			case R.id.bt_HIJK:
				scrollToCharacter(getResources().getString(R.string.boto_hijk));
				marcarLletraSeleccionada(btHIJK);
				break;
				
			case R.id.bt_L:
				scrollToCharacter(getResources().getString(R.string.boto_l));
				marcarLletraSeleccionada(btL);
				break;
				
			case R.id.bt_MNOP:
				scrollToCharacter(getResources().getString(R.string.boto_mnop));
				marcarLletraSeleccionada(btMNOP);
				break;
				
			case R.id.bt_QRS:
				scrollToCharacter(getResources().getString(R.string.boto_qrs));
				marcarLletraSeleccionada(btQRS);
				break;
				
			case R.id.bt_TU:
				scrollToCharacter(getResources().getString(R.string.boto_tu));
				marcarLletraSeleccionada(btTU);
				break;
				
			case R.id.bt_VWXYZ:
				scrollToCharacter(getResources().getString(R.string.boto_vwxyz));
				marcarLletraSeleccionada(btVWXYZ);
				break;

			case R.id.bt_programes_emissio:	

				// Old references are dropped, then the banner is looked up again and a fresh
				// interstitial is created before initPubli uses them.
				if(mAdBannerViewInf != null && mAdInterstitialView != null) {

					mAdBannerViewInf = null;
					mAdInterstitialView = null;
				}

				mAdBannerViewInf = (SASBannerView)findViewById(R.id.banner_inferior_home);
				mAdInterstitialView = new SASInterstitialView(this);

				if (isPubliEnabled) {
					// Passes the button's view id, which initPubli maps to the on-air ad page.
					initPubli(v.getId());
				}

				// Set before showLlistatEmissio, and before any later scrollToCharacter call, both
				// of which read these flags.
				isEmissioActive = true ;
				isArxiuActive = false ;
				
				// Clears any letter highlight when the list changes.
				marcarLletraSeleccionada(null) ;
				showLlistatEmissio();

				// showLlistatEmissio has just set strTipusLlistatProgrames to the on-air type, so
				// that value is what gets tracked.
				TrackingHelper.trackHome(_measure, strTipusLlistatProgrames);

				break;
			case R.id.bt_programes_arxiu:		

				if(mAdBannerViewInf != null && mAdInterstitialView != null) {

					mAdBannerViewInf = null;
					mAdInterstitialView = null;
				}

				mAdBannerViewInf = (SASBannerView)findViewById(R.id.banner_inferior_home);
				mAdInterstitialView = new SASInterstitialView(this);

				if (isPubliEnabled) {
					initPubli(v.getId());
				}
				
				isEmissioActive = false ;
				isArxiuActive = true ;

				marcarLletraSeleccionada(null) ;
				showLlistatArxiu();

				// showLlistatArxiu has just set the archive type, so that value is what gets
				// tracked.
				TrackingHelper.trackHome(_measure, strTipusLlistatProgrames);

				break;


			default: 
				break;
		}
	}

	/**
	 * Resets every letter button to the selector background with equal padding on all sides, then
	 * gives the passed button the selected background; a null argument only clears the highlight.
	 * Padding is reapplied after each background change because setBackgroundDrawable can replace
	 * padding with the drawable's own.
	 */
	private void marcarLletraSeleccionada(TextView _txtSelected) {
		btAltres.setBackgroundDrawable(getResources().getDrawable(R.drawable.tblt_index_programes_color_selector));
		btAB.setBackgroundDrawable(getResources().getDrawable(R.drawable.tblt_index_programes_color_selector));
		btCD.setBackgroundDrawable(getResources().getDrawable(R.drawable.tblt_index_programes_color_selector));
		btE.setBackgroundDrawable(getResources().getDrawable(R.drawable.tblt_index_programes_color_selector));
		btFG.setBackgroundDrawable(getResources().getDrawable(R.drawable.tblt_index_programes_color_selector));
		btHIJK.setBackgroundDrawable(getResources().getDrawable(R.drawable.tblt_index_programes_color_selector));
		btL.setBackgroundDrawable(getResources().getDrawable(R.drawable.tblt_index_programes_color_selector));
		btMNOP.setBackgroundDrawable(getResources().getDrawable(R.drawable.tblt_index_programes_color_selector));
		btQRS.setBackgroundDrawable(getResources().getDrawable(R.drawable.tblt_index_programes_color_selector));
		btTU.setBackgroundDrawable(getResources().getDrawable(R.drawable.tblt_index_programes_color_selector));
		btVWXYZ.setBackgroundDrawable(getResources().getDrawable(R.drawable.tblt_index_programes_color_selector));

		// One padding value in pixels, converted from 7 dp, is used for every button.
		int intNumPixels = Utils.convertDpsToPixels(this, 7);
		btAltres.setPadding(intNumPixels, intNumPixels, intNumPixels, intNumPixels);
		btAB.setPadding(intNumPixels, intNumPixels, intNumPixels, intNumPixels);
		btCD.setPadding(intNumPixels, intNumPixels, intNumPixels, intNumPixels);
		btE.setPadding(intNumPixels, intNumPixels, intNumPixels, intNumPixels);
		btFG.setPadding(intNumPixels, intNumPixels, intNumPixels, intNumPixels);
		btHIJK.setPadding(intNumPixels, intNumPixels, intNumPixels, intNumPixels);
		btL.setPadding(intNumPixels, intNumPixels, intNumPixels, intNumPixels);
		btMNOP.setPadding(intNumPixels, intNumPixels, intNumPixels, intNumPixels);
		btQRS.setPadding(intNumPixels, intNumPixels, intNumPixels, intNumPixels);
		btTU.setPadding(intNumPixels, intNumPixels, intNumPixels, intNumPixels);
		btVWXYZ.setPadding(intNumPixels, intNumPixels, intNumPixels, intNumPixels);

		if (_txtSelected != null) {
			_txtSelected.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_grup_lletres_programes_selected));
			_txtSelected.setPadding(intNumPixels, intNumPixels, intNumPixels, intNumPixels);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Stored before the download starts, because updateLiveChannels sets icons on this menu
		// when the logos arrive.
		this.menu = menu;
		// Starts the channel-list download each time the menu is created; its chain of tasks ends
		// in updateLiveChannels.
		new DownloadXMLLiveTask().execute();
		MenuInflater inflater = getMenuInflater();
		// API level 8 and above inflate home_menu; older devices inflate home_menu_no_directe
		// instead.
		if (Build.VERSION.SDK_INT >= 8)
			inflater.inflate(R.menu.home_menu, menu);
		else
			inflater.inflate(R.menu.home_menu_no_directe, menu);

	    return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Dispatches menu items: the programme grid activity, live channels through playDirecte after
	 * a network check, search, interstitial-gated dialogs, and links read from preferences. Every
	 * path ends in super.onOptionsItemSelected.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
		ADMS_Measurement _measure = ADMS_Measurement.sharedInstance(getApplication());
		Intent intent;
		
	    switch (item.getItemId()) {
	        case R.id.opcio6:
				intent = new Intent(this, GraellaActivityTablet.class);	
				intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT); 
				startActivity(intent);
	            break;
	            
	        case R.id.opcio11:{
				// Each live-channel item follows the same pattern: play when online; otherwise
				// show the section-unavailable alert and store the notified flag so that onResume
				// stays silent.
				if (NetworkStatus.isInternetConnectionAvailable(this)){
				    playDirecte(getResources().getString(R.string.EN_DIRECTE_ID_TV3_NO_FLASH));
				}
				else {
					showAlertDialog(mResources.getString(R.string.no_network_title), mResources.getString(R.string.no_network_section_unavailable_text), mResources.getString(R.string.no_network_button));
					PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(mResources.getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true).commit();
				}
				break;
			}	
	        		        	
	        case R.id.opcio2:
	        {
	        	// Collapses the banner before opening system search.
	        	if( mAdBannerViewInf != null){
	        		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
					
					params.height = 0;
					
					mAdBannerViewInf.setLayoutParams(params);
	    		}
	        	onSearchRequested();
	    	
	            break;
	        }
	        
	        case R.id.opcio5:
	    		// Alerts go through the interstitial with no network check, unlike podcasts and
	    		// about.
	    		initInterstitial(item.getItemId());    		
				TrackingHelper.trackAlertsList(ADMS_Measurement.sharedInstance(getApplication()));
	            break;
	            
	        case R.id.opcio3:{
		        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
				
				if (NetworkStatus.isInternetConnectionAvailable(this)){
					// Online, podcasts open through the interstitial flow; offline, an alert is
					// shown instead. Tracking runs in both cases.
					initInterstitial(item.getItemId());
				}
				else {
			        //Informar de la manca de connexio
			    	showAlertDialog(mResources.getString(R.string.no_network_title), mResources.getString(R.string.no_network_section_unavailable_text), mResources.getString(R.string.no_network_button));
					prefs.edit().putBoolean(mResources.getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true).commit();
				}
				TrackingHelper.trackHomePodcast(ADMS_Measurement.sharedInstance(getApplication()));		
				break;	        	
	        }
	            
	        case R.id.opcio9:{
				String linkName = mResources.getString(R.string.PREFERENCE_URL_ATENCIO_AUDIENCIA);
				// The URL comes from preferences with an empty default; openUrl ignores values
				// that do not contain http.
				String linkURL = PreferenceManager.getDefaultSharedPreferences(this).getString(linkName, "");
				openUrl(linkURL);
				TrackingHelper.trackAttentionAudience(_measure, linkURL, linkName, null, null);
			    break;
			}
	            
	        case R.id.opcio7:{
				String linkName = mResources.getString(R.string.PREFERENCE_URL_ALTRES_APPS);
				String linkURL = PreferenceManager.getDefaultSharedPreferences(this).getString(linkName, "");
				openUrl(linkURL);
				TrackingHelper.trackOtherApps(_measure, linkURL, linkName, null, null);
	            break;
			}
	            
	        case R.id.opcio10:{
			    
	            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
				
				if (NetworkStatus.isInternetConnectionAvailable(this)){
					initInterstitial(item.getItemId());
				}
				else {
			        //Informar de la manca de connexio
			    	showAlertDialog(mResources.getString(R.string.no_network_title), mResources.getString(R.string.no_network_section_unavailable_text), mResources.getString(R.string.no_network_button));
					prefs.edit().putBoolean(mResources.getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true).commit();
				}
				TrackingHelper.trackAboutApp(_measure);

	            break;
	        }
	        case R.id.opcio12:{
				if (NetworkStatus.isInternetConnectionAvailable(this)){
				    playDirecte(getResources().getString(R.string.EN_DIRECTE_ID_324));
				}
				else {
					showAlertDialog(mResources.getString(R.string.no_network_title), mResources.getString(R.string.no_network_section_unavailable_text), mResources.getString(R.string.no_network_button));
					PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(mResources.getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true).commit();
				}
				break;
			}	
			
	        case R.id.opcio13:{
				if (NetworkStatus.isInternetConnectionAvailable(this)){
				    playDirecte(getResources().getString(R.string.EN_DIRECTE_ID_SUPER3));
				}
				else {
					showAlertDialog(mResources.getString(R.string.no_network_title), mResources.getString(R.string.no_network_section_unavailable_text), mResources.getString(R.string.no_network_button));
					PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(mResources.getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true).commit();
				}
				break;
			}
	        case R.id.opcio14:{
				if (NetworkStatus.isInternetConnectionAvailable(this)){
				    playDirecte(getResources().getString(R.string.EN_DIRECTE_ID_33));
				}
				else {
					showAlertDialog(mResources.getString(R.string.no_network_title), mResources.getString(R.string.no_network_section_unavailable_text), mResources.getString(R.string.no_network_button));
					PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(mResources.getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true).commit();
				}
				break;
			}
	        case R.id.opcio15:{
				if (NetworkStatus.isInternetConnectionAvailable(this)){
				    playDirecte(getResources().getString(R.string.EN_DIRECTE_ID_ESPORT3));
				}
				else {
					showAlertDialog(mResources.getString(R.string.no_network_title), mResources.getString(R.string.no_network_section_unavailable_text), mResources.getString(R.string.no_network_button));
					PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(mResources.getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true).commit();
				}
				break;
			}
	        case R.id.opcio16:{
				if (NetworkStatus.isInternetConnectionAvailable(this)){
				    playDirecte(getResources().getString(R.string.EN_DIRECTE_ID_TV3HD));
				}
				else {
					showAlertDialog(mResources.getString(R.string.no_network_title), mResources.getString(R.string.no_network_section_unavailable_text), mResources.getString(R.string.no_network_button));
					PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(mResources.getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true).commit();
				}
				break;
			}
	        case R.id.opcio17:{
				if (NetworkStatus.isInternetConnectionAvailable(this)){
				    playDirecte(getResources().getString(R.string.EN_DIRECTE_ID_TV3CAT));
				}
				else {
					showAlertDialog(mResources.getString(R.string.no_network_title), mResources.getString(R.string.no_network_section_unavailable_text), mResources.getString(R.string.no_network_button));
					PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(mResources.getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true).commit();
				}
				break;
			}
	        	
	        default:
	            break;
	        
	    }
	    return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Opens the URL in a browser only if it contains http anywhere, so an empty or missing
	 * preference does nothing.
	 */
	private void openUrl(String _strUrl){
		if (_strUrl.contains("http")) {
	        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(_strUrl));
	        startActivity(browserIntent);
	    }
	}
	
	/**
	 * Looks up the channel in TV3Application and, on API 14 and above, starts MVPFSActivity with
	 * the player URL from preferences, autoplay on, type 0 and the channel id as params. Below API
	 * 14 nothing happens. Any exception is caught and only logged; a null channel from getCanal
	 * would also end there, at canal.getCanalID().
	 */
	private void playDirecte(String _strCanalID)
	{
		Canal canal = ((TV3Application) this.getApplicationContext()).getCanal(_strCanalID);
		if (Build.VERSION.SDK_INT >= 14) {
			//Play mobile MVP
			try {
				Intent intent = null;
				intent = new Intent(getBaseContext(), MVPFSActivity.class);
				String mvp = PreferenceManager.getDefaultSharedPreferences(this).getString(this.getResources().getString(R.string.PREFERENCE_URL_MVP), "");
				intent.putExtra("playerCoreURL", mvp);
				intent.putExtra("autoplay", true);
				intent.putExtra("type", 0);
				intent.putExtra("params", canal.getCanalID());
				startActivity(intent);
			} catch (Exception e) {
				Log.d("directes _MVP", "Excepcio engegant el directe");
			}
		}
	}
	
	/**
	 * Looks up every view and registers this activity as click listener for the tabs, the toggle
	 * and the letter buttons. It also sets fonts and the initial programme state: on-air active,
	 * nothing loading. Must run after setContentView and before any section is shown.
	 */
	private void initControls()
	{
		botoTabDestacats	= (Button) findViewById(R.id.homeDestacatsButton);
		botoTabMesvistos	= (Button) findViewById(R.id.homeMesVistosButton);
		botoTabPreferits	= (Button) findViewById(R.id.homePreferitsButton);
		botoTabProgrames	= (Button) findViewById(R.id.homeProgramesButton);
		
        botoTabDestacats.setOnClickListener(this);
        botoTabMesvistos.setOnClickListener(this);
        botoTabPreferits.setOnClickListener(this);
        botoTabProgrames.setOnClickListener(this);        
        
        pbLoading			= (ProgressBar) 		findViewById(R.id.loading_main);
        layoutContenidorBlocsDestacats	= (LinearLayout) 	findViewById(R.id.linearScrollVideosDestacats);
        scrollDestacats 	= (HorizontalScrollView) findViewById(R.id.scrollViewVideosDestacats);
        
        layoutContenidorBlocsMesvistos		= (LinearLayout) 	findViewById(R.id.linearScrollVideosMesVistos);
        scrollMesvistos 	= (HorizontalScrollView) findViewById(R.id.scrollViewVideosMesVistos);

        layoutContenidorBlocsPreferits		= (LinearLayout) 	findViewById(R.id.linearScrollVideosPreferits);
        scrollPreferits 	= (HorizontalScrollView) findViewById(R.id.scrollViewVideosPreferits);
        
        txtNoPreferits		= (TextView) 	findViewById(R.id.txt_no_preferits);

        txtNoConnexio		= (TextView) 	findViewById(R.id.txt_no_connexio);
        
        layoutSeccioProgrames 			= (LinearLayout) 	findViewById(R.id.layoutSeccioProgrames);
        
        btEmissio 	= (Button)	findViewById(R.id.bt_programes_emissio);
        btEmissio.setOnClickListener(this);
        btArxiu 	= (Button)	findViewById(R.id.bt_programes_arxiu);
        btArxiu.setOnClickListener(this);
        
        btAltres	= (TextView)	findViewById(R.id.bt_altres);
        btAB		= (TextView)	findViewById(R.id.bt_AB);
        btCD		= (TextView)	findViewById(R.id.bt_CD);
        btE			= (TextView)	findViewById(R.id.bt_E);
        btFG		= (TextView)	findViewById(R.id.bt_FG);
        btHIJK		= (TextView)	findViewById(R.id.bt_HIJK);
        btL			= (TextView)	findViewById(R.id.bt_L);	
        btMNOP		= (TextView)	findViewById(R.id.bt_MNOP);
        btQRS		= (TextView)	findViewById(R.id.bt_QRS);
        btTU		= (TextView)	findViewById(R.id.bt_TU);
        btVWXYZ		= (TextView)	findViewById(R.id.bt_VWXYZ);

        btAltres.setOnClickListener(this);
        btAB.setOnClickListener(this);
        btCD.setOnClickListener(this);
        btE.setOnClickListener(this);
        btFG.setOnClickListener(this);
        btHIJK.setOnClickListener(this);
        btL.setOnClickListener(this);	
        btMNOP.setOnClickListener(this);
        btQRS.setOnClickListener(this);
        btTU.setOnClickListener(this);
        btVWXYZ.setOnClickListener(this);
        
        layoutBlocsEmissio		= (LinearLayout) 	findViewById(R.id.linearScrollProgramesEmissio);
        layoutBlocsArxiu		= (LinearLayout) 	findViewById(R.id.linearScrollProgramesArxiu);
        
        scrollEmissio		= (MyObservableHorizontalScrollView)findViewById(R.id.llistatHorizontalProgramesEmissio);
        scrollArxiu			= (MyObservableHorizontalScrollView) findViewById(R.id.llistatHorizontalProgramesArxiu);

        // Only the on-air scroll reports scroll changes; the archive scroll gets no listener here.
        scrollEmissio.setScrollViewListener(this);
        
        // Starts with the on-air side of the toggle painted as selected.
        strTipusLlistatProgrames = this.getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_EMISSIO);
        setSelectedButtonProgrames(strTipusLlistatProgrames);
        
        // Typefaces are loaded from assets here; pintarBoto loads the first font again on each
        // call.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/AkzidenzGrotesk.otf");
        Typeface hn = Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueBold.otf");
        
        
        btEmissio.setTypeface(tf);
        btArxiu.setTypeface(tf);
        
        btAltres.setTypeface(hn);
        btAB.setTypeface(hn);
        btCD.setTypeface(hn);
        btE.setTypeface(hn);
        btFG.setTypeface(hn);
        btHIJK.setTypeface(hn);
        btL.setTypeface(hn);
        btMNOP.setTypeface(hn);
        btQRS.setTypeface(hn);
        btTU.setTypeface(hn);
        btVWXYZ.setTypeface(hn);
        
		isLoadingProgramesEmissio = false;
		isLoadingProgramesArxiu = false;
		
		// On-air is the default programme list, and it is the list initSeccio downloads for
		// section 3.
		isEmissioActive = true;
		isArxiuActive = false;
	}
	
	/**
	 * Switches to a section. It destroys the previous interstitial, rebinds the ad views and loads
	 * ads when the preference allows. It then paints the tab, hides all content and loads or shows
	 * the section. Values outside 0 to 3 still rebind the ads but change no content.
	 */
	private void seleccionarSeccio (int _intSeccioSeleccionada)
	{
		
		// Only the interstitial is destroyed; the banner reference is simply replaced by the same
		// layout lookup below.
		if( mAdBannerViewInf != null && mAdInterstitialView != null){
			mAdInterstitialView.onDestroy();
    		
			mAdBannerViewInf = null;
			mAdInterstitialView = null;
		}
		
		mAdBannerViewInf = (SASBannerView)findViewById(R.id.banner_inferior_home);
		mAdInterstitialView = new SASInterstitialView(this);
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		//Busc a la llista de preferencies la de la key i false si no existeix
		boolean isPubliEnabled = prefs.getBoolean(mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA), false);
		
		//Banner inicial
		if (isPubliEnabled) {
			initPubli(_intSeccioSeleccionada);
		}

		switch (_intSeccioSeleccionada) 
        {
            case 0: pintarBoto(DESTACATS);  
            		ocultarSeccio(DESTACATS);
            		initSeccio(DESTACATS);
            		break;
            case 1: pintarBoto(MES_VISTOS);	 
            		ocultarSeccio(MES_VISTOS);
            		initSeccio(MES_VISTOS);
        		 	break;
            case 2: pintarBoto(PREFERITS);
                 	ocultarSeccio(PREFERITS); 
                 	initSeccio(PREFERITS);
                    break;
            case 3: pintarBoto(PROGRAMES); 
            		ocultarSeccio(PROGRAMES);
            		initSeccio(PROGRAMES);
        		 	break;
            default: break;    
        }
	}
	
	/**
	 * Sets the font on all four tabs, gives the tab at intNumBoto the selected background with red
	 * text, and gives the others the selector background with grey text.
	 */
	private void pintarBoto (int intNumBoto)
	{
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/AkzidenzGrotesk.otf");
		
		botoTabDestacats.setTypeface(tf);
		botoTabMesvistos.setTypeface(tf);
		botoTabPreferits.setTypeface(tf);
		botoTabProgrames.setTypeface(tf);
		switch (intNumBoto) 
        {
            case 0: botoTabDestacats.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_image_selected));
                    botoTabDestacats.setTextColor(mContext.getResources().getColor(R.color.vermell_tab));
                    botoTabMesvistos.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_selector));
                    botoTabMesvistos.setTextColor(mContext.getResources().getColor(R.color.gris_tab));
                    botoTabPreferits.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_selector));
                    botoTabPreferits.setTextColor(mContext.getResources().getColor(R.color.gris_tab));
                    botoTabProgrames.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_selector));
                    botoTabProgrames.setTextColor(mContext.getResources().getColor(R.color.gris_tab));
                 	break;
            case 1: botoTabDestacats.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_selector));
            		botoTabDestacats.setTextColor(mContext.getResources().getColor(R.color.gris_tab));
            		botoTabMesvistos.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_image_selected));
                    botoTabMesvistos.setTextColor(mContext.getResources().getColor(R.color.vermell_tab));
                    botoTabPreferits.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_selector));
                    botoTabPreferits.setTextColor(mContext.getResources().getColor(R.color.gris_tab));
                    botoTabProgrames.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_selector));
                    botoTabProgrames.setTextColor(mContext.getResources().getColor(R.color.gris_tab));
        		 	break;
            case 2: botoTabDestacats.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_selector));
            		botoTabDestacats.setTextColor(mContext.getResources().getColor(R.color.gris_tab));
            		botoTabMesvistos.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_selector));
                    botoTabMesvistos.setTextColor(mContext.getResources().getColor(R.color.gris_tab));
                    botoTabPreferits.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_image_selected));
                    botoTabPreferits.setTextColor(mContext.getResources().getColor(R.color.vermell_tab));
                    botoTabProgrames.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_selector));
                    botoTabProgrames.setTextColor(mContext.getResources().getColor(R.color.gris_tab));
                    break;
            case 3: botoTabDestacats.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_selector));
            		botoTabDestacats.setTextColor(mContext.getResources().getColor(R.color.gris_tab));
            		botoTabMesvistos.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_selector));
                    botoTabMesvistos.setTextColor(mContext.getResources().getColor(R.color.gris_tab));
                    botoTabPreferits.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_selector));
                    botoTabPreferits.setTextColor(mContext.getResources().getColor(R.color.gris_tab));
                    botoTabProgrames.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_image_selected));
                    botoTabProgrames.setTextColor(mContext.getResources().getColor(R.color.vermell_tab));  
        		 	break;
            default: break;    
        }
	}
	
	/**
	 * Starts loading or shows a section. Featured and most viewed download only when neither
	 * loaded nor loading, and need a network; otherwise they are shown at once. Favourites are
	 * rebuilt on the UI thread on every call unless a rebuild is running. Programmes download the
	 * on-air list when it is not loaded and neither an on-air load nor a favourites rebuild is
	 * running.
	 */
	private void initSeccio (int _intSeccio)
	{
		// Branches that start a download leave the spinner visible, and the task hides it when
		// done.
		pbLoading.setVisibility(View.VISIBLE);
		switch (_intSeccio) 
        {
            case 0:   if (!destacatsLoaded && !isLoadingDestacats) {
            		  	if(NetworkStatus.isInternetConnectionAvailable(mContext))
            		  	{
            		  		txtNoConnexio.setVisibility(View.GONE);
            		  		pbLoading.setVisibility(View.VISIBLE);
            		  		try 
            		  		{
            		  			// The task sets isLoadingDestacats in onPreExecute and builds the
            		  			// blocks in onPostExecute.
            		  			new DownloadDestacatsTask().execute();
            		  		}
            		  		catch (Exception e) {
            		  			//Nothing
            		  		}

            		  	}
            		  	else
            		  	{
            		  		// Offline with nothing loaded: an alert plus the inline no-connection
            		  		// text, and the spinner is hidden.
            		  		showAlertDialog(getResources().getString(R.string.no_network_title), getResources().getString(R.string.no_network_text), getResources().getString(R.string.no_network_button));            		  		
            		  		txtNoConnexio.setVisibility(View.VISIBLE);
            		  		pbLoading.setVisibility(View.GONE);
            		  	}
            		  }
                      else 
                      {
                    	  txtNoConnexio.setVisibility(View.GONE);
                    	  mostrarSeccio(DESTACATS); 
                      }
                      break;
            case 1: if (!mesvistosLoaded && !isLoadingMesVistos) {
            		  	if(NetworkStatus.isInternetConnectionAvailable(mContext))
        		  		{
            		  		try
            		  		{
            		  			txtNoConnexio.setVisibility(View.GONE);
            		  			pbLoading.setVisibility(View.VISIBLE);
            		  		  	new DownloadMesVistosTask().execute();
            		  		}
            		  		catch (Exception e) {
            		  			//Nothing
            		  		}

        		  		}
            		  	else
        		  		{
        		  		  	showAlertDialog(getResources().getString(R.string.no_network_title), getResources().getString(R.string.no_network_text), getResources().getString(R.string.no_network_button));            		  		  	
            		  		txtNoConnexio.setVisibility(View.VISIBLE);
            		  		pbLoading.setVisibility(View.GONE);
        		  		}
        		 }
                 else 
                 {
                	  txtNoConnexio.setVisibility(View.GONE);
                	  mostrarSeccio(MES_VISTOS);  
                 }
        		 break;
            // Favourites are never treated as already loaded; the container is cleared and rebuilt
            // from the stored favourites each time.
            case 2: if (!isLoadingPreferits) {
            		  	try {
            		  		txtNoConnexio.setVisibility(View.GONE);
            		  		pbLoading.setVisibility(View.VISIBLE);
            		  		layoutContenidorBlocsPreferits.removeAllViews();
            		  		updateDadesLlistatPreferits();
            		  	}
            		  	catch (Exception e) {
            		  		// On an exception the loading flag is cleared so that the next visit
            		  		// can try again.
            		  		isLoadingPreferits = false;
            		  		pbLoading.setVisibility(View.GONE);
            		  	}
                    }
                    else 
                    {
                    	mostrarSeccio(PREFERITS);
                    }
                    break;
            // Also waits while a favourites rebuild is running.
            case 3:   if (!programesEmissioLoaded && !isLoadingProgramesEmissio && !isLoadingPreferits) {
            		  	if(NetworkStatus.isInternetConnectionAvailable(mContext)){
            		  		try {
            		  			txtNoConnexio.setVisibility(View.GONE);
            		  			pbLoading.setVisibility(View.VISIBLE);
            		  		  	new DownloadProgramesEmissioTask().execute();
            		  		}
            		  		catch (Exception e) {
            		  			//Nothing
            		  		}

        		  		}
            		  	else{
                			showAlertDialog(getResources().getString(R.string.no_network_title), getResources().getString(R.string.no_network_text), getResources().getString(R.string.no_network_button));					    	
            		  		txtNoConnexio.setVisibility(View.VISIBLE);
            		  		pbLoading.setVisibility(View.GONE);
						}
            		  }
                 	  else
                 	  {
							//Publi
		                 	if (isLoadingProgramesEmissio || isLoadingProgramesArxiu)
		                 		initPubli(3);
                 		
		                  	// Already loaded or still loading: the programme section is shown, and
		                  	// a running download fills it later.
		                  	txtNoConnexio.setVisibility(View.GONE);
		                	mostrarSeccio(PROGRAMES);
                 	}
            		  break;
            default: break;    
        }
	}
	
	/**
	 * Makes one section's content visible and hides the spinner. For favourites, the empty-text
	 * view follows the list: a null or empty list shows txtNoPreferits over the empty scroll.
	 */
	private void mostrarSeccio (int _intSeccio)
	{
		switch (_intSeccio) 
        {
            case 0: scrollDestacats.setVisibility(View.VISIBLE);
                    scrollMesvistos.setVisibility(View.GONE);
                    scrollPreferits.setVisibility(View.GONE);
                    txtNoPreferits.setVisibility(View.GONE);
                    layoutSeccioProgrames.setVisibility(View.GONE);
                    pbLoading.setVisibility(View.GONE);
                 	break;
            case 1: scrollDestacats.setVisibility(View.GONE);
                    scrollMesvistos.setVisibility(View.VISIBLE);
                    scrollPreferits.setVisibility(View.GONE);
                    txtNoPreferits.setVisibility(View.GONE);
                    layoutSeccioProgrames.setVisibility(View.GONE);
                    pbLoading.setVisibility(View.GONE);
        		 	break;
            case 2: scrollDestacats.setVisibility(View.GONE);
                    scrollMesvistos.setVisibility(View.GONE);
                    scrollPreferits.setVisibility(View.VISIBLE);
                    if (arrayPreferits != null && arrayPreferits.size()>0) txtNoPreferits.setVisibility(View.GONE);
                    else txtNoPreferits.setVisibility(View.VISIBLE);
                    layoutSeccioProgrames.setVisibility(View.GONE);
                    pbLoading.setVisibility(View.GONE);
                    break;
            case 3: scrollDestacats.setVisibility(View.GONE);
                    scrollMesvistos.setVisibility(View.GONE);
                    scrollPreferits.setVisibility(View.GONE);
                    txtNoPreferits.setVisibility(View.GONE);
                    layoutSeccioProgrames.setVisibility(View.VISIBLE);
                    pbLoading.setVisibility(View.GONE);
        		 	break;
            default: break;    
        }
	}
	
	/**
	 * Every case hides the same five views, so any id from 0 to 3 hides all content; other values
	 * hide nothing.
	 */
	private void ocultarSeccio (int _intSeccio)
	{
		switch (_intSeccio) 
        {
            case 0: scrollDestacats.setVisibility(View.GONE);
                    scrollMesvistos.setVisibility(View.GONE);
                    scrollPreferits.setVisibility(View.GONE);
                    txtNoPreferits.setVisibility(View.GONE);
                    layoutSeccioProgrames.setVisibility(View.GONE);
                 	break;
            case 1: scrollDestacats.setVisibility(View.GONE);
                    scrollMesvistos.setVisibility(View.GONE);
                    scrollPreferits.setVisibility(View.GONE);
                    txtNoPreferits.setVisibility(View.GONE);
                    layoutSeccioProgrames.setVisibility(View.GONE);
        		 	break;
            case 2: scrollDestacats.setVisibility(View.GONE);
                    scrollMesvistos.setVisibility(View.GONE);
                    scrollPreferits.setVisibility(View.GONE);
                    txtNoPreferits.setVisibility(View.GONE);
                    layoutSeccioProgrames.setVisibility(View.GONE);
                    break;
            case 3: scrollDestacats.setVisibility(View.GONE);
                    scrollMesvistos.setVisibility(View.GONE);
                    scrollPreferits.setVisibility(View.GONE);
                    txtNoPreferits.setVisibility(View.GONE);
                    layoutSeccioProgrames.setVisibility(View.GONE);
        		 	break;
            default: break;    
        }
	}

	/**
	 * Builds the list URL from the template stored in preferences and parses it with XmlParser; it
	 * runs inside DownloadDestacatsTask.doInBackground. $TYPE$ becomes the featured type, $PAGE$
	 * becomes 1 and $ITEMS$ becomes 20, and &id=$ID$ is removed. For example,
	 * list?type=$TYPE$&page=$PAGE$&items=$ITEMS$&id=$ID$ becomes list?type=<type>&page=1&items=20.
	 */
	public ArrayList<ElementLlistatVideos> getDadesLlistatDestacats()
	{
		String _url = PreferenceManager.getDefaultSharedPreferences(this).getString(mResources.getString(R.string.PREFERENCE_URL_LLISTATS), "");
		
		// With an empty template the replacements are skipped and the empty string goes to the
		// parser.
		if (!_url.equals("")){
			_url = _url.replace("$TYPE$", mResources.getString(R.string.TIPUS_LLISTAT_DESTACATS));
			_url = _url.replace("$PAGE$", "1");
			_url = _url.replace("$ITEMS$", "20");
			_url = _url.replace("&id=$ID$", "");
		}
		
		ArrayList<ElementLlistatVideos> arrayElements = XmlParser.getElementsLlistatVideos(this, _url);
		
		return arrayElements;
		
	}
	
	/**
	 * Reorders indices within each group of five as 0, 3, 4, 1, 2 and keeps the group offset.
	 * Example: index 7 is position 2 in the second group, so tmpIndex is 4 and the result is 4 +
	 * 1*5 = 9; index 11 gives 3 + 10 = 13. Math.round receives an int that is already truncated,
	 * so index/numElements is plain integer division.
	 */
	public int destacatsOrderedIndexFromIndex(int index) {
		int numElements = 5;
		int position = index%numElements;
		int tmpIndex = 0;
		switch (position) {
		case 0:
			tmpIndex = 0;
			break;
		case 1:
			tmpIndex = 3;
			break;
		case 2:
			tmpIndex = 4;
			break;
		case 3:
			tmpIndex = 1;
			break;
		case 4:
			tmpIndex = 2;
			break;
		default:
			break;
		}
		int newIndex = tmpIndex + Math.round(index/numElements)*numElements;
		return newIndex;
	}
	
	/**
	 * Cuts arrayDestacats into the blocks listed in arrayTipusBlocsDestacats, takes items in the
	 * reordered sequence, and adds one fragment frame per non-empty block. The task's
	 * onPostExecute calls it with a non-empty list. Items beyond the four blocks' capacity are not
	 * shown. Marks the section loaded and hides the spinner.
	 */
	public void updateDadesLlistatDestacats()
	{
	    //CODI PER LIMITAR ELS ELEMENTS X CARREGUES SUCCESSIVES
		int intElementActual = 0;
		int intElementsMostrats = 0; 
		int intElementsNous = 0;

		// Si no he pintat els blocs, els pinto
		// Creo les variables dinameques de tipusBloc 1 i 2
		if(arrayTipusBlocsDestacats == null){
			// Block types are created once and reused on later calls.
			initTipusBlocsDestacats();
		}

		if (framePullToRefreshDestacats == null){
			// The hidden loading frame is added before the first block, so it is the first child
			// of the row.
			addPullToRefresh();
		}

		
		for( int i = 0; i < arrayTipusBlocsDestacats.size(); i++)
		{
			// Si es bloc tipus 1
			if (arrayTipusBlocsDestacats.get(i) == BLOC_TIPUS_1)
			{			
				// The count comes from the block type; a type that matches neither code keeps the
				// previous block's value.
				intElementsNous = VideoListBlocType1Fragment.NUM_ELEMENTS;
			}
			//Si es bloc tipus 2
			else if (arrayTipusBlocsDestacats.get(i) == BLOC_TIPUS_2)
			{	
				intElementsNous = VideoListBlocType2Fragment.NUM_ELEMENTS;
			}
			
			// Si el nombre resultat mes els que ja tinc, es superior al que em venen despres els de l'adapter, a new_bloc li assigno els que em queden
			if (intElementsMostrats + intElementsNous >= arrayDestacats.size())
			{
				// Clamps to what is left. Example, if a block held 5 items and the list had 7: the
				// first block takes 5, the second 7 - 5 = 2, and later blocks get 0 and create no
				// fragment.
				intElementsNous = arrayDestacats.size() - intElementsMostrats;
			}
			
			// Creo array petit per enviar al fragment
			ArrayList<ElementLlistatVideos> arrayItemsToShow = new ArrayList<ElementLlistatVideos>();
			
			// Afageixo els elements que ha de contenir aquest bloc a l'array
			for (int j = 0; j < intElementsNous; j++)
			{
				// Index reordenat de cada grup de 5 elements
				int newIndex = destacatsOrderedIndexFromIndex(intElementActual);
				// Near the end of a short list, the reordered index can fall past the end, and
				// then the straight index is used. Example with 7 items: index 6 maps to 8, which
				// is out of range, so item 6 is taken.
				if (newIndex >= arrayDestacats.size()) newIndex = intElementActual;

				arrayItemsToShow.add(arrayDestacats.get(newIndex));
				intElementActual++;
			}
			
			// Incremento el numero d'elements mostrats
			intElementsMostrats = intElementsMostrats + intElementsNous;
			
			// Frame ids are i+2, leaving id 1 for the pull-to-refresh frame.
			if (arrayItemsToShow.size()>0) crearFragmentDestacat(arrayTipusBlocsDestacats.get(i), arrayItemsToShow, i+2);
		}
		mostrarSeccio(DESTACATS); 
		destacatsLoaded = true;
		isLoadingDestacats = false;
		pbLoading.setVisibility(View.GONE);
	}

	private void addPullToRefresh(){
		crearFragmentDestacat(BLOC_TIPUS_LOADING, null, 1);
	}

	/**
	 * Wraps a block fragment in a new FrameLayout whose id is _posBloc and appends it to the
	 * featured row; the fragment gets its items as a parcelable list under arrayElements. The
	 * loading type instead creates and stores the hidden pull-to-refresh frame.
	 * commitAllowingStateLoss lets this run from task callbacks even after the activity state has
	 * been saved.
	 */
	private void crearFragmentDestacat(int _tipusBloc, ArrayList<ElementLlistatVideos> _arrayElements, int _posBloc)
	{
		// Creo el frame que contindra el fragment
		FrameLayout frame = new FrameLayout(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT );
		frame.setLayoutParams(lp);
		// replace names its container by this id; the frame is added to the row right after,
		// before the queued transaction runs.
		frame.setId(_posBloc);
		
		// Creo el fragment amb la informacio i l'afageixo al frame (a la posicio, Id del frame)
		if(_tipusBloc == BLOC_TIPUS_1)
		{
			VideoListBlocType1Fragment fragment1 = new VideoListBlocType1Fragment();		
			Bundle b = new Bundle();
			b.putParcelableArrayList("arrayElements", _arrayElements);
		    fragment1.setArguments(b);
		    getSupportFragmentManager().beginTransaction().replace(frame.getId(), fragment1).commitAllowingStateLoss();
		    layoutContenidorBlocsDestacats.addView(frame);
		}
		
		// Creo el fragment amb la informacio i l'afageixo al frame (a la posicio, Id del frame)
		else if(_tipusBloc == BLOC_TIPUS_2)
		{
			VideoListBlocType2Fragment fragment2 = new VideoListBlocType2Fragment();
			Bundle b = new Bundle();
			b.putParcelableArrayList("arrayElements", _arrayElements);
		    fragment2.setArguments(b);
		    getSupportFragmentManager().beginTransaction().replace(frame.getId(), fragment2).commitAllowingStateLoss();
		    layoutContenidorBlocsDestacats.addView(frame);
		}

		else if(_tipusBloc == BLOC_TIPUS_LOADING)
		{
			framePullToRefreshDestacats = new FrameLayout(this);
			LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT );
			framePullToRefreshDestacats.setLayoutParams(lp2);
			framePullToRefreshDestacats.setId(_posBloc);

			VideoListLoadingFragment fragmentLoading = new VideoListLoadingFragment();
		    getSupportFragmentManager().beginTransaction().replace(framePullToRefreshDestacats.getId(), fragmentLoading).commitAllowingStateLoss();

			// Created hidden; the task's onPostExecute hides it again after each successful load.
			framePullToRefreshDestacats.setVisibility(View.GONE);
			layoutContenidorBlocsDestacats.addView(framePullToRefreshDestacats);
		}
	}

	/**
	 * Four type 1 blocks; featured items beyond four blocks' worth are not shown.
	 */
	private void initTipusBlocsDestacats()
	{
		// Afageixo adapatacions que vull pels destacats
		arrayTipusBlocsDestacats = new ArrayList<Integer>();
		arrayTipusBlocsDestacats.add(BLOC_TIPUS_1);
		arrayTipusBlocsDestacats.add(BLOC_TIPUS_1);
		arrayTipusBlocsDestacats.add(BLOC_TIPUS_1);
		arrayTipusBlocsDestacats.add(BLOC_TIPUS_1);
	}

	/**
	 * Same URL building as for featured items, with the most-viewed type; it runs on the task's
	 * background thread.
	 */
	public ArrayList<ElementLlistatVideos> getDadesLlistatMesVistos()
	{
		String _url = PreferenceManager.getDefaultSharedPreferences(this).getString(mResources.getString(R.string.PREFERENCE_URL_LLISTATS), "");
		
		if (!_url.equals("")){
			_url = _url.replace("$TYPE$", mResources.getString(R.string.TIPUS_LLISTAT_MESVISTOS));
			_url = _url.replace("$PAGE$", "1");
			_url = _url.replace("$ITEMS$", "20");
			_url = _url.replace("&id=$ID$", "");
		}
		
		ArrayList<ElementLlistatVideos> arrayElements = XmlParser.getElementsLlistatVideos(this, _url);
		
		return arrayElements;
		
	}
	/**
	 * Same block cutting as the featured row, but in plain order across ten type 2 blocks with
	 * frame ids 1002 to 1011. Each block gets the index of its last item, intElementsMostrats - 1,
	 * as firstNum. Example, if a block held 2 items: the first block gets firstNum 1 and the
	 * second gets 3.
	 */
	public void updateDadesLlistatMesVistos()
	{
	    //CODI PER LIMITAR ELS ELEMENTS X CARREGUES SUCCESSIVES
		int intElementActual = 0;
		int intElementsMostrats = 0; 
		int intElementsNous = 0;
		
		// Si no he pintat els blocs, els pinto
		// Creo les variables dinameques de tipusBloc 1 i 2
		if(arrayTipusBlocsMesVistos == null)
		{
			initTipusBlocsMesVistos();
		}

		if (framePullToRefreshMesvistos == null){
			addPullToRefreshMesVistos();
		}
		
		for( int i = 0; i < arrayTipusBlocsMesVistos.size(); i++)
		{
			// Si es bloc tipus 1
			if (arrayTipusBlocsMesVistos.get(i) == BLOC_TIPUS_1)
			{			
				intElementsNous = VideoListBlocType1Fragment.NUM_ELEMENTS;
			}
			//Si es bloc tipus 2
			else if (arrayTipusBlocsMesVistos.get(i) == BLOC_TIPUS_2)
			{	
				intElementsNous = VideoListBlocType2Fragment.NUM_ELEMENTS;
			}
			
			// Si el nombre resultat mes els que ja tinc, es superior al que em venen despres els de l'adapter, a new_bloc li assigno els que em queden
			if (intElementsMostrats + intElementsNous >= arrayMesVistos.size())
			{
				intElementsNous = arrayMesVistos.size() - intElementsMostrats;
			}
			
			// Creo array petit per enviar al fragment
			ArrayList<ElementLlistatVideos> arrayItemsToShow = new ArrayList<ElementLlistatVideos>();
			
			// Afageixo els elements que ha de contenir aquest bloc a l'array
			for (int j = 0; j < intElementsNous; j++)
			{
				arrayItemsToShow.add(arrayMesVistos.get(intElementActual));
				intElementActual++;
			}
			
			// Incremento el numero d'elements mostrats
			intElementsMostrats = intElementsMostrats + intElementsNous;
			
			if (arrayItemsToShow.size()>0) crearFragmentMesVist(arrayTipusBlocsMesVistos.get(i), arrayItemsToShow, i+1002, intElementsMostrats - 1);
		}

		mostrarSeccio(MES_VISTOS); 
		mesvistosLoaded = true;
		isLoadingMesVistos = false;
		pbLoading.setVisibility(View.GONE);
	}

	private void addPullToRefreshMesVistos(){
		crearFragmentMesVist(BLOC_TIPUS_LOADING, null, 1001, 0);
	}

	/**
	 * Like crearFragmentDestacat, but for the most-viewed row; type 2 blocks also get showNumVideo
	 * true and firstNum, which type 1 blocks do not.
	 */
	private void crearFragmentMesVist(int _tipusBloc, ArrayList<ElementLlistatVideos> _arrayElements, int _posBloc, int _intFirstNum)
	{
		// Creo el frame que contindra el fragment
		FrameLayout frame = new FrameLayout(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT );
		frame.setLayoutParams(lp);
		frame.setId(_posBloc);
		
		// Creo el fragment amb la informacio i l'afageixo al frame (a la posicio, Id del frame)
		if(_tipusBloc == BLOC_TIPUS_1)
		{
			VideoListBlocType1Fragment fragment1 = new VideoListBlocType1Fragment();		
			Bundle b = new Bundle();
			b.putParcelableArrayList("arrayElements", _arrayElements);
		    fragment1.setArguments(b);
		    getSupportFragmentManager().beginTransaction().replace(frame.getId(), fragment1).commitAllowingStateLoss();
		    layoutContenidorBlocsMesvistos.addView(frame);
		}
		// Creo el fragment amb la informacio i l'afageixo al frame (a la posicio, Id del frame)
		else if(_tipusBloc == BLOC_TIPUS_2)
		{
			VideoListBlocType2Fragment fragment2 = new VideoListBlocType2Fragment();
			Bundle b = new Bundle();
			b.putParcelableArrayList("arrayElements", _arrayElements);
			b.putBoolean("showNumVideo", true);
			b.putInt("firstNum", _intFirstNum);
		    fragment2.setArguments(b);
		    getSupportFragmentManager().beginTransaction().replace(frame.getId(), fragment2).commitAllowingStateLoss();
		    layoutContenidorBlocsMesvistos.addView(frame);
		}

		else if(_tipusBloc == BLOC_TIPUS_LOADING)
		{
			framePullToRefreshMesvistos = new FrameLayout(this);
			LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT );
			framePullToRefreshMesvistos.setLayoutParams(lp2);
			framePullToRefreshMesvistos.setId(_posBloc);

			VideoListLoadingFragment fragmentLoading = new VideoListLoadingFragment();
		    getSupportFragmentManager().beginTransaction().replace(framePullToRefreshMesvistos.getId(), fragmentLoading).commitAllowingStateLoss();

			framePullToRefreshMesvistos.setVisibility(View.GONE);
			layoutContenidorBlocsMesvistos.addView(framePullToRefreshMesvistos);
		}
	}
	
	/**
	 * Ten type 2 blocks; items beyond their combined capacity are not shown.
	 */
	private void initTipusBlocsMesVistos()
	{
		// Afageixo adapatacions que vull pels mes vistos
		arrayTipusBlocsMesVistos = new ArrayList<Integer>();
		arrayTipusBlocsMesVistos.add(BLOC_TIPUS_2);
		arrayTipusBlocsMesVistos.add(BLOC_TIPUS_2);
		arrayTipusBlocsMesVistos.add(BLOC_TIPUS_2);
		arrayTipusBlocsMesVistos.add(BLOC_TIPUS_2);
		arrayTipusBlocsMesVistos.add(BLOC_TIPUS_2);
		arrayTipusBlocsMesVistos.add(BLOC_TIPUS_2);
		arrayTipusBlocsMesVistos.add(BLOC_TIPUS_2);
		arrayTipusBlocsMesVistos.add(BLOC_TIPUS_2);
		arrayTipusBlocsMesVistos.add(BLOC_TIPUS_2);
		arrayTipusBlocsMesVistos.add(BLOC_TIPUS_2);
	}

	/**
	 * Reads every stored favourite on the UI thread, sizes the block list to fit them, and adds
	 * one frame per block with ids from 2000. With no favourites it only shows the empty text.
	 * Expects the caller to have cleared the container already.
	 */
	public void updateDadesLlistatPreferits()
	{
		// Set for the length of the rebuild so that initSeccio will not start another; cleared at
		// the end.
		isLoadingPreferits = true;
		pbLoading.setVisibility(View.VISIBLE);
		arrayPreferits = PreferitDetails.getTotsPreferits();
		if (arrayPreferits.size() > 0) 
		{
			//Creo els blocs mailla amb les dades
			initTipusBlocsPreferits(arrayPreferits.size());
			
			txtNoPreferits.setVisibility(View.GONE);
			
		    //CODI PER LIMITAR ELS ELEMENTS X CARREGUES SUCCESSIVES
			int intElementActual = 0;
			int intElementsMostrats = 0; 
			int intElementsNous = 0;
			
			for( int i = 0; i < arrayTipusBlocsPreferits.size(); i++)
			{
				// Si es bloc tipus 1
				if (arrayTipusBlocsPreferits.get(i) == BLOC_TIPUS_1)
				{			
					intElementsNous = VideoListBlocType1Fragment.NUM_ELEMENTS;
				}
				//Si es bloc tipus 2
				else if (arrayTipusBlocsPreferits.get(i) == BLOC_TIPUS_2)
				{	
					intElementsNous = VideoListBlocType2Fragment.NUM_ELEMENTS;
				}
				
				// Si el nombre resultat mes els que ja tinc, es superior al que em venen despres els de l'adapter, a new_bloc li assigno els que em queden
				if (intElementsMostrats + intElementsNous >= arrayPreferits.size())
				{
					// Same clamping as the video rows; because the block list is sized from the
					// count, only the last block can be partial.
					intElementsNous = arrayPreferits.size() - intElementsMostrats;
				}
				
				// Creo array petit per enviar al fragment
				ArrayList<PreferitDetails> arrayItemsToShow = new ArrayList<PreferitDetails>();
				
				// Afageixo els elements que ha de contenir aquest bloc a l'array
				for (int j = 0; j < intElementsNous; j++)
				{
					arrayItemsToShow.add(arrayPreferits.get(intElementActual));
					intElementActual++;
				}
				
				// Incremento el numero d'elements mostrats
				intElementsMostrats = intElementsMostrats + intElementsNous;
				if (arrayItemsToShow.size()>0) crearFragmentPreferit(arrayTipusBlocsPreferits.get(i), arrayItemsToShow, i+2000);
			}
		}
		else
		{
			txtNoPreferits.setVisibility(View.VISIBLE);
		}
		mostrarSeccio(PREFERITS); 
		preferitsLoaded = true;
		isLoadingPreferits = false;
		pbLoading.setVisibility(View.GONE);
	}
	
	/**
	 * Adds one type 2 block per started group of NUM_ELEMENTS favourites, which is the ceiling of
	 * _numPreferits / NUM_ELEMENTS. Example, if a block held 4: 9 goes to 5, then 1, then -3,
	 * giving three blocks. Zero favourites give an empty list.
	 */
	private void initTipusBlocsPreferits(int _numPreferits)
	{
		arrayTipusBlocsPreferits = new ArrayList<Integer>();
		
		while (_numPreferits > 0)
		{
			arrayTipusBlocsPreferits.add(BLOC_TIPUS_2);
			_numPreferits = _numPreferits - VideoListBlocType2Fragment.NUM_ELEMENTS;
		}
	}
	
	/**
	 * Builds the favourite block fragment for the given type and appends its frame to the
	 * favourites row after the type branches.
	 */
	private void crearFragmentPreferit(int _tipusBloc, ArrayList<PreferitDetails> _arrayElements, int _posBloc)
	{
		// Creo el frame que contindra el fragment
		FrameLayout frame = new FrameLayout(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT );
		frame.setLayoutParams(lp);
		frame.setId(_posBloc);
		
		// Creo el fragment amb la informacio i l'afageixo al frame (a la posicio, Id del frame)
		if(_tipusBloc == BLOC_TIPUS_1)
		{
			PreferitListBlocType1Fragment fragment1 = new PreferitListBlocType1Fragment();		
			Bundle b = new Bundle();
			b.putParcelableArrayList("arrayElements", _arrayElements);
		    fragment1.setArguments(b);
		    getSupportFragmentManager().beginTransaction().replace(frame.getId(), fragment1).commitAllowingStateLoss();
		}
		// Creo el fragment amb la informacio i l'afageixo al frame (a la posicio, Id del frame)
		else if(_tipusBloc == BLOC_TIPUS_2)
		{
			PreferitListBlocType2Fragment fragment2 = new PreferitListBlocType2Fragment();
			Bundle b = new Bundle();
			b.putParcelableArrayList("arrayElements", _arrayElements);
		    fragment2.setArguments(b);
		    getSupportFragmentManager().beginTransaction().replace(frame.getId(), fragment2).commitAllowingStateLoss();
		}
		
		layoutContenidorBlocsPreferits.addView(frame);
	}
	
	/**
	 * Paints the toggle: the matching side gets the red background and white text, the other side
	 * grey. A string matching neither type leaves both buttons as they were.
	 */
	private void setSelectedButtonProgrames(String _strBotoSeleccionat)
	{
		if (_strBotoSeleccionat.equals(this.getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_EMISSIO)))
		{
			btEmissio.setBackgroundDrawable(getResources().getDrawable(R.drawable.az_btn_left_red));
	    	btArxiu.setBackgroundDrawable(getResources().getDrawable(R.drawable.az_btn_right_gray));
	    	btEmissio.setTextColor(getResources().getColor(R.color.white));
	    	btArxiu.setTextColor(getResources().getColor(R.color.gris_tab));
		}
		else if (_strBotoSeleccionat.equals(this.getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_ARXIU)))
		{
	    	btEmissio.setBackgroundDrawable(getResources().getDrawable(R.drawable.az_btn_left_gray));
	    	btArxiu.setBackgroundDrawable(getResources().getDrawable(R.drawable.az_btn_right_red));
	    	btEmissio.setTextColor(getResources().getColor(R.color.gris_tab));
	    	btArxiu.setTextColor(getResources().getColor(R.color.white));
		}
	}
	
	/**
	 * Builds the A–Z programme URL: it removes the letter filter lletra=$LLETRA$, asks for page 1
	 * with up to 1000 items, and appends &arxiu=true for the archive type. It runs on a task's
	 * background thread.
	 */
	public ArrayList<ElementLlistatProgrames> getDadesLlistatProgrames(String _strTipusLlistat)
	{
		String _url = PreferenceManager.getDefaultSharedPreferences(this).getString(this.getResources().getString(R.string.PREFERENCE_URL_PROGRAMES), "");
		
		if (!_url.equals("")){
			_url = _url.replace("lletra=$LLETRA$", "");
			_url = _url.replace("$PAGE$", "1");
			_url = _url.replace("$ITEMS$", "1000");
			
			if (_strTipusLlistat.equals(this.getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_ARXIU))) _url = _url.concat("&arxiu=true");
		}
		
		ArrayList<ElementLlistatProgrames> arrayElements = XmlParser.getElementsLlistatProgrames(this, _url);
		
		return arrayElements;
		
	}
	
	/**
	 * Inserts section separators, enables the letter buttons for the groups present, then cuts the
	 * result into blocks of NUM_PROGRAMES_BLOC with frame ids from 3001. The loop runs once per
	 * entry, but only the first ceil(size/4) passes have items. Example: 10 entries give blocks of
	 * 4, 4 and 2 with ids 3001 to 3003, and the other passes build nothing.
	 */
	public void updateDadesLlistatProgramesEmissio()
	{
		int intElementActual = 0;
		int intElementsMostrats = 0; 
		int intElementsNous = NUM_PROGRAMES_BLOC;

		// Must run before the loop: it replaces arrayProgramesEmissio with the list that includes
		// separators, which both the blocks and scrollToCharacter rely on.
		gestionarSeccionsEmissio();
		activarDesactivarBotonsIndex(this.getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_EMISSIO));
		for( int i = 0; i < arrayProgramesEmissio.size(); i++)
		{
			if (intElementsMostrats + intElementsNous >= arrayProgramesEmissio.size())
			{
				intElementsNous = arrayProgramesEmissio.size() - intElementsMostrats;
			}
			
			// Creo array petit per enviar al fragment
			ArrayList<ElementLlistatProgrames> arrayItemsToShow = new ArrayList<ElementLlistatProgrames>();
			
			// Afageixo els elements que ha de contenir aquest bloc a l'array
			for (int j = 0; j < intElementsNous; j++)
			{
				arrayItemsToShow.add(arrayProgramesEmissio.get(intElementActual));
				intElementActual++;
			}
			
			// Incremento el numero d'elements mostrats
			intElementsMostrats = intElementsMostrats + intElementsNous;
			
			if (arrayItemsToShow.size()>0) crearFragmentPrograma(arrayItemsToShow, i+3001);
		}

		mostrarSeccio(PROGRAMES); 
		programesEmissioLoaded = true;
		// Cleared once the blocks are built.
		isLoadingProgramesEmissio = false;
		pbLoading.setVisibility(View.GONE);
	}
	
	/**
	 * Archive counterpart of the on-air method; ids start at 4000, which crearFragmentPrograma
	 * uses to route frames to layoutBlocsArxiu.
	 */
	public void updateDadesLlistatProgramesArxiu()
	{
		int intElementActual = 0;
		int intElementsMostrats = 0; 
		int intElementsNous = NUM_PROGRAMES_BLOC;

		gestionarSeccionsArxiu();
		activarDesactivarBotonsIndex(this.getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_ARXIU));
		for( int i = 0; i < arrayProgramesArxiu.size(); i++)
		{
			if (intElementsMostrats + intElementsNous >= arrayProgramesArxiu.size())
			{
				intElementsNous = arrayProgramesArxiu.size() - intElementsMostrats;
			}
			
			// Creo array petit per enviar al fragment
			ArrayList<ElementLlistatProgrames> arrayItemsToShow = new ArrayList<ElementLlistatProgrames>();
			
			// Afageixo els elements que ha de contenir aquest bloc a l'array
			for (int j = 0; j < intElementsNous; j++)
			{
				arrayItemsToShow.add(arrayProgramesArxiu.get(intElementActual));
				intElementActual++;
			}
			
			// Incremento el numero d'elements mostrats
			intElementsMostrats = intElementsMostrats + intElementsNous;
			if (arrayItemsToShow.size()>0) crearFragmentPrograma(arrayItemsToShow, i+4000);
		}

		mostrarSeccio(PROGRAMES); 
		programesArxiuLoaded = true;
		isLoadingProgramesArxiu = false;
		pbLoading.setVisibility(View.GONE);
	}
	
	/**
	 * Maps each group key to the index of the group's first programme in the list before
	 * separators were added; activarDesactivarBotonsIndex only checks which keys exist.
	 */
	private  HashMap<String, Integer> map_seccions_emissio;
	private  HashMap<String, Integer> map_seccions_arxiu;
	
	/**
	 * Sorted group keys of each list, rebuilt by the gestionar methods.
	 */
	private String[] sections_emissio;
	private String[] sections_arxiu;

	/**
	 * Enables a letter button exactly when its group key is in the chosen map; any type other than
	 * archive selects the on-air map. Example: titles starting only with B and Z enable AB and
	 * VWXYZ and disable the rest.
	 */
	private void activarDesactivarBotonsIndex(String _tipus) {
		HashMap<String, Integer> map_seccions;
		if (_tipus.equals(this.getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_ARXIU))) map_seccions = map_seccions_arxiu;
		else map_seccions = map_seccions_emissio;
		
		if (map_seccions.containsKey("#")) btAltres.setEnabled(true);
		else btAltres.setEnabled(false);
		
		if (map_seccions.containsKey("AB")) btAB.setEnabled(true);
		else btAB.setEnabled(false);
		
		if (map_seccions.containsKey("CD")) btCD.setEnabled(true);
		else btCD.setEnabled(false);
		
		if (map_seccions.containsKey("E")) btE.setEnabled(true);
		else btE.setEnabled(false);
		
		if (map_seccions.containsKey("FG")) btFG.setEnabled(true);
		else btFG.setEnabled(false);
		
		if (map_seccions.containsKey("HIJK")) btHIJK.setEnabled(true);
		else btHIJK.setEnabled(false);
		
		if (map_seccions.containsKey("L")) btL.setEnabled(true);
		else btL.setEnabled(false);
		
		if (map_seccions.containsKey("MNOP")) btMNOP.setEnabled(true);
		else btMNOP.setEnabled(false);
		
		if (map_seccions.containsKey("QRS")) btQRS.setEnabled(true);
		else btQRS.setEnabled(false);
		
		if (map_seccions.containsKey("TU")) btTU.setEnabled(true);
		else btTU.setEnabled(false);
		
		if (map_seccions.containsKey("VWXYZ")) btVWXYZ.setEnabled(true);
		else btVWXYZ.setEnabled(false);
	}
	/**
	 * Rebuilds the on-air list with a separator entry before each new letter group and drops
	 * programmes with an empty title. A separator's id is separador_ plus the group key, the id
	 * that scrollToCharacter looks for. A group is detected only by a change from the previous
	 * title, so the input must arrive in letter order; a group that appears again later gets a
	 * second separator and its map entry is overwritten.
	 */
	private void gestionarSeccionsEmissio() {
		String caracter, lastCaracter = "";
		ArrayList<ElementLlistatProgrames> arrayModificat = new ArrayList<ElementLlistatProgrames>();
    	
		map_seccions_emissio = new HashMap<String, Integer>();
    	
    	ElementLlistatProgrames prog;
		ElementLlistatProgrames elementSeparador;
		
		for (int i = 0; i < arrayProgramesEmissio.size(); i++) {
			prog = arrayProgramesEmissio.get(i);
			
			if (!prog.getTitol().equals("")) {
				// Example: a title starting with b becomes B and then group AB; a title starting
				// with a digit becomes #, which stays # as its group.
				caracter = prog.getTitol().substring(0, 1);
				caracter = getCaracterSimplificat(caracter);
				caracter = getPrimerCaracterGrup(caracter);
				if (!caracter.equals(lastCaracter)) {
					map_seccions_emissio.put(caracter, i);
					lastCaracter = caracter;
					
					elementSeparador = new ElementLlistatProgrames();
					elementSeparador.setProgramaID("separador_"+caracter);
					elementSeparador.setTitol(caracter);
					arrayModificat.add(elementSeparador);
				}
				arrayModificat.add(prog);
			}
			
			// The sorted key array is rebuilt on every pass, so only the state after the last pass
			// remains.
			Set<String> sectionLetters = map_seccions_emissio.keySet();
			ArrayList<String> sectionList = new ArrayList<String>(sectionLetters);
			Collections.sort(sectionList);
			sections_emissio = new String[sectionList.size()];
			sectionList.toArray(sections_emissio);
		}
		arrayProgramesEmissio = arrayModificat;
	}
	
	/**
	 * Archive counterpart of gestionarSeccionsEmissio, filling map_seccions_arxiu and
	 * sections_arxiu.
	 */
	private void gestionarSeccionsArxiu() {
		String caracter, lastCaracter = "";
		ArrayList<ElementLlistatProgrames> arrayModificat = new ArrayList<ElementLlistatProgrames>();
    	
		map_seccions_arxiu = new HashMap<String, Integer>();
    	
    	ElementLlistatProgrames prog;
		ElementLlistatProgrames elementSeparador;
		
		for (int i = 0; i < arrayProgramesArxiu.size(); i++) {
			prog = arrayProgramesArxiu.get(i);
			
			if (!prog.getTitol().equals("")) {
				caracter = prog.getTitol().substring(0, 1);
				caracter = getCaracterSimplificat(caracter);
				caracter = getPrimerCaracterGrup(caracter);
				if (!caracter.equals(lastCaracter)) {
					map_seccions_arxiu.put(caracter, i);
					lastCaracter = caracter;
					
					elementSeparador = new ElementLlistatProgrames();
					elementSeparador.setProgramaID("separador_"+caracter);
					elementSeparador.setTitol(caracter);
					arrayModificat.add(elementSeparador);
				}
				arrayModificat.add(prog);
			}
			
			Set<String> sectionLetters = map_seccions_arxiu.keySet();
			ArrayList<String> sectionList = new ArrayList<String>(sectionLetters);
			Collections.sort(sectionList);
			sections_arxiu = new String[sectionList.size()];
			sectionList.toArray(sections_arxiu);
		}
		arrayProgramesArxiu = arrayModificat;
	}
	
	/**
	 * Folds a first character to a base uppercase letter. Accented vowel forms defined in
	 * resources map to their plain vowel, c_trencada to C and enya to N; any other a–z letter is
	 * uppercased, and anything else becomes #. Example: Q is lowercased to q, matches [a-z] and
	 * returns Q; 7 returns #.
	 */
	private String getCaracterSimplificat(String letter) {
		String primerCaracter;
		primerCaracter = letter.toLowerCase();
		if (primerCaracter.equals("a") || primerCaracter.equals(getResources().getString(R.string.a_oberta)) || primerCaracter.equals(getResources().getString(R.string.a_tancada)) || primerCaracter.equals(getResources().getString(R.string.a_dieresis)) || primerCaracter.equals(getResources().getString(R.string.a_circumflex))) letter = "A";
		else if (primerCaracter.equals("e") || primerCaracter.equals(getResources().getString(R.string.e_oberta)) || primerCaracter.equals(getResources().getString(R.string.e_tancada)) || primerCaracter.equals(getResources().getString(R.string.e_dieresis)) || primerCaracter.equals(getResources().getString(R.string.e_circumflex))) letter = "E";
		else if (primerCaracter.equals("i") || primerCaracter.equals(getResources().getString(R.string.i_oberta)) || primerCaracter.equals(getResources().getString(R.string.i_tancada)) || primerCaracter.equals(getResources().getString(R.string.i_dieresis)) || primerCaracter.equals(getResources().getString(R.string.i_circumflex))) letter = "I";
		else if (primerCaracter.equals("o") || primerCaracter.equals(getResources().getString(R.string.o_oberta)) || primerCaracter.equals(getResources().getString(R.string.o_tancada)) || primerCaracter.equals(getResources().getString(R.string.o_dieresis)) || primerCaracter.equals(getResources().getString(R.string.o_circumflex))) letter = "O";
		else if (primerCaracter.equals("u") || primerCaracter.equals(getResources().getString(R.string.u_oberta)) || primerCaracter.equals(getResources().getString(R.string.u_tancada)) || primerCaracter.equals(getResources().getString(R.string.u_dieresis)) || primerCaracter.equals(getResources().getString(R.string.u_circumflex))) letter = "U";
		else if (primerCaracter.equals(getResources().getString(R.string.c_trencada))) letter = "C";
		else if (primerCaracter.equals(getResources().getString(R.string.enya))) letter = "N";
		else if (primerCaracter.matches("[a-z]")) letter = primerCaracter.toUpperCase(); //Qualsevol altra lletra, la passem a majuscules
		else letter = "#"; //Qualsevol altre caracter
		return letter;
	}
	
	/**
	 * Maps a single letter to its index group key, for example J to HIJK; # and any unmatched
	 * string come back unchanged.
	 */
	private String getPrimerCaracterGrup(String letter) {
		if (letter.equalsIgnoreCase("A") || letter.equalsIgnoreCase("B")) letter = "AB";
		else if (letter.equalsIgnoreCase("C") || letter.equalsIgnoreCase("D")) letter = "CD";
		else if (letter.equalsIgnoreCase("E")) letter = "E";
		else if (letter.equalsIgnoreCase("F") || letter.equalsIgnoreCase("G")) letter = "FG";
		else if (letter.equalsIgnoreCase("H") || letter.equalsIgnoreCase("I") || letter.equalsIgnoreCase("J") || letter.equalsIgnoreCase("K")) letter = "HIJK";
		else if (letter.equalsIgnoreCase("L")) letter = "L";
		else if (letter.equalsIgnoreCase("M") || letter.equalsIgnoreCase("N") || letter.equalsIgnoreCase("O") || letter.equalsIgnoreCase("P")) letter = "MNOP";
		else if (letter.equalsIgnoreCase("Q") || letter.equalsIgnoreCase("R") || letter.equalsIgnoreCase("S")) letter = "QRS";
		else if (letter.equalsIgnoreCase("T") || letter.equalsIgnoreCase("U")) letter = "TU";
		else if (letter.equalsIgnoreCase("V") || letter.equalsIgnoreCase("W") || letter.equalsIgnoreCase("X") || letter.equalsIgnoreCase("Y") || letter.equalsIgnoreCase("Z")) letter = "VWXYZ";
		return letter;
	}
	
	/**
	 * Scrolls the programme list to the block holding a group's separator. The position is the
	 * separator's index in the list that includes separators. On a 7-inch tablet it is halved and
	 * the width is halved too; otherwise it is divided by 4 with the full width. Example:
	 * separator at 9 and a 600 px block give 9/4 = 2 and a scroll of 1200; on a 7-inch tablet, 9/2
	 * = 4 times 300 px is also 1200.
	 */
	private void scrollToCharacter (String _caracter) {

		//Find position in list with character _caracter
		String strIDSeparador = "separador_"+_caracter;
		
		Log.d("isArxiuActive", "isArxiuActive : " + isArxiuActive);
		Log.d("isEmissioActive", "isEmissioActive : " + isEmissioActive);

		int intPosition = 0, intWidthBloc = 0;
		
		if (isArxiuActive) {
			// Returns early before any block exists, since the width is read from the first block.
			if (layoutBlocsArxiu.getChildCount() == 0) return;
			intPosition = getPositionOfPrograma(arrayProgramesArxiu, strIDSeparador);
			intWidthBloc = (int) layoutBlocsArxiu.getChildAt(0).getWidth();
		}else {
			if (layoutBlocsEmissio.getChildCount() == 0) return;
			intPosition = getPositionOfPrograma(arrayProgramesEmissio, strIDSeparador);
			intWidthBloc = (int) layoutBlocsEmissio.getChildAt(0).getWidth();
		}
		
		int intBlocPosition;
		
		if (MultiScreenCompatManager.isTablet7(mContext)) {
			intBlocPosition = intPosition/2;
			intWidthBloc = intWidthBloc/2;
		} else {			
			intBlocPosition = intPosition/NUM_PROGRAMES_BLOC;
		}
		
		// The scroll view is chosen by strTipusLlistatProgrames, while the list and the width
		// above are chosen by isArxiuActive. A missing separator gives -1, which integer division
		// turns into 0, so the list goes to its start.
		if (strTipusLlistatProgrames.equals(this.getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_ARXIU))) {
			scrollArxiu.scrollTo(((int)intWidthBloc*intBlocPosition), 0);
		} else {
			scrollEmissio.scrollTo(((int)intWidthBloc*intBlocPosition), 0);
		}
	}
	/**
	 * Linear search by programme id; setting i to the size stops the loop at the first match.
	 * Returns -1 when no entry matches.
	 */
	private int getPositionOfPrograma(ArrayList<ElementLlistatProgrames> _arrayProgrames, String _strIDPrograma) {
		int position = -1;
		for (int i = 0; i < _arrayProgrames.size(); i++) {
			if (_arrayProgrames.get(i).getProgramaID().equals(_strIDPrograma)) {
				position = i;
				i = _arrayProgrames.size();
			}
		}
		return position;
	}
	/**
	 * Wraps one programme block in a new frame with id _posBloc and passes the items, plus the
	 * current strTipusLlistatProgrames as listTypeOrigin.
	 */
	private void crearFragmentPrograma(ArrayList<ElementLlistatProgrames> _arrayElements, int _posBloc) {
		// Creo el frame que contindra el fragment
		FrameLayout frame = new FrameLayout(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT );
		frame.setLayoutParams(lp);
		frame.setId(_posBloc);
		
		// Creo el fragment amb la informacio i l'afageixo al frame (a la posicio, Id del frame)
		ProgramListBlocFragment fragment1 = new ProgramListBlocFragment();		
		Bundle b = new Bundle();
		b.putParcelableArrayList("arrayElements", _arrayElements);
		b.putString("listTypeOrigin", strTipusLlistatProgrames);
	    fragment1.setArguments(b);
	    
	    getSupportFragmentManager().beginTransaction().replace(frame.getId(), fragment1).commitAllowingStateLoss();
	    
	    // The container follows the frame id: emissio blocks use ids from 3001 and arxiu blocks
	    // ids from 4000.
	    if (_posBloc < 4000)
	    	layoutBlocsEmissio.addView(frame);
	    else
	    	layoutBlocsArxiu.addView(frame);
	}
	
	/**
	 * Shows the on-air scroll and hides the archive one, then sets the spinner from the on-air
	 * loading flag. It starts a download when none is running and the list is null or empty;
	 * offline it only hides the spinner. The list type is set here for tracking and for the
	 * fragments built later.
	 */
	private void showLlistatEmissio() {
		setSelectedButtonProgrames(this.getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_EMISSIO));
		scrollEmissio.setVisibility(View.VISIBLE);
		scrollArxiu.setVisibility(View.INVISIBLE);
		if (isLoadingProgramesArxiu) new DownloadProgramesArxiuTask().cancel(false);
		if (!isLoadingProgramesEmissio) pbLoading.setVisibility(View.INVISIBLE);
		else pbLoading.setVisibility(View.VISIBLE);
		strTipusLlistatProgrames = this.getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_EMISSIO);
		// An empty list counts as not loaded, so an empty result leads to a new download on the
		// next switch.
		if (!isLoadingProgramesEmissio && (arrayProgramesEmissio == null || arrayProgramesEmissio.size()==0)) {
			if(NetworkStatus.isInternetConnectionAvailable(this)){
				pbLoading.setVisibility(View.VISIBLE);
				try {
					new DownloadProgramesEmissioTask().execute();
		      	}
		      	catch (Exception e) {
		      	}
			}
			else{
				pbLoading.setVisibility(View.INVISIBLE);
			}
		} else if (arrayProgramesEmissio != null && arrayProgramesEmissio.size()>0) {
		}
	}
	
	/**
	 * Archive counterpart of showLlistatEmissio.
	 */
	private void showLlistatArxiu() {
		setSelectedButtonProgrames(this.getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_ARXIU));
		scrollEmissio.setVisibility(View.INVISIBLE);
		scrollArxiu.setVisibility(View.VISIBLE);
		if (isLoadingProgramesEmissio) new DownloadProgramesEmissioTask().cancel(false);
		if (!isLoadingProgramesArxiu) pbLoading.setVisibility(View.INVISIBLE);
		else pbLoading.setVisibility(View.VISIBLE);
		strTipusLlistatProgrames = this.getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_ARXIU);
		if (!isLoadingProgramesArxiu && (arrayProgramesArxiu == null || arrayProgramesArxiu.size()==0)) {
			if(NetworkStatus.isInternetConnectionAvailable(this)){
				pbLoading.setVisibility(View.VISIBLE);
				try {
					new DownloadProgramesArxiuTask().execute();
		      	}
		      	catch (Exception e) {
		      	}
			}
			else {
				pbLoading.setVisibility(View.INVISIBLE);
			}
		} else if (arrayProgramesArxiu != null && arrayProgramesArxiu.size()>0) {
			
		}
	}
	
    /**
     * Replaces the content of container id with f using the given animations, records f in
     * fragments and returns it; on any exception it logs and returns null.
     */
    public Fragment loadFragment(Fragment f, int id, int animEnter, int animExit)
    {
        try
        {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(animEnter, animExit);
            ft.replace(id, f);
            ft.commit();
            fragments.add(f);
        }
        catch (Exception e)
        {
            Log.e("TV3", "Error: " + e.getLocalizedMessage());
            e.printStackTrace();
            f = null;
        }
        return f;
    }
    
    /**
     * Plain dialog whose single positive button only dismisses it.
     */
    private void showAlertDialog(String strAlertTitle, String strAlertText, String strAlertButtonText)
    {
    	AlertDialog alertDialog;
		alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(strAlertTitle);
		alertDialog.setMessage(strAlertText);

    	alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, strAlertButtonText, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		        //Do nothing
		    } 
		});
    	alertDialog.show();
    }

	/**
	 * Any scroll of the on-air list clears the letter highlight, so it does not stay on a group
	 * that has scrolled away.
	 */
	@Override
	public void onScrollChanged(MyObservableHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
		marcarLletraSeleccionada(null);
	}
	
	/**
	 * Public entry point to rebuild the favourites row: clears it, hides all content and reruns
	 * initSeccio for favourites, which rebuilds on the UI thread and shows the section.
	 */
	public void refreshLlistatPreferits()
	{
		pbLoading.setVisibility(View.VISIBLE);
		layoutContenidorBlocsPreferits.removeAllViews();
		ocultarSeccio(PREFERITS);
		initSeccio(PREFERITS);
		pbLoading.setVisibility(View.GONE);
	}

	/**
	 * Dismiss listener that sends a home tracking event with the current list type.
	 */
	private DialogInterface.OnDismissListener onDismissFragment = new DialogInterface.OnDismissListener() {
		@Override
		public void onDismiss(DialogInterface dialog) {
			ADMS_Measurement _measure = ADMS_Measurement.sharedInstance(getApplication());
			TrackingHelper.trackHome(_measure, strTipusLlistatProgrames);
		}
	};

	/**
	 * Parses live channels from the channel-list URL in preferences; DownloadXMLLiveTask calls it
	 * on a background thread.
	 */
	public ArrayList<EnDirecteCanal> getDadesLlistat()
	{
		String _url = PreferenceManager.getDefaultSharedPreferences(this).getString(mResources.getString(R.string.PREFERENCE_URL_LLISTA_CANALS), "");
		ArrayList<EnDirecteCanal> arrayElements = XmlParser.getLiveChannels(this, _url);
		return arrayElements;
	}
	
	/**
	 * Matches each downloaded channel id against a fixed order and sets the logo and visibility of
	 * the menu item at that position, so the menu's first seven items must follow this order.
	 * Example: a channel with id 33 is at index 3, so menu.getItem(3) gets its logo and becomes
	 * visible. Unknown ids change nothing.
	 */
	public void updateLiveChannels(ArrayList<EnDirecteCanal> arrayElements)
	{
		ArrayList<String> canalids= new ArrayList<String>();
		canalids.add("tv3");
		canalids.add("324");
		canalids.add("cs3");
		canalids.add("33");
		canalids.add("es3");
		canalids.add("3hd");
		canalids.add("tvi");
		int i;
		for (EnDirecteCanal canal: arrayElements) {
			i = 0;
			for (String canalid:  canalids) {
				if (canal.getID().equals(canalid)) {
					this.menu.getItem(i).setIcon(canal.getDrawableLogo());
					this.menu.getItem(i).setVisible(true);
				}
				i++;
			}
		}
	}
	
	/**
	 * Downloads each channel's logo on a background thread, decodes it into a Drawable and appends
	 * the channel to arrayDirectesAmbLogo; a channel that fails is skipped. onPostExecute passes
	 * that list to updateLiveChannels on the UI thread.
	 */
	private class DownloadImageTask extends AsyncTask<ArrayList<EnDirecteCanal>, Void, ArrayList<EnDirecteCanal>> {
		 protected ArrayList<EnDirecteCanal> doInBackground(ArrayList<EnDirecteCanal>... canals) {
			 for (EnDirecteCanal canal: canals[0]) {
				 try
				 {
					 InputStream stream = new URL(canal.getLogoM()).openStream();
					 Drawable logo;
					 try {
						 logo = Drawable.createFromStream(stream, null);
					 } finally {
						 // The stream is closed even when decoding throws.
						 stream.close();
					 }
					 canal.setDrawableLogo(logo);
					 arrayDirectesAmbLogo.add(canal);
				 }
				 catch (Exception e) {
					 e.printStackTrace();
				 }
			 }
			 return arrayDirectesAmbLogo;
		 }
		 protected void onPostExecute(ArrayList<EnDirecteCanal> arrayDirectesAmbLogo) {
			 updateLiveChannels(arrayDirectesAmbLogo);
		 }
	}
	
	/**
	 * Fetches the live channel list; a null result (error or cancel) or an empty list ends here
	 * without starting the logo download.
	 */
	private class DownloadXMLLiveTask extends AsyncTask<String, Void, ArrayList<EnDirecteCanal>> {
		private ArrayList<EnDirecteCanal> localList; 
		
		@Override
		protected void onPreExecute() {
			localList = new ArrayList<EnDirecteCanal>();
		}
		
		@Override
		protected ArrayList<EnDirecteCanal> doInBackground(String... string) {
			try { 
				localList = getDadesLlistat(); 
				if (isCancelled()) return null;
			} catch (Exception ex) {
				localList = null;
				Log.d("TV3", "Exception during refresh:", ex);
			}
			return localList;
		}
		
		@Override
		protected void onPostExecute(ArrayList<EnDirecteCanal> arrayElements) {
			if (arrayElements != null && !arrayElements.isEmpty()) {
				arrayDirectes = arrayElements;
				new DownloadImageTask().execute(arrayDirectes);
			}
		}
	}
	
	/**
	 * Downloads the archive programme list and stores it in arrayProgramesArxiu from the
	 * background thread. onPostExecute highlights the first index button, builds the blocks unless
	 * cancelled and clears the loading flag.
	 */
	private class DownloadProgramesArxiuTask extends AsyncTask<Void, Void, ArrayList<ElementLlistatProgrames>>
	{	
		@Override
		protected ArrayList<ElementLlistatProgrames> doInBackground(Void... urls)
		{
			arrayProgramesArxiu = getDadesLlistatProgrames(mContext.getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_ARXIU));
			return arrayProgramesArxiu;
		}

		@Override
		protected void onPreExecute() {
			// Set on the UI thread, so showLlistatArxiu sees it before the background work starts.
			isLoadingProgramesArxiu = true;
		}
	 
		protected void onCancelled() {
		}
		
		protected void onPostExecute(ArrayList<ElementLlistatProgrames> arrayElements) {			
			marcarLletraSeleccionada(btAltres);
			// A cancelled task skips building, but the spinner and the flag are still reset.
			if (!isCancelled()) updateDadesLlistatProgramesArxiu();
			pbLoading.setVisibility(View.INVISIBLE);
			isLoadingProgramesArxiu = false;
		}
	} 
	
	/**
	 * On-air counterpart of the archive task, filling arrayProgramesEmissio.
	 */
	private class DownloadProgramesEmissioTask extends AsyncTask<Void, Void, ArrayList<ElementLlistatProgrames>>
	{	
		@Override
		protected void onPreExecute() {
			// Set on the UI thread, so a second tap sees it before the background work starts.
			isLoadingProgramesEmissio = true;
		}

		@Override
		protected ArrayList<ElementLlistatProgrames> doInBackground(Void... urls)
		{
			arrayProgramesEmissio = getDadesLlistatProgrames(mContext.getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_EMISSIO));
			return arrayProgramesEmissio;
		}
	 
		protected void onCancelled() {
		}
		
		protected void onPostExecute(ArrayList<ElementLlistatProgrames> arrayElements) {			
			marcarLletraSeleccionada(btAltres);
			if (!isCancelled()) updateDadesLlistatProgramesEmissio();
			pbLoading.setVisibility(View.INVISIBLE);
			isLoadingProgramesEmissio = false;
		}
	} 
	
	/**
	 * Downloads the most-viewed list; an exception gives null. onPostExecute builds blocks only
	 * for a non-empty result and clears the flag and spinner either way.
	 */
	private class DownloadMesVistosTask extends AsyncTask<Void, Void, ArrayList<ElementLlistatVideos>>
	{	
		private ArrayList<ElementLlistatVideos> localList; 
		
		@Override
		protected void onPreExecute() {
			localList = new ArrayList<ElementLlistatVideos>();
			isLoadingMesVistos = true;
		}
		
		@Override
		protected ArrayList<ElementLlistatVideos> doInBackground(Void... urls) {
			try { 
				localList = getDadesLlistatMesVistos(); 
				if (isCancelled()) return null;
			} catch (Exception ex) {
				localList = null;
				Log.d("TV3", "Exception during refresh:", ex);
			}
			return localList;
		}
	 
		@Override
		protected void onCancelled() {
			// Clears the flag on cancel so that initSeccio can start a new download.
			isLoadingMesVistos = false;
		}
		
		@Override
		protected void onPostExecute(ArrayList<ElementLlistatVideos> arrayElements) {
			if (arrayElements != null && !arrayElements.isEmpty())
			{
				arrayMesVistos = arrayElements;
				updateDadesLlistatMesVistos();
				// updateDadesLlistatMesVistos creates this frame when it is missing, so it exists
				// by this point.
				framePullToRefreshMesvistos.setVisibility(View.GONE);
			}
			isLoadingMesVistos = false;
			pbLoading.setVisibility(View.INVISIBLE);
		}
	} 
	
	/**
	 * Featured counterpart of DownloadMesVistosTask, with the same null and empty handling.
	 */
	private class DownloadDestacatsTask extends AsyncTask<Void, Void, ArrayList<ElementLlistatVideos>>
	{	
		private ArrayList<ElementLlistatVideos> localList; 
		
		@Override
		protected void onPreExecute() {
			localList = new ArrayList<ElementLlistatVideos>();			
			isLoadingDestacats = true;
		}
		
		@Override
		protected ArrayList<ElementLlistatVideos> doInBackground(Void... urls) {
			try { 
				localList = getDadesLlistatDestacats(); 
				if (isCancelled()) return null;
			} catch (Exception ex) {
				localList = null;
				Log.d("TV3", "Exception during refresh:", ex);
			}
			return localList;
		}
	 
		@Override
		protected void onCancelled() {
			isLoadingDestacats = false;
		}
		
		@Override
		protected void onPostExecute(ArrayList<ElementLlistatVideos> arrayElements) {
			if (arrayElements != null && !arrayElements.isEmpty())
			{
				arrayDestacats = arrayElements;
				updateDadesLlistatDestacats();
				framePullToRefreshDestacats.setVisibility(View.GONE);
			}
			isLoadingDestacats = false;
			pbLoading.setVisibility(View.INVISIBLE);
		}
	} 
}
