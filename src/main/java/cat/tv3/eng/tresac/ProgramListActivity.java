/*
 * Shows two switchable programme lists, one for emissio and one for arxiu, inside a HomeActivity
 * parent, with one ListView per list and a pair of buttons that act as tabs. Each list is fetched
 * by its own AsyncTask: getDadesLlistat builds the URL from a stored preference and parses the XML
 * off the UI thread, and updateDadesLlistat binds an adapter on the UI thread. The isLoading
 * flags, the cached arrays and the active-tab flags are shared state that onResume and the show
 * methods check before starting a download. strTipusLlistat records which list is visible, so row
 * clicks, tracking and the detail screen use the right one.
 */
package cat.tv3.eng.tresac;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import cat.tv3.eng.tresac.Classes.NetworkStatus;
import cat.tv3.eng.tresac.Classes.ProgramListItemAdapter;
import cat.tv3.eng.tresac.Classes.classesBase.ElementLlistatProgrames;
import cat.tv3.eng.tresac.Classes.classesBase.ImatgeVideo;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;
import cat.tv3.eng.tresac.xmlBind.XmlParser;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.android.dataframework.DataFramework;
import com.flurry.android.FlurryAgent;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.SASInterstitialView;

import java.util.ArrayList;

public class ProgramListActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Both lists stay in the layout and the show methods toggle them between VISIBLE and
     * INVISIBLE, so each keeps its adapter and scroll position across tab switches.
     */
    ListView listViewEmissio;
    ListView listViewArxiu;
    Button btEmissio;
    Button btArxiu;
    private ProgressBar pbLoading;
    /**
     * Holds one of the two resource strings TIPUS_LLISTAT_PROGRAMES_EMISSIO or
     * TIPUS_LLISTAT_PROGRAMES_ARXIU; onItemClick, setSelectedButton and
     * obrirActivityDetallPrograma compare against these with equals, so any other value makes them
     * do nothing.
     */
    public String strTipusLlistat;
    /**
     * Raised in each task's onPreExecute and lowered in its onPostExecute; while raised, onResume
     * and the show methods skip starting a second download for that list.
     */
    public boolean isLoadingEmissio;
    public boolean isLoadingArxiu;
    /**
     * The tab the user last picked, set in onClick; onResume reads these to decide which list to
     * download first.
     */
    public boolean isEmissioActive;
    public boolean isArxiuActive;
    /**
     * Null until the matching task finishes; onItemClick indexes these by row position, so each
     * must hold the same list the visible adapter was built from.
     */
    private ArrayList<ElementLlistatProgrames> arrayProgramesEmissio = null;
    private ArrayList<ElementLlistatProgrames> arrayProgramesArxiu = null;
    private SASBannerView mAdBannerViewInf;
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
	public void onPause() {
		super.onPause();
		// Tracking is stopped here and started again in onResume, so it only runs while the
		// activity is in the foreground.
		TrackingHelper.stopActivity();

		if (isLoadingArxiu)	new DownloadProgramesArxiuTask().cancel(false);
        if (isLoadingEmissio) new DownloadProgramesEmissioTask().cancel(false);
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.program_list);
        findViewById(R.id.programListEmissioArxiu).setVisibility(View.VISIBLE);

        btEmissio = (Button) findViewById(R.id.bt_programes_emissio);
        btEmissio.setOnClickListener(this);
        btArxiu = (Button) findViewById(R.id.bt_programes_arxiu);
        btArxiu.setOnClickListener(this);

        listViewEmissio = (ListView) findViewById(R.id.listView_programes);
        listViewArxiu = (ListView) findViewById(R.id.listView_programes_arxiu);

        pbLoading = (ProgressBar) findViewById(R.id.loadingProgrames);

        // Emissio is the default tab, so the buttons are styled for it before any data arrives.
        strTipusLlistat = this.getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_EMISSIO);
        setSelectedButton(strTipusLlistat);

        //SMART SASBanners init
        mAdBannerViewInf = (SASBannerView)findViewById(R.id.banner_inferior_programlist);



        //SMART SASInterstitials init
        mAdInterstitialView = new SASInterstitialView(getParent());

        // A failure to open the data framework is only printed and the activity carries on;
        // onDestroy closes it.
        try {
    		DataFramework.getInstance().open(this, "cat.tv3.eng.tresac");
    	}
    	catch (Exception e) {
    		e.printStackTrace();
    	}

    	//Estils tipografics
    	Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/AkzidenzGrotesk.otf");
    	btEmissio.setTypeface(tf);
    	btArxiu.setTypeface(tf);

        // These defaults make the first onResume download the emissio list only.
        isLoadingEmissio=false;
        isLoadingArxiu=false;

        isEmissioActive=true;
        isArxiuActive=false;

    }

    @Override
    public void onResume() {
    	Log.d("onResume","tv3wayPL");

        super.onResume();

		TrackingHelper.startActivity(this);

        // Downloads only when nothing is loading and neither list is cached; for example,
        // returning from the detail screen with arrayProgramesEmissio already set skips the fetch
        // and keeps the bound list.
        if (!isLoadingEmissio && !isLoadingArxiu && arrayProgramesArxiu==null && arrayProgramesEmissio==null) {
            if (NetworkStatus.isInternetConnectionAvailable(this)) {
                pbLoading.setVisibility(View.VISIBLE);
                try {
                    // Only the active tab is fetched here; the other list is fetched the first
                    // time its tab is shown.
                    if (isEmissioActive) {
                        new DownloadProgramesEmissioTask().execute();
                    } else if (isArxiuActive) {
                        new DownloadProgramesArxiuTask().execute();
                    }
                } catch (Exception e) {
                }
            }else{
            	
            	//Mostrar alerta
            	boolean alertaConnexioMostrada = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), false);
            	
            	//Si encara no s'ha mostrat, mostrem l'alerta i guardem a preferencies que ja hem mostrat l'alerta
            	if (alertaConnexioMostrada != true){
            		// The alert is shown at most once while the stored flag stays true, because
            		// the flag is written right after showing it and nothing in this class clears
            		// it.
            		showAlertDialog(getResources().getString(R.string.no_network_title),
            				getResources().getString(R.string.no_network_text),
            				getResources().getString(R.string.no_network_button));
            		
            		PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true).commit();
            	}

                pbLoading.setVisibility(View.INVISIBLE);
            }
        }
        // Every resume reports the currently shown list type, so a return to this screen counts as
        // a new view of that tab.
        ADMS_Measurement _measure = ADMS_Measurement.sharedInstance(getApplication());
        TrackingHelper.trackHome(_measure, strTipusLlistat);
    }

    //SMART
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ad views are released together with the activity, and the data framework opened in
        // onCreate is closed last.
        mAdBannerViewInf.onDestroy();
        mAdInterstitialView.onDestroy();
        
		DataFramework.getInstance().close();
    }

    @Override
    public void onClick(View v) {
    	// The active flags are set before the show method runs, so a later onResume would fetch
    	// the tab the user chose.
    	switch (v.getId()) {
	    	case R.id.bt_programes_emissio:
	    		isEmissioActive=true;
	    		isArxiuActive=false;
	    		showLlistatEmissio();
	    		break;
	    	case R.id.bt_programes_arxiu:
	    		isEmissioActive=false;
	    		isArxiuActive=true;
	    		showLlistatArxiu();
	    		break;
    	}

        // strTipusLlistat has already been switched by the show method, so tracking reports the
        // new tab.
        ADMS_Measurement _measure = ADMS_Measurement.sharedInstance(getApplication());
        TrackingHelper.trackHome(_measure, strTipusLlistat);
    }

    private void showLlistatEmissio() {
    	Log.d("showLlistatEmissio","tv3wayPL");
    	setSelectedButton(this.getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_EMISSIO));
    	listViewEmissio.setVisibility(View.VISIBLE);
    	listViewArxiu.setVisibility(View.INVISIBLE);

    	if(isLoadingArxiu)	new DownloadProgramesArxiuTask().cancel(false);

        // The spinner reflects only the emissio load, so a still-running archive load does not
        // keep it visible on this tab.
        if(!isLoadingEmissio)	pbLoading.setVisibility(View.INVISIBLE);
    	else					pbLoading.setVisibility(View.VISIBLE);


        // Must be updated before any row can be tapped, since onItemClick picks the array from
        // this value.
        strTipusLlistat = this.getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_EMISSIO);

        // Three outcomes: empty and not loading starts a download, cached data rebinds the
        // adapter, and an in-flight load is left for onPostExecute to bind. A download that
        // returned an empty list counts as not loaded, so the next switch tries again.
        if (listViewEmissio.getCount()==0 && !isLoadingEmissio && (arrayProgramesEmissio==null || arrayProgramesEmissio.size()==0)) { //Si el listView encara no s'ha actualitzat
            if (NetworkStatus.isInternetConnectionAvailable(this)) {
                pbLoading.setVisibility(View.VISIBLE);
                try {
                    new DownloadProgramesEmissioTask().execute();
                } catch (Exception e) {
                }
            }else{pbLoading.setVisibility(View.INVISIBLE);}
        }else if (arrayProgramesEmissio != null && arrayProgramesEmissio.size()>0){
        	// Rebinding builds a fresh adapter from the cached array, which keeps row positions in
        	// line with arrayProgramesEmissio.
        	updateDadesLlistat(arrayProgramesEmissio, getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_EMISSIO));
        }

        ((HomeActivity)getParent()).initPubli("programes");

    }

    private void showLlistatArxiu() {
    	Log.d("showLlistatArxiu","tv3wayPL");
        setSelectedButton(this.getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_ARXIU));
        listViewEmissio.setVisibility(View.INVISIBLE);
    	listViewArxiu.setVisibility(View.VISIBLE);

    	if (isLoadingEmissio) 	new DownloadProgramesEmissioTask().cancel(false);

        if(!isLoadingArxiu)		pbLoading.setVisibility(View.INVISIBLE);
    	else 					pbLoading.setVisibility(View.VISIBLE);

        strTipusLlistat = this.getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_ARXIU);

        // Same three-way choice as the emissio tab, applied to the archive list and its flags.
        if (listViewArxiu.getCount()==0 && !isLoadingArxiu && (arrayProgramesArxiu==null || arrayProgramesArxiu.size()==0)) {
            if (NetworkStatus.isInternetConnectionAvailable(this)) {
                pbLoading.setVisibility(View.VISIBLE);
                try {
                    new DownloadProgramesArxiuTask().execute();
                } catch (Exception e) {
                }
            }else{pbLoading.setVisibility(View.INVISIBLE);}
        }else if(arrayProgramesArxiu != null && arrayProgramesArxiu.size()>0){
        	updateDadesLlistat(arrayProgramesArxiu, getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_ARXIU));
        }

        ((HomeActivity)getParent()).initPubli("programes");

    }

    /**
     * Only the two known type strings change the styling; any other value leaves both buttons as
     * they were.
     */
    private void setSelectedButton(String _strBotoSeleccionat) {

        if (_strBotoSeleccionat.equals(this.getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_EMISSIO))) {

        	btEmissio.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.btn_programa_left_selected));
        	btArxiu.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.btn_programa_right_unselected));

        	btEmissio.setTextColor(this.getResources().getColor(R.color.white));
        	btArxiu.setTextColor(this.getResources().getColor(R.color.gris_tab));

        } else if (_strBotoSeleccionat.equals(this.getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_ARXIU))) {

        	btEmissio.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.btn_programa_left_unselected));
        	btArxiu.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.btn_programa_right_selected));

        	btEmissio.setTextColor(this.getResources().getColor(R.color.gris_tab));
        	btArxiu.setTextColor(this.getResources().getColor(R.color.white));

        }
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {

    	// The adapter for each list was built from the same array cached here, so the row position
    	// indexes the right programme.
    	if (strTipusLlistat.equals(getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_EMISSIO))) {
			ElementLlistatProgrames programa = arrayProgramesEmissio.get(position);
			obrirActivityDetallPrograma(programa);
		} else if(strTipusLlistat.equals(getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_ARXIU))) {
			ElementLlistatProgrames programa = arrayProgramesArxiu.get(position);
			obrirActivityDetallPrograma(programa);
		}
    }

    public ArrayList<ElementLlistatProgrames> getDadesLlistat (String _strTipusLlistat) {

    	// The template comes from preferences; when none is stored, the empty default is passed to
    	// the parser unchanged.
    	String _url = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.PREFERENCE_URL_PROGRAMES), "");
        if(!_url.equals("")){
        	// A template containing "lletra=$LLETRA$", "$PAGE$" and "$ITEMS$" loses the letter
        	// filter and asks for page 1 with 1000 items, so the whole list comes back in one
        	// request; the archive list also gets "&arxiu=true" appended.
        	_url = _url.replace("lletra=$LLETRA$", "").replace("$PAGE$", "1").replace("$ITEMS$", "1000");
        	if(_strTipusLlistat.equals(getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_ARXIU))) _url = _url.concat("&arxiu=true");
        }

        // Called from doInBackground on a worker thread; it reads resources and preferences but
        // touches no views.
        ArrayList<ElementLlistatProgrames> arrayElements = XmlParser.getElementsLlistatProgrames(this, _url);
        return arrayElements;
    }

    public void updateDadesLlistat(ArrayList<ElementLlistatProgrames> _arrayElements, String _strTipusLlistat) {

    	// A new adapter is made on each call, and the row listener is attached in the same step,
    	// so rows only react to taps once data is bound.
    	ProgramListItemAdapter adapter = new ProgramListItemAdapter(this, R.layout.program_list_item, _arrayElements);

		if (_strTipusLlistat.equals(this.getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_EMISSIO))) {
			listViewEmissio.setAdapter(adapter);
	        listViewEmissio.setOnItemClickListener(this);
		} else if (_strTipusLlistat.equals(this.getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_ARXIU))) {
			listViewArxiu.setAdapter(adapter);
	        listViewArxiu.setOnItemClickListener(this);
		}
    }

    private void obrirActivityDetallPrograma(ElementLlistatProgrames programa) {
    	Intent i = new Intent(this, ProgramVideoListActivity.class);
        Bundle b = new Bundle();
        b.putString("ProgramaID",programa.getProgramaID());
        b.putString("ProgramaNom",programa.getTitol());
        ImatgeVideo imatge = null;
        // Picks the last image whose size string is "141x51"; for images sized "300x200" and
        // "141x51", the second is chosen.
        for (ImatgeVideo imatgeItem : programa.getDadesImatges()){
        	if (imatgeItem.getSize().equals("141x51")) imatge = imatgeItem;
        }
        // Falls back to the first image, or to an empty ImatgeVideo when the programme has none,
        // so getUrl always has an object to read from.
        if (imatge == null) {
        	if (programa.getDadesImatges().size()>0) imatge = programa.getDadesImatges().get(0);
        	else imatge = new ImatgeVideo();
        }
        b.putString("ProgramaImatgeUrl",imatge.getUrl());
       
        //Si ve de l'emissió posem un parametre TRUE
        
		boolean teAlertes = false;
		// Only programmes opened from the emissio list are flagged as having alerts.
		if (strTipusLlistat.equals(this.getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_EMISSIO))) {
			teAlertes = true;
		}
			
		// Passes the raw type string so the detail screen knows which list it came from.
		b.putString("listTypeOrigin", strTipusLlistat);
		b.putBoolean("teAlertes", teAlertes);
        
        i.putExtras(b);

        startActivity(i);

    }

	private void showAlertDialog(String strAlertTitle, String strAlertText, String strAlertButtonText) {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(strAlertTitle);
        alertDialog.setMessage(strAlertText);
        // The listener is empty because tapping the button only needs to dismiss the dialog, which
        // AlertDialog buttons do by themselves.
        alertDialog.setButton(strAlertButtonText, new DialogInterface.OnClickListener() {
            @Override
			public void onClick(DialogInterface dialog, int which) {
            }
        });

        alertDialog.show();
	}

    /**
     * Fetches the archive list in the background and caches and binds it when done, driving
     * isLoadingArxiu and the shared spinner.
     */
    private class DownloadProgramesArxiuTask extends AsyncTask<Void, Void, ArrayList<ElementLlistatProgrames>> {

        @Override
        protected void onPreExecute() {
        	// The flag is raised on the UI thread when the task is started. onPostExecute clears it on the
        	// UI thread whether or not the task was cancelled.
        	isLoadingArxiu=true;
        }

        @Override
        protected ArrayList<ElementLlistatProgrames> doInBackground(Void... urls) {
            // Runs off the UI thread, so only the fetch and parse happen here and all view work
            // waits for onPostExecute.
            return getDadesLlistat(getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_ARXIU));
        }

        @Override
        protected void onCancelled() {
            //cancelar
        }

        @Override
        protected void onPostExecute(ArrayList<ElementLlistatProgrames> arrayElements) {
            // The result is kept in the outer field, so tab switches can reuse it without
            // downloading again.
            arrayProgramesArxiu = arrayElements;
        	// Binding is skipped when isCancelled reports true, but the spinner is hidden and the
        	// flag lowered in both cases.
        	if (!isCancelled()) {
	            //Crear ArrayAdapter i enviar les dades a l'AdapterView
        		updateDadesLlistat(arrayElements, getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_ARXIU));
        	}
            pbLoading.setVisibility(View.INVISIBLE);
            isLoadingArxiu = false;
        }
    }

    /**
     * Mirror of the archive task for the emissio list, driving isLoadingEmissio instead.
     */
    private class DownloadProgramesEmissioTask extends AsyncTask<Void, Void, ArrayList<ElementLlistatProgrames>> {

        @Override
        protected void onPreExecute() {
        	isLoadingEmissio=true;
        }

        @Override
        protected ArrayList<ElementLlistatProgrames> doInBackground(Void... urls) {
            return getDadesLlistat(getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_EMISSIO));
        }

        @Override
        protected void onCancelled() {
            //cancelar
        }

        @Override
        protected void onPostExecute(ArrayList<ElementLlistatProgrames> arrayElements) {
            // Cached before binding so onItemClick and later tab switches read the same list the
            // adapter shows.
            arrayProgramesEmissio = arrayElements;
        	if (!isCancelled()) {
	            //Crear ArrayAdapter i enviar les dades a l'AdapterView
        		updateDadesLlistat(arrayElements, getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_EMISSIO));
        	}
            pbLoading.setVisibility(View.INVISIBLE);
            // Lowered last, after the spinner is hidden, so the next show call sees a finished
            // load and reuses the cache.
            isLoadingEmissio = false;
        }
    }
}
