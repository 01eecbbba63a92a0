/*
 * Shows the paged list of videos for one programme, with banner and interstitial ads and
 * analytics. onCreate reads the programme's id and name from the intent extras. If the network is
 * up, it starts DownloadProgramVideosTask, which fetches the list configuration and then the first
 * page of items, and builds the adapter on the UI thread. Scrolling to the bottom moves the
 * current page forward and starts DownloadMoreResultsXMLTask, which appends the new items to the
 * adapter. The shared dadesConfigLlistat holds the paging state that URL building, scrolling and
 * the loading-row count all read. The isDownloadingMoreElements flag keeps at most one page fetch
 * in flight.
 */
package cat.tv3.eng.tresac;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cat.tv3.eng.tresac.Classes.NetworkStatus;
import cat.tv3.eng.tresac.Classes.Utils;
import cat.tv3.eng.tresac.Classes.VideoListExpandibleItemAdapter;
import cat.tv3.eng.tresac.Classes.classesBase.DadesConfigLlistatVideos;
import cat.tv3.eng.tresac.Classes.classesBase.ElementLlistatVideos;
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

/**
 * The activity itself is set as the list's item-click and scroll listener in updateDadesLlistat,
 * so those callbacks only fire once the first page has been shown.
 */
public class ProgramVideoListActivity extends ActionBarActivity implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener, View.OnClickListener {

	private ProgressBar pbLoading;
	String strIDPrograma;
	String strNomPrograma;
	String strUrlImatgePrograma;
	/**
	 * Paging state: current page, total pages, items per page and total items. It is assigned
	 * inside doInBackground on a worker thread and later read on the UI thread.
	 */
	private DadesConfigLlistatVideos dadesConfigLlistat;
	/**
	 * Set true in onScroll before a page fetch and cleared in
	 * DownloadMoreResultsXMLTask.onPostExecute. onScroll fires repeatedly while the list sits at
	 * the bottom, and without this flag it would start duplicate fetches.
	 */
	private boolean isDownloadingMoreElements = false;
    /**
     * Stays null unless the configuration reports at least one item. onItemClick indexes into it
     * by row position.
     */
    private ArrayList<ElementLlistatVideos> arrayVideos = null;
    private VideoListExpandibleItemAdapter adapterLlistat;
    private TextView txtTitolPrograma;
	//Controls de Publicitat
   	private Resources mResources;
   	private SASBannerView mAdBannerViewInf;
   	private SASInterstitialView mAdInterstitialView;	
    /**
     * Kept as a field because onResume reads "listTypeOrigin" from it after onCreate has returned.
     */
    Bundle intentExtras;
    /**
     * onResume can call initPubli many times over the activity's life. This flag makes the banner
     * state listener register only once, while the ads themselves reload on every resume.
     */
    private boolean isStateListenerAdded = false;
    
    
    //ACTIVITY EVENTS
    
    @Override
    public void onStart() {
    	super.onStart();	
    	// Paired with onEndSession in onStop, so a Flurry session spans each visible period of the
    	// activity.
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
		setContentView(R.layout.program_video_list);
		
		pbLoading = (ProgressBar)findViewById(R.id.loading_videos);
		txtTitolPrograma = (TextView)findViewById(R.id.txtNomProgramaLlistatVideos);
		
		mResources = getResources();
	   	mAdBannerViewInf = (SASBannerView)findViewById(R.id.banner_inferior_programvideos);
	   	// Built in code rather than taken from the layout; it is released together with the banner
	   	// in onDestroy.
	   	mAdInterstitialView = new SASInterstitialView(this);   	
	   	
		//Recuperar les dades del programa
        intentExtras = getIntent().getExtras();
        // Without extras the programme fields stay null, and they are later put into URLs and the
        // title.
        if(intentExtras != null && !intentExtras.isEmpty())
        {
    		strIDPrograma = intentExtras.getString("ProgramaID");
    		strNomPrograma = intentExtras.getString("ProgramaNom");
    		strUrlImatgePrograma = intentExtras.getString("ProgramaImatgeUrl");	        	
        }
        
        
        // With no connection, no task runs, so the adapter, arrayVideos and dadesConfigLlistat all
        // stay unset.
        if (NetworkStatus.isInternetConnectionAvailable(this))
        {
        	pbLoading.setVisibility(View.VISIBLE);
            try
            {
                // Runs off the UI thread; its onPostExecute hides the progress bar again whether
                // or not any videos came back.
                DownloadProgramVideosTask task = new DownloadProgramVideosTask();
                task.execute();
             }
                 catch (Exception e)
                 {

                 } 
            
        }
        else
        {
        	//Si no hay conexión a Internet, mostrar mensaje informativo.
        	boolean alertaConnexioMostrada = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT),false);
        	
        	// The flag persists in shared preferences, so the no-network alert is shown once, not
        	// on every visit without a connection.
        	if(!alertaConnexioMostrada)
        	{
        		showAlertDialog(getResources().getString(R.string.no_network_title), getResources().getString(R.string.no_network_text), getResources().getString(R.string.no_network_button));
        		// commit writes the flag synchronously before onCreate goes on.
        		PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT),true).commit();
        	}
        	
        	pbLoading.setVisibility(View.INVISIBLE);
        } 	
	}
	
    @Override
    public void onResume() 
    {
        super.onResume();
        
        //Inicialitzem el TrackingHelper de Site Catalyst
        TrackingHelper.startActivity(this);

        //Verificar si la publicitat està habilitada i processar-la
   		boolean isPubliEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA),false);
   		// Ads stay off unless the preference has been stored as true.
   		if(isPubliEnabled)
   			initPubli(intentExtras.getString("listTypeOrigin"));
   		
    	txtTitolPrograma.setText(strNomPrograma);
    	
    	// The typeface is loaded from assets again on every resume.
    	Typeface tfBold = Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueBold.otf");
    	txtTitolPrograma.setTypeface(tfBold);    	
    	
		//Enviar a Site Catalyst llistat visualitzat
		ADMS_Measurement _measure = ADMS_Measurement.sharedInstance(this.getApplication());
		// Reports the viewed programme list by name to the analytics service on each resume.
		TrackingHelper.trackOrderedPrograms(_measure, strNomPrograma);    	

    }
    
    @Override
    public void onPause() {    	
    	super.onPause();
        //Pausem al TrackingHelper de Site Catalyst
        TrackingHelper.stopActivity();
    }
    
   @Override
   public void onDestroy() {
	   super.onDestroy();
	   // Both ad views are released after the superclass has torn down the activity.
	   mAdBannerViewInf.onDestroy();
	   mAdInterstitialView.onDestroy();
   }   
   
   /**
    * Loads the bottom banner with a handler that resizes it, registers its state listener once,
    * and then loads the interstitial. The site and format IDs go through Integer.valueOf, so their
    * string resources must hold plain integers or a NumberFormatException is thrown.
    */
   private void initPubli(String listType) {   		
   		// Dynamic values
   		String PUBLI_SITE_ID = getResources().getString(R.string.PUBLI_SITE_ID);
   		String PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_FitxaPrograma);
       
   		if(PUBLI_PAGE_ID != null) 
   		{
   			// The ad callbacks post their layout changes through runOnUiThread, because view
   			// layout parameters may only be changed on the UI thread.
   			mAdBannerViewInf.loadAd(Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Inf)), true, "", new SASAdView.AdResponseHandler() {
				@Override
				public void adLoadingCompleted(SASAdElement sasAdElement) {
					Log.d("TV3", "AD LOADING COMPLETED");
					//Mostrar Public
					runOnUiThread(new Runnable() {
						public void run() {
							RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
							// Expanded height comes from the PUBLI_EXPANDED_BANNER_SIZE_PIXELS
							// resource, run through Utils.convertPixelsToDps.
							params.height = Utils.convertPixelsToDps(ProgramVideoListActivity.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
					    	mAdBannerViewInf.setLayoutParams(params);						    	
						}
					});						
				}
	
				@Override
				public void adLoadingFailed(Exception e) {
					Log.d("TV3", "AD LOADING FAILED");
					//Amagar el banner
					runOnUiThread(new Runnable() {
						public void run() {
							RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
							// A height of zero hides the banner while keeping it in the layout so
							// a later ad can expand it again.
							params.height = 0;
					    	mAdBannerViewInf.setLayoutParams(params);						    	
						}
					});
				}
			});
   	   		
   			if(!isStateListenerAdded) {
   			isStateListenerAdded = true;
   			mAdBannerViewInf.addStateChangeListener(new SASAdView.OnStateChangeListener() {
   	
   				public void onStateChanged(SASAdView.StateChangeEvent stateChangeEvent) {
   					// Event type 0 expands the banner to the configured height; types 1 and 2
   					// collapse it to zero; any other type is ignored.
   					switch (stateChangeEvent.getType()) {
   		            case 0:
   		            	//Mostrar el banner a mida completa
   		            	runOnUiThread(new Runnable() {
   		            	public void run() {
   		            		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
	    	    	        params.height = Utils.convertPixelsToDps(ProgramVideoListActivity.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
	    					mAdBannerViewInf.setLayoutParams(params);
   		            	}
   	            		});
   		            	break;
   		            case 1:
   		            	runOnUiThread(new Runnable() {
   		                public void run() {
   		                	RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
	    	    	        params.height = 0;
	    					mAdBannerViewInf.setLayoutParams(params);					    					   					
   		                }
   		                });
   		            	break; 
   		            case 2:
   		            	// Amagar el banner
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
   	        // The interstitial loads with the same site and page IDs but its own format ID and no
   	        // response handler.
   	        mAdInterstitialView.loadAd(Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Intersticial)), true, "");   	    		        
   	
   		}		
   }
	
   @Override
	public boolean onCreateOptionsMenu(Menu menu) {
	   super.onCreateOptionsMenu(menu);
	   MenuInflater inflater = getMenuInflater();
	   inflater.inflate(R.menu.program_video_list_menu, menu);
	   return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	   // Both the home item and the back item close the activity; the superclass handler still
	   // runs afterwards in every case.
	   switch (item.getItemId()) {
	   //FIX PER HOME BUTTON
	   case android.R.id.home :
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	//Si keyCode = 84 (botón de Buscar) -> Colapsar Banner
    	boolean result = false;
    	// 84 is KeyEvent.KEYCODE_SEARCH. For it the banner collapses, super.onKeyDown is skipped,
    	// and false is returned, so the key is reported as not handled.
    	if(keyCode == 84) 
        {
    		if(mAdBannerViewInf != null) {
    			//Reduir la publicitat a zero
    			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
    	        params.height = 0;
    	    	mAdBannerViewInf.setLayoutParams(params);    		
    		}    		
        }
        else
        {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }	
   
    //Quan prem sobre un item del llistat
 	@Override
 	public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
 		// The list position maps straight onto arrayVideos. The only row click handler is set in
 		// updateDadesLlistat, after the first page has loaded.
 		ElementLlistatVideos video = arrayVideos.get(position);
 	
 		obrirActivityDetallVideo(video);
 		
 	}
 	
 	//LLISTAT SCROLL
 	@Override
 	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) 
 	{
 		//Si comprovem si s'ha arribat al final de l'scroll, cridarem al getMoreResults()
 		boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount; 	
 		// True once the last visible row reaches the end. For example, first row 15 plus 5 visible
 		// rows reaches a total of 20.
 		if(loadMore && !isDownloadingMoreElements) 
 		{
 			// Fetches only while pages remain. For example, on page 1 of 3 the next fetch asks for
 			// page 2; on page 3 of 3 nothing is fetched.
 			if(dadesConfigLlistat.getCurrentPage() < dadesConfigLlistat.getTotalPagines())
 			{
 				isDownloadingMoreElements = true;
 				getMoreResults();
 			}
 		}
 	}
 	 	
 	@Override
 	public void onScrollStateChanged(AbsListView view, int scrollState) {
 		/* No cal fer res*/		
 	}	
 	
 	
 	@Override
 	public void onClick(View v) {
 		
   		switch(v.getId()) {
   		case R.id.headerButton:
   			finish();
   			break;
   		default:
   			break;
   		}
 		
 	}
 	
 	private class DownloadProgramVideosTask extends AsyncTask<String, Void, ArrayList<ElementLlistatVideos>> 
 	{
        @Override
        protected ArrayList<ElementLlistatVideos> doInBackground(String... _strTextCerca) 
        {
        	//Descarregar dades configuracio XML
        	dadesConfigLlistat = getDadesConfigLlistat(); 
        	// An empty or zero-item configuration skips the item fetch, so null is returned and no
        	// list is built.
        	if(dadesConfigLlistat.getTotalItems() > 0)
        	{
        		arrayVideos = getDadesLlistat();
        	}
        	
        	// Returns the field rather than a local, so the field and the task result always refer
        	// to the same list.
        	return arrayVideos;
         }
		
         @Override
         protected void onPostExecute(ArrayList<ElementLlistatVideos> arrayElements) 
         {
        	 //Sense vídeos no hi ha llistat per mostrar
        	 if(arrayElements != null)
        		 updateDadesLlistat(arrayElements);
        	 // Hidden even when there are no videos, so the spinner never stays up after the first
        	 // load.
        	 pbLoading.setVisibility(View.INVISIBLE);
         }
	 }
 	
 	private class DownloadMoreResultsXMLTask extends AsyncTask<String, Void, ArrayList<ElementLlistatVideos>> 
	{
       @Override
       protected ArrayList<ElementLlistatVideos> doInBackground(String... _strTextCerca) 
       {
   		// Uses the current page that getMoreResults has already moved forward before starting this
   		// task.
   		ArrayList<ElementLlistatVideos> arrayNovesDades = getDadesLlistat(); 
   		
   		return arrayNovesDades;		
        }
		
        @Override
        protected void onPostExecute(ArrayList<ElementLlistatVideos> arrayElements) {
	       // An empty page caps maxItems at the current count, so the adapter stops promising rows
	       // that will not arrive.
	       if(arrayElements.size() > 0) 
	       {
	    	   adapterLlistat.videos.addAll(arrayElements);
	       }
	       else
	       {
	    	   adapterLlistat.setMaxItems(adapterLlistat.videos.size());
	       } 
	      
	       // Recomputes the loading-row count for the page after the one just added.
	       adapterLlistat.setNumLoadingItems(getNumElementsNextLoading());
	       
	       adapterLlistat.notifyDataSetChanged();
	       // Cleared last, after the adapter has been updated, so the next scroll to the bottom
	       // can request another page.
	       isDownloadingMoreElements = false; 
        }
	 }
 	
 	   /**
 	    * Fills the list URL template from preferences, always asking for page 1 with 20 items.
 	    * When the preference is unset, the template stays as stored and is passed to the parser
 	    * without any substitution.
 	    */
 	   public DadesConfigLlistatVideos getDadesConfigLlistat()
       {
           //Construir URL amb el programaID
           String _url = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.PREFERENCE_URL_LLISTATS),"");
           if(!_url.equals(""))
           {
	           	_url = _url.replace("$TYPE$", getResources().getString(R.string.TIPUS_LLISTAT_VIDEOS_PROGRAMA)).replace("$PAGE$", "1").replace("$ITEMS$", "20");
		       	_url = _url.replace("$ID$", strIDPrograma);
           }
           
           DadesConfigLlistatVideos dadesConfig = XmlParser.getDadesConfigLlistatVideos(this, _url);    
           return dadesConfig;
       }
 	   
 	/**
 	 * Builds the URL for whatever page dadesConfigLlistat currently holds, using its
 	 * items-per-page value instead of the fixed 20.
 	 */
 	public ArrayList<ElementLlistatVideos> getDadesLlistat()
       {
          //Construir URL de la pàgina actual
           String _url = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.PREFERENCE_URL_LLISTATS),"");
           if(!_url.equals(""))
           {
           	_url = _url.replace("$TYPE$", getResources().getString(R.string.TIPUS_LLISTAT_VIDEOS_PROGRAMA));
           	_url = _url.replace("$PAGE$", String.valueOf(dadesConfigLlistat.getCurrentPage()));
           	_url = _url.replace("$ITEMS$", String.valueOf(dadesConfigLlistat.getElementsPagina()));
           	_url = _url.replace("$ID$", strIDPrograma);
           }
           
           ArrayList<ElementLlistatVideos> arrayElements = XmlParser.getElementsLlistatVideos(this, _url);    
           return arrayElements;
       }
 	
 	public void updateDadesLlistat(ArrayList<ElementLlistatVideos> _arrayElements)
    {
        ListView listView = (ListView)findViewById(R.id.listView_videos_programa);
        adapterLlistat = new VideoListExpandibleItemAdapter(this, R.layout.video_list_item, _arrayElements);
        
        // Caps maxItems at the first page's size when fewer than 20 arrived and that differs from
        // the total; otherwise the total is used. Total 45 with 20 returned gives 45, total 45
        // with 12 returned gives 12, and total 12 with 12 returned gives 12 through the else
        // branch.
        if(_arrayElements.size() < 20 && _arrayElements.size() != dadesConfigLlistat.getTotalItems())
        {
        	adapterLlistat.setMaxItems(_arrayElements.size());
        }
        else
        {
        	adapterLlistat.setMaxItems(dadesConfigLlistat.getTotalItems());
        }
        
        // Sets how many loading rows to show for the page after the current one.
        adapterLlistat.setNumLoadingItems(getNumElementsNextLoading());
        
        listView.setAdapter(adapterLlistat);
        // Listeners are attached only after the adapter is set, so onScroll never runs before
        // dadesConfigLlistat and adapterLlistat exist.
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        
    }
 	
 	private void getMoreResults()
    {
    	//Descarregar la siguiente página
    	dadesConfigLlistat.setCurrentPage(dadesConfigLlistat.getCurrentPage() + 1);
    	new DownloadMoreResultsXMLTask().execute(dadesConfigLlistat.getTextCerca());
    }
    
    private void obrirActivityDetallVideo(ElementLlistatVideos video)
    {
    	//Obrim el Activity de DetallVideo
 		Intent i = new Intent(this, cat.tv3.eng.tresac.VideoDetailActivity.class);
 		
 		Bundle b = new Bundle();
 		b.putString("VideoID", video.getItemID());
 		
 		//Especificar si la Activity anterior es Home
 		b.putBoolean("PreviousIsHome", false);
 		
 		i.putExtras(b);
 		startActivity(i);    	
    }
    
    
    
    /****************************
     * 							*
     * 		METODES AUXILIARS	*
     * 							*
     ***************************/
    
    private void showAlertDialog(String strAlertTitle, String strAlertText, String strAlertButtonText)
    {
		// The button's listener does nothing, so pressing it just dismisses the dialog.
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		// Setting Dialog Title
		alertDialog.setTitle(strAlertTitle);
		// Setting Dialog Message
		alertDialog.setMessage(strAlertText);
		// Setting OK Button
		alertDialog.setButton(strAlertButtonText,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		// Showing Alert Message
		alertDialog.show();
    }
    
    /**
     * Counts the rows the next page will add. With 45 items, 20 per page and 3 pages, page 1 gives
     * 20, page 2 gives 45 - 2*20 = 5, and page 3 gives 0. A single-page list always gives 0.
     */
    private int getNumElementsNextLoading()
    {
    	int intNumElements = 0;
    	//Si la següent página no és l'última, agafar el num d'elements per página
    	if(dadesConfigLlistat.getTotalPagines() > 1 && (dadesConfigLlistat.getCurrentPage() + 1) < dadesConfigLlistat.getTotalPagines())
    	{
    		intNumElements = dadesConfigLlistat.getElementsPagina();
    	}
    	else if((dadesConfigLlistat.getCurrentPage() + 1) == dadesConfigLlistat.getTotalPagines())
    	{
    		//Si és l'última agafar: Num Total d'Elements - (Current Page * Elements Pagina)
    		intNumElements = dadesConfigLlistat.getTotalItems() - (dadesConfigLlistat.getCurrentPage() * dadesConfigLlistat.getElementsPagina());
    	}
    	    	
    	return intNumElements;    	
    }

   
}
