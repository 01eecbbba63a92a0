package cat.tv3.eng.tresac;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SearchRecentSuggestionsProvider;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.SearchRecentSuggestions;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cat.tv3.eng.tresac.Classes.MultiScreenCompatManager;
import cat.tv3.eng.tresac.Classes.MyHorizontalScrollViewExpandible;
import cat.tv3.eng.tresac.Classes.NetworkStatus;
import cat.tv3.eng.tresac.Classes.Utils;
import cat.tv3.eng.tresac.Classes.VideoListExpandibleItemAdapter;
import cat.tv3.eng.tresac.Classes.classesBase.DadesConfigLlistatVideos;
import cat.tv3.eng.tresac.Classes.classesBase.ElementLlistatVideos;
import cat.tv3.eng.tresac.Fragments.SearchListBlocFragment;
import cat.tv3.eng.tresac.Fragments.VideoListLoadingFragment;
import cat.tv3.eng.tresac.actionBarCompat.ActionBarActivity;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;
import cat.tv3.eng.tresac.xmlBind.XmlParser;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.flurry.android.FlurryAgent;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class SearchableActivity extends ActionBarActivity  implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener , View.OnClickListener{
	
	private TextView txtTitolCerca;
	private TextView txtResultatCerca;
	private ProgressBar pbLoading;
	ListView listViewResultats;
	private LinearLayout layoutContenidorBlocs;
	private VideoListExpandibleItemAdapter adapterLlistat; 
	private DadesConfigLlistatVideos dadesConfigLlistat;
	
	ArrayList<Object> arrayResultatCerca;
	private Boolean isTablet; //boolean que indica si el dispositiu és una tablet (pantalla mes gran de 7 polsades)
	
	private TextView txtNoConnexio;
	
	private ArrayList<ElementLlistatVideos> arrayVideos = null;
	private ArrayList<Integer> arrayTipusBlocs;
	private int BLOC_TIPUS_1 = 1;
	private int BLOC_TIPUS_2 = 2;
	private int BLOC_TIPUS_LOADING = 99;
	private boolean isDownloadingMoreElements = false;
	
	private MyHorizontalScrollViewExpandible scroll;
	private int intPosNouBlocTablets = 0;
	
	DownloadSearchXMLTask cercaTask = null; //async task que carreguen la llista de videos
	DownloadMoreResultsXMLTask moreTask = null;
	
	/* Controls de la publicitat */
	private SASBannerView mAdBannerViewInf;	
	private boolean isStateListenerAdded = false;
	private Resources mResources;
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
        setContentView(R.layout.search);
        
        mResources = getResources();
        
        // Orientation is fixed per device class. Tablets use the horizontal block strip and phones
        // use the vertical list, each bound by its own init method.
        isTablet = MultiScreenCompatManager.isTablet(this);
        if(isTablet){
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        	initControlsTablet();
        }else{
	        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);	        	  
	        initControlsPhone();
        }
        
        dadesConfigLlistat = new DadesConfigLlistatVideos();
        
        //Seleccionem els tipus de lletra per l'header de la cerca
        Typeface tfRegular = Typeface.createFromAsset(getAssets(),"fonts/HelveticaNeueRoman.otf");
	    Typeface tfBold = Typeface.createFromAsset(getAssets(),"fonts/HelveticaNeueBold.otf");
	    
	    // The typefaces are applied here because the text views are bound only in the init methods
	    // above.
	    txtTitolCerca.setTypeface(tfBold);
	    txtResultatCerca.setTypeface(tfRegular);
        
        handleIntentCerca(getIntent());
    }
    /**
     * LLigam els controls del layout con el "search"
     */
    private void initControlsTablet() {        
    	txtTitolCerca = (TextView) this.findViewById(R.id.lblCerca);
        txtResultatCerca = (TextView) this.findViewById(R.id.lblResultat);
        pbLoading = (ProgressBar) this.findViewById(R.id.loadingResultatsCerca);
        layoutContenidorBlocs = (LinearLayout) this.findViewById(R.id.linearScrollVideosSearch);
        txtNoConnexio = (TextView) this.findViewById(R.id.txt_no_connexio) ;
        scroll = (MyHorizontalScrollViewExpandible) this.findViewById(R.id.listviewVideosHorizontal);           
       
		// Listener touch de l'scroll
		scroll.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false lets the scroll view still handle the touch. ACTION_UP only
				// starts the task that later reports when scrolling has stopped.
				if(event.getAction() == MotionEvent.ACTION_UP ) scroll.startScrollerTask();
				return false;
			}
		});
		// Listener scroll parat de l'scroll
		scroll.setOnScrollStoppedListener(new MyHorizontalScrollViewExpandible.OnScrollStoppedListener(){
				     public void onScrollStopped(){   
				    	 // The strip counts as scrolled to its end once the left offset reaches
				    	 // the content width minus the visible width. For example, with 3000 px of
				    	 // blocks in a 1200 px view, this fires at scrollX 1800 or more. Because
				    	 // the check uses >=, it also fires whenever the content is narrower than
				    	 // the view.
				    	 if (scroll.getScrollX() >= layoutContenidorBlocs.getWidth() - scroll.getWidth()){  					    		     
					    	 	//carreguem mes resultats si no ens trobem descarregant mes
					    	 	if (!isDownloadingMoreElements){
					    	 		if (dadesConfigLlistat.getCurrentPage()<dadesConfigLlistat.getTotalPagines()){ //si queden resultats per descarregar, ho fem
					    	 			// The flag is raised before the download starts so that
					    	 			// repeated scroll-stopped events for the same position
					    	 			// start only one page request. It is lowered only at the
					    	 			// end of DownloadMoreResultsXMLTask.onPostExecute.
					    	 			isDownloadingMoreElements = true;
					    	 			getMoreResults();
					    	 		}
					    	 	}
				    	 }
				     }
        });
    }    
    
    private void initControlsPhone() {        
    	txtTitolCerca = (TextView) this.findViewById(R.id.lblCerca);
        txtResultatCerca = (TextView) this.findViewById(R.id.lblResultat);
        pbLoading = (ProgressBar) this.findViewById(R.id.loadingResultatsCerca);
        listViewResultats = (ListView) this.findViewById(R.id.listViewLlistatResultats);
    }    
    
    public void onResume() {
        super.onResume();
        /* SiteCatalyst */
		TrackingHelper.startActivity(this);
		PreferenceManager.getDefaultSharedPreferences(this).getBoolean(mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA),false);
        // Instantiate the ADMS_Measurement Object
        ADMS_Measurement _measure = ADMS_Measurement.sharedInstance(getApplication());
        TrackingHelper.trackBrowser(_measure);
    }
    public void onPause() {
        super.onPause();
        /* SiteCatalyst */
		TrackingHelper.stopActivity();       
    }
    
    public void onDestroy() {
        super.onDestroy(); 
        if (mAdBannerViewInf != null) mAdBannerViewInf.onDestroy();
        // cercaTask stays null when the activity was never started with ACTION_SEARCH, and the
        // catch absorbs that. Only the first-page task is kept in this field, because
        // DownloadMoreResultsXMLTask instances are kept in moreTask.
        try  {cercaTask.cancel(true);}catch (Exception _ex){}        
    }    
	@Override 
	protected void onSaveInstanceState(Bundle savedInstanceState) {    
		super.onSaveInstanceState(savedInstanceState); 
	    savedInstanceState.putBoolean("needLoad",true);   
	    
	}     
	@Override    public void onRestoreInstanceState(Bundle savedInstanceState) {   
	    super.onRestoreInstanceState(savedInstanceState);       
	}
	
    /**
     * Inicialitzem la publicitat de l'aplicació (si existeix)
     */
    private void initPubli(){ 
    	// The site and page ids differ between phone and tablet. Integer.valueOf throws
    	// NumberFormatException if these resources are not numeric.
    	String PUBLI_SITE_ID = "";
	    String PUBLI_PAGE_ID = "";
	    if  (!MultiScreenCompatManager.isTablet(this)){
			PUBLI_SITE_ID = getResources().getString(R.string.PUBLI_SITE_ID);
			PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_Cerca);				
		}else{       		
			PUBLI_SITE_ID = getResources().getString(R.string.PUBLI_SITE_ID_Tablet);
			PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_Tablet_Cerca);				
		}	         
	    final SearchableActivity _this = this;
        //Loading de les publis   
		mAdBannerViewInf.loadAd(
				Integer.valueOf(PUBLI_SITE_ID), 
				PUBLI_PAGE_ID, 
				Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Inf)),
				true, "", new SASAdView.AdResponseHandler(){									
			            @Override
			            public void adLoadingCompleted(SASAdElement adElement) {
			                Log.d("TV3", "AD LOADING COMPLETED");
			                
			                // The height change is posted to the UI thread so the layout update
			                // happens on the main thread whichever thread calls back. A loaded ad
			                // opens to the expanded size and a failed one collapses to height 0.
			                _this.runOnUiThread(new Runnable() {			        		
		                    	public void run() {
		                    		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();    			        			
		                            params.height = Utils.convertPixelsToDps(_this,Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));       			        		 	    
		                            mAdBannerViewInf.setLayoutParams(params);
		                            
		                		}
		                	});
			                
			            }

			            @Override
			            public void adLoadingFailed(Exception e) {
			                Log.d("TV3", "AD LOADING FAILED");
			                _this.runOnUiThread(new Runnable() {			        		
		                    	public void run() {
		                    		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();    			        			
		                            params.height = 0;       			        		 	    
		                            mAdBannerViewInf.setLayoutParams(params);
		                            
		                		}
		                	});                
			            }
			        });
    	
    	/*listener quan canvia l'estat de la publi: 0 expandida, 1 plegada, 2 amagada*/
        if (!isStateListenerAdded) {
        isStateListenerAdded = true;
        mAdBannerViewInf.addStateChangeListener(new SASAdView.OnStateChangeListener() {
			@Override
			public void onStateChanged(SASAdView.StateChangeEvent stateChangeEvent) {
				// Types 1 and 2 both collapse the banner to height 0.
				switch (stateChangeEvent.getType()) {
				case 0:

					_this.runOnUiThread(new Runnable() {			        		
										        	public void run() {
										        		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();    			        			
										                params.height = Utils.convertPixelsToDps(_this,Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));       			        		 	    
										                mAdBannerViewInf.setLayoutParams(params);
										                
										    		}
									        	});

					break;
				case 1:
					_this.runOnUiThread(new Runnable() {			        		
							        	public void run() {
							        		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
							                params.height = 0;
							                mAdBannerViewInf.setLayoutParams(params);
										}
							    	});					
					break;
				case 2:
					_this.runOnUiThread(new Runnable() {			        		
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
    }
    
    /*
     * Al fer una nova cerca, gestionem el nou intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the latest search rather than the one that first
        // created the activity.
        setIntent(intent);
        handleIntentCerca(intent);
    }
    
    /**Gestionem la cerca segons els valors rebuts del "search manager" i realitzem la consulta
     * 
     * @param _intent conté un intent que ha ficat el "search" a la nostra activity.
     */
    private void handleIntentCerca(Intent _intent) {
        // Intents other than ACTION_SEARCH leave the current results untouched.
        if (Intent.ACTION_SEARCH.equals(_intent.getAction())) {
            String textABuscar = _intent.getStringExtra(SearchManager.QUERY);
            
        	/*Guardem el Query en el searchManager de Suggestions*/ 
            SearchRecentSuggestions suggestions = new SearchRecentSuggestions(this, "cat.tv3.eng.tresac.Classes.MySuggestionProvider", SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES);			
            suggestions.saveRecentQuery(textABuscar, null);
            /*Fi Guardem el Query en el searchManager de Suggestions*/
            
            if (moreTask != null) moreTask.cancel(true);
            isDownloadingMoreElements = false;
            //Resultat nou, tapem la llista de resultats de l'anterior cerca.
            txtResultatCerca.setVisibility(View.INVISIBLE);
            if (isTablet){
            	layoutContenidorBlocs.setVisibility(View.INVISIBLE);
            	layoutContenidorBlocs.removeAllViews();
            	intPosNouBlocTablets = 0;
            }else listViewResultats.setVisibility(View.INVISIBLE);
            
            //Realitzem la consulta
            ferCerca(textABuscar);
        }
    }
    
	@Override
	public void onClick(View v) {
	    switch(v.getId()){
	    	case R.id.headerButton:
	    		this.finish();
	    		break; 
	    }
	}
	/*
	La tecla de cerca no es passa a l'activity: només amaga la publicitat inferior.
	La resta de tecles es gestionen de la manera habitual. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
	    switch (keyCode) {
	    case KeyEvent.KEYCODE_SEARCH:
	    	if (mAdBannerViewInf != null ){ //si hi ha publicitat i es pressiona la tecla es tanca la publicitat
		    	RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();    			        			
		        params.height = 0;       			        		 	    
		        mAdBannerViewInf.setLayoutParams(params);	    	
	    	}
	        break;
	    default:
	        return super.onKeyDown(keyCode, event);
	    }
	    return false;
	}
	  
	@Override
	public boolean onCreateOptionsMenu(Menu menu) { // Inflate our menu from the resources by using the menu inflater.
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.cercador_menu, menu);
        return true;
	}
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: //si el botó back (esta situat a dalt a l'esquerra) es prem
	           finish();
	   		break;
            case R.id.opcio_cercador_repetir_cerca: //si el botó repetir busqueda
                onSearchRequested(); //obre el cercador per fer una nova cerca
    	    break;
            default:
                break;
        }
        // super is called for every item, including the ones already handled above.
        return super.onOptionsItemSelected(item);
    }
	
    /**
     * Realitzem la consulta.
     * @param _query text a buscar
     */
    private void ferCerca(String _query){
        String strTitolCerca = getResources().getString(R.string.searched_text_titol_part_1)+ _query +getResources().getString(R.string.searched_text_titol_part_2);
        txtTitolCerca.setText(strTitolCerca);
        //Hi ha connexió a Internet ?
        if (NetworkStatus.isInternetConnectionAvailable(this)){
        	//connectat, descarregar dades de la cerca
            //Activem progressBar de descarregant dades
        	pbLoading.setVisibility(View.VISIBLE);
        	// txtNoConnexio is bound only in initControlsTablet, so it is touched only on tablets.
        	if (isTablet) txtNoConnexio.setVisibility(View.GONE);
            
            // Descarreguem les dades de la cerca en un thread separat. 
		    try  {       	
		        cercaTask = new DownloadSearchXMLTask();
		        cercaTask.execute(_query);
		    } catch (Exception _ex){}
        }else{
        	//no connectat  
            boolean alertaConnexioMostrada = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), false);
            // The no-connection alert is shown at most once, because the flag is persisted in
            // shared preferences and this class never clears it.
            if (!alertaConnexioMostrada){
            	showAlertDialog(getResources().getString(R.string.no_network_title),getResources().getString(R.string.no_network_text), getResources().getString(R.string.no_network_button));
        		PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true).commit();
            }
            //Label missatge de no hi ha connexió (només tablet)
            if (isTablet)  txtNoConnexio.setVisibility(View.VISIBLE);
    	    
            //Amaguem progressBar de descarregant dades
    	    pbLoading.setVisibility(View.INVISIBLE);
        }
    }
     
    /**
     * Obtinguem les dades corresponents a la configuració del llistat de videos
     * @return objecte DadesConfigLlistatVideos amb les dades de configuració del llistat de videos
     */
    @SuppressWarnings("unchecked")
	public DadesConfigLlistatVideos getDadesConfigLlistat(String _textCerca){		
		String _url = PreferenceManager.getDefaultSharedPreferences(this).getString(mResources.getString(R.string.PREFERENCE_URL_CERCA),"");   
	    if (!_url.equals("")){
	    	// The first request always asks for page 1 with 20 items. The search text is
	    	// URL-encoded, with spaces as %20. An empty URL preference is passed to the parser
	    	// unchanged.
	    	_url = _url.replace("$TEXT$", encodeText(_textCerca)).replace("$PAGE$", "1").replace("$ITEMS$","20").replace(" ", "%20");
	    }
		arrayResultatCerca = XmlParser.getDadesLlistatCercador(this, _url);
		DadesConfigLlistatVideos dadesConfig = new DadesConfigLlistatVideos();
		
		// The parser result is read positionally. Index 0 holds the list configuration and index 1
		// holds the element list, so fewer than two entries count as no result. On a null result,
		// too few entries, or a failed cast, the freshly constructed DadesConfigLlistatVideos is
		// returned instead.
		if((arrayResultatCerca != null) && (arrayResultatCerca.size()>1)){
			try {
				dadesConfig = (DadesConfigLlistatVideos) arrayResultatCerca.get(0);				
			}catch(Exception _ex){}
		}
		return dadesConfig;
    }
    
    private static String encodeText(String _text){
    	try {
    		return URLEncoder.encode(_text, "UTF-8").replace("+", "%20");
    	} catch (UnsupportedEncodingException _ex){
    		return _text;
    	}
    }
    
    /**
     * Obtinguem els videos del llistat de la pàgina actual
     * @return arrayList dels videos
     */
    @SuppressWarnings("unchecked")
	public ArrayList<ElementLlistatVideos> getDadesLlistat(String _textCerca){
    	// Page 1 reuses the arrayResultatCerca already filled by getDadesConfigLlistat, so that
    	// call must come first. Only later pages fetch their own URL, built from the current page
    	// number and page size.
    	if (dadesConfigLlistat.getCurrentPage()>1){ //a partir de la segona pàgina cal descarregar les dades de la pàgina actual
    		String _url = PreferenceManager.getDefaultSharedPreferences(this).getString(mResources.getString(R.string.PREFERENCE_URL_CERCA),"");
    	    
    	    if (!_url.equals("")){
    	    	_url = _url.replace("$TEXT$", encodeText(_textCerca));
    	    	_url = _url.replace("$PAGE$", String.valueOf(dadesConfigLlistat.getCurrentPage()));
    	    	_url = _url.replace("$ITEMS$", String.valueOf(dadesConfigLlistat.getElementsPagina())).replace(" ", "%20");
    	    }
    	    
    		arrayResultatCerca = XmlParser.getDadesLlistatCercador(this, _url);
    	}
    	
    	ArrayList<ElementLlistatVideos> arrayElements = new ArrayList<ElementLlistatVideos>();
		
		if((arrayResultatCerca != null) && (arrayResultatCerca.size()>1)){
			try {						
				arrayElements = (ArrayList<ElementLlistatVideos>) arrayResultatCerca.get(1);
			}catch(Exception _ex){}
		}
		ADMS_Measurement _measure = ADMS_Measurement.sharedInstance(getApplication());
		// This tracking event is sent on every page fetch, not just the first one.
		TrackingHelper.trackEventBrowser(_measure, _textCerca, dadesConfigLlistat.getTotalItems());
		
		return arrayElements;
    }  
    
/********************************************************CERCA TELEFON **********************************************************/     
    /**Actualitzem la interfície amb les noves dades*/
    public void updateDadesLlistat(ArrayList<ElementLlistatVideos> _arrayElements){
		/* Actualitzar la llista de video amb les noves dades */			  
			//Creem l'adapter de la llista, amb les dades rebudes del XML
        if (dadesConfigLlistat.getTotalItems() > 0){	//si hi han resultats al XML rebut		
    		// The adapter is rebuilt only for the first page. Later phone pages are appended to
    		// adapterLlistat.videos by DownloadMoreResultsXMLTask.
    		adapterLlistat = new VideoListExpandibleItemAdapter( this, R.layout.video_list_item, _arrayElements);
			adapterLlistat.setMaxItems(dadesConfigLlistat.getTotalItems());
			adapterLlistat.setNumLoadingItems(getNumElementsNextLoading());
			listViewResultats.setAdapter(adapterLlistat);
			
			listViewResultats.setOnItemClickListener( this ); //listener de click sobre item de la llista
    		listViewResultats.setOnScrollListener( this ); //listener de scrool sobre l'scrool de la llista	
   		}
        //mostrem el nombre de resultats de la cerca o, si no n'hi han, el missatge de no s'han trobat resultats
        txtResultatCerca.setText( getTextResultatCerca());
        // The banner is looked up and, if ads are enabled, loaded each time this method runs.
        mAdBannerViewInf = (SASBannerView)this.findViewById(R.id.banner_inferior_cerca);
		boolean isPubliEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA),false);
        if (isPubliEnabled)	initPubli();           
    }
    
/********************************************************FI CERCA TELEFON**********************************************************/     
    
    
    
/********************************************************CERCA TABLETS **********************************************************/     
    /* En tablets els resultats es mostren en blocs (fragments) afegits a un scroll horitzontal.
     * Quan l'scroll s'atura al final, es descarrega la pàgina següent de resultats i els nous blocs
     * s'afegeixen al final del contenidor, seguits d'un bloc de "carregant més..." si queden pàgines.*/
    
    /**Actualitzem la interfície amb les noves dades*/
    public void updateDadesScrollVideos(ArrayList<ElementLlistatVideos> _arrayElements){
        // Creem els blocs, amb les dades rebudes del XML
        if (dadesConfigLlistat.getTotalItems() > 0){	//si hi han resultats al XML rebut		
    		
	        if (_arrayElements != null && _arrayElements.size() > 0){
	        	initTipusBlocs(_arrayElements.size()); //omplim un array amb el tipus de mòdul que tindran els nous mòduls
	        }
	
	        int intElementActual = 0; //index del video dins de l'array de videos
	        int intElementsMostrats = 0; //total de videos agafats
	        
	        /**en aquest bucle recorrerem tots els mòduls que tenim per carregar*/
			for (int i=0 ; i < arrayTipusBlocs.size() ; i++){ 
				
				int intElementsNous = SearchListBlocFragment.NUM_ELEMENTS; //quantitat d'elements que carregarem a cada mòdul
				
				//Si no queden prou videos per omplir el mòdul, només agafem els que queden
				if (intElementsMostrats + intElementsNous >= _arrayElements.size()){ 
					intElementsNous = _arrayElements.size() - intElementsMostrats;
				}
				
				/**En aquest bucle afegim al mòdul els videos que li corresponen*/
				ArrayList<ElementLlistatVideos> arrayItemsToShow = new ArrayList<ElementLlistatVideos>();
				for(int j=0 ; j<intElementsNous ; j++){
					arrayItemsToShow.add(_arrayElements.get(intElementActual));
					
					intElementActual++; //incrementem l'index del video
				}
				intElementsMostrats += intElementsNous; //incrementem el total de videos agafats
				
				/**afegim el bloc (mòdul) al linear layout horitzontal que fa de contenidor [layoutContenidorBlocs]
				 */ 
				if(arrayItemsToShow.size()>0){
					// The counter is incremented before use, so block frame ids start at 1 after
					// each new search. It is reset to 0 in handleIntentCerca.
					intPosNouBlocTablets++;
					crearFragment(arrayTipusBlocs.get(i), arrayItemsToShow, intPosNouBlocTablets); 
				}
			}
			
			//Afegim el mòdul de "carregant més..."
			addLoadingMore(_arrayElements, intPosNouBlocTablets+1);
        }
        //mostrem les dades de la part inferior
        txtResultatCerca.setText(getTextResultatCerca());
        // This runs for every page on tablets, so each further page repeats the banner lookup and
        // initPubli.
        mAdBannerViewInf = (SASBannerView)this.findViewById(R.id.banner_inferior_cerca);
		boolean isPubliEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA),false);
        if (isPubliEnabled)	initPubli();           
    }
	/**
	 * Afegim el mòdul de "carregant més..."
	 * */
	private void addLoadingMore( ArrayList<ElementLlistatVideos> _arrayElements, int _posBloc){
		//només afegirem el fragment si hi ha més elements
		if (dadesConfigLlistat.getTotalPagines() > 1 && (dadesConfigLlistat.getCurrentPage() != dadesConfigLlistat.getTotalPagines())){
			crearFragment(BLOC_TIPUS_LOADING, _arrayElements, _posBloc);
		}
	}
    
	private void crearFragment(int _tipusBloc, ArrayList<ElementLlistatVideos> _arrayElements, int _posBloc){

		// FrameLayout Contenidor de fragment
		FrameLayout frame = new FrameLayout(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
																	LinearLayout.LayoutParams.FILL_PARENT);
		frame.setLayoutParams(lp);
		// The frame id is what the fragment transaction targets. Commit runs the transaction later
		// on the main thread, by which time the frame has been added to layoutContenidorBlocs
		// below.
		frame.setId(_posBloc);

		//creem el fragment segons sigui un fragment de items, o el de carregant
		if(_tipusBloc == BLOC_TIPUS_1){

			SearchListBlocFragment fragment1 = new SearchListBlocFragment();			
			
			Bundle b = new Bundle();
			// ElementLlistatVideos is passed as a parcelable list, which SearchListBlocFragment
			// reads under the key "arrayElements".
			b.putParcelableArrayList("arrayElements", _arrayElements);
			fragment1.setArguments(b);	

			getSupportFragmentManager().beginTransaction().replace(frame.getId(), fragment1).commitAllowingStateLoss();

		} else if (_tipusBloc == BLOC_TIPUS_LOADING){
			VideoListLoadingFragment fragmentLoading = new VideoListLoadingFragment();
			getSupportFragmentManager().beginTransaction().replace(frame.getId(), fragmentLoading).commitAllowingStateLoss();
		}
		//afegim el modul generat a la nostre vista
		layoutContenidorBlocs.addView(frame);
	}
/********************************************************FI CERCA TABLETS**********************************************************/     
    	/**es calcula el num d'elements que hi ha en la propera càrrega */
	private int getNumElementsNextLoading() {
		int intNumElements = 0;
		
		// This is the number of placeholder rows for the next page. If the next page is not the
		// last one, it is a full page. If it is the last one, it is the remainder. For example,
		// with 45 items at 20 per page (3 pages), page 1 gives 20 and page 2 gives 45 - 2*20 = 5.
		// A single page gives 0.
		if (dadesConfigLlistat.getTotalPagines() > 1 && (dadesConfigLlistat.getCurrentPage()+1 != dadesConfigLlistat.getTotalPagines())){
			intNumElements = dadesConfigLlistat.getElementsPagina();
		}else{
			if (dadesConfigLlistat.getCurrentPage()+1 == dadesConfigLlistat.getTotalPagines()){
				intNumElements = dadesConfigLlistat.getTotalItems() - (dadesConfigLlistat.getCurrentPage()*dadesConfigLlistat.getElementsPagina());
			}			
		}
		return intNumElements;
	}
	
    /**
     * Cridem l' activity de detall de video a través d'un intent
     * @param video objecte tipus ElementLlistatVideos que conté les dades del video a cridar
     */
    private void obrirActivityDetallVideo(ElementLlistatVideos video){
	    Intent i;
	    if (isTablet){
	    	i = new Intent( this, VideoDetailActivityTablet.class);	    
	    }else{
	    	i = new Intent( this, VideoDetailActivity.class);
	    }
	       
	    Bundle b = new Bundle();
    	// The detail screens receive only the item id, under the key "VideoID".
    	b.putString("VideoID", video.getItemID());    
    	    	
    	i.putExtras(b);
	    startActivity(i);
	}
    
    /**
     * Ensenyem missatge d'error a l'usuari.
     * 
     * @param strAlertTitle Titol del alert
     * @param strAlertText text que es mostrarà a l'usuari
     * @param strAlertButtonText text que es mostrarà al buto
     */
    private void showAlertDialog(String strAlertTitle, String strAlertText, String strAlertButtonText ){
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        alertDialog.setTitle(strAlertTitle);
        alertDialog.setMessage(strAlertText);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, strAlertButtonText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	/* No ha de fer res. */
            }
        });
        alertDialog.show();
    }
	/*retorna el text amb el nombre de resultats mostrats i el total de resultats de la cerca,
	 * o el missatge de no s'han trobat resultats*/
	
	private String getTextResultatCerca() {
		
		String strResultat;
		if (dadesConfigLlistat.getTotalItems() > 0){
			//si queden pàgines per carregar, els elements mostrats són els de les pàgines carregades; si no, el total	        			
			int intNumElementsMostrats;
			// The shown count is the pages loaded so far times the page size, or the total once
			// the last page is reached. For example, with 45 items at 20 per page, page 2 shows
			// "40 of 45" and page 3 shows "45 of 45".
			if (dadesConfigLlistat.getTotalPagines() > 1 && (dadesConfigLlistat.getCurrentPage() != dadesConfigLlistat.getTotalPagines())){
				intNumElementsMostrats = dadesConfigLlistat.getCurrentPage()*dadesConfigLlistat.getElementsPagina();
			}else{
				intNumElementsMostrats = dadesConfigLlistat.getTotalItems();
			}
			strResultat = getResources().getString(R.string.search_result_part_1) + " " + String.valueOf(intNumElementsMostrats) + " " + getResources().getString(R.string.search_result_part_de) + " " +String.valueOf(dadesConfigLlistat.getTotalItems()) + " ";
			if(dadesConfigLlistat.getTotalItems() >1){
				strResultat += getResources().getString(R.string.search_result_part_2);
			}else{
				strResultat += getResources().getString(R.string.search_result_part_2_1);
			}
		}else{
			strResultat = getResources().getString(R.string.search_result_no_items);
		}
		
		return strResultat;
	}
	/**omple l'array de tipus de bloc amb un bloc tipus 1 per cada SearchListBlocFragment.NUM_ELEMENTS elements
	 *  */
	   private void initTipusBlocs( int _numPreferits) {	
	        //array amb els blocs a ficar al llistat (tipus de bloc)
	        arrayTipusBlocs = new ArrayList<Integer>();
	        int numPendents = _numPreferits;
	        // This adds one block per NUM_ELEMENTS items, rounding up. For example, with
	        // NUM_ELEMENTS = 6, 13 items give 3 blocks. A count of zero or less gives an empty
	        // list.
	        while (numPendents>0) { //repetim mentre encara queden elements
	            arrayTipusBlocs.add(BLOC_TIPUS_1); //afegim un bloc tipus 1
	            
	            numPendents=numPendents-SearchListBlocFragment.NUM_ELEMENTS;
	        }
	    }
	/*delegat event--> quan fas click sobre algun element de la llista, obre el video clicat*/
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// The clicked row is resolved by position in arrayVideos.
		ElementLlistatVideos video = arrayVideos.get(position);
		obrirActivityDetallVideo(video);

	}
	
/******************************CARREGAR + MODULS ( mobil i tablets)******************************/ 
	
	/*delegat event--> quan es fa scroll de la llista i s'arriba al final, es carreguen més resultats */
	@Override
	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		
		// This is true when the last row is visible. That also happens when every row fits on
		// screen, so a short first page asks for the next page straight away.
		boolean loadMore = firstVisible + visibleCount >= totalCount;
	    
	    if(loadMore && !isDownloadingMoreElements ) { //si s'ha arribat al final i no s'esta descarregant res més
	        //si queden pàgines per carregar, descarreguem la següent
	    	if(dadesConfigLlistat.getCurrentPage()<dadesConfigLlistat.getTotalPagines()){
				isDownloadingMoreElements = true;
				getMoreResults();
	    	}
	    }
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) 	{
		// not used		
	}

 /*passa a la pàgina següent i en descarrega els resultats*/ 
	
	private void getMoreResults(){
	// The page number is advanced before the task starts because getDadesLlistat builds the next
	// URL from getCurrentPage(). The query text comes from the list configuration, not from the
	// intent.
	dadesConfigLlistat.setCurrentPage(dadesConfigLlistat.getCurrentPage()+1);
	moreTask = new DownloadMoreResultsXMLTask();
    moreTask.execute(dadesConfigLlistat.getTextCerca());
	}
/******************************FI CARREGAR + MODULS************************************************/
    
    
/********************************************************ASYNC TASKS **********************************************************/     
	/**Descarregem les dades del XML en un thread separat.
	 */
	private class DownloadSearchXMLTask extends AsyncTask<String, Void, ArrayList<ElementLlistatVideos>> {
		 
	    /**
	     * This runs off the main thread and replaces dadesConfigLlistat and arrayVideos. When the
	     * search has no items, arrayVideos keeps whatever it held before.
	     */
	    protected ArrayList<ElementLlistatVideos> doInBackground(String... _strTextCerca ) {
	        
	        //obtinguem les dades de configuració del llistat
	        dadesConfigLlistat = getDadesConfigLlistat(_strTextCerca[0]);
	       
		    //obtinguem les dades del llistat
	        if (dadesConfigLlistat.getTotalItems() > 0){
	        	//si hi ha items
	        	arrayVideos = getDadesLlistat(_strTextCerca[0]);
	        }
	        
	        return arrayVideos;
	    }
	     
	    protected void onPostExecute(ArrayList<ElementLlistatVideos> arrayElements) {
	    	// onDestroy cancels this task, so the check keeps a finished download from touching
	    	// views of a destroyed activity.
	    	if (!isCancelled()) {
		        //Finalitzada la descarrega de dades, procedim a amagar el progress 
		        //bar de descarregant i a mostrar les dades rebudes.
		        pbLoading.setVisibility(View.INVISIBLE);
		        txtResultatCerca.setVisibility(View.VISIBLE);
		        //actualitzar interfície amb les dades rebudes
		        
		        if (isTablet){
			    	updateDadesScrollVideos(arrayElements); 
			    	layoutContenidorBlocs.setVisibility(View.VISIBLE);
		        }else{
		        	updateDadesLlistat(arrayElements);
		        	listViewResultats.setVisibility(dadesConfigLlistat.getTotalItems() > 0 ? View.VISIBLE : View.INVISIBLE);
		        }
	    	}
	    }
	}    
	
	private class DownloadMoreResultsXMLTask extends AsyncTask<String, Void, ArrayList<ElementLlistatVideos>> {

	    protected ArrayList<ElementLlistatVideos> doInBackground(String... _strTextCerca ) {
	        //obtinguem les dades de la seguent pàgina
	    	ArrayList<ElementLlistatVideos> arrayNovesDades = getDadesLlistat(_strTextCerca[0]);
	    	return arrayNovesDades;
	    }
	     
	    protected void onPostExecute(ArrayList<ElementLlistatVideos> arrayElements) {
	    	if (isCancelled()) return;
	        //Finalitzada la descarrega de dades
	        //actualitzar interfície amb les dades rebudes  
	    	if (isTablet){
	    		updateDadesScrollVideos(arrayElements);
	    	}else{
	    		// The new page is appended to the existing adapter list, and the placeholder count
	    		// is recomputed before notifying the list.
	    		adapterLlistat.videos.addAll(arrayElements);
				adapterLlistat.setNumLoadingItems(getNumElementsNextLoading());
				adapterLlistat.notifyDataSetChanged();
	    	}
	    	txtResultatCerca.setText(getTextResultatCerca());
	    	// The flag is lowered only after the UI update, so scrolling cannot request another
	    	// page while this one is still being shown.
	    	isDownloadingMoreElements = false;
	    }
	}    
/********************************************************FI ASYNC TASKS **********************************************************/   
}
