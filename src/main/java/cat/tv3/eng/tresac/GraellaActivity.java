/*
 * Shows a TV programme grid for one channel at a time, with up to three day tabs. onCreate reads
 * optional intent extras that switch on alert mode, then a background task fetches the channel
 * list through the application object. When it returns, the list is stored in arrayCanals, one
 * logo button is built per channel, and a second task downloads the schedule of the first channel,
 * or of the one named in the extras. That schedule lands in arrayProgramacions, one entry per day,
 * from which mostrarInfoCanal fills three lists, sizes the day buttons and scrolls the shown day
 * to the current time or to the alert's time. strIDCanalActual and executantAlerta are shared by
 * all these steps and decide which channel, day and row are selected.
 */
package cat.tv3.eng.tresac;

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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import cat.tv3.eng.tresac.Classes.GraellaListItemAdapter;
import cat.tv3.eng.tresac.Classes.ImageManagerNoListview;
import cat.tv3.eng.tresac.Classes.NetworkStatus;
import cat.tv3.eng.tresac.Classes.Utils;
import cat.tv3.eng.tresac.Classes.classesBase.Canal;
import cat.tv3.eng.tresac.Classes.classesBase.Programa;
import cat.tv3.eng.tresac.Classes.classesBase.Programacio;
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

public class GraellaActivity extends ActionBarActivity implements View.OnClickListener {

	private Resources mResources;
	private Context mContext;

	/**
	 * layoutBotons holds one inflated container per channel, each with the logo ImageView as its
	 * first child; layoutBotonsDies is the row of day buttons, hidden while a schedule loads.
	 */
	LinearLayout layoutBotons, layoutBotonsDies;
	LayoutInflater inflater;
	/**
	 * Lists for day indexes 0, 1 and 2 of arrayProgramacions; seleccionarDia makes one of them
	 * visible and hides the other two.
	 */
	ListView listProgAvui, listProgDema, listProgDemaPassat;

	Button avuiBtn, demaBtn, demaPassatBtn;
	TabHost.TabSpec specAvui, specDema, specDemaPassat;
	/**
	 * Null until the channel download returns a non-empty list; the tag on each channel button is
	 * an index into this list.
	 */
	private ArrayList<Canal> arrayCanals = null;
	/**
	 * Schedule of the current channel, one Programacio per day starting at index 0; replaced only
	 * when a download returns data, and read by mostrarInfoCanal, updateLlistat and both position
	 * searches.
	 */
	private ArrayList<Programacio> arrayProgramacions = null;
	/**
	 * strIDCanalActual is the channel being shown or loaded, "" before any choice; the three alert
	 * strings come from the extras and are "" when there are none, while a missing extra key
	 * leaves null.
	 */
	String strIDCanalActual, strHoraProgAlerta, strMinutProgAlerta, strDiaProgAlerta;
	/**
	 * True when the screen was opened with extras; it makes the grid select the alert's day and
	 * time and makes back start HomeActivity. Tapping a channel sets it to false.
	 */
	boolean executantAlerta;
	private SASBannerView mAdBannerViewSup;
	private SASBannerView mAdBannerViewInf;
	private SASInterstitialView mAdInterstitialView;

	private ProgressBar pbLoading;

	// Cancelled in onDestroy, so a download that ends after the screen has gone shows nothing.
	private DownloadXMLCanalsTask mCanalsTask;
	private DownloadXMLProgramacioCanalTask mProgramacioTask;
	
	
    /**
     * Flurry sessions are paired with onStart and onStop, and TrackingHelper's activity tracking
     * with onResume and onPause.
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
    
    @Override
     public void onPause() {
    	super.onPause();
		TrackingHelper.stopActivity();
    }
	
	/**
	 * Views, listeners and the alert fields are all set before the channel task starts, because
	 * its onPostExecute reads strIDCanalActual, executantAlerta and the list views.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.graella);
		
		mResources = getResources();
		mContext = this;
		
		pbLoading = (ProgressBar) findViewById(R.id.loading_graella);

        mAdBannerViewSup = (SASBannerView)findViewById(R.id.banner_superior_graella);
        mAdBannerViewInf = (SASBannerView)findViewById(R.id.banner_inferior_graella);
        mAdInterstitialView = new SASInterstitialView(this);

        // Ads are requested only when the stored preference is true, and it defaults to false when
        // unset; the ad views are destroyed in onDestroy either way.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        boolean isPubliEnabled = settings.getBoolean(mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA), false);
        if (isPubliEnabled)
        	initPubli();
		
		inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		layoutBotons = (LinearLayout)findViewById(R.id.layout_botons_graella);
		layoutBotonsDies = (LinearLayout)findViewById(R.id.LinearBotonsDiesGraella);
		avuiBtn = (Button)findViewById(R.id.graellaAvuiButton);
		demaBtn = (Button)findViewById(R.id.graellaDemaButton);
		demaPassatBtn = (Button)findViewById(R.id.graellaDemaPassatButton);
		avuiBtn.setOnClickListener(this);
		demaBtn.setOnClickListener(this);
		demaPassatBtn.setOnClickListener(this);
		listProgAvui = (ListView)findViewById(R.id.listAvuiProgramacio);
		listProgDema = (ListView)findViewById(R.id.listDemaProgramacio);
		listProgDemaPassat = (ListView)findViewById(R.id.listDemaPassatProgramacio);
		
		// obtenim el CanalID del canal a carregar en aquesta pantalla
		// es mira si es venim d'una alerta
		Bundle b = getIntent().getExtras();
		// Any non-empty extras bundle counts as coming from an alert, even when only some of the
		// keys are present.
		if ((b != null) && (!b.isEmpty())) {
			strIDCanalActual = b.getString("canalID");
			executantAlerta = true;
			strHoraProgAlerta = b.getString("hora_programacio");
			strMinutProgAlerta = b.getString("minut_programacio");
			strDiaProgAlerta = b.getString("dia_programacio");
		}
		else {
			strIDCanalActual = "";
			executantAlerta = false;
			strHoraProgAlerta = "";
			strMinutProgAlerta = "";
			strDiaProgAlerta = "";
		}
		
		// Without a connection nothing is downloaded: the dialog's button closes the screen, and a
		// preference records that the no-connection state was shown.
		if (NetworkStatus.isInternetConnectionAvailable(this)) {
			pbLoading.setVisibility(View.VISIBLE);
			try {
				mCanalsTask = new DownloadXMLCanalsTask();
				mCanalsTask.execute();
			} catch (Exception ex) {
			}
		}
		else {
			showAlertDialog(getResources().getString(R.string.no_network_title), getResources().getString(R.string.no_network_text), getResources().getString(R.string.no_network_button));
			// notificar l'estat sense connexio
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
			editor.putBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true);
			editor.commit();
			
			pbLoading.setVisibility(View.INVISIBLE);
		}
		
		// try to open the dataFramework
		try {
			// Failure to open is ignored; the instance is closed again in onDestroy.
			DataFramework.getInstance().open(this, "cat.tv3.eng.tresac");
		} catch (Exception e) {
		}
	}

    @Override
    protected void onResume() {
        super.onResume();
		TrackingHelper.startActivity(this);
    }    

    @Override
    protected  void onDestroy() {
    	super.onDestroy();

    	if (mCanalsTask != null) mCanalsTask.cancel(true);
    	if (mProgramacioTask != null) mProgramacioTask.cancel(true);

    	mAdBannerViewSup.onDestroy();
    	mAdBannerViewInf.onDestroy();
        mAdInterstitialView.onDestroy();
        
		// close the dataFramework
		DataFramework.getInstance().close();
    }

    
    /**
     * Left empty, so an intent delivered to this running instance changes nothing here, and
     * getIntent keeps returning the intent that created the activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
    }
    
	/**
	 * Loads the lower banner and the interstitial with ids read from string resources;
	 * Integer.valueOf throws NumberFormatException if one of those resources is not a plain
	 * integer.
	 */
	private void initPubli() {
        String PUBLI_SITE_ID = getResources().getString(R.string.PUBLI_SITE_ID);
        String PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_GraellaActivity);

        mAdBannerViewInf.loadAd(Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Inf)), true, "", new SASAdView.AdResponseHandler() {
			
			@Override
			public void adLoadingFailed(Exception e) {
				Log.d("TV3", "AD LOADING FAILED");
				// Ad callbacks change layout through runOnUiThread, so the view is touched on the
				// main thread whichever thread calls back; a failed load collapses the banner to
				// height 0.
				GraellaActivity.this.runOnUiThread(new Runnable() {
		            @Override
		            public void run(){
						RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
						lp.height = 0;
						mAdBannerViewInf.setLayoutParams(lp);

		            }
		        });
			}

			
			@Override
			public void adLoadingCompleted(SASAdElement adElement) {
				Log.d("TV3", "AD LOADING COMPLETED");
				GraellaActivity.this.runOnUiThread(new Runnable() {
			            @Override
			            public void run(){
			    			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
			    			// On success the banner grows to the configured size, passed through
			    			// Utils.convertPixelsToDps before it is used as the height.
			    			lp.height = Utils.convertPixelsToDps(GraellaActivity.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
			    			mAdBannerViewInf.setLayoutParams(lp);
			            }
	                });
			}
		});
        
        mAdBannerViewInf.addStateChangeListener(new SASAdView.OnStateChangeListener() {
			
			@Override
			public void onStateChanged(SASAdView.StateChangeEvent event) {
				// Event type 0 expands the banner to the configured height, types 1 and 2 collapse
				// it to 0, and any other type leaves it as it is.
				switch (event.getType()) {
					case 0 : 
						GraellaActivity.this.runOnUiThread(new Runnable() {
					            @Override
					            public void run(){
					    			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
					    			lp.height = Utils.convertPixelsToDps(GraellaActivity.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
					    			mAdBannerViewInf.setLayoutParams(lp);
					            }
			                });
						break;
						
					case 1 :
						GraellaActivity.this.runOnUiThread(new Runnable() {
				            @Override
				            public void run(){
				    			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
				    			lp.height = 0;
				    			mAdBannerViewInf.setLayoutParams(lp);
				            }
		                });
						break;
						
					case 2 :
						GraellaActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run(){
								RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
								lp.height = 0;
								mAdBannerViewInf.setLayoutParams(lp);
							}
						});
						break;
				}
			}
		});
        
        // Uses the same site and page ids but the interstitial format id, and passes no response
        // handler.
        mAdInterstitialView.loadAd(Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Intersticial)), true, "");
	}
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	    // The search key collapses the lower banner yet still returns false, so the key counts as
	    // not handled; every other key goes to the default handling.
	    boolean result = false;
	    switch(keyCode)
	    {
	        case KeyEvent.KEYCODE_SEARCH:

	            // amaguem el banner inferior
	    		if (mAdBannerViewInf != null) {
					RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
					lp.height = 0;
					mAdBannerViewInf.setLayoutParams(lp);
	            }
	            break;

	        default:

	        	// If you did not handle it, let it be handled by the next possible element as deemed by the Activity.
	        	result = super.onKeyDown(keyCode, event );
	    }
	    return result;
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.back_menu, menu);

        return true;
    }

    /**
     * Both handled cases fall through to return super's result, so the return value does not show
     * that an item was handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
            
            case R.id.opcio_back:
                // When opened from an alert, back starts HomeActivity before finishing; otherwise
                // it only finishes.
                if (executantAlerta == false)
					finish();
				else {
					Intent i = new Intent(this, HomeActivity.class);
					startActivity(i);
					finish();
				}

                break;
            default:
        }
        
        return super.onOptionsItemSelected(item);
    }
	
	/**
	 * Handles the header button, the channel logos built in updateIconesCanals and the three day
	 * buttons; the header case mirrors the back menu item.
	 */
	public void onClick(View v) {
		
		switch (v.getId()) {
        	// Controles de l'acció bar
        	case R.id.headerButton:
				if (executantAlerta == false)
					finish();
				else {
					Intent i = new Intent(this, HomeActivity.class);
					startActivity(i);
					finish();
				}
				break;
				
	        case R.id.GraellaCanalImatge:
	        	gestionarBotoCanalSeleccionat(v);

	        	try {
	                // obtenim la posicio de l'element clickat
	                int intPosicio = (Integer) v.getTag();
	        		// Leaving alert mode here makes the new channel open on day 0 at the current
	        		// time. A missing tag or an out-of-range index throws, the exception is
	        		// ignored, and only the highlight changes.
	        		executantAlerta = false;
	                downloadProgramacioCanal(arrayCanals.get(intPosicio));
	        	}
	        	catch (Exception ex) {
	        	}
	        	break;
	        	
	        // Day buttons only switch the visible list; they neither reload nor re-scroll it.
	        case R.id.graellaAvuiButton:
	        	seleccionarDia(0);
	            break;
	            
	        case R.id.graellaDemaButton:
	        	seleccionarDia(1);
	            break;
	            
	        case R.id.graellaDemaPassatButton:
	        	seleccionarDia(2);
	            break;
	            
	    	default:
	    		break;
		}
	}
	
	/**
	 * Resets the first child of every channel container to the unselected background, then marks
	 * the tapped view; each child of layoutBotons is cast to RelativeLayout.
	 */
	private void gestionarBotoCanalSeleccionat(View v) {
		// reestablir el color de fons a tots els botons
		RelativeLayout contenidorBoto;

		for (int i = 0; i < layoutBotons.getChildCount(); i++) {
			contenidorBoto = (RelativeLayout) layoutBotons.getChildAt(i);
			if (contenidorBoto.getChildCount() > 0)
				((ImageView) contenidorBoto.getChildAt(0)).setBackgroundResource(R.drawable.canal_bg_selector);
		}

		// pintar el seleccionat
		v.setBackgroundResource(R.drawable.tab_bg_selected);
	}
	
	/**
	 * Requests a channel's schedule unless it is already the current one. In alert mode the same
	 * channel is requested anyway, which is what lets the first load after the channel list happen
	 * for the alert's channel, whose id is already stored.
	 */
	public void downloadProgramacioCanal(Canal _canal) {
        if (strIDCanalActual.equals(_canal.getItemID()) == false || executantAlerta) {
        	// descarregar la programacio del canal seleccionat
        	strIDCanalActual = _canal.getItemID();
			// The lists and day row are hidden only when a download actually starts, and
			// mostrarInfoCanal shows them again once data arrives.
			if (NetworkStatus.isInternetConnectionAvailable(this)) {
				pbLoading.setVisibility(View.VISIBLE);
				// amaguem la llista amb la graella fins que estigui carregada
				layoutBotonsDies.setVisibility(View.GONE);
				listProgAvui.setVisibility(View.GONE);
				listProgDema.setVisibility(View.GONE);
				listProgDemaPassat.setVisibility(View.GONE);
				try {
					mProgramacioTask = new DownloadXMLProgramacioCanalTask(_canal.getItemID());
					mProgramacioTask.execute();
				} catch (Exception ex) {
				}
			}
			else {
				// Unlike the dialog in onCreate, this one leaves the screen open, so the grid
				// already on screen stays usable.
				showAlertDialogNoClose(getResources().getString(R.string.no_network_title), getResources().getString(R.string.no_network_text), getResources().getString(R.string.no_network_button));

				// notificar l'estat sense connexio
				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
				editor.putBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true);
				editor.commit();
			}
		}
	}
	
	/**
	 * Builds a yyyyMMdd string for the programme URL. Before 06:00 the previous day is used, so at
	 * 05:30 on the 1st the date moves back into the previous month, because Calendar.add rolls
	 * month and year. Calendar months start at 0, hence the +1.
	 */
	private String getDataActualFormatejada() {
		Calendar c = Calendar.getInstance();
		
		if (c.get(Calendar.HOUR_OF_DAY) < 6)
			c.add(Calendar.DATE, -1);
		
		String strDataActual = String.valueOf(c.get(Calendar.YEAR));
		strDataActual = strDataActual + getStringValueFormated(c.get(Calendar.MONTH) + 1);
		strDataActual = strDataActual + getStringValueFormated(c.get(Calendar.DAY_OF_MONTH));
		
		return strDataActual;
	}

	/**
	 * Left-pads to two digits: 7 gives "07", while 12 stays "12".
	 */
	private String getStringValueFormated(int i) {
		String strResultat = "";
		
		if (String.valueOf(i).length() < 2)
			strResultat = strResultat + "0" + String.valueOf(i);
		else
			strResultat = strResultat + String.valueOf(i);
		
		return strResultat;
	}

	
	/**
	 * Reads the channel-list URL from preferences, "" when unset, and hands it to XmlParser on the
	 * calling thread.
	 */
	public ArrayList<Canal> getDadesCanals() {
        
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		String _url = settings.getString(mResources.getString(R.string.PREFERENCE_URL_LLISTA_CANALS), "");

		ArrayList<Canal> arrayElements = XmlParser.getCanals(this, _url);
        
		return arrayElements;
	}
	
	/**
	 * Called from doInBackground, so it runs off the main thread; an unset URL stays "" and is
	 * passed to XmlParser unchanged.
	 */
	public ArrayList<Programacio> getDadesProgramacions(String _strCanalID) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		String _url = settings.getString(mResources.getString(R.string.PREFERENCE_URL_PROGRAMACIO), "");
        
		if (!_url.equals("")) {
			
			_url = _url.replace("$DATE$", getDataActualFormatejada());
			// Both spellings of each placeholder are filled: the shifted date, the channel id, and
			// a day count of 3, which matches the three lists and day buttons here.
			_url = _url.replace("$DATA$", getDataActualFormatejada()).replace("$ID$", _strCanalID).replace("$CANAL$", _strCanalID).replace("$DIES$", "3");
		}
		
		Log.d("TV3", _url);
		ArrayList<Programacio> arrayProgramacio = XmlParser.getProgramacions(this, _url);
        
		return arrayProgramacio;
	}

	/**
	 * Fetches the channel list through TV3Application; an exception or a cancellation yields null,
	 * which onPostExecute treats like an empty list.
	 */
	private class DownloadXMLCanalsTask extends AsyncTask<Void, Void, ArrayList<Canal>> {
        
		private ArrayList<Canal> localList;

		@Override
		protected void onPreExecute() {
            localList = new ArrayList<Canal>();
		}

        @Override
        protected ArrayList<Canal> doInBackground(Void... params) {
            try {
            	localList = ((TV3Application) getApplicationContext()).getDadesCanals();
                if (isCancelled()) {
                    return null;
                }
            } catch (Exception ex) {
                return localList = null;
            }
            return localList;
        }

        @Override
        protected void onPostExecute(ArrayList<Canal> arrayElements) {
        	
    		// With no channels nothing else happens: no buttons are built and no schedule is
    		// requested.
    		if (arrayElements == null || arrayElements.isEmpty()) {
    			// no hi ha dades que mostrar
    		}
    		else {
    			arrayCanals = arrayElements;
				if (arrayCanals.size() > 0) {
	                // With no channel id from the extras the first channel is loaded; otherwise
	                // its index is looked up, and because getPosicioCanal returns 0 for an unknown
	                // id, the first channel is loaded in that case too.
	                if (strIDCanalActual.equals("")) {
	    	        	// s'ha de seleccionar el primer canal de la llista
	        			downloadProgramacioCanal(arrayCanals.get(0));
	                }
	                else {
	        			// es selecciona el canal indicat
	        			int i = getPosicioCanal(strIDCanalActual);
	        			downloadProgramacioCanal(arrayCanals.get(i));
	                }
				}
                // Buttons are built after the schedule request starts. The highlight comes from
                // index 0 or strIDCanalActual, not from the click path.
                updateIconesCanals(arrayElements);
    		}
        }

        @Override
        protected void onCancelled() {
        }
	}


	/**
	 * Fetches one channel's schedule for the id fixed at construction, so a later change to
	 * strIDCanalActual does not redirect a task that is already running.
	 */
	private class DownloadXMLProgramacioCanalTask extends AsyncTask<Void, Void, ArrayList<Programacio>> {
        
		private ArrayList<Programacio> localList;
    	
    	String strCanalID;
    	
		public DownloadXMLProgramacioCanalTask(String _strCanalID) {
			strCanalID = _strCanalID;		
		}

		@Override
		protected void onPreExecute() {
            localList = new ArrayList<Programacio>();
		}

        @Override
        protected ArrayList<Programacio> doInBackground(Void... params) {
            try {
            	localList = getDadesProgramacions(strCanalID);
                if (isCancelled()) {
                    return null;
                }
            } catch (Exception ex) {
                Log.d("TV3", "Exception during refresh:", ex);
                return localList = null;
            }
            return localList;
        }

        @Override
        protected void onPostExecute(ArrayList<Programacio> arrayElements) {
        	
    		// With no data the previous grid and arrayProgramacions are kept, shown again, and a
    		// non-closing dialog is shown. The progress bar is hidden in both cases.
    		if (arrayElements == null || arrayElements.isEmpty()) {
    			// no hi ha dades que mostrar
    			showAlertDialogNoClose(getResources().getString(R.string.no_graella_info_title), getResources().getString(R.string.no_graella_info_text), getResources().getString(R.string.no_graella_info_button));
    			if (arrayProgramacions != null) mostrarInfoCanal();
    		}
    		else {
    			arrayProgramacions = null;
    			arrayProgramacions = arrayElements;
    			mostrarInfoCanal();
    		}
			pbLoading.setVisibility(View.INVISIBLE);
        }

        @Override
        protected void onCancelled() {
        }
	}

	
	/**
	 * Used when there is no connection at start; pressing the button finishes the activity.
	 */
	private void showAlertDialog(String strAlertTitle, String strAlertText, String strAlertButtonText) {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		
		// Setting Dialog Title
		alertDialog.setTitle(strAlertTitle);
		
		// Setting Dialog Message
		alertDialog.setMessage(strAlertText);
		
		// Setting OK Button
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, strAlertButtonText, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			finish();
		}
		});
		
		// Showing Alert Message
		alertDialog.show();
	}
	
	/**
	 * Pressing the button only dismisses the dialog, which AlertDialog does by default, and leaves
	 * the screen as it was.
	 */
	private void showAlertDialogNoClose(String strAlertTitle, String strAlertText, String strAlertButtonText) {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		
		// Setting Dialog Title
		alertDialog.setTitle(strAlertTitle);
		
		// Setting Dialog Message
		alertDialog.setMessage(strAlertText);
		
		// Setting OK Button
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, strAlertButtonText, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			// No fer res
		}
		});
		
		// Showing Alert Message
		alertDialog.show();
	}

    
    /**
     * Rebuilds the channel row from scratch: it is cleared even for a null or empty list, then one
     * inflated button is added per channel, in list order.
     */
    public void updateIconesCanals(ArrayList<Canal> _arrayCanals) {
        // reinic la llista de botons
        layoutBotons.removeAllViews();

        if (_arrayCanals != null && _arrayCanals.size() > 0) {
	        View vista;
	        ImageView imatgeCanal;
	        for (Canal _canal : _arrayCanals) {
	        	// per cada canal, crear el boto i afegir-lo a la llista de botons
	        	vista = inflater.inflate(R.layout.graella_canal_boto, null);
	        	imatgeCanal = (ImageView) vista.findViewById(R.id.GraellaCanalImatge);
	        	imatgeCanal.setClickable(true);
	        	vista.setFocusable(true);
	        	// The tag is the index found by indexOf, which matches by equals and returns the
	        	// first match, so equal channels would share one index.
	        	imatgeCanal.setTag(_arrayCanals.indexOf(_canal)); // per poder distingir quin element ha estat clickat
	    		imatgeCanal.setOnClickListener(this);
	    		
	    		// Outside alert mode the first button is highlighted, matching the channel loaded
	    		// by default; in alert mode the alert channel's position is highlighted, which is
	    		// 0 when the id is not in the list.
	    		if (executantAlerta == false) {
		    		if (_arrayCanals.indexOf(_canal) == 0)
		        		imatgeCanal.setBackgroundResource(R.drawable.tab_bg_selected);
		        	else			        			
		        		imatgeCanal.setBackgroundResource(R.drawable.canal_bg_selector);
	    		}
	    		else {
	    			// si venim d'una alerta, es seleccionara el canal de la alerta
	    			if (_arrayCanals.indexOf(_canal) == getPosicioCanal(strIDCanalActual))
		        		imatgeCanal.setBackgroundResource(R.drawable.tab_bg_selected);
		        	else			        			
		        		imatgeCanal.setBackgroundResource(R.drawable.canal_bg_selector);
	    		}
	        	
				// ImageManagerNoListview draws the logo from its URL into this button, with the
				// channel id passed along.
				ImageManagerNoListview.Current(this).displayImage(
						_canal.getUrlLogo(), this, imatgeCanal, _canal.getItemID());
	        	
	        	layoutBotons.addView(vista);
			}        
        }
    }

	/**
	 * Needs arrayProgramacions to be non-null, and both callers in onPostExecute check this.
	 * Outside alert mode day 0 is selected; otherwise getNumDiaActual picks 0 or 1.
	 */
	private void mostrarInfoCanal() {
    	
		int intDiaSeleccionat;
		
		// si no s'executa una alerta, per defecte s'ha se seleccionar l'avui
		if (executantAlerta == false)
			intDiaSeleccionat = 0;
		else {
			// si s'executa una alerta, s'ha de seleccionar el dia en que s'indica en l'alerta
			intDiaSeleccionat = getNumDiaActual();
		}
		
		// actualitzem el llistat, considerant que pot ser que no calgui carregar-los tots
		updateLlistat(0, intDiaSeleccionat);
		// Each call builds its day's adapter only if that day exists, and scrolls only the
		// selected day's list.
		updateLlistat(1, intDiaSeleccionat);
    	updateLlistat(2, intDiaSeleccionat);
    	
    	// segons el nombre de dies a mostrar, s'han de mostrar tots els botons o no
    	if (arrayProgramacions.size() == 3) {
        	// With three days each button gets zero width and weight 1, so they share the row
        	// equally, and each keeps its current height. Day 0 uses a fixed label, while days 1
        	// and 2 use the upper-cased day text from the data.
        	avuiBtn.setVisibility(View.VISIBLE);
        	demaBtn.setVisibility(View.VISIBLE);
        	demaPassatBtn.setVisibility(View.VISIBLE);

        	avuiBtn.setLayoutParams(new LinearLayout.LayoutParams(0, avuiBtn.getHeight(), 1f));
        	demaBtn.setLayoutParams(new LinearLayout.LayoutParams(0, demaBtn.getHeight(), 1f));
        	demaPassatBtn.setLayoutParams(new LinearLayout.LayoutParams(0, demaPassatBtn.getHeight(), 1f));
        
        	avuiBtn.setText(mResources.getString(R.string.graella_tab1_title));
        	demaBtn.setText(arrayProgramacions.get(1).getDiaText().toUpperCase());
        	demaPassatBtn.setText(arrayProgramacions.get(2).getDiaText().toUpperCase());
    	}
    	else if (arrayProgramacions.size() == 2) {
        	// With two days the first two buttons share the row at weight 1.5 each, and the third
        	// is hidden with weight 0.
        	avuiBtn.setVisibility(View.VISIBLE);
        	demaBtn.setVisibility(View.VISIBLE);
        	demaPassatBtn.setVisibility(View.GONE);

        	avuiBtn.setLayoutParams(new LinearLayout.LayoutParams(0, avuiBtn.getHeight(), Double.valueOf(1.5).floatValue()));
        	demaBtn.setLayoutParams(new LinearLayout.LayoutParams(0, demaBtn.getHeight(), Double.valueOf(1.5).floatValue()));
        	demaPassatBtn.setLayoutParams(new LinearLayout.LayoutParams(0, demaPassatBtn.getHeight(), 0f));
        
        	avuiBtn.setText(mResources.getString(R.string.graella_tab1_title));
        	demaBtn.setText(arrayProgramacions.get(1).getDiaText().toUpperCase());
        	demaPassatBtn.setText("");
    	}
    	else if (arrayProgramacions.size() == 1) {
        	// With one day only the first button is shown, and with weight 3 it takes the whole
        	// row.
        	avuiBtn.setVisibility(View.VISIBLE);
        	demaBtn.setVisibility(View.GONE);
        	demaPassatBtn.setVisibility(View.GONE);

        	avuiBtn.setLayoutParams(new LinearLayout.LayoutParams(0, avuiBtn.getHeight(), 3f));
        	demaBtn.setLayoutParams(new LinearLayout.LayoutParams(0, demaBtn.getHeight(), 0f));
        	demaPassatBtn.setLayoutParams(new LinearLayout.LayoutParams(0, demaPassatBtn.getHeight(), 0f));
        
        	avuiBtn.setText(mResources.getString(R.string.graella_tab1_title));
        	demaBtn.setText("");
        	demaPassatBtn.setText("");
    	}
    	else if (arrayProgramacions.size() == 0) {
        	// With no days all buttons are hidden; a size above three matches no branch and leaves
        	// the buttons as they were.
        	avuiBtn.setVisibility(View.GONE);
        	demaBtn.setVisibility(View.GONE);
        	demaPassatBtn.setVisibility(View.GONE);
    	}
    	
		// Selecting a day also reports it to analytics, so every grid load is tracked, not only
		// each tap.
		seleccionarDia(intDiaSeleccionat);
        
        // mostrem la llista amb la graella
    	layoutBotonsDies.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Sets the adapter for list 0, 1 or 2 from the same index of arrayProgramacions and skips
	 * indexes the data does not reach. Only the list whose index equals the selected day is
	 * scrolled, to the current time or, in alert mode, to the alert's time.
	 */
	private void updateLlistat(int _intPosicioLlistat, int _intDiaSeleccionat) {
		// actualitzem el llistat corresponent
		switch (_intPosicioLlistat) {
           case 0:
        	   if (arrayProgramacions.size() > 0) {
        		   GraellaListItemAdapter adapterAvui = new GraellaListItemAdapter(this, R.layout.graella_list_item, arrayProgramacions.get(0).getProgrames(), arrayProgramacions.get(0).getDiaText(), arrayProgramacions.get(0).getData(), strIDCanalActual);
        		   listProgAvui.setAdapter(adapterAvui);
        			if (_intPosicioLlistat == _intDiaSeleccionat) {
        				// seleccionem l'hora concreta en la que estem situats, sempre per defecte
        				int intPosicio;
        				// si no s'executa una alerta, hem de buscar la posicio amb l'hora actual
        				if (executantAlerta == false)
        					intPosicio = getPositionHoraActual(_intPosicioLlistat);
        				else	// en cas contrari, seleccionarem la posicio per a la hora inidcada
        					intPosicio = getPositionHoraPrograma(strHoraProgAlerta, strMinutProgAlerta, _intPosicioLlistat);
        	    		listProgAvui.setSelection(intPosicio);
        			}
        	   }
                break;
            case 1:
         	   if (arrayProgramacions.size() > 1) {
         		   GraellaListItemAdapter adapterDema = new GraellaListItemAdapter(this, R.layout.graella_list_item, arrayProgramacions.get(1).getProgrames(), arrayProgramacions.get(1).getDiaText(), arrayProgramacions.get(1).getData(), strIDCanalActual);
         		   listProgDema.setAdapter(adapterDema);
         			if (_intPosicioLlistat == _intDiaSeleccionat) {
        				// seleccionem l'hora concreta en la que estem situats, sempre per defecte
        				int intPosicio;
        				// si no s'executa una alerta, hem de buscar la posicio amb l'hora actual
        				if (executantAlerta == false)
        					intPosicio = getPositionHoraActual(_intPosicioLlistat);
        				else	// en cas contrari, seleccionarem la posicio per a la hora inidcada
        					intPosicio = getPositionHoraPrograma(strHoraProgAlerta, strMinutProgAlerta, _intPosicioLlistat);
        	    		listProgDema.setSelection(intPosicio);
        			}
         	   }
                break;
            case 2:
          	   if (arrayProgramacions.size() > 2) {
          		 GraellaListItemAdapter adapterDemaPassat = new GraellaListItemAdapter(this, R.layout.graella_list_item, arrayProgramacions.get(2).getProgrames(), arrayProgramacions.get(2).getDiaText(), arrayProgramacions.get(2).getData(), strIDCanalActual);
 
          		 listProgDemaPassat.setAdapter(adapterDemaPassat);
          		 
				if (_intPosicioLlistat == _intDiaSeleccionat) {
					// seleccionem l'hora concreta en la que estem situats, sempre per defecte
					int intPosicio;
					// si no s'executa una alerta, hem de buscar la posicio amb l'hora actual
					if (executantAlerta == false)
						intPosicio = getPositionHoraActual(_intPosicioLlistat);
					else	// en cas contrari, seleccionarem la posicio per a la hora inidcada
						intPosicio = getPositionHoraPrograma(strHoraProgAlerta, strMinutProgAlerta, _intPosicioLlistat);
		    		listProgDemaPassat.setSelection(intPosicio);
				}
            	}
          	   
                break;
            default:
                break;
		}
	}
	
	/**
	 * Returns the row to scroll to for the current time in day intIndex, counting block entries as
	 * rows. It skips each entry that starts before now, stops at the first entry starting at or
	 * after now, and steps back one so the running programme is shown. Example: with entries
	 * 20:00, 21:30 and 22:15 at 21:45, it stops at index 2, steps back and returns 1.
	 */
	private int getPositionHoraActual(int intIndex) {
		
		ArrayList<Programa> arrayProgrames = getLlistatProgramesComplert(arrayProgramacions.get(intIndex).getProgrames());
		
		// obtenim l'hora actual
		Calendar cal = Calendar.getInstance();
		int intHora = cal.get(Calendar.HOUR_OF_DAY);
		int intMinut = cal.get(Calendar.MINUTE);
		
		int i = 0;
		String strHoraPrograma;
		int intHoraPrograma, intMinutPrograma;
		boolean trobat = false;
		int intPosicioResultat = 0;
		
		try {
			// Times are read as "HH:MM" from characters 0-1 and 3-4; a shorter or non-numeric
			// value throws, is caught, and 0 is returned. If every entry starts before now, the
			// loop ends at the list size with no step back.
			while (i < arrayProgrames.size() && !trobat) {
				// mirarem que la hora que busquem sigui major o igual que l'hora de l'element en que estem
				strHoraPrograma = arrayProgrames.get(i).getHora();
				intHoraPrograma = Integer.valueOf(strHoraPrograma.substring(0,2));
				intMinutPrograma = Integer.valueOf(strHoraPrograma.substring(3, 5));
				
				if (intHora > intHoraPrograma)
					i++;
				else if (intHora == intHoraPrograma && intMinut > intMinutPrograma) {
					i++;
				}
				else {
	        		// si no es el primer element de la llista li restem 1 per a que es vegi bé al llistat
	        		if (i > 0)
	        			i--;
					trobat = true;
				}
					
			}
			intPosicioResultat = i;
		}
		catch (Exception ex) {
		}
		
		return intPosicioResultat;
	}
	
	/**
	 * Same search as getPositionHoraActual but for the alert's time, except that an entry starting
	 * exactly at that time is also skipped before the step back, so the alert's own programme is
	 * the result. Example: with entries 20:00, 21:30 and 22:15 and an alert at 21:30, it stops at
	 * 22:15 and returns 1, whereas the current-time search at 21:30 returns 0.
	 */
	private int getPositionHoraPrograma(String _strHoraProgramacio, String _strMinutProgramacio, int intIndex) {
		
		// The alert hour and minute are parsed next, outside the try, so a null or non-numeric
		// alert value throws to the caller.
		ArrayList<Programa> arrayProgrames = getLlistatProgramesComplert(arrayProgramacions.get(intIndex).getProgrames());
		
		// obtenim l'hora indicada en l'alerta
		int intHora = Integer.valueOf(_strHoraProgramacio);
		int intMinut = Integer.valueOf(_strMinutProgramacio);
		
		int i = 0;
		String strHoraPrograma;
		int intHoraPrograma, intMinutPrograma;
		boolean trobat = false;
		int intPosicioResultat = 0;

		
		try {
			while (i < arrayProgrames.size() && !trobat) {
				// mirarem que la hora que busquem sigui major o igual que l'hora de l'element en que estem
				strHoraPrograma = arrayProgrames.get(i).getHora();
				intHoraPrograma = Integer.valueOf(strHoraPrograma.substring(0,2));
				intMinutPrograma = Integer.valueOf(strHoraPrograma.substring(3, 5));
				
				if (intHora > intHoraPrograma)
					i++;
				else if (intHora == intHoraPrograma && intMinut >= intMinutPrograma) {
					i++;
				}
				else {
	        		// si no es el primer element de la llista li restem 1 per a que es vegi bé al llistat
	        		if (i > 0)
	        			i--;
					trobat = true;
				}
					
			}
			intPosicioResultat = i;
		}
		catch (Exception ex) {
		}
		
		return intPosicioResultat;
	}
	
	/**
	 * Flattens one level: each programme is followed by its blocks, in order. Blocks inside blocks
	 * are not expanded, and a null block list is skipped; both position searches count rows in
	 * this order.
	 */
	private ArrayList<Programa> getLlistatProgramesComplert(ArrayList<Programa> _programes) {
		ArrayList<Programa> arrayResultat = new ArrayList<Programa>();
		
		for (Programa prog : _programes) {
			arrayResultat.add(prog);
			
			// amb els blocs tambe
    	   	if (prog.getBlocs() != null && prog.getBlocs().size() > 0) {
    	   		for (Programa progBloc : prog.getBlocs()) {
    	   			arrayResultat.add(progBloc);
    	   		}
    	   	}
		}
		
		return arrayResultat;
	}
	
	/**
	 * Shows only the list for day 0, 1 or 2 and highlights its button; any other value changes
	 * nothing on screen but is still sent to TrackingHelper with the current channel id.
	 */
	private void seleccionarDia(int intDiaSeleccionat) {
        
		switch (intDiaSeleccionat) {
		    case 0:
		 	   pintarBoto(0);
		 	   listProgAvui.setVisibility(View.VISIBLE);
		 	   listProgDema.setVisibility(View.GONE);
		 	   listProgDemaPassat.setVisibility(View.GONE);
	            break;
	        case 1:
			 	   pintarBoto(1);
			 	   listProgAvui.setVisibility(View.GONE);
			 	   listProgDema.setVisibility(View.VISIBLE);
			 	   listProgDemaPassat.setVisibility(View.GONE);
	            break;
	        case 2:
			 	   pintarBoto(2);
			 	   listProgAvui.setVisibility(View.GONE);
			 	   listProgDema.setVisibility(View.GONE);
			 	   listProgDemaPassat.setVisibility(View.VISIBLE);
	            break;
	        default:
	            break;
		}
		
		ADMS_Measurement _measure = ADMS_Measurement.sharedInstance(getApplication());
		TrackingHelper.trackDayProgramming(_measure, intDiaSeleccionat, strIDCanalActual);
	}

	private void pintarBoto(int intNumBoto) {
		
		// The typeface is loaded from assets on each call and set on all three buttons; the chosen
		// button then gets the selected background and text colour, and the others the unselected
		// ones.
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/AkzidenzGrotesk.otf");
		avuiBtn.setTypeface(tf);
		demaBtn.setTypeface(tf);
		demaPassatBtn.setTypeface(tf);
		
		switch (intNumBoto) {
	           case 0:
	        	   avuiBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_selected));
	        	   avuiBtn.setTextColor(mContext.getResources().getColor(R.color.vermell_tab));
	        	   demaBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_selector));
	        	   demaBtn.setTextColor(mContext.getResources().getColor(R.color.gris_tab));
	        	   demaPassatBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_selector));
	        	   demaPassatBtn.setTextColor(mContext.getResources().getColor(R.color.gris_tab));
		                break;
	            case 1:
	            	avuiBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_selector));
	            	avuiBtn.setTextColor(mContext.getResources().getColor(R.color.gris_tab));
	            	demaBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_selected));
	            	demaBtn.setTextColor(mContext.getResources().getColor(R.color.vermell_tab));
	            	demaPassatBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_selector));
	            	demaPassatBtn.setTextColor(mContext.getResources().getColor(R.color.gris_tab));
	                break;
	            case 2:
	            	avuiBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_selector));
	            	avuiBtn.setTextColor(mContext.getResources().getColor(R.color.gris_tab));
	            	demaBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_selector));
	            	demaBtn.setTextColor(mContext.getResources().getColor(R.color.gris_tab));
	            	demaPassatBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tab_bg_selected));
	            	demaPassatBtn.setTextColor(mContext.getResources().getColor(R.color.vermell_tab));
	                break;
	            default:
	                break;
		}
	}
	
	/**
	 * Returns 0 when the alert's day of the month equals today's, using the same 06:00 shift as
	 * the URL date, and 1 otherwise; it never returns 2.
	 */
	private int getNumDiaActual() {
		
		Calendar cal = Calendar.getInstance();
		// abans de les 6 del mati encara es mostra la graella del dia anterior
		if (cal.get(Calendar.HOUR_OF_DAY) < 6)
			cal.add(Calendar.DATE, -1);
		
		// si el num de dia actual es l'indicat en l'alerta retorna 0 ('avui')
		// si no, 1
		String strDiaActual = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
		// The comparison is on unpadded text, so an alert day of "07" never equals "7" and gives
		// 1, as a null day does.
		if (!strDiaActual.equals(strDiaProgAlerta))
			// si no es el mateix que l'indicat en l'alerta retorna 1 ('demà')
			return 1;
		else
			return 0;
	}

    /**
     * Searches the channel list in order for the id. It returns the channel's index, or 0 when the
     * list is null, empty or lacks the id, so a non-empty list always yields a usable index.
     */
    public int getPosicioCanal(String _strIDCanal) {
    	if (arrayCanals != null && arrayCanals.size() > 0) {

    		int i = 0;
        	boolean trobat = false;
        	while (i < arrayCanals.size() && !trobat) {
       			Canal _canal = arrayCanals.get(i);
	        	if (_canal.getItemID().equals(_strIDCanal))
	        		return (i);
	        	i++;
	        }
        }
    	return 0;
    }
}
