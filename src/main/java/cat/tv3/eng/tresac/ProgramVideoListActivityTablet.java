/*
 * Shows one programme's page on a tablet: an information sheet with image, synopsis and link
 * buttons, a horizontal strip of video blocks loaded one page at a time, a list of upcoming
 * broadcasts, and ad banners. When a connection is available, onCreate starts three AsyncTasks for
 * channels, the sheet and the videos. The channels task starts the upcoming-broadcasts task
 * itself, so channel data is already loaded when that list's adapter is built. The videos task
 * stores the paging configuration in dadesConfigLlistat, which the scroll listeners,
 * getMoreResults and the more-results task then read and change. onPause cancels the tasks whose
 * loading flag is set, and onResume replaces any cancelled task with a new one.
 */
package cat.tv3.eng.tresac;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cat.tv3.eng.tresac.Classes.EmissionsListItemAdapter;
import cat.tv3.eng.tresac.Classes.MyHorizontalScrollViewExpandible;
import cat.tv3.eng.tresac.Classes.NetworkStatus;
import cat.tv3.eng.tresac.Classes.Utils;
import cat.tv3.eng.tresac.Classes.VideoListExpandibleItemAdapter;
import cat.tv3.eng.tresac.Classes.classesBase.Canal;
import cat.tv3.eng.tresac.Classes.classesBase.DadesConfigLlistatVideos;
import cat.tv3.eng.tresac.Classes.classesBase.ElementLlistatVideos;
import cat.tv3.eng.tresac.Classes.classesBase.ElementProperesEmissions;
import cat.tv3.eng.tresac.Classes.classesBase.FitxaPrograma;
import cat.tv3.eng.tresac.Fragments.ProgramVideoListBlocFragment;
import cat.tv3.eng.tresac.Fragments.VideoListLoadingFragment;
import cat.tv3.eng.tresac.actionBarCompat.ActionBarActivity;
import cat.tv3.eng.tresac.objects.TV3Application;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;
import cat.tv3.eng.tresac.xmlBind.XmlParser;

import com.adobe.adms.measurement.ADMS_Measurement;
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

/**
 * The activity is its own listener for button clicks, for row clicks on both lists and for
 * scrolling of the vertical video list.
 */
public class ProgramVideoListActivityTablet extends ActionBarActivity implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener, View.OnClickListener 
{
	/**
	 * Kept as a field because onResume reads "listTypeOrigin" from it again when ads are enabled.
	 */
	Bundle				intentExtras;
	
	/**
	 * Each flag is set to true inside a task's doInBackground and to false in its onPostExecute.
	 * onPause reads them to decide which tasks to cancel.
	 */
	boolean 			isLoadingVideos = false, isLoadingFitxa = false, isLoadingCanals = false, isLoadingProperesEmissions = false;
    
    private SASBannerView 		mAdBannerViewInf;
    /**
     * initPubli runs on every onResume, so this flag makes sure the banner state listener is
     * registered only once.
     */
    private boolean isStateListenerAdded = false;
    private SASInterstitialView mAdInterstitialView;
	
	/**
	 * Three spinners, one each for the video strip, the sheet and the upcoming broadcasts. Each is
	 * hidden when its own task completes.
	 */
	private ProgressBar pbLoadingVideos, pbLoadingFitxa, pbLoadingEmissions;
	
	private TextView 	txtTitolPrograma, txtSinopsisPrograma, txtTitolLlistatVideos, txtNoRelacionats, txtProgramaNoSinopsis, txtSocialTitle;
	private ImageView 	imgPrincipalPrograma;
	private Button 		btnWeb;
	private ImageButton btnFacebook, btnTwitter, btnYoutube, btnSpotify;
	
	private MyHorizontalScrollViewExpandible 	scroll;
	private LinearLayout 						layoutContenidorBlocs;
	private ListView 		listProperesEmissions;
	
	private VideoListExpandibleItemAdapter 	adapterLlistat;
	private EmissionsListItemAdapter 		adapterProperesEmissions;
	
	/**
	 * Holds the current page, the page count, items per page and the total item count.
	 * getDadesLlistat, getMoreResults, addLoadingMore and getNumElementsNextLoading all read it,
	 * so it must be set before any page request.
	 */
	private DadesConfigLlistatVideos 		dadesConfigLlistat;
	private FitxaPrograma 					dadesPrograma;
	
	private Resources mResources;

	/**
	 * strIDPrograma fills the $ID$ placeholder of the video list URL. strIDRelacionats fills $ID$
	 * for the sheet and the upcoming broadcasts, and it is also passed to the broadcasts adapter.
	 */
	String strIDPrograma, strNomPrograma, strIDRelacionats, strUrlImatgePrograma;

	/**
	 * True from the moment a further page is requested until DownloadMoreResultsXMLTask finishes.
	 * Both scroll paths check it, so only one page request runs at a time.
	 */
	private boolean isDownloadingMoreElements = false; 

	private ArrayList<ElementLlistatVideos> 		arrayVideos = null;
	private ArrayList<ElementProperesEmissions> 	arrayProperesEmissions = null;
	private ArrayList<Canal> arrayCanals = null;
	
	/**
	 * Type codes for crearFragment. Any other value adds an empty frame with no fragment.
	 */
	private int BLOC_TIPUS_VIDEO = 1, BLOC_TIPUS_LOADING = 99;
	
	DownloadXMLCanalsTask canalsTask; 
	DownloadFitxaInfoTask fitxaTask;
	DownloadProgramVideosTask videosTask;
	DownloadProperesEmissionsTask properesEmissionsTask;
	DownloadMoreResultsXMLTask moreResultsTask;

	/**
	 * Used as the view id of each block frame and increased before each video block. Starting from
	 * 1, a first page of 20 videos gets ids 2 to 21, and the loading placeholder after them gets
	 * id 22.
	 */
	private int intPosNouBlocTablets = 1;

    /**
     * The Flurry session follows the visible lifetime: it opens in onStart and closes in onStop.
     */
    public void onStart() {
      super.onStart();
      FlurryAgent.onStartSession(this);
    }
    
    public void onStop() {
      super.onStop();
      FlurryAgent.onEndSession(this);
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // Every view looked up below must exist in this layout, because the fields are used
        // without null checks.
        setContentView(R.layout.program_video_list_tablet);

		/* -------------------------------------------------------------------
		 * Get items
		 * ------------------------------------------------------------------- */
        
        pbLoadingVideos = (ProgressBar) findViewById(R.id.loading_videos);
        pbLoadingFitxa = (ProgressBar) findViewById(R.id.loading_fitxa);
        pbLoadingEmissions = (ProgressBar) findViewById(R.id.loading_emissions);
        
        txtTitolPrograma = (TextView) findViewById(R.id.txtNomProgramaLlistatVideos);
        
        txtSinopsisPrograma = (TextView) findViewById(R.id.txtSinopsisProgramaLlistatVideos);
        
        txtTitolLlistatVideos = (TextView) findViewById(R.id.txtTitolLlistatVideos);
        
        imgPrincipalPrograma = (ImageView) findViewById(R.id.imgPrograma);
        layoutContenidorBlocs = (LinearLayout) findViewById(R.id.linearScrollVideosFitxaPrograma);
        listProperesEmissions = (ListView) findViewById(R.id.listProperesEmissions);
        txtNoRelacionats = (TextView) findViewById(R.id.txtRelacionatsNoResults);
        txtProgramaNoSinopsis = (TextView) findViewById(R.id.txtProgramaNoSinopsis);
        txtSocialTitle = (TextView) findViewById(R.id.txtSocialTitle);
        
        btnWeb = (Button) findViewById(R.id.btnWeb);
        btnFacebook = (ImageButton) findViewById(R.id.btnFacebook);
        btnTwitter = (ImageButton) findViewById(R.id.btnTwitter);
        btnYoutube = (ImageButton) findViewById(R.id.btnYoutube);
        btnSpotify = (ImageButton) findViewById(R.id.btnSpotify);
        
        // All five link buttons send their clicks to onClick. They start hidden, and
        // showDadesFitxa reveals only those with a URL.
        btnWeb.setOnClickListener(this);
        btnFacebook.setOnClickListener(this);
        btnTwitter.setOnClickListener(this);
        btnYoutube.setOnClickListener(this);
        btnSpotify.setOnClickListener(this);
        
        btnWeb.setVisibility(View.GONE);
        btnFacebook.setVisibility(View.GONE);
        btnTwitter.setVisibility(View.GONE);
        btnYoutube.setVisibility(View.GONE);
        btnSpotify.setVisibility(View.GONE);
        
        scroll = (MyHorizontalScrollViewExpandible) findViewById(R.id.listviewVideosProgramaHorizontal);
        
        // On finger lift the listener calls startScrollerTask. Returning false leaves the touch to
        // the scroll view, so normal scrolling still works.
        scroll.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
               
                switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    scroll.startScrollerTask();
                    break;

                }
                return false;
            }
        });
        
        scroll.setOnScrollStoppedListener(new MyHorizontalScrollViewExpandible.OnScrollStoppedListener(){
            public void onScrollStopped(){

            	// Fires only when the scroll view stops at the right edge. For example, with 3000
            	// px of blocks in a 1000 px viewport, it fires at scrollX >= 2000.
            	// dadesConfigLlistat is set by DownloadProgramVideosTask. Until then nothing is requested.
            	if (dadesConfigLlistat != null && scroll.getScrollX() >= ((layoutContenidorBlocs.getWidth()) - scroll.getWidth())&& !isDownloadingMoreElements)
            	{
            		// Asks for a page only while pages remain. For example, on page 2 of 5,
            		// getMoreResults moves the config to page 3 and starts the download.
            		if (dadesConfigLlistat.getCurrentPage() < dadesConfigLlistat.getTotalPagines()) {

            			isDownloadingMoreElements = true; 
            			getMoreResults();
            		}
            	}
            }
        });
        
        mResources = getResources();
        mAdBannerViewInf = (SASBannerView) findViewById(R.id.banner_inferior_programvideos);
        // The interstitial is created here but loaded only in initPubli, and only when ads are
        // enabled.
        mAdInterstitialView = new SASInterstitialView(this);
        
		// Obtenim els extras des de l'activity que ens ha cridat. S'espera rebre el ID i el nom del programa.    
	    intentExtras = getIntent().getExtras();
        
        // The keys "ProgramaID", "ProgramaNom", "ProgramaImatgeUrl" and "ProgramaIDRelacionats"
        // are read only when extras exist. Otherwise the four strings stay null.
        if (intentExtras !=null && !intentExtras.isEmpty()) 
    	{
        	strIDPrograma = intentExtras.getString("ProgramaID");
        	strNomPrograma = intentExtras.getString("ProgramaNom");
        	strUrlImatgePrograma = intentExtras.getString("ProgramaImatgeUrl");
        	strIDRelacionats = intentExtras.getString("ProgramaIDRelacionats");
		}
	    
        // With a connection, all three spinners appear and the tasks start. Any exception thrown
        // while starting them is swallowed, and the spinners stay visible.
        if (NetworkStatus.isInternetConnectionAvailable(this)) 
		{
    		pbLoadingEmissions.setVisibility(View.VISIBLE);
    		pbLoadingFitxa.setVisibility(View.VISIBLE);
    		pbLoadingVideos.setVisibility(View.VISIBLE);
    		
		    try {
			    // Obtenim la informació dels canals
			    canalsTask = new DownloadXMLCanalsTask();
			    // The upcoming-broadcasts task is not started here. DownloadXMLCanalsTask starts
			    // it after the channels are loaded.
			    canalsTask.execute();
		    	
		    	// Obtenim la fitxa del programa
			    fitxaTask = new DownloadFitxaInfoTask();
			    fitxaTask.execute();

				// Obtenim el llistat de vídeos del programa
			    videosTask = new DownloadProgramVideosTask();
			    videosTask.execute();
		    } catch (Exception e) {
			}
			
		}
        else 
	    {
	    	// The alert is shown only while this preference is false. The branch sets it to true
	    	// right after showing the alert, so this screen does not show it a second time.
	    	boolean alertaConnexioMostrada = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), false);

	    	if (!alertaConnexioMostrada) 
	    	{
			    // Mostrem alerta amb resum de l'error
				showAlertDialog(getResources().getString(R.string.no_network_title), getResources().getString(R.string.no_network_text), getResources().getString(R.string.no_network_button));
				// Marquem missatge com ja mostrat
				PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true).commit();
			}
			
	    	// With no connection nothing is loaded, so the spinners are hidden and the sections
	    	// stay empty.
	    	pbLoadingEmissions.setVisibility(View.INVISIBLE);
    		pbLoadingFitxa.setVisibility(View.INVISIBLE);
    		pbLoadingVideos.setVisibility(View.INVISIBLE);
		}

    }
	
	@Override
	public void onResume(){
	
		super.onResume();
		TrackingHelper.startActivity(this);
		
		// Tasks cancelled in onPause are started again.
		if (videosTask != null && videosTask.isCancelled()) {
			// An AsyncTask instance can execute only once, so a new instance replaces the
			// cancelled one.
			videosTask = new DownloadProgramVideosTask();
			videosTask.execute();
		}
		if (properesEmissionsTask != null && properesEmissionsTask.isCancelled()) {
			properesEmissionsTask = new DownloadProperesEmissionsTask();
			properesEmissionsTask.execute();
		}
		if (moreResultsTask != null && moreResultsTask.isCancelled()) {
			// getMoreResults has already advanced the page before the cancelled task ran, so this
			// new task requests that same page again.
			moreResultsTask = new DownloadMoreResultsXMLTask();
			moreResultsTask.execute(dadesConfigLlistat.getTextCerca());
		}
		
		// Ads are requested only when this preference is true, and they are requested again on
		// every resume.
		if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA), false)) {
			initPubli(intentExtras.getString("listTypeOrigin"));
		}
		
		// The title comes from the launch extras, while the synopsis is filled later by
		// DownloadFitxaInfoTask.
		txtTitolPrograma.setText(strNomPrograma);

        // Both typefaces are loaded from assets on each resume and applied to the title, synopsis
        // and message texts.
        Typeface tfBold = Typeface.createFromAsset(getAssets(),"fonts/HelveticaNeueBold.otf");
		Typeface tfRegular = Typeface.createFromAsset(getAssets(),"fonts/HelveticaNeueRoman.otf");
		
		txtTitolPrograma.setTypeface(tfBold);
		txtSinopsisPrograma.setTypeface(tfRegular);
		txtTitolLlistatVideos.setTypeface(tfBold);
		txtNoRelacionats.setTypeface(tfRegular);
		txtProgramaNoSinopsis.setTypeface(tfRegular);
	
        // Tracking reports the programme name taken from the launch extras.
        ADMS_Measurement _measure = ADMS_Measurement.sharedInstance(getApplication());
		TrackingHelper.trackOrderedPrograms(_measure, strNomPrograma);
	}
	
	@Override
	public void onPause(){
		super.onPause();

		TrackingHelper.stopActivity();

		// cancel(false) does not interrupt a running doInBackground. Under AsyncTask's contract, a
		// cancelled task runs onCancelled instead of onPostExecute.
		if(isLoadingCanals)
			canalsTask.cancel(false);
		if(isLoadingFitxa)
			fitxaTask.cancel(false);
		if(isLoadingVideos)
			videosTask.cancel(false);
		if(isLoadingProperesEmissions)
			properesEmissionsTask.cancel(false);
		if(isDownloadingMoreElements)
			moreResultsTask.cancel(false);
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		
		// Both ad views are released when the activity is destroyed.
		mAdBannerViewInf.onDestroy();   
	    mAdInterstitialView.onDestroy();  
	}
	
    private void initPubli(String listType) {

        String PUBLI_SITE_ID = getResources().getString(R.string.PUBLI_SITE_ID_Tablet);
        String PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_Tablet_FitxaPrograma);
        
        // The site, page and format ids are string resources; Integer.valueOf throws
        // NumberFormatException if one is not numeric. When a banner loads, its height grows to
        // the expanded size from resources. When loading fails, the height drops to 0 so the
        // banner takes no space.
        mAdBannerViewInf.loadAd( Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Inf)), true, "", new SASAdView.AdResponseHandler() { 
        	   @Override 
        	   public void adLoadingCompleted(SASAdElement adElement) { 
        	       Log.d("TV3", "AD LOADING COMPLETED");
        	       // The layout change is posted with runOnUiThread so it runs on the UI thread.
        	       runOnUiThread(new Runnable() { 
        	          public void run() { 
        	            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
        	            params.height = Utils.convertPixelsToDps(ProgramVideoListActivityTablet.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));        	            
        	            mAdBannerViewInf.setLayoutParams(params); 
        	          } 
        	       });
        	   } 

        	   @Override 
        	   public void adLoadingFailed(Exception e) {
        	       Log.d("TV3", "AD LOADING FAILED");
        	       runOnUiThread(new Runnable() { 
        	           public void run() { 
        	             RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
        	             params.height = 0;
        	             mAdBannerViewInf.setLayoutParams(params); 
        	           } 
        	       });
        	   } 
       }); 
       
       // Only event type 0 expands the banner. Types 1 and 2 collapse it to height 0, and any
       // other type leaves it unchanged.
       if (!isStateListenerAdded) {
       isStateListenerAdded = true;
       mAdBannerViewInf.addStateChangeListener(new SASAdView.OnStateChangeListener() { 
                 @Override 
                 public void onStateChanged(SASAdView.StateChangeEvent stateChangeEvent) { 
                     switch (stateChangeEvent.getType()) {
                         case 0: // desplegat
                             runOnUiThread(new Runnable() { 
								public void run() {
                 	            	RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
         	                        params.height = Utils.convertPixelsToDps(ProgramVideoListActivityTablet.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));        	            
                    	            mAdBannerViewInf.setLayoutParams(params); 
								}
                             }); 
                             break; 
                         case 1: // per defecte
                             runOnUiThread(new Runnable() { 
								public void run() {
                 	            	RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
                                    params.height = 0;
                                    mAdBannerViewInf.setLayoutParams(params);  
								}
                             }); 
                             break;
                         case 2: // amagat
                               runOnUiThread(new Runnable() { 
								public void run() {
									RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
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
       
       // The interstitial uses the same site and page as the banner, but its own format id.
       mAdInterstitialView.loadAd( Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Intersticial)), true, "");
    }
 
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.program_video_list_menu, menu);
		return(true);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home item and the back item both close the activity. The selection is still passed
		// to the superclass, and its result is returned.
		switch (item.getItemId()) { // Handle item selection
			case android.R.id.home:
				finish();
	            break;
			
			case R.id.opcio_program_video_list_back:
				finish();
	            break;
			
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The search key is consumed here: it collapses the banner to height 0 and returns false
		// without calling the superclass. Every other key goes to the superclass.
		boolean result = false;
		
		if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			if (mAdBannerViewInf != null) {
     			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
     			params.height = 0;
     			mAdBannerViewInf.setLayoutParams(params);  
         	}
     	}
     	else 
     		result = super.onKeyDown(keyCode, event);
		
		return result;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {

		// Rows of the upcoming emissions list do not map to arrayVideos.
		if (parent == listProperesEmissions)
			return;

		// The position indexes arrayVideos directly, so the list being clicked must have been
		// built from that same list.
		ElementLlistatVideos video = arrayVideos.get(position);
		obrirActivityDetallVideo(video);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		// A load is due when the last visible row reaches the end. For example, first row 15 plus
		// 5 visible rows gives 20, which is at least 20 total rows, so a load is due.
		boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;

	    if(loadMore && !isDownloadingMoreElements) 
	    {
	    	// Uses the same page-count check as the horizontal scroll listener, so both paths stop
	    	// at the last page.
	    	if (dadesConfigLlistat.getCurrentPage() < dadesConfigLlistat.getTotalPagines()) 
    		{
    			isDownloadingMoreElements = true; 
    			getMoreResults();
    		}
	    }

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	
	@Override
	public void onClick(View v) 
	{
		// Each link button opens a URL from dadesPrograma. The buttons become visible only after
		// showDadesFitxa, which runs once dadesPrograma has been set.
		switch (v.getId()) 
        {
			case R.id.btnWeb:
				openUrl(dadesPrograma.getStrUrl());
				
				break;
				
	    	case R.id.btnTwitter:
				openUrl(dadesPrograma.getStrUrlTwitter());
				
				break;
	    		
	    	case R.id.btnFacebook:
				openUrl(dadesPrograma.getStrUrlFacebook());
				
				break;
	    		
	    	case R.id.btnYoutube:
				openUrl(dadesPrograma.getStrUrlYoutube());
				
				break;
				
	    	case R.id.btnSpotify:
				openUrl(dadesPrograma.getStrUrlSpotify());
				
				break;
			case R.id.headerButton: {
			// Pulsado botón superior izquierdo

				Log.d("TV3", "Tancant llistat videos...");
			
				finish();
			
				break;
			}
			
			default:
				break;
        }
	}
	
	private void openUrl(String _strUrl){
		// Only strings containing "http" are opened. Any other value, such as a bare host name, is
		// silently ignored.
		if(_strUrl.contains("http"))
		{
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(_strUrl));
			
			startActivity(browserIntent);		
		}
	}
	
	/* *****************************************************************************
	 * 	
	 * 				METODES Auxiliars
	 * 
	 * ***************************************************************************** */
	
	public FitxaPrograma getDadesFitxaPrograma()
	{
		
		// The template comes from shared preferences. If it is empty, no replacement is made and
		// the empty string goes to the parser unchanged.
		String _url = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.PREFERENCE_URL_FITXA_PROGRAMA), "");

		if(!_url.equals(""))
			_url = _url.replace("$ID$", strIDRelacionats);

		FitxaPrograma dadesPrograma = XmlParser.getFitxaPrograma(this, _url);
		
		return dadesPrograma;
	}
	
	public ArrayList<ElementProperesEmissions> getDadesProperesEmissions()
	{
		
		// Same pattern as the sheet URL: $ID$ takes the related id, not the programme id.
		String _url = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.PREFERENCE_URL_PROPERES_EMISSIONS_PROGRAMA), "");
		
		if(!_url.equals("")){
			_url = _url.replace("$ID$", strIDRelacionats);
		}
		
		ArrayList<ElementProperesEmissions> arrayElements = XmlParser.getElementsProperesEmissions(this, _url);
		return arrayElements;
	}
	
	/**
	 * This first request always asks for page 1 with 20 items, only to learn the paging
	 * configuration. getDadesLlistat then uses the page and item values that the parser returns.
	 */
	public DadesConfigLlistatVideos getDadesConfigLlistat()
	{
		//Llegim el valor de la url de la preferències
		
		String _url = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.PREFERENCE_URL_LLISTATS), "");
		
		//Adaptem la URL per la cerca
		if(!_url.equals(""))
		{					
			//Cridem el servei per obtenir la configuració del llistat (pàgina 1)
			_url = _url.replace("$TYPE$", getResources().getString(R.string.TIPUS_LLISTAT_VIDEOS_PROGRAMA)).
					replace("$PAGE$", "1").
					replace("$ITEMS$", "20");
					
			_url = _url.replace("$ID$", strIDPrograma);
		}

		DadesConfigLlistatVideos dadesConfig = XmlParser.getDadesConfigLlistatVideos(this, _url);

		return dadesConfig;
	}
	
	/**
	 * The page and page size come from dadesConfigLlistat, so it must already be set. For example,
	 * current page 3 with 20 items per page puts 3 in $PAGE$ and 20 in $ITEMS$.
	 */
	public ArrayList<ElementLlistatVideos> getDadesLlistat()
	{
		
		String _url = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.PREFERENCE_URL_LLISTATS), "");
		
		if(!_url.equals("")){
			
			_url = _url.replace("$TYPE$", getResources().getString(R.string.TIPUS_LLISTAT_VIDEOS_PROGRAMA));
			_url = _url.replace("$PAGE$", String.valueOf(dadesConfigLlistat.getCurrentPage()));
			_url = _url.replace("$ITEMS$", String.valueOf(dadesConfigLlistat.getElementsPagina()));
			_url = _url.replace("$ID$", strIDPrograma);
		}
			
		ArrayList<ElementLlistatVideos> arrayElements = XmlParser.getElementsLlistatVideos(this, _url);
		return arrayElements;
	}
	
	/**
	 * Builds an adapter for the vertical video list and sets this activity as its click and scroll
	 * listener.
	 */
	public void updateDadesLlistat(ArrayList<ElementLlistatVideos> _arrayElements){
		
		ListView listView = (ListView) findViewById(R.id.listView_videos_programa);
		
		adapterLlistat = new VideoListExpandibleItemAdapter(this, R.layout.video_list_item, _arrayElements);
		
		// If fewer than 20 rows arrived and that is not the full total, the list is capped at what
		// arrived. Otherwise it is sized to the total. For example, 12 of 50 caps at 12, 12 of 12
		// uses 12, and 20 of 50 uses 50.
		if (_arrayElements.size() < 20 && _arrayElements.size() != dadesConfigLlistat.getTotalItems()) {
			adapterLlistat.setMaxItems(_arrayElements.size());
		}
		else {
			adapterLlistat.setMaxItems(dadesConfigLlistat.getTotalItems());
		}
		// The count of placeholder rows comes from getNumElementsNextLoading.
		adapterLlistat.setNumLoadingItems(getNumElementsNextLoading());
		listView.setAdapter(adapterLlistat);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
	}
	
	public void updateDadesScrollVideos(ArrayList<ElementLlistatVideos> _arrayElements){
		
		// The block id is increased before each block is created, so every video on every page
		// gets a larger id than the one before.
		for (int i=0; i< _arrayElements.size(); i++) {
			intPosNouBlocTablets++;
			crearFragment(BLOC_TIPUS_VIDEO, _arrayElements.get(i), intPosNouBlocTablets);
		}
		
		// The placeholder takes the id one past the last video block.
		addLoadingMore(_arrayElements, intPosNouBlocTablets+1);
	}
	
	private void addLoadingMore(ArrayList<ElementLlistatVideos> _arrayElements, int _posBloc) {
		
		// A placeholder is added only when there are several pages and the current page is not the
		// last. For example, 3 pages on page 3 adds none.
		if (dadesConfigLlistat.getTotalPagines() > 1 && dadesConfigLlistat.getCurrentPage() != dadesConfigLlistat.getTotalPagines()) {
			
        	crearFragment(BLOC_TIPUS_LOADING, null, _posBloc);
		}
	}
	
	public void updateDadesLlistatProperesEmissions(ArrayList<ElementProperesEmissions> _arrayElements){
		
		// A null or empty result shows the no-results text instead of the list. The adapter also
		// receives arrayCanals, which the channels task filled before this task started.
		if(_arrayElements != null && _arrayElements.size() > 0)
		{
			txtNoRelacionats.setVisibility(View.GONE);
			adapterProperesEmissions = new EmissionsListItemAdapter(this, R.layout.properes_emissions_list_item_tablet, _arrayElements, arrayCanals, strIDRelacionats);
	        listProperesEmissions.setAdapter(adapterProperesEmissions);
	        listProperesEmissions.setOnItemClickListener(this);
		}
		else
			txtNoRelacionats.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Each block is a new frame whose view id is _posBloc, and the fragment transaction targets
	 * that id. commitAllowingStateLoss avoids an exception when a task finishes after state has
	 * been saved. The transaction runs later on the main thread, so the frame added to the
	 * container right after is in place when the fragment is attached.
	 */
	private void crearFragment(int _tipusBloc, ElementLlistatVideos _video, int _posBloc){
		
		FrameLayout frame = new FrameLayout(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		frame.setLayoutParams(lp);
		frame.setId(_posBloc);
		
		if (_tipusBloc == BLOC_TIPUS_VIDEO) 
		{
    		ProgramVideoListBlocFragment fragment = new ProgramVideoListBlocFragment(); 			       
			Bundle bundle = new Bundle();
			// The video travels to the fragment as a Parcelable under the key "videoDetalls".
			bundle.putParcelable("videoDetalls", _video);
	        fragment.setArguments(bundle);

	        getSupportFragmentManager().beginTransaction().replace(frame.getId(), fragment).commitAllowingStateLoss();
		}
		else if (_tipusBloc == BLOC_TIPUS_LOADING) 
		{
			VideoListLoadingFragment fragmentLoading = new VideoListLoadingFragment();
		    getSupportFragmentManager().beginTransaction().replace(frame.getId(), fragmentLoading).commitAllowingStateLoss();
		}
		
		layoutContenidorBlocs.addView(frame);
	}
	
	private class DownloadXMLCanalsTask extends AsyncTask<Void, Void, ArrayList<Canal>> 
	{		
		/**
		 * Runs on the UI thread and gives arrayCanals an empty list before the background work
		 * replaces it.
		 */
		@Override protected void onPreExecute() 
		{
			arrayCanals = new ArrayList<Canal>();
		}	
		
		@Override
		protected ArrayList<Canal> doInBackground(Void... urls) 
		{
			// Channel data comes from the application object, and the broadcasts task starts right
			// after. Any exception is swallowed, and the task returns whatever arrayCanals holds
			// at that point.
			try {
				// Obtenim la informació dels canals
				arrayCanals = ((TV3Application) getApplicationContext()).getDadesCanals();
				
		    	// Obtenim les properes emissions del programa
				properesEmissionsTask = new DownloadProperesEmissionsTask();
				properesEmissionsTask.execute();
				
				// This check comes after the broadcasts task has started, so that task starts even
				// when this one is cancelled.
				if (isCancelled())
					return null;
				
			} catch (Exception e) {
			}

			return arrayCanals;
		}
		
		@Override
		protected void onPostExecute(ArrayList<Canal> arrayElements) 
		{
		}
		
		@Override
		protected void onCancelled()
		{
		}
		
	}

	private class DownloadFitxaInfoTask extends AsyncTask<String, Void, Drawable> 
	{		
		/**
		 * Loads the sheet into the dadesPrograma field and downloads the programme image on the
		 * background thread. onPostExecute then reads both on the UI thread.
		 */
		@Override
		protected Drawable doInBackground(String... _strTextCerca) 
		{
			// Obtenim la informació del programa
			dadesPrograma = getDadesFitxaPrograma();
			
			// The image URL is the one from the launch extras, not one from the sheet. If the
			// download fails, this is null.
			Drawable keyFrame = ImageOperations(strUrlImatgePrograma);
			
			return keyFrame;
		}
		
		@Override
		protected void onPostExecute(Drawable _keyFrame) 
		{
			// Si no ha estat cancel.lat, mostrem la fitxa
			if(!isCancelled())
				showDadesFitxa(_keyFrame, dadesPrograma);
			
			// The spinner is hidden whether or not the sheet was shown.
			pbLoadingFitxa.setVisibility(View.INVISIBLE);
		}
		
	}
	
	private class DownloadMoreResultsXMLTask extends AsyncTask<String, Void, ArrayList<ElementLlistatVideos>> 
	{		
		@Override
		protected ArrayList<ElementLlistatVideos> doInBackground(String... _strTextCerca) 
		{
			isDownloadingMoreElements = true;
			ArrayList<ElementLlistatVideos> arrayNovesDades = getDadesLlistat();
			
			return arrayNovesDades;
		}
		
		/**
		 * Runs after getMoreResults has advanced the page. The new videos are added as blocks at
		 * the end of the strip.
		 */
		@Override
		protected void onPostExecute(ArrayList<ElementLlistatVideos> arrayElements) 
		{
			// Si no ha estat cancel.lat, actualitzem amb les noves dades
			if(!isCancelled())
				updateDadesScrollVideos(arrayElements);
			
			// Cleared when the task finishes, so scrolling can request pages again.
			isDownloadingMoreElements = false;
		}
		
	}

	private class DownloadProgramVideosTask extends AsyncTask<String, Void, ArrayList<ElementLlistatVideos>> 
	{		
		@Override
		protected ArrayList<ElementLlistatVideos> doInBackground(String... _strTextCerca) 
		{
			// The configuration is read first because getDadesLlistat reads its page and page
			// size. When the total is 0, arrayVideos stays null and the strip is left empty.
			isLoadingVideos = true;
			// Obtenim la configuració del llistat
			dadesConfigLlistat = getDadesConfigLlistat();

			// Si hi ha resultats els llegim i els afegim a l'array de dades per actualitzar-ho a la UI
			if(dadesConfigLlistat.getTotalItems() > 0)
				arrayVideos = getDadesLlistat();
			
			return arrayVideos;
		}
		
		/**
		 * Shows the field arrayVideos, which holds the same list that doInBackground returned.
		 */
		@Override
		protected void onPostExecute(ArrayList<ElementLlistatVideos> _arrayVideos) 
		{
			// Si no ha estat cancel.lat i hi ha vídeos, els mostrem
			if(!isCancelled() && arrayVideos != null)
				updateDadesScrollVideos(arrayVideos);
			
			isLoadingVideos = false;
			pbLoadingVideos.setVisibility(View.INVISIBLE);
		}
		
	}
	
	private class DownloadProperesEmissionsTask extends AsyncTask<String, Void, ArrayList<ElementProperesEmissions>> 
	{
		@Override
		protected ArrayList<ElementProperesEmissions> doInBackground(String... _strTextCerca) 
		{
			// Runs after DownloadXMLCanalsTask has loaded the channels, because that task starts
			// this one.
			isLoadingProperesEmissions = true;
			// Obtenim les properes emissions
			arrayProperesEmissions = getDadesProperesEmissions();
			
			return arrayProperesEmissions;
		}
		
		@Override
		protected void onPostExecute(ArrayList<ElementProperesEmissions> _arrayPropers) 
		{
			// Si no ha estat cancel.lat, mostrem les emissions
			if(!isCancelled())
				updateDadesLlistatProperesEmissions(_arrayPropers);
			
			// The spinner is hidden whether or not the list was updated.
			pbLoadingEmissions.setVisibility(View.INVISIBLE);
			isLoadingProperesEmissions = false;
		}
		
	}
	
	private void obrirActivityDetallVideo(ElementLlistatVideos video) {
		
		// The detail screen receives the video id and PreviousIsHome set to false.
		Intent intent = new Intent(this, VideoDetailActivityTablet.class);

		Bundle extras = new Bundle();
		extras.putString("VideoID", video.getItemID());
		extras.putBoolean("PreviousIsHome", false);
			
		intent.putExtras(extras);
		
		startActivity(intent);
	}
	
	private void showAlertDialog(String strAlertTitle, String strAlertText, String strAlertButtonText) {
		
		// A single positive button whose handler does nothing, so pressing it just closes the
		// dialog.
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(strAlertTitle);
		alertDialog.setMessage(strAlertText);
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, strAlertButtonText, new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
			}
		});

		alertDialog.show(); 
	}

	private int getNumElementsNextLoading() {
		
		int intNumElements = 0;
		
		// Counts the rows expected from the next page. With 45 items at 20 per page over 3 pages:
		// page 1 gives 20, and page 2 gives 45 - 2 * 20 = 5. A single page gives 0.
		if (dadesConfigLlistat.getTotalPagines() > 1 && dadesConfigLlistat.getCurrentPage()+1 != dadesConfigLlistat.getTotalPagines()) {
			intNumElements = dadesConfigLlistat.getElementsPagina();
		}
		else if (dadesConfigLlistat.getCurrentPage()+1 == dadesConfigLlistat.getTotalPagines()) {
			
			intNumElements = dadesConfigLlistat.getTotalItems() - dadesConfigLlistat.getCurrentPage() * dadesConfigLlistat.getElementsPagina();
		}

		return intNumElements;
	}
	
	private void getMoreResults() {

		// The page is advanced before the task starts, so getDadesLlistat in the background reads
		// the new page number.
		dadesConfigLlistat.setCurrentPage(dadesConfigLlistat.getCurrentPage()+1);
		
		moreResultsTask = new DownloadMoreResultsXMLTask();
		moreResultsTask.execute(dadesConfigLlistat.getTextCerca());
	}
	
	//Mostrar informació obtinguda sobre el programa
	private void showDadesFitxa(Drawable _keyFrame, FitxaPrograma _dadesPrograma) {
	
		// A null image from a failed download clears the view. The 300 ms fade starts from alpha
		// 0, and setFillAfter keeps the final opacity.
		imgPrincipalPrograma.setImageDrawable(_keyFrame);
		
		// Becomes true when any link button is shown. The social title is only ever made visible
		// here, never hidden.
		boolean showTitleSocial = false;
		
		//Mostrem la imatge amb animació
		Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
	   
		fadeInAnimation.setDuration(300);
		fadeInAnimation.setFillAfter(true);
		imgPrincipalPrograma.startAnimation(fadeInAnimation);
		
		// The description is HTML and is shown as plain text. An empty description shows the
		// no-synopsis text instead.
		if(!_dadesPrograma.getStrDescripcio().equals(""))
		{
			txtProgramaNoSinopsis.setVisibility(View.GONE);
			txtSinopsisPrograma.setText(Html.fromHtml(_dadesPrograma.getStrDescripcio()).toString());
		}
		else
		{
			txtProgramaNoSinopsis.setVisibility(View.VISIBLE);
			txtSinopsisPrograma.setText("");
		}
		
		 // The web button needs a non-empty URL that contains "http". The other buttons only need
		 // a non-empty URL, but openUrl still ignores any value without "http".
		 if(!dadesPrograma.getStrUrl().equals("") && dadesPrograma.getStrUrl().contains("http"))
			{
				btnWeb.setVisibility(View.VISIBLE);
				showTitleSocial = true;
			}
				
			else
				btnWeb.setVisibility(View.GONE);
			
			if(dadesPrograma.getStrUrlFacebook().equals(""))
				btnFacebook.setVisibility(View.GONE);
			else
			{
				btnFacebook.setVisibility(View.VISIBLE);
				showTitleSocial = true;
			}
			
			if(dadesPrograma.getStrUrlSpotify().equals(""))
				btnSpotify.setVisibility(View.GONE);
			else
			{
				btnSpotify.setVisibility(View.VISIBLE);
				showTitleSocial = true;
			}
			
			
			if(dadesPrograma.getStrUrlTwitter().equals(""))
				btnTwitter.setVisibility(View.GONE);
			else
			{
				btnTwitter.setVisibility(View.VISIBLE);
				showTitleSocial = true;
			}
			
			if(dadesPrograma.getStrUrlYoutube().equals(""))
				btnYoutube.setVisibility(View.GONE);
			else
			{
				btnYoutube.setVisibility(View.VISIBLE);
				showTitleSocial = true;
			}
			
			// Si algún botó es visible mostrem el TextView que diu que surtir i accedir a xarxes socials
			if(showTitleSocial)
				txtSocialTitle.setVisibility(View.VISIBLE);

	}
	
	// Descarrega la imatge de la url indicada
		private Drawable ImageOperations(String url) {
		    // Downloads the image through fetch and decodes it into a Drawable. Any exception,
		    // including a malformed URL or content that is not an InputStream, makes this return
		    // null. The stream is closed in finally whatever happens, and any error while closing
		    // is ignored.
		    InputStream is = null;
		    try {
		        is = (InputStream) this.fetch(url);
		        Drawable d = Drawable.createFromStream(is, "src");
		        return d;
		    } catch (Exception e) {
		    	e.printStackTrace();
		        return null;
		    } finally {
		        if (is != null) {
		            try {
		                is.close();
		            } catch (IOException e) {
		            }
		        }
		    }
		}

		/**
		 * Returns whatever URL.getContent yields for the address, and ImageOperations casts it to
		 * an InputStream.
		 */
		public Object fetch(String address) throws MalformedURLException, IOException {
		    URL url = new URL(address);
		    Object content = url.getContent();
		    return content;
		}
}
