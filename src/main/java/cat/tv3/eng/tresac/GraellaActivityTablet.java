/*
 * Shows a tablet program grid for TV channels across three days: a column of channel logos, an
 * hour header starting at 06:00, and one horizontal row of program blocks per channel and day,
 * each block as wide as its duration. onCreate wires the views and ads, then starts
 * DownloadXMLCanalsTask, which fetches the channel list and every channel's schedule in the
 * background into arrayCanals and arrayProgramacions. Its onPostExecute builds the logos, the rows
 * and the day tabs, then scrolls today's grid to the current time. The hour header and the visible
 * day's scroll view stay at the same horizontal offset through onScrollChanged, and tapping a
 * program block opens a synopsis dialog.
 */
package cat.tv3.eng.tresac;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import cat.tv3.eng.tresac.Classes.ImageManagerNoListview;
import cat.tv3.eng.tresac.Classes.MyObservableHorizontalScrollView;
import cat.tv3.eng.tresac.Classes.NetworkStatus;
import cat.tv3.eng.tresac.Classes.ScrollViewListener;
import cat.tv3.eng.tresac.Classes.Utils;
import cat.tv3.eng.tresac.Classes.classesBase.Canal;
import cat.tv3.eng.tresac.Classes.classesBase.Programa;
import cat.tv3.eng.tresac.Classes.classesBase.Programacio;
import cat.tv3.eng.tresac.Fragments.SinopsisFragment;
import cat.tv3.eng.tresac.Fragments.SinopsisSubBlocsFragment;
import cat.tv3.eng.tresac.actionBarCompat.ActionBarActivity;
import cat.tv3.eng.tresac.objects.TV3Application;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;
import cat.tv3.eng.tresac.xmlBind.XmlParser;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.android.dataframework.DataFramework;
import com.flurry.android.FlurryAgent;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.SASInterstitialView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Acts as its own click listener for the day tabs and program blocks, and as scroll listener for
 * all four horizontal scroll views.
 */
public class GraellaActivityTablet extends ActionBarActivity  implements OnClickListener, ScrollViewListener{
	
	/**
	 * Holds the three day tabs; showHiddenElements makes it visible once the download task
	 * finishes.
	 */
	LinearLayout layoutBotonsDies;
	/**
	 * Hour header container, assigned in initBarraHores rather than in initControls.
	 */
	LinearLayout layoutBarraHores;
	LinearLayout layoutColumnaCanals;
	/**
	 * Rows for today, tomorrow and the day after. updateProgramacions puts channel i's row at
	 * position i in each, so all three columns line up with the logo column.
	 */
	LinearLayout layoutColumnaPogramacions;
	LinearLayout layoutColumnaPogramacionsDema;
	LinearLayout layoutColumnaPogramacionsDemaPassat;
	
	Button avuiBtn;
	Button demaBtn;
	Button demaPassatBtn;
	
	/**
	 * The 24 hour labels from initHoresProgramacio, in grid order from 06:00 round to 05:00.
	 */
	ArrayList<String> arrayHores;
	
	private Resources mResources;
	private Context mContext;
	Typeface tipoHelvetica;
	Typeface tipoHelveticaBold;
	
	/**
	 * Set by the background task only when a non-empty channel list arrives, and null until then.
	 * Its order defines the row order in every column.
	 */
	private ArrayList<Canal> arrayCanals = null;
	/**
	 * One entry per channel, in the same order as arrayCanals. Each entry is a list of per-day
	 * schedules, with index 0 for today; a failed channel still gets an empty list so the indices
	 * stay paired.
	 */
	private ArrayList<ArrayList<Programacio>> arrayProgramacions = null;
	
	/**
	 * Header scroll view. Its offset is mirrored to whichever day's program scroll view is
	 * visible, and that view's offset is mirrored back to it.
	 */
	private MyObservableHorizontalScrollView scrollViewHores = null;
	private MyObservableHorizontalScrollView scrollViewProgrames = null;
	private MyObservableHorizontalScrollView scrollViewProgramesDema = null;
	private MyObservableHorizontalScrollView scrollViewProgramesDemaPassat = null;
		
	private ProgressBar pbLoading;
	
	private DownloadXMLCanalsTask mDownloadTask;
	
	/**
	 * Day currently shown (0, 1 or 2). onScrollChanged uses it to pick the program scroll view
	 * that follows the header.
	 */
	public int intSelectedDia;
	/**
	 * Width of one grid hour in dp, converted to NUM_PIXELS_HORA in onCreate. Every block width is
	 * NUM_PIXELS_HORA * minutes / 60.
	 */
	public int NUM_DIPS_HORA = 520;
	public int NUM_PIXELS_HORA;
	/**
	 * Blocks shorter than this many minutes hide their title and hour and show the txtMesInfo view
	 * instead.
	 */
	public int MIN_MINUTS_PROG_TO_SHOW_INFO = 10;
	/**
	 * Added to the last cs3 program's duration each day, and subtracted from the trailing
	 * no-emission block in addVistaFinalProgramacio.
	 */
	public int MINUTS_AJUST_MANUAL = 2;
	/**
	 * The grid day runs from this hour to the same hour the next day. That makes it the first
	 * label of the hour header, the reference point for leading gaps and the default end of each
	 * day's last program.
	 */
	public static final int HORA_INICI_FINAL_PROGRAMACIO = 6;
	LayoutInflater inflater;
	
	/**
	 * Vertical current-time line, created on the first call to showGuiaHoraActual and only moved
	 * on later calls.
	 */
	ImageView imgGuiaHoraActual;	
	
	private SASBannerView mAdBannerViewInf;
	private SASInterstitialView mAdInterstitialView;
	
	/**
	 * True when the launching intent carries extras; the back option then opens HomeActivity
	 * instead of only finishing.
	 */
	boolean executantAlerta;
	String strHoraProgAlerta;
	String strMinutProgAlerta;
	String strDiaProgAlerta;
	
//********************************************************************************************
//*********************************** Tracking Activity **********************************
//********************************************************************************************
	
	@Override
	public void onStart(){
	    super.onStart();
	 	FlurryAgent.onStartSession(this);		// Iniciem el flurry
	}
	 
	@Override
	public void onStop(){
	    super.onStop();
	    FlurryAgent.onEndSession(this);		// Finalitzem el flurry
	}
	
	@Override
	public void onPause(){
		super.onPause();
		TrackingHelper.stopActivity();		
	}
	
//********************************************************************************************
//***********************************	Inicialització ********************************
//********************************************************************************************
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.graella_tablet);
		
		/* Get resources */
 	    mResources = getResources();

 	    /* Get context */
 	    mContext = this;
 	    
 	   	// Converts dp to pixels with rounding. At density 2.0 this gives (int)(520 * 2.0 + 0.5) =
 	   	// 1040 px per hour, and at density 1.5 it gives 780.
 	   	float scale = getResources().getDisplayMetrics().density;
		NUM_PIXELS_HORA = (int) (NUM_DIPS_HORA * scale + 0.5f);    
 	    
 	    // initControls must run after the conversion above, because it builds the hour header with
 	    // NUM_PIXELS_HORA. It also fetches the views that the download task later fills.
 	    initControls();
 	    initVariables();
 	    
		// Connexió amb la publicitat
		mAdBannerViewInf = (SASBannerView) this.findViewById(R.id.banner_inferior_graella);
		// Both ad views exist whatever the preference says; onDestroy releases both without
		// checking it.
		mAdInterstitialView = new SASInterstitialView(this);	//Interstitial
			
		// Ads load only when this preference is true, and it defaults to false when absent.
		boolean isPubliEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean( mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA), false);
		if(isPubliEnabled)
		{
			// Iniciem les publicitats
			initPubli();
		}
		
		/* Download XML and parse it with activity's context */
 	    if(NetworkStatus.isInternetConnectionAvailable(this))
 	    {
 	    	// The spinner stays visible until onPostExecute hides it.
 	    	pbLoading.setVisibility(View.VISIBLE);
 	    	
 	    	try {	    	 	
 	    	 	  // The task fills arrayCanals and arrayProgramacions off the UI thread and then
 	    	 	  // draws the grid in onPostExecute; an exception while starting it is ignored.
 	    	 	  mDownloadTask = new DownloadXMLCanalsTask();
 	    	 	  mDownloadTask.execute();
 	    	} catch (Exception e){}
 	    }
 	    else
 	    {
 	    	// With no connection nothing is downloaded. The dialog's only button finishes the
 	    	// activity, and a preference records that the no-connection state was shown.
 	    	showAlertDialog( getResources().getString(R.string.no_network_title) , getResources().getString(R.string.no_network_text) , getResources().getString(R.string.no_network_button));
 	    	PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true).commit();
 	    	pbLoading.setVisibility(View.INVISIBLE);
 	    }
 	    
 	   /* Index db */
 	  try{
 		   // Opened here and closed in onDestroy; an exception while opening is ignored.
 		   DataFramework.getInstance().open(this, "cat.tv3.eng.tresac");
 	   }catch(Exception e){}
	}
	
	/**
	 * Looks up the views used later and registers this activity as click and scroll listener. It
	 * then loads the two Helvetica faces used by the header and the program blocks, and builds the
	 * hour header.
	 */
	private void initControls()
	{
		pbLoading = (ProgressBar) this.findViewById(R.id.loading_graella);
		inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Inicialització de la botonera dels dies ( avui - demà - pasado)
		layoutBotonsDies = (LinearLayout) findViewById(R.id.LinearBotonsDiesGraella);
		layoutColumnaCanals = (LinearLayout) findViewById(R.id.layoutColumnaCanals);
		layoutColumnaPogramacions = (LinearLayout) findViewById(R.id.layoutColumnaProgramacions);
		layoutColumnaPogramacionsDema = (LinearLayout) findViewById(R.id.layoutColumnaProgramacionsDema);
		layoutColumnaPogramacionsDemaPassat = (LinearLayout) findViewById(R.id.layoutColumnaProgramacionsDemaPassat);		
		
		avuiBtn = (Button) findViewById( R.id.graellaAvuiButton );
		demaBtn = (Button) findViewById( R.id.graellaDemaButton );
		demaPassatBtn = (Button) findViewById( R.id.graellaDemaPassatButton );
	    
		avuiBtn.setOnClickListener(this);
		demaBtn.setOnClickListener(this);
		demaPassatBtn.setOnClickListener(this);
		
		// Inicialització de la referència als scrolls
		scrollViewHores = (MyObservableHorizontalScrollView) findViewById(R.id.scrollHorizontalHores);
		// Registering all four scroll views lets onScrollChanged keep them in step in both
		// directions.
		scrollViewHores.setScrollViewListener(this);
		scrollViewProgrames = (MyObservableHorizontalScrollView) findViewById(R.id.scrollHorizontalProgramacio);
		scrollViewProgrames.setScrollViewListener(this);
		scrollViewProgramesDema = (MyObservableHorizontalScrollView) findViewById(R.id.scrollHorizontalProgramacioDema);
		scrollViewProgramesDema.setScrollViewListener(this);	
		scrollViewProgramesDemaPassat = (MyObservableHorizontalScrollView) findViewById(R.id.scrollHorizontalProgramacioDemaPassat);
		scrollViewProgramesDemaPassat.setScrollViewListener(this);	
		
		tipoHelvetica = Typeface.createFromAsset(this.getAssets(),"fonts/HelveticaNeueRoman.otf");
		tipoHelveticaBold = Typeface.createFromAsset(this.getAssets(),"fonts/HelveticaNeueBold.otf");
		
		// Barra Hores
		initBarraHores();
	}
	
	/**
	 * Any non-empty extras bundle marks the launch as coming from an alert and stores its hour,
	 * minute and day strings. Otherwise the three strings are empty.
	 */
	private void initVariables()
	{
		Bundle extras = getIntent().getExtras();
		if (extras != null && !extras.isEmpty())
		{
			executantAlerta = true;
			strHoraProgAlerta = extras.getString("hora_programacio");
			strMinutProgAlerta = extras.getString("minut_programacio");
			strDiaProgAlerta = extras.getString("dia_programacio");
		}else{
			executantAlerta = false;
			strHoraProgAlerta = "";
			strMinutProgAlerta = "";
			strDiaProgAlerta = "";
		}
		
		// Starts empty so that the download task can append exactly one entry per channel.
		arrayProgramacions = new ArrayList<ArrayList<Programacio>>();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.startActivity(this);
	}
	
	@Override
    protected void onDestroy() {

        super.onDestroy();
        
        // cancel(true) interrupts the download. The task checks isCancelled only after the channel
        // list arrives, and once it is cancelled the platform skips onPostExecute, so no views are
        // built.
        if( mDownloadTask != null ){
        	mDownloadTask.cancel(true);
        }
        
        // Alliberar publicitats
        mAdBannerViewInf.onDestroy();
        mAdInterstitialView.onDestroy();
        
        /* Index db */
        DataFramework.getInstance().close();
    }
	
	/**
	 * Does nothing, so an intent delivered to a running instance changes neither the grid nor the
	 * alert flag.
	 */
	@Override
	protected void onNewIntent(Intent intent) {

	}
		
	/**
	 * For the search key the banner collapses to height 0 and the method returns false without
	 * calling super. Every other key gets the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {     // Interceptem el botó de cerca i amaguem el banner
	    boolean result = false;

		switch(keyCode)
	    {
	    	case KeyEvent.KEYCODE_SEARCH:
	    		if(mAdBannerViewInf != null)
	    		{
	    			LayoutParams params =  (LayoutParams) mAdBannerViewInf.getLayoutParams();
        			params.height = 0;
        			mAdBannerViewInf.setLayoutParams(params);
	    		}
	    	break;
	    	
	    	default: result = super.onKeyDown(keyCode, event); 
	    }
		    
	    return result;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		super.onCreateOptionsMenu(menu);
		
		this.getMenuInflater().inflate(R.menu.back_menu, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Both handled cases still reach super.onOptionsItemSelected after calling finish.
		switch(item.getItemId()){

			case android.R.id.home:
	    		finish();
			break;
			
			case R.id.opcio_back: 
				// After an alert launch HomeActivity is started before this activity finishes;
				// otherwise the activity just finishes.
				if(!executantAlerta){
					finish();
				}else{
					final Intent intent = new Intent(this, HomeActivity.class);
					startActivity(intent);
					finish();
				}	    					
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		
		// Day tabs switch the visible column. Program blocks carry the tags set in
		// getVistaPrograma: the Programa, the channel id and the schedule's date string.
		switch (v.getId())
		{
			case R.id.graellaAvuiButton:
				seleccionarDia(0);
			break;
			
			case R.id.graellaDemaButton:
				seleccionarDia(1);
			break;
			
			case R.id.graellaDemaPassatButton:
				seleccionarDia(2);
			break;
			
			// Only blocks built by getVistaPrograma arrive here. Leading and trailing no-emission
			// blocks have their own listener, which shows a toast instead.
			case R.id.layoutProgramInfo:		// Clic por ver info del programa
				Programa progInfo = (Programa) v.getTag(R.id.graella_tag_programa);
				String strIDCanal = (String) v.getTag(R.id.graella_tag_canal);
			
				String strData = (String) v.getTag(R.id.graella_tag_data);
				
				mostrarSinopsis( progInfo, strIDCanal, strData );
			break;
		}
	}
	
//********************************************************************************************
//***********************************	Obtenim les dades dels programes i canals del servidor *****
//********************************************************************************************
	
	public ArrayList<Canal> getDadesCanals()
	{
		// Obtenim la URL de la descàrrega de la llista de canals
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Reads the channel list URL from preferences, defaulting to empty, and replaces every
		// "and-m" in it with "and-h" before parsing.
		String _url = prefs.getString(mResources.getString(R.string.PREFERENCE_URL_LLISTA_CANALS) ,"");
		_url = _url.replace("and-m", "and-h");
		
		ArrayList<Canal> arrayElements = XmlParser.getCanals(this, _url);
		
		return arrayElements;
	}
	
	public ArrayList<Programacio> getDadesProgramacions( String _strCanalID )
	{
		// Obtenim la URL de la descàrrega de la programació
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The program URL is a template, defaulting to empty, whose placeholders are filled per
		// channel.
		String _url = prefs.getString(mResources.getString(R.string.PREFERENCE_URL_PROGRAMACIO) ,"");
		
		// When it is non-empty, $DATE$ and $DATA$ become the grid date, $ID$ and $CANAL$ the
		// channel id, and $DIES$ becomes 3, one per day tab. An empty URL skips substitution and
		// still goes to the log and to XmlParser.
		if( !_url.equals("") )
		{
			_url = _url.replace("$DATE$", getDataActualFormatejada() );
			_url = _url.replace("$DATA$", getDataActualFormatejada() ).replace("$ID$", _strCanalID).replace("$CANAL$", _strCanalID).replace("$DIES$", "3");
		}

		Log.d("TV3", _url);
				
		ArrayList<Programacio> arrayProgramacio = XmlParser.getProgramacions(this, _url);
		
		return arrayProgramacio;
	}
	
	/**
	 * Always appends exactly one entry: the downloaded list, or an empty list when the result is
	 * null or empty. arrayProgramacions.get(i) therefore keeps matching arrayCanals.get(i).
	 */
	public void downloadProgramacioCanal( Canal _canal, int _intPositionCanal )
	{
		// Descarregar programa per el canal de la posició i.
		ArrayList<Programacio> programes = getDadesProgramacions( _canal.getItemID() );
	
		if( programes != null && !programes.isEmpty() )
		{
			arrayProgramacions.add(programes);
		}
		else
		{
			arrayProgramacions.add(new ArrayList<Programacio>());
		}
	}	
	
	/**
	 * Obtenim les dades de la programació
	 * Obtenim la data actual des del móbil formatejada (aaaammdd)
	 * @return String de la data formatejada
	 */
	private String getDataActualFormatejada() {
		// Builds yyyymmdd for the grid day. Before 06:00 the clock still belongs to the previous
		// grid day, so one day is taken off first; at 02:00 on the fifth of a month the day part
		// becomes "04".
		Calendar calendar = Calendar.getInstance(); 
		
		if( calendar.get(Calendar.HOUR_OF_DAY) < 6 )		// Com que es fins les 6.00 del bon mati, si encara no son les 6.00 es la del dia abans
		{
			calendar.add(Calendar.DATE, -1);
		}
		
		String strDataActual = "";
		strDataActual = String.valueOf(calendar.get(Calendar.YEAR));
		// Calendar.MONTH is zero-based, hence the +1: index 0 becomes "01" and index 11 becomes
		// "12".
		strDataActual += getStringValueFormated(calendar.get(Calendar.MONTH)+1);
		strDataActual += getStringValueFormated(calendar.get(Calendar.DAY_OF_MONTH));
		
		return strDataActual;
	}
	
	/**
	 * Obtenim el string d'un valor, per si el valor te una sola xifra afegim un 0
	 * @param intValor: valor a convertir
	 * @return String
	 */
	private String getStringValueFormated(int intValor){
		// Pads single-digit values with one leading zero, so 7 gives "07" and 12 stays "12".
		String strResultat = "";
		if( String.valueOf(intValor).length() < 2 ){
			strResultat += "0"+String.valueOf(intValor);
		}else{
			strResultat += String.valueOf(intValor);
		}
		return strResultat;
	}
	
//********************************************************************************************
//***********************************	 Mètodes combo de dies *****************************
//********************************************************************************************

	private void seleccionarDia(int intDiaSeleccionat)
	{
		// Shows only the chosen day's scroll view. Today is re-centred on the current time while
		// the other two days go back to 0. For tomorrow and the day after, every scroll view goes
		// back to 0, the header included, so the header starts at 06:00 again.
		switch(intDiaSeleccionat)
		{
			case 0: pintarBoto(0); intSelectedDia = 0;
						scrollViewProgrames.setVisibility(View.VISIBLE);
						scrollViewProgramesDema.setVisibility(View.GONE);
						scrollViewProgramesDemaPassat.setVisibility(View.GONE);
						// Scrolls the header and today's view through a post and moves the
						// current-time line.
						centerGraellaToCurrentTime();
						scrollViewProgramesDema.scrollTo(0, 0);
						scrollViewProgramesDemaPassat.scrollTo(0, 0);
					break;
					
			case 1: pintarBoto(1); intSelectedDia = 1;
						scrollViewProgrames.setVisibility(View.GONE);
						scrollViewProgramesDema.setVisibility(View.VISIBLE);
						scrollViewProgramesDemaPassat.setVisibility(View.GONE);
						scrollViewHores.scrollTo(0,0);
						scrollViewProgrames.scrollTo(0, 0);
						scrollViewProgramesDema.scrollTo(0, 0);
						scrollViewProgramesDemaPassat.scrollTo(0, 0);
					break;
					
			case 2: pintarBoto(2); intSelectedDia = 2;
						scrollViewProgrames.setVisibility(View.GONE);
						scrollViewProgramesDema.setVisibility(View.GONE);
						scrollViewProgramesDemaPassat.setVisibility(View.VISIBLE);
						scrollViewHores.scrollTo(0,0);
						scrollViewProgrames.scrollTo(0, 0);
						scrollViewProgramesDema.scrollTo(0, 0);
						scrollViewProgramesDemaPassat.scrollTo(0, 0);
					break;
		}
		
		// Tracking runs on every call, including the first seleccionarDia(0) from initBotonsDies.
		ADMS_Measurement _measure = ADMS_Measurement.sharedInstance(this.getApplication());
		TrackingHelper.trackDayProgramming(_measure, intDiaSeleccionat, null);
	}
	
	
	/**
	 * Pintar tab seleccionat i despintar la resta
	 * @param intNumBoto: Número del botó seleccionat
	 */
	private void pintarBoto(int intNumBoto) {
		
		// The tab typeface is loaded from assets on every call and given to all three tabs. The
		// chosen tab then gets the selected background and red text, and the other two the
		// selector background and grey text.
		Typeface tf = Typeface.createFromAsset(this.getAssets(), "fonts/AkzidenzGrotesk.otf");
		avuiBtn.setTypeface(tf);
		demaBtn.setTypeface(tf);
		demaPassatBtn.setTypeface(tf);
		
		switch(intNumBoto){
			case 0:
				avuiBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_image_selected));
				avuiBtn.setTextColor(mContext.getResources().getColor(R.color.vermell_tab));
				demaBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_selector));
				demaBtn.setTextColor(mContext.getResources().getColor(R.color.gris_tab));
				demaPassatBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_selector));
				demaPassatBtn.setTextColor(mContext.getResources().getColor(R.color.gris_tab));
			break;
			case 1:
				avuiBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_selector));
				avuiBtn.setTextColor(mContext.getResources().getColor(R.color.gris_tab));
				demaBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_image_selected));
				demaBtn.setTextColor(mContext.getResources().getColor(R.color.vermell_tab));
				demaPassatBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_selector));
				demaPassatBtn.setTextColor(mContext.getResources().getColor(R.color.gris_tab));
			break;
			case 2:
				avuiBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_selector));
				avuiBtn.setTextColor(mContext.getResources().getColor(R.color.gris_tab));
				demaBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_selector));
				demaBtn.setTextColor(mContext.getResources().getColor(R.color.gris_tab));
				demaPassatBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_image_selected));
				demaPassatBtn.setTextColor(mContext.getResources().getColor(R.color.vermell_tab));
			break;
		}
	}
	
//********************************************************************************************
//***********************************	 Dialog
//********************************************************************************************
	
	/**
	 * Activem un dialog amb informació i una acció.  
	 * @param strAlertTitle: Títol que volem mostrar
	 * @param strAlertText: Text informatiu a mostrar a l'usuari
	 * @param strAlertButtonText: Text del botó.
	 */
	private void showAlertDialog(String strAlertTitle , String strAlertText, String strAlertButtonText )
	{
		// Pressing the only button finishes the activity, not just the dialog.
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle( strAlertTitle );
		alertDialog.setMessage( strAlertText );
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, strAlertButtonText, new DialogInterface.OnClickListener() {

          public void onClick(DialogInterface dialog, int which) {
                GraellaActivityTablet.this.finish();                    }
        });
		alertDialog.show();
	}
	
//********************************************************************************************
//*****************************	 Mètodes pintar IU *********************************************
//********************************************************************************************
	
	public void updateIconesCanals(){
		// Creem la columna dels canals
		
		layoutColumnaCanals.removeAllViews();
		
		ImageManagerNoListview imageManager = new ImageManagerNoListview(this);
		
		// The column is cleared just above, so it stays empty when arrayCanals is null or empty.
		if( arrayCanals != null && arrayCanals.size() > 0 )
		{
			for( Canal _canal : arrayCanals)
			{
				final View vista = inflater.inflate(R.layout.graella_canal_tablet, null);
				
				RelativeLayout layoutBackCanal = (RelativeLayout) vista.findViewById(R.id.LinearGraellaBotoCanal);
				layoutBackCanal.setBackgroundDrawable(getResources().getDrawable(R.drawable.tblt_graella_bg_icones_header_impar));
				
				ImageView imatgeCanal = (ImageView) vista.findViewById(R.id.GraellaCanalImatge);
				
				imatgeCanal.setClickable(false);
				
				vista.setFocusable(false);
				
				// Tags the image with the channel's position, found by indexOf, which returns the
				// first equal element.
				imatgeCanal.setTag(arrayCanals.indexOf(_canal));
			
				imageManager.displayImage( _canal.getUrlLogo() , this , imatgeCanal, _canal.getItemID() );

				layoutColumnaCanals.addView(vista);
				
				// The 10 px bottom margin matches the margin under each program row, which keeps
				// logos and rows vertically aligned. showGuiaHoraActual also counts 10 px per row.
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutBackCanal.getLayoutParams();            
				params.setMargins(0 , 0, 0, 10);
				layoutBackCanal.setLayoutParams(params);
			}
		}
	}
	
	/**
	 * Walks arrayProgramacions in channel order, with intNumCanal indexing arrayCanals in step,
	 * and builds one row per day schedule. Each row gets a leading gap block, then one block per
	 * program whose width runs to the next program's start. Rows for days beyond index 2 are built
	 * but not added. Channels with fewer than three days get placeholder rows, so every column
	 * holds one row per channel.
	 */
	public void updateProgramacions(){
		
		// Gives "6:00". compareHours parses numbers, so the missing leading zero does not matter.
		String strHoraLimit =  String.valueOf(HORA_INICI_FINAL_PROGRAMACIO) + ":00";
		int intNumCanal = 0;
			
		// Columns are cleared only when there is data; with an empty list the earlier rows stay in
		// place.
		if( arrayProgramacions != null && arrayProgramacions.size() > 0 )
		{
			layoutColumnaPogramacions.removeAllViews();
			layoutColumnaPogramacionsDema.removeAllViews();
			layoutColumnaPogramacionsDemaPassat.removeAllViews();
			
			for( ArrayList<Programacio> _programacionsCanal : arrayProgramacions)
			{
				for( int numDia = 0; numDia< _programacionsCanal.size(); numDia++)
				{
					String strDataProgramacio = _programacionsCanal.get(numDia).getData();
					
					final View vistaProgramacio = inflater.inflate(R.layout.graella_programacio_canal_tablet, null);
					
					LinearLayout layoutProgrames = (LinearLayout) vistaProgramacio.findViewById(R.id.layoutProgrames);
					
					Programacio _progr = _programacionsCanal.get(numDia);
					
					// Fem l'ajust de l'hora d'inici
					if( !_progr.getProgrames().isEmpty() ){
						// Adds a no-emission block from 06:00 to the first program when that
						// program starts after 06:00.
						ajustarHoraIniciCanal( _progr.getProgrames().get(0), layoutProgrames );
					}
					
					// Becomes true once a program starts earlier than the one before it, meaning
					// the schedule crossed midnight. It stays true for the rest of the row.
					boolean hemCanviatDia = false;
					// Set only for channel cs3, when channel 33 has a non-empty schedule for the
					// same day index. The loop's end uses it for the trailing block.
					String strHoraPrimerPrograma33 = "";
					for( int i =0; i< _progr.getProgrames().size(); i ++ )
					{
						// Obtenim els temps
						Programa _programa = _progr.getProgrames().get( i );
						String strHoraAnteriorPrograma = "";
						if( i > 0 ){
							strHoraAnteriorPrograma = _progr.getProgrames().get( i - 1 ).getHora();
						}else{
							// The first program is compared against 6:00, but the i > 0 test below
							// stops it from setting the midnight flag.
							strHoraAnteriorPrograma = String.valueOf(HORA_INICI_FINAL_PROGRAMACIO) + ":00";
						}
						
						String strHoraSeguentPrograma = "";
						int intMinutsDuradaPrograma = 0;
						if( i + 1 < _progr.getProgrames().size() )
						{
							strHoraSeguentPrograma = _progr.getProgrames().get( i + 1 ).getHora();
						}
						else			// Si no hi ha seguent programa agafem les 6:00, o pel canal "cs3" l'hora del primer programa del canal "33".
						{
							// A day's last program ends at 6:00 by default. For cs3 it ends where
							// channel 33's first program of the same day starts, found by
							// searching arrayCanals in order and stopping at the first match.
							strHoraSeguentPrograma = String.valueOf(HORA_INICI_FINAL_PROGRAMACIO) + ":00";
							boolean trobat = false;
							
							if( arrayCanals.get(intNumCanal).getItemID().equals("cs3") )
							{
								for( int pos = 0; trobat!=true && pos< arrayCanals.size(); pos++ )
								{
									if( arrayCanals.get(pos).getItemID().equals("33") && numDia < arrayProgramacions.get(pos).size() && !arrayProgramacions.get(pos).get(numDia).getProgrames().isEmpty() )
									{
										strHoraSeguentPrograma = arrayProgramacions.get(pos).get(numDia).getProgrames().get(0).getHora();
										strHoraPrimerPrograma33 = strHoraSeguentPrograma;			// Passem l'hora per si ens toca fer l'últim reajust
										trobat = true;
									}
								}
							}
						}
						
						// compareHours returns 2 when the first time is earlier; a program at
						// 00:30 after one at 23:45 marks the crossing.
						if(compareHours(_programa.getHora(), strHoraAnteriorPrograma) == 2 && i>0){		// Si canviem de dia
							hemCanviatDia = true;
						}
						
						if( hemCanviatDia == false || (hemCanviatDia == true && compareHours( _programa.getHora(), strHoraLimit ) == 2 ))
						{
							// Before midnight every program is drawn; after it, only programs
							// starting before 6:00, since later ones belong to the next grid day.
							if( hemCanviatDia == true && compareHours( strHoraSeguentPrograma , strHoraLimit) < 2 ){
								// After midnight, an end at or after 6:00 is clipped to 6:00. A
								// program at 05:30 followed by one at 06:30 gets 30 minutes, not
								// 60.
								strHoraSeguentPrograma = strHoraLimit;
							}
							
							// Obtenim els minuts de durada del programa						
							intMinutsDuradaPrograma = getMinutsDuradaPrograma(_programa.getHora(), strHoraSeguentPrograma);

							// Correcció manual per el canal "CS3"
							if( arrayCanals.get(intNumCanal).getItemID().equals("cs3") && ( i + 1 >= _progr.getProgrames().size() )  )
							{
								// The last cs3 program of each day is stretched by
								// MINUTS_AJUST_MANUAL minutes.
								intMinutsDuradaPrograma = intMinutsDuradaPrograma + MINUTS_AJUST_MANUAL;
							}
							
							// The channel id and schedule date travel with the block so that a tap
							// can open the synopsis with them.
							layoutProgrames.addView( getVistaPrograma( _programa,  intMinutsDuradaPrograma, arrayCanals.get(intNumCanal).getItemID(), strDataProgramacio, intNumCanal ) );
						}
					}
										
					// Correcció del final de la programació pel canal CS3
					if (arrayCanals.get(intNumCanal).getItemID().equals("cs3") && !strHoraPrimerPrograma33.equals(""))
					{
						// For cs3 a trailing no-emission block is appended from channel 33's first
						// hour. When no such hour was found the string stays empty and nothing is
						// added.
						addVistaFinalProgramacio( strHoraPrimerPrograma33, layoutProgrames );
					}
					
					// Fixed row height from dimens, with a 10 px bottom margin matching the logo
					// column.
					int intHeight = (int) getResources().getDimension(R.dimen.graella_tablet_fila_height);

					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, intHeight);            
					params.setMargins(0 , 0, 0, 10);
					layoutProgrames.setLayoutParams(params);
					
					// Afegim a la programació d'un dia o d'un altre
					if( numDia == 0 ){
						// Day indices 0, 1 and 2 map to the today, tomorrow and day-after columns.
						layoutColumnaPogramacions.addView(vistaProgramacio);
					}else if (numDia == 1 ){
						layoutColumnaPogramacionsDema.addView(vistaProgramacio);
					}else if (numDia == 2 ){
						layoutColumnaPogramacionsDemaPassat.addView(vistaProgramacio);
					}
				}
				
				// A channel with two days gets a blank day-after row that fills the parent with no
				// blocks, so that column still has one row per channel.
				if( _programacionsCanal.size() == 2 )
				{
					final View vistaProgramacioBuida = inflater.inflate(R.layout.graella_programacio_canal_tablet, null);
					
					LinearLayout layoutProgrames = (LinearLayout) vistaProgramacioBuida.findViewById(R.id.layoutProgrames);
					
					int intHeight = (int) getResources().getDimension(R.dimen.graella_tablet_fila_height);

					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, intHeight);            
					params.setMargins(0 , 0, 0, 10);
					layoutProgrames.setLayoutParams(params);
					
					layoutColumnaPogramacionsDemaPassat.addView(vistaProgramacioBuida);
				}
				else if ( _programacionsCanal.size() == 1 )
				{
					// Afegim programació de demà buida
					final View vistaProgramacioBuidaDema = inflater.inflate(R.layout.graella_programacio_canal_tablet, null);
					
					// With one day, tomorrow and the day after each get a blank row holding one
					// no-emission block from "06:01". That block is 1800 - 361 - 2 = 1437 minutes,
					// nearly a whole grid day.
					LinearLayout layoutProgrames = (LinearLayout) vistaProgramacioBuidaDema.findViewById(R.id.layoutProgrames);
					
					int intHeight = (int) getResources().getDimension(R.dimen.graella_tablet_fila_height);

					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, intHeight);            
					params.setMargins(0 , 0, 0, 10);
					layoutProgrames.setLayoutParams(params);
					addVistaFinalProgramacio("06:01", layoutProgrames);
					
					layoutColumnaPogramacionsDema.addView(vistaProgramacioBuidaDema);
					
					// Afegim programació de demapassat buida
					final View vistaProgramacioBuidaDemaPassat = inflater.inflate(R.layout.graella_programacio_canal_tablet, null);
					
					LinearLayout layoutProgramesDemaPassat = (LinearLayout) vistaProgramacioBuidaDemaPassat.findViewById(R.id.layoutProgrames);
					
					int intHeightDemaPassat = (int) getResources().getDimension(R.dimen.graella_tablet_fila_height);

					LinearLayout.LayoutParams paramsDemaPassat = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, intHeightDemaPassat);            
					paramsDemaPassat.setMargins(0 , 0, 0, 10);
					layoutProgramesDemaPassat.setLayoutParams(paramsDemaPassat);
					addVistaFinalProgramacio("06:01", layoutProgramesDemaPassat);
					
					layoutColumnaPogramacionsDemaPassat.addView(vistaProgramacioBuidaDemaPassat);
				}
				else if ( _programacionsCanal.size() == 0 )
				{
					// Afegim 3 programacions buides ajustades
					final View vistaProgramacioBuidaAvui = inflater.inflate(R.layout.graella_programacio_canal_tablet, null);
					
					// With no days at all, each of the three columns gets the same kind of
					// placeholder row.
					LinearLayout layoutProgramesAvui = (LinearLayout) vistaProgramacioBuidaAvui.findViewById(R.id.layoutProgrames);
					
					int intHeight = (int) getResources().getDimension(R.dimen.graella_tablet_fila_height);

					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, intHeight);            
					params.setMargins(0 , 0, 0, 10);
					layoutProgramesAvui.setLayoutParams(params);
					addVistaFinalProgramacio("06:01", layoutProgramesAvui);
					
					layoutColumnaPogramacions.addView(vistaProgramacioBuidaAvui);
					
					// Afegim programació de demà buida
					final View vistaProgramacioBuidaDema = inflater.inflate(R.layout.graella_programacio_canal_tablet, null);
					
					LinearLayout layoutProgrames = (LinearLayout) vistaProgramacioBuidaDema.findViewById(R.id.layoutProgrames);
					
					int intHeightDema = (int) getResources().getDimension(R.dimen.graella_tablet_fila_height);

					LinearLayout.LayoutParams paramsDema = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, intHeightDema);            
					paramsDema.setMargins(0 , 0, 0, 10);
					layoutProgrames.setLayoutParams(paramsDema);
					addVistaFinalProgramacio("06:01", layoutProgrames);
					
					layoutColumnaPogramacionsDema.addView(vistaProgramacioBuidaDema);
					
					// Afegim programació de demapassat buida
					final View vistaProgramacioBuidaDemaPassat = inflater.inflate(R.layout.graella_programacio_canal_tablet, null);
					
					LinearLayout layoutProgramesDemaPassat = (LinearLayout) vistaProgramacioBuidaDemaPassat.findViewById(R.id.layoutProgrames);
					
					int intHeightDemaPassat = (int) getResources().getDimension(R.dimen.graella_tablet_fila_height);

					LinearLayout.LayoutParams paramsDemaPassat = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, intHeightDemaPassat);            
					paramsDemaPassat.setMargins(0 , 0, 0, 10);
					layoutProgramesDemaPassat.setLayoutParams(paramsDemaPassat);
					addVistaFinalProgramacio("06:01", layoutProgramesDemaPassat);
					
					layoutColumnaPogramacionsDemaPassat.addView(vistaProgramacioBuidaDemaPassat);
				}
				
				// Advances in step with arrayProgramacions, so arrayCanals.get(intNumCanal) is
				// always this row's channel.
				intNumCanal++;
			}	
		}
	}
	
	/**
	 * Crea la vista d'un programa amb una amplada proporcional a la seva durada.
	 */
	private View getVistaPrograma( Programa _programa, int _intMinutsDuradaPrograma, String _strIDCanal, String _strDataProgramacio, int _posFila){

		final View vistaPrograma = inflater.inflate(R.layout.graella_programacio_programa_tablet, null);
		
		RelativeLayout layoutProgramaInfo = (RelativeLayout) vistaPrograma.findViewById(R.id.layoutProgramInfo);
		TextView txtProgramaNom = (TextView) vistaPrograma.findViewById(R.id.txtProgNom);
		TextView txtHora = (TextView) vistaPrograma.findViewById(R.id.txtProgHora);
		
		txtProgramaNom.setTypeface(tipoHelveticaBold);
		txtHora.setTypeface(tipoHelvetica);
		
		txtProgramaNom.setText( _programa.getTitol() );
		txtHora.setText( _programa.getHora() );
		
		int intMargeLateral = 2;
		
		// Width is proportional to duration: 30 minutes at 1040 px per hour gives 520, minus 2 + 2
		// for the side margins set below gives 516. Block plus margins then spans 520 px, so later
		// blocks stay aligned with the hour header.
		int widthVista = (NUM_PIXELS_HORA * _intMinutsDuradaPrograma) / 60;
		widthVista = widthVista - intMargeLateral - intMargeLateral;	// Traiem els marges laterals
		
		layoutProgramaInfo.setLayoutParams(new LinearLayout.LayoutParams( widthVista, LayoutParams.FILL_PARENT));
		
		// Below 10 minutes the block is narrow (5 minutes at 1040 px per hour is 86 px), so title
		// and hour are hidden and txtMesInfo is shown.
		if( _intMinutsDuradaPrograma < MIN_MINUTS_PROG_TO_SHOW_INFO )
		{
			txtProgramaNom.setVisibility(View.GONE);
			txtHora.setVisibility(View.GONE);
			
			TextView txtMesInfo = (TextView) vistaPrograma.findViewById(R.id.txtMesInfo);
			
			txtMesInfo.setVisibility(View.VISIBLE);
		}
		
		layoutProgramaInfo.setBackgroundDrawable(getResources().getDrawable(R.drawable.graella_programa_rounded_caixa_fosca));
		
		// Reuses the params set above and only adds 2 px side margins and a 2 px bottom margin.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutProgramaInfo.getLayoutParams();            
		params.setMargins(intMargeLateral , 0, intMargeLateral, 2);
		layoutProgramaInfo.setLayoutParams(params);
		
		txtProgramaNom.setPadding(5, 0, 5, 0);
		txtHora.setPadding(5, 0, 5, 0);
		
		// onClick reads these three tags back when layoutProgramInfo is tapped.
		layoutProgramaInfo.setTag(R.id.graella_tag_programa, _programa);
		layoutProgramaInfo.setTag(R.id.graella_tag_canal, _strIDCanal );
		
		layoutProgramaInfo.setTag(R.id.graella_tag_data, _strDataProgramacio );
		
		layoutProgramaInfo.setClickable(true);
		layoutProgramaInfo.setOnClickListener(this);
		
		return vistaPrograma;
	}
	
	/**
	 * Expects "H:MM"-style strings and returns end minus start in minutes. A negative span means
	 * the end is past midnight: 23:30 to 01:15 gives 30 minutes before midnight plus 75 after,
	 * 105. Equal times give 0. A string without ':' fails on the array index, and a non-numeric
	 * part fails in Integer.valueOf.
	 */
	private int getMinutsDuradaPrograma( String _strHoraInici, String _strHoraFinal )
	{
		String[] strHoraMinutsInici = _strHoraInici.split(":");
		String[] strHoraMinutsFinal = _strHoraFinal.split(":");
		
		int intHoraInici = Integer.valueOf(strHoraMinutsInici[0]);
		int intMinutInici = Integer.valueOf(strHoraMinutsInici[1]);
		int minTotalsInici = (intHoraInici * 60) + intMinutInici;
		
		int intHoraFinal = Integer.valueOf(strHoraMinutsFinal[0]);
		int intMinutFinal = Integer.valueOf(strHoraMinutsFinal[1]);
		int minTotalsFinal = (intHoraFinal * 60) + intMinutFinal;
		
		int intTotalMinuts = minTotalsFinal - minTotalsInici;
		
		if( intTotalMinuts < 0 )	// Es la típica de la mitjanit el programa !!!
		{
			int minutsRestantsAlesDotze = ((24 - intHoraInici) * 60 ) - intMinutInici;
			int minutsPassatsLesDotze = (intHoraFinal * 60) + intMinutFinal;
			
			intTotalMinuts = minutsRestantsAlesDotze + minutsPassatsLesDotze;
		}
		
		return intTotalMinuts;
	}
	
	/**
	 * Método que compara dos horas en string y ens diu quina va primer. 
	 * 
	 * 0 -> Les hores són iguals
	 * 1 -> La primera hora es més gran que la segona hora
	 * 2 -> La primera hora és més petita que la segona hora
	 */
	private int compareHours( String _strHora1, String _strHora2 ){
		int resultat = 0;
		
		// Compares minutes since midnight, so "6:00" and "06:00" are equal. Unlike
		// getMinutsDuradaPrograma there is no wrap, so 00:30 counts as earlier than 23:45.
		String[] strHoraMinuts1 = _strHora1.split(":");
		String[] strHoraMinuts2 = _strHora2.split(":");
		
		int intHora1 = Integer.valueOf(strHoraMinuts1[0]);
		int intMinut1 = Integer.valueOf(strHoraMinuts1[1]);
		int minTotals1 = (intHora1 * 60) + intMinut1;
		
		int intHora2 = Integer.valueOf(strHoraMinuts2[0]);
		int intMinut2 = Integer.valueOf(strHoraMinuts2[1]);
		int minTotals2 = (intHora2 * 60) + intMinut2;
		
		if( minTotals1 < minTotals2 )
		{
			resultat = 2;
		}
		else if ( minTotals1 > minTotals2 )
		{
			resultat = 1;
		}
		
		return resultat;
	}
	
	/**
	 * Adds a leading gap from 06:00 to the first program's start. A first program at 06:45 gives
	 * 405 - 360 = 45 minutes, or 780 px at 1040 px per hour. A start at or before 06:00, such as
	 * 05:50, gives zero or less and adds nothing.
	 */
	private void ajustarHoraIniciCanal( Programa _programaInicial, LinearLayout _layoutProgrames ){
		
		// Obtenim la hora del primer programa
		String strHoraPrimerPrograma = _programaInicial.getHora();
		
		String[] strHoraMinuts = strHoraPrimerPrograma.split(":");
		
		int intHoraInici = Integer.valueOf(HORA_INICI_FINAL_PROGRAMACIO);
		int minTotalsInici = intHoraInici * 60;
		
		int intHoraFinalAjust = Integer.valueOf(strHoraMinuts[0]);
		int intMinutFinalAjust = Integer.valueOf(strHoraMinuts[1]);
		int minTotalsFinalAjust = (intHoraFinalAjust * 60) + intMinutFinalAjust;
		
		int intTotalMinuts = minTotalsFinalAjust - minTotalsInici;

		if( intTotalMinuts > 0 )
		{			
			final View vistaMarge = inflater.inflate(R.layout.graella_programacio_programa_tablet, null);

			RelativeLayout layoutProgramaInfo = (RelativeLayout) vistaMarge.findViewById(R.id.layoutProgramInfo);
			
			// The gap uses the same layout as a program block, but it shows the no-emission string
			// and answers a tap with a toast instead of a synopsis.
			int widthVista = (NUM_PIXELS_HORA * intTotalMinuts) / 60;
			layoutProgramaInfo.setLayoutParams(new LinearLayout.LayoutParams( widthVista, LayoutParams.FILL_PARENT));
			
			layoutProgramaInfo.setBackgroundDrawable(getResources().getDrawable(R.drawable.graella_programa_rounded_caixa_fosca));
			
			// Posem el margen
			int intMargeLateral = 2;
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutProgramaInfo.getLayoutParams();            
			params.setMargins(intMargeLateral , 0, intMargeLateral, 2);
			layoutProgramaInfo.setLayoutParams(params);
			
			// Ajusta el padding
			TextView txtProgramaNom = (TextView) vistaMarge.findViewById(R.id.txtProgNom);
			TextView txtHora = (TextView) vistaMarge.findViewById(R.id.txtProgHora);
			txtProgramaNom.setPadding(5, 0, 5, 0);
			txtHora.setPadding(5, 0, 5, 0);
			
			txtProgramaNom.setText( getResources().getString(R.string.graella_no_emissio) );
			
			// Ajustem la acció al toquen
			layoutProgramaInfo.setClickable(true);
			layoutProgramaInfo.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Toast.makeText(GraellaActivityTablet.this, getResources().getString(R.string.graella_no_emissio), Toast.LENGTH_SHORT).show();
				}
			});
			
			_layoutProgrames.addView(vistaMarge);
		}
	}
	
	/**
	 * Adds a trailing no-emission block that ends at 06:00 the next day, on a 30-hour scale: the
	 * end is 24 * 60 + 6 * 60 = 1800 minutes. The start is taken as given, so "06:01" gives 1800 -
	 * 361 - 2 = 1437 minutes after MINUTS_AJUST_MANUAL is subtracted. Nothing is added when the
	 * result is not positive.
	 */
	private void addVistaFinalProgramacio( String _strHoraFinalProgramacio, LinearLayout _layoutProgrames )
	{
		String[] strHoraMinutsUltimProg = _strHoraFinalProgramacio.split(":");
		
		int intHoraFinalDia = Integer.valueOf( 24 );
		int intHoraFinalProgramacio = Integer.valueOf(HORA_INICI_FINAL_PROGRAMACIO);
		int minTotalsFinalProgramacio = (intHoraFinalDia * 60) + (intHoraFinalProgramacio * 60);
		
		int intHoraFinalUltimProg = Integer.valueOf(strHoraMinutsUltimProg[0]);
		int intMinutFinalUltimProg = Integer.valueOf(strHoraMinutsUltimProg[1]);
		int minTotalsFinalAjust = (intHoraFinalUltimProg * 60) + intMinutFinalUltimProg;
		
		int intTotalMinuts = minTotalsFinalProgramacio - minTotalsFinalAjust - MINUTS_AJUST_MANUAL;

		if( intTotalMinuts > 0 )
		{			
			final View vistaMarge = inflater.inflate(R.layout.graella_programacio_programa_tablet, null);

			RelativeLayout layoutProgramaInfo = (RelativeLayout) vistaMarge.findViewById(R.id.layoutProgramInfo);
			
			int widthVista = (NUM_PIXELS_HORA * intTotalMinuts) / 60;
			layoutProgramaInfo.setLayoutParams(new LinearLayout.LayoutParams( widthVista, LayoutParams.FILL_PARENT));
			
			layoutProgramaInfo.setBackgroundDrawable(getResources().getDrawable(R.drawable.graella_programa_rounded_caixa_fosca));
			
			// Posem el margen
			int intMargeLateral = 2;
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutProgramaInfo.getLayoutParams();            
			// Only a left margin here, unlike the 2 px on both sides of other blocks.
			params.setMargins( intMargeLateral, 0, 0 , 2);
			layoutProgramaInfo.setLayoutParams(params);
			
			// Ajusta el padding
			TextView txtProgramaNom = (TextView) vistaMarge.findViewById(R.id.txtProgNom);
			TextView txtHora = (TextView) vistaMarge.findViewById(R.id.txtProgHora);
			txtProgramaNom.setPadding(5, 0, 5, 0);
			txtHora.setPadding(5, 0, 5, 0);
			
			txtProgramaNom.setText( getResources().getString(R.string.graella_no_emissio) );
			
			// Ajustem la acció al toquen
			layoutProgramaInfo.setClickable(true);
			layoutProgramaInfo.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Toast.makeText(GraellaActivityTablet.this, getResources().getString(R.string.graella_no_emissio), Toast.LENGTH_SHORT).show();
				}
			});
			
			_layoutProgrames.addView(vistaMarge);
		}
	}
	
	/**
	 * Labels the tabs after the download. Today uses a fixed string; tomorrow and the day after
	 * use the upper-cased day text of the first channel with exactly three day schedules. If no
	 * channel has three, those two tabs get empty text. It ends by selecting today.
	 */
	private void initBotonsDies()
	{
		avuiBtn.setVisibility(View.VISIBLE);
		demaBtn.setVisibility(View.VISIBLE);
		demaPassatBtn.setVisibility(View.VISIBLE);
		
		avuiBtn.setText( mResources.getString(R.string.graella_tab1_title) );
		
		boolean diesTrobats = false;
		String strTextDema = "";
		String strTextDemaPassat = "";
		
		for( int i =0; !diesTrobats && i < arrayProgramacions.size() ; i++){
			if( arrayProgramacions.get(i).size() == 3 ){
				strTextDema = arrayProgramacions.get(i).get(1).getDiaText().toUpperCase();
				strTextDemaPassat = arrayProgramacions.get(i).get(2).getDiaText().toUpperCase();
				diesTrobats = true;
			}
		}
		
		demaBtn.setText( strTextDema );
		demaPassatBtn.setText(strTextDemaPassat);
		
		seleccionarDia(0);
	}
	
	/**
	 * Called from onPostExecute whatever the download produced.
	 */
	public void showHiddenElements(){
		
		layoutBotonsDies.setVisibility(View.VISIBLE);
		layoutBarraHores.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Finds the minutes since 06:00 using the midnight wrap of getMinutsDuradaPrograma: 14:05
	 * gives 845 - 360 = 485, and 03:00 wraps to 1080 + 180 = 1260. The red line goes to that
	 * offset, while the header and today's view scroll to one hour earlier.
	 */
	private void centerGraellaToCurrentTime(){
		
		// Obtenim l'hora actual
		Calendar calendar = Calendar.getInstance(); 
		
		// The parts are not zero-padded (14:05 becomes "14:5"), which getMinutsDuradaPrograma
		// accepts since it parses numbers.
		String strHoraActual = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)) +":"+String.valueOf(calendar.get(Calendar.MINUTE));
		
		// Obtenim la posició del quadre quilometric
		int intMinuts = getMinutsDuradaPrograma(String.valueOf(HORA_INICI_FINAL_PROGRAMACIO)+":00", strHoraActual );
		
		// Calculem la posició de la guia
		final int posGuia = (NUM_PIXELS_HORA * intMinuts) / 60;
		
		// Restem una hora
		intMinuts = intMinuts - 60;
		
		// Ajustem la posició del quadre quilometric 1 hora abans.
		final int widthVista = (NUM_PIXELS_HORA * intMinuts ) / 60;

		// Mostra la guia
		showGuiaHoraActual( posGuia );
		
		// Movem el quadre quilometric
		scrollViewHores.post(new Runnable() {
		     // Posted to the header's queue, so both scrolls run after the current UI work rather
		     // than on rows that may not be laid out yet.
		     public void run() {
		    	 scrollViewHores.scrollTo( widthVista, 0 );
		    	 scrollViewProgrames.scrollTo( widthVista, 0 );
		    }
		 });
	}
	
	@SuppressLint("NewApi")
	/**
	 * Mostrem la guía de posicionament quan estem a la programació d'Avui.
	 * @param _posGuia
	 * Integer amb la posició de la guía, si apareix fuera es problema segurament del calculo de conversió de dps a pixels.
	 */
	private void showGuiaHoraActual( int _posGuia ){
		
		RelativeLayout layoutContenidor = (RelativeLayout) findViewById(R.id.layoutContenidorProgramacioAvui);
		
		int intNumCanals = arrayCanals != null ? arrayCanals.size() : 0;
		// Height spans all channel rows: each row is the row dimension plus its 10 px bottom
		// margin, times the channel count, minus 12. Rows of 100 px and five channels give 110 * 5
		// - 12 = 538. The line is 1 px wide and is placed with setX, which needs API 11, hence the
		// lint suppression.
		int intHeight = (( (int) getResources().getDimension(R.dimen.graella_tablet_fila_height) + 10 ) * intNumCanals ) - 12;
		
		// Created only once, so later calls keep the first height and only move the line.
		if( imgGuiaHoraActual == null){
			imgGuiaHoraActual = new ImageView(this);
			LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(1, intHeight);
			imgGuiaHoraActual.setLayoutParams(vp);
			imgGuiaHoraActual.setBackgroundColor(getResources().getColor(R.color.vermell_barra_hora_actual));
			layoutContenidor.addView(imgGuiaHoraActual);
		}
		
		// L'ajustem a la posició que toca
		imgGuiaHoraActual.setX( _posGuia );
	}
	
	  
// *****************************************************************
// **************************     Sinopsis     ***********
// *****************************************************************
	
	private void mostrarSinopsis( Programa _programa, String _strIDCanal, String _strDataProgramacio )
	{
		if( _programa != null )
		{
			// Programs without sub-blocks open SinopsisFragment and the rest open
			// SinopsisSubBlocsFragment; both show as a dialog tagged "dialog".
			if ( _programa.getBlocs().size() == 0)
			{
				SinopsisFragment newFragment = SinopsisFragment.newInstance(_programa, _strIDCanal, _strDataProgramacio);					
				newFragment.show(getSupportFragmentManager(), "dialog");
			}else{
				SinopsisSubBlocsFragment newFragment = SinopsisSubBlocsFragment.newInstance(_programa, _strIDCanal, _strDataProgramacio);					
				newFragment.show(getSupportFragmentManager(), "dialog");
			}
		}
		
		// Implementem el tracking
		ADMS_Measurement _measure = ADMS_Measurement.sharedInstance(this.getApplication());
		// Runs on every tap, after the dialog is shown, with the program's title and chapter.
		TrackingHelper.trackMoreInfoProgramming(_measure, _programa.getTitol(), _programa.getCapitol() );
	}
	  
// *****************************************************************
// **************************     Barra Hores     ***********
// ***************************************************************** 
	
	private void initBarraHores()
	{	
		TextView txtTitolHores = (TextView) findViewById(R.id.txtTitolHores);
		txtTitolHores.setTypeface(tipoHelveticaBold);
		
		layoutBarraHores = (LinearLayout) findViewById(R.id.layoutHores);
		LinearLayout layoutFilaHores = (LinearLayout) findViewById(R.id.layoutFilaHores);
		
		arrayHores = initHoresProgramacio();
	    
		for( int i = 0; i < arrayHores.size(); i++ )
		{
			View vistaHora = inflater.inflate(R.layout.graella_hora, null);
			TextView tvHora = (TextView) vistaHora.findViewById(R.id.textView_hora);
			tvHora.setText(arrayHores.get(i));
			tvHora.setTypeface(tipoHelveticaBold);
			
			// Each label is exactly NUM_PIXELS_HORA wide, so label k starts at the same x as 06:00
			// plus k hours in the program rows.
			int widthVista = NUM_PIXELS_HORA;
			vistaHora.setLayoutParams(new LinearLayout.LayoutParams( widthVista, LayoutParams.WRAP_CONTENT));
			
			layoutFilaHores.addView(vistaHora);
		}
	}
	
	/**
	 * Returns 24 labels in grid order: 06:00 through 23:00, then 00:00 through 05:00, each
	 * zero-padded to two digits ("6" becomes "06:00").
	 */
	private ArrayList<String> initHoresProgramacio()
	{
		ArrayList<String> arrayHores = new ArrayList<String>();
		
		// Afegim les hores des de les 6.00 del mati fins les 23.00
		int intHoraActual;
		for( intHoraActual = HORA_INICI_FINAL_PROGRAMACIO; intHoraActual<24; intHoraActual++ ){
			String strHoraFormatejada = String.valueOf(intHoraActual);
			if( strHoraFormatejada.length() == 1  ){
				 strHoraFormatejada = "0" + strHoraFormatejada;
			}
			strHoraFormatejada = strHoraFormatejada + ":00";
			arrayHores.add( strHoraFormatejada );
		}
		
		// De les 00.00 fins les 5 del mati
		for( intHoraActual = 0; intHoraActual<HORA_INICI_FINAL_PROGRAMACIO; intHoraActual++ ){
			String strHoraFormatejada = String.valueOf(intHoraActual);
			if( strHoraFormatejada.length() == 1  ){
				 strHoraFormatejada = "0" + strHoraFormatejada;
			}
			strHoraFormatejada = strHoraFormatejada + ":00";
			arrayHores.add( strHoraFormatejada );
		}
		
		return arrayHores;
	}
	
	@Override
	/**
	 * Método que llegeix el event del scroll, d'aquesta manera podem unir el scrollView horitzontal quan s'esta movent
	 */
	public void onScrollChanged(MyObservableHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
		// Header movement drives only the visible day's view, picked by intSelectedDia, and
		// movement of any program view drives the header. Hidden day views are reset to 0 by
		// seleccionarDia instead.
		if( scrollView == scrollViewHores ){
			if( intSelectedDia == 0 ){
	        	scrollViewProgrames.scrollTo(x, y);
	        }else if( intSelectedDia == 1 ){
	        	scrollViewProgramesDema.scrollTo(x, y);
	        }else if( intSelectedDia == 2 ){
	        	scrollViewProgramesDemaPassat.scrollTo(x, y);
	        }
		}else if (scrollView == scrollViewProgrames || scrollView == scrollViewProgramesDema || scrollView == scrollViewProgramesDemaPassat)
		{
			scrollViewHores.scrollTo(x, y);
		}
    }
	
//********************************************************************************************
//***********************************	Métodes Tablet *******************************
//********************************************************************************************

	/**
	 * Inicialització de la publicitat amb els valors del strings.xml
	 */
	private void initPubli(){
		
		// INVENTORY
		String PUBLI_SITE_ID = getResources().getString(R.string.PUBLI_SITE_ID_Tablet);
		String PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_Tablet_GraellaActivity);
		
		// Site and format ids come from string resources and are parsed with Integer.valueOf, so a
		// non-numeric resource throws here.
		mAdBannerViewInf.loadAd(Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Inf)), 
														true, "", new SASAdView.AdResponseHandler() {
				
					// OnAdLoadingCompleted
					public void adLoadingCompleted(SASAdElement sasAdElement)
					{						
						Log.d("TV3", "AD LOADING COMPLETED");
						
						// Layout changes go through runOnUiThread. On success the banner gets the
						// expanded height from resources, converted with Utils.convertPixelsToDps;
						// on failure it collapses to 0.
						GraellaActivityTablet.this.runOnUiThread(new Runnable() {	// Running to run on the UI thread to modify the layout.
						 public void run() {
				        	LayoutParams params =  (LayoutParams) mAdBannerViewInf.getLayoutParams();
				        	params.height = ( Utils.convertPixelsToDps(GraellaActivityTablet.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS))) );
							mAdBannerViewInf.setLayoutParams(params);
						  }
						});
					}
					
					// OnLoadingFailed
					public void adLoadingFailed(Exception e)
					{
						Log.d("TV3", "AD LOADING FAILED");
						
						GraellaActivityTablet.this.runOnUiThread(new Runnable() {	// Running to run on the UI thread to modify the layout.
						 public void run() {
				        	LayoutParams params =  (LayoutParams) mAdBannerViewInf.getLayoutParams();
				        	params.height = 0;
							mAdBannerViewInf.setLayoutParams(params);
						  }
						});
					}
			}
		);
			
		// Listener que escolta els eventos de canvi d'estat de la publicitat
		// Amb l'estat 0 mostrem el banner amb l'alçada expandida, amb els estats 1 i 2 el deixem amb alçada 0
		mAdBannerViewInf.addStateChangeListener(new SASAdView.OnStateChangeListener()
		{
			@Override
			public void onStateChanged(SASAdView.StateChangeEvent stateChangeEvent) {
				// Type 0 restores the expanded height and types 1 and 2 collapse the banner to 0;
				// any other type changes nothing.
				switch (stateChangeEvent.getType())
				{
					case 0:
						GraellaActivityTablet.this.runOnUiThread(new Runnable() {	// Running to run on the UI thread to modify the layout.
						 public void run() {
				        	LayoutParams params =  (LayoutParams) mAdBannerViewInf.getLayoutParams();
				        	params.height = ( Utils.convertPixelsToDps(GraellaActivityTablet.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS))) );
							mAdBannerViewInf.setLayoutParams(params);
						  }
						});					
					break;
					
					case 1:
						GraellaActivityTablet.this.runOnUiThread(new Runnable() {	// Running to run on the UI thread to modify the layout.
						 public void run() {
				        	LayoutParams params =  (LayoutParams) mAdBannerViewInf.getLayoutParams();
				        	params.height = 0;
							mAdBannerViewInf.setLayoutParams(params);
						  }
						});					
					break;
					
					case 2:
						GraellaActivityTablet.this.runOnUiThread(new Runnable() {	// Running to run on the UI thread to modify the layout.
						 public void run() {
				        	LayoutParams params =  (LayoutParams) mAdBannerViewInf.getLayoutParams();
				        	params.height = 0;
							mAdBannerViewInf.setLayoutParams(params);
						  }
						});					
					break;
				}
			}
		});
		
		//***********************************************************************
		//*********************** INTERSTICIAL **********************************
		//***********************************************************************
		
		int siteIdInt = Integer.valueOf(PUBLI_SITE_ID);
		// The interstitial reuses the banner's site and page ids with its own format id.
		int formatIdInt = Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Intersticial));
		mAdInterstitialView.loadAd(siteIdInt, PUBLI_PAGE_ID, formatIdInt, true, "");
	}
	
//********************************************************************************************
//***********************************	Descàrrega Asíncrona dels canals i programacions ******
//********************************************************************************************	
	
	/**
	 * 	Asyntask class that connect to the server to get the xml of the 'canals'.
	 */
	private class DownloadXMLCanalsTask extends AsyncTask<Void, Void, ArrayList<Canal>> {
		
	    /**
	     * Starts empty in onPreExecute. It is then replaced by the application's channel list, or
	     * set to null when any exception occurs during the download.
	     */
	    private ArrayList<Canal> localList;

	    @Override
	    protected void onPreExecute() {
	    	localList = new ArrayList<Canal>();
	    }

	    @Override
	    protected ArrayList<Canal> doInBackground(Void... params)
	    {
	    	try
	    	{
	    		pbLoading.setVisibility(View.VISIBLE);
	    		// Descarreguem els canals del clase que controla la descarrega general
	    		localList = ((TV3Application)getApplicationContext()).getDadesCanals();
	    		
	    		// Cancellation is checked only here, after the channel list arrives; a cancelled
	    		// task returns null without fetching any schedule.
	    		if (!isCancelled())
	    		{
	    			// A null or empty list leaves arrayCanals untouched, so no channels or
	    			// schedules are drawn.
	    			if (localList != null && !localList.isEmpty())
	    			{
	    				// Acceptem la descarrega
	    				arrayCanals = localList;
	    				
	    				// Descarreguem les programacions dels canals descarregats
	    				if( arrayCanals.size() > 0 )
	    				{
		    				// One request per channel, made in order. downloadProgramacioCanal
		    				// appends to arrayProgramacions, so index i stays paired with channel
		    				// i.
		    				for( int i = 0; i< arrayCanals.size(); i++ )
		    				{
		    					// Descarregar programa per el canal de la posició i.
		    					downloadProgramacioCanal( arrayCanals.get(i), i );
		    				}
	    				}
	    			}	
	    		}
	    		else
	    		{
	    			return null;
	    		}
	    	} catch ( Exception ex ) { localList = null;}
	    	
	    	return localList;
	    }

	    @Override
	    protected void onPostExecute(ArrayList<Canal> arrayElements) {
	    	
	    	// Draws from the activity's fields, not from the argument, and runs even after a
	    	// failed download. With no channels the draw methods add nothing, the tabs get empty
	    	// labels, and the spinner is hidden in every case.
	    	updateIconesCanals();
	    	updateProgramacions();
	    	
	    	// Comes after updateProgramacions so that selecting today centres the grid and places
	    	// the time line over rows that already exist.
	    	initBotonsDies();
	    	
	    	showHiddenElements();
	    	
	    	// Centrem la graella a l'hora actual
	    	centerGraellaToCurrentTime();
	    	
	    	pbLoading.setVisibility(View.GONE);
	    }

	    /**
	     * Empty. After a cancel the platform skips onPostExecute, so the spinner and the grid stay
	     * as they were.
	     */
	    @Override
	    protected void onCancelled(){

	    }
	}
}
