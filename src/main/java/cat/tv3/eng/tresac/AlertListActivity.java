/*
 * Lists the alerts stored in the local database and lets the user change how far ahead of a
 * broadcast each alert fires, or delete it. onResume reloads the list through updateDadesLlistat,
 * and a tap stores the chosen alert in alertaSeleccionada and opens the dialog built by
 * mostrarConfigAlerta. The picker's hours and minutes are an advance: getHoraAlerta subtracts them
 * from calendariEmissio and keeps the result in calendariAlerta. onClick then reads that shared
 * state to reschedule or delete through AlertManager. Ads are loaded only when a stored preference
 * enables them, and the database is opened in onCreate and closed in onDestroy.
 */
package cat.tv3.eng.tresac;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import cat.tv3.eng.tresac.Classes.AlertListItemAdapter;
import cat.tv3.eng.tresac.Classes.AlertManager;
import cat.tv3.eng.tresac.Classes.Utils;
import cat.tv3.eng.tresac.Classes.classesBase.AlertDetails;
import cat.tv3.eng.tresac.actionBarCompat.ActionBarActivity;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;

import com.android.dataframework.DataFramework;
import com.flurry.android.FlurryAgent;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.SASInterstitialView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public class AlertListActivity extends ActionBarActivity implements AdapterView.OnItemClickListener, View.OnClickListener
{
	private ListView listViewAlertes;
    /**
     * Stays null until the first updateDadesLlistat; onItemClick indexes it by list position, so
     * it must be the same list the current adapter was built from.
     */
    private ArrayList<AlertDetails> arrayAlertes = null;
    private ProgressBar pbLoading;
    private TextView textNoAlertes, textTitol, alertaHoraProgramada, programarAlertaTitol;
    /**
     * Set by onItemClick and read by both dialog buttons in onClick, so the buttons always act on
     * the alert that was last tapped.
     */
    private AlertDetails alertaSeleccionada;
    private Dialog programarAlertaDialog;
    private String strProgramaID;
    /**
     * calendariEmissio is the broadcast time, set when the dialog opens; calendariAlerta is
     * rebuilt from it by every getHoraAlerta call and is the value onClick validates and
     * editarAlerta saves.
     */
    private Calendar calendariEmissio, calendariAlerta;
    private TimePicker pickerHoraAlert;
    int intPositionSelected = 0;
    private Resources mResources;
    private SASBannerView mAdBannerViewInf;
    private SASInterstitialView mAdInterstitialView;

    /**
     * Starts the Flurry session; it is paired with onEndSession in onStop.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        FlurryAgent.onStartSession(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

	/**
	 * Stops tracking; it is paired with TrackingHelper.startActivity in onResume, so each visible
	 * period is reported once.
	 */
	@Override
	public void onPause()
	{
        super.onPause();
        TrackingHelper.stopActivity();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Views can only be looked up after setContentView, and the ad views fetched here are also
		// used by onDestroy and onKeyDown.
		super.onCreate(savedInstanceState);
		
	    setContentView(R.layout.alert_list);
	    
	    mResources = getResources();
	    
		listViewAlertes = (ListView)findViewById(R.id.listView_alertes);
        pbLoading = (ProgressBar)findViewById(R.id.loading_llistat_alertes);
        textNoAlertes = (TextView)findViewById(R.id.txt_no_alertes);
        textTitol = (TextView)findViewById(R.id.text_titol_llistat_alertes);
        mAdBannerViewInf = (SASBannerView)findViewById(R.id.banner_inferior_alerta);
        // Created even when ads are off, so onDestroy can call onDestroy on it without a null
        // check.
        mAdInterstitialView = new SASInterstitialView(this);

        SharedPreferences mGlobalPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The preference defaults to false, so ads stay off unless the flag has been stored as
        // true.
        boolean isPubliEnabled = mGlobalPreferences.getBoolean(mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA), false);
        if (isPubliEnabled)
            initPubli();
        
        //Connexio a la BD local
		try
		{
			// If opening the database throws, only the stack trace is printed and creation carries
			// on.
			DataFramework.getInstance().open(this, "cat.tv3.eng.tresac");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
        TrackingHelper.startActivity(this);

		// The spinner is hidden only when updateDadesLlistat returns normally; if it throws, the
		// exception is swallowed and the spinner stays visible.
		pbLoading.setVisibility(View.VISIBLE);
        try
        {
            // Runs on every resume, so the list is reloaded each time the screen comes back to the
            // front.
            updateDadesLlistat();
            pbLoading.setVisibility(View.INVISIBLE);
        }
        catch (Exception e)
        {

        }
        
        // Both fonts are read from assets again on each resume.
        Typeface tfRegular = Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueRoman.otf");
        Typeface tfBold = Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueBold.otf");

        textTitol.setTypeface(tfBold);
        textNoAlertes.setTypeface(tfRegular);
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		// Both ad views exist from onCreate, so they are released here even when initPubli never
		// ran.
		mAdBannerViewInf.onDestroy();
		mAdInterstitialView.onDestroy();
		
		//Tanquem la conexio a la BD local
		DataFramework.getInstance().close();
	}
	
	/**
	 * The site and format ids are string resources parsed with Integer.valueOf, so a non-numeric
	 * value throws NumberFormatException. The banner is shown or hidden by changing its layout
	 * height, not its visibility.
	 */
	private void initPubli()
	{
        //Banner pubilicitari inferior
		String PUBLI_SITE_ID = getResources().getString(R.string.PUBLI_SITE_ID);
		String PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_Alertes);
		String PUBLI_FORMAT_ID_Inf = getResources().getString(R.string.PUBLI_FORMAT_ID_Inf);

		mAdBannerViewInf.loadAd(Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID, Integer.valueOf(PUBLI_FORMAT_ID_Inf), true, "", new SASAdView.AdResponseHandler(){
			
			@Override
			public void adLoadingCompleted(SASAdElement adElement) 
			{
				Log.d("TV3", "AD LOADING COMPLETED");
				// The layout change is posted with runOnUiThread so it runs on the UI thread,
				// whichever thread delivers the callback.
				runOnUiThread(new Runnable() 
				{
					
					@Override
					public void run() 
					{
				    	//Show the banner...
						RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
				    	// The configured pixel size is passed through Utils.convertPixelsToDps,
				    	// and that result becomes the banner's height.
				    	layoutParams.height = Utils.convertPixelsToDps(AlertListActivity.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
				    	mAdBannerViewInf.setLayoutParams(layoutParams);
					}
				});
			}
			@Override
			public void adLoadingFailed(Exception e) 
			{
				Log.d("TV3", "AD LOADING FAILED");
				runOnUiThread(new Runnable() 
				{	
					@Override
					public void run() 
					{
				    	//Hide the banner...
						RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
				    	// A height of zero collapses the banner while leaving it in the layout.
				    	layoutParams.height = 0;
				    	mAdBannerViewInf.setLayoutParams(layoutParams);
					}
				});
			}
		});
		
		mAdBannerViewInf.addStateChangeListener(new SASAdView.OnStateChangeListener() {
			
			/*
			 * Basic listener for the Ad view life cycle
			 */
			@Override
			public void onStateChanged(SASAdView.StateChangeEvent stateChangedEvent) 
			{
				// Event type 0 expands the banner and types 1 and 2 collapse it; any other type
				// leaves the height as it is.
				switch(stateChangedEvent.getType()) 
				{
				case 0:
					//Show the banner...
					runOnUiThread(new Runnable() 
					{		
						@Override
						public void run() 
						{
							RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
					    	layoutParams.height = Utils.convertPixelsToDps(AlertListActivity.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
					    	mAdBannerViewInf.setLayoutParams(layoutParams);
						}
					});
					break;
					
				case 1:
					//Hide the banner...
					runOnUiThread(new Runnable() 
					{
						@Override
						public void run() 
						{
							RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
					    	layoutParams.height = 0;
					    	mAdBannerViewInf.setLayoutParams(layoutParams);
						}
					});
					break;
					
				case 2:
					//Hide the banner...
					runOnUiThread(new Runnable() 
					{
						@Override
						public void run() 
						{
							RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
					    	layoutParams.height = 0;
					    	mAdBannerViewInf.setLayoutParams(layoutParams);
						}
					});
					break;
				}
			}
		});
		
		//Interstitial
		mAdInterstitialView.loadAd(Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Intersticial)), true, "");
	}
	
	
    /**
     * Inflates the back menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.back_menu, menu);

        return true;
    }
    
    /**
     * Closes the screen when home or back is selected
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Home and the back option both close the screen, and the item is still passed on to super
        // afterwards.
        switch (item.getItemId())
        {
		case android.R.id.home:
			finish();
			break;
		case R.id.opcio_back:
			finish();
			break;
        }

        return super.onOptionsItemSelected(item);
    }
    
	//Si pitgem la tecla CERCAR
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg)
	{
		boolean mReturn = false;
		
		// 84 is KeyEvent.KEYCODE_SEARCH; the key code is compared as text against this string.
		String KEY_SEARCH_MODE_CODE = "84";
		
	    if (Integer.toString(keyCode).equals(KEY_SEARCH_MODE_CODE))
	    {
	    	// Pressing search collapses the banner and returns false without calling super, so
	    	// default search handling is skipped; every other key goes to super.
	    	if (mAdBannerViewInf != null)
	    	{
	    		//Hide the banner...
	    		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
	    		layoutParams.height = 0;
	    		mAdBannerViewInf.setLayoutParams(layoutParams);
	    	}
	    }
	    else
	    {
	    	mReturn = super.onKeyDown(keyCode, msg);
	    }
	    
	    return mReturn;
	}

    public void updateDadesLlistat()
    {
        // The whole array is replaced and a new adapter is built on each call. Called from
        // onResume inside a try, and directly after every delete or edit.
        arrayAlertes = AlertDetails.getTotesAlertes();

        if (arrayAlertes.size() > 0)
        {
        	listViewAlertes.setVisibility(View.VISIBLE);
        	textNoAlertes.setVisibility(View.INVISIBLE);
        	    
        	AlertListItemAdapter adapter = new AlertListItemAdapter(this, R.layout.alert_list_item, arrayAlertes);
        	listViewAlertes.setAdapter(adapter);
        	listViewAlertes.setOnItemClickListener(this);
        }
        else
        {
        	// With no alerts the list is hidden and the empty-state text takes its place.
        	listViewAlertes.setVisibility(View.INVISIBLE);
        	textNoAlertes.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Removes the database row by alert id, then cancels the scheduled alarm for the same alert,
     * then reloads the list so the deleted row disappears.
     */
    private void eliminarAlerta(AlertDetails _alertDetails)
    {
    	//Eliminem l'alerta de la BD
    	AlertDetails.delete(_alertDetails.getAlertaID());

    	AlertManager gestorAlertes = new AlertManager(this);
    	gestorAlertes.deleteScheduledAlert(_alertDetails);

    	updateDadesLlistat();
    }
    
    /**
     * Copies calendariAlerta into the alert's date fields and reschedules it. The dialog must have
     * been opened first, because that is when getHoraAlerta assigns calendariAlerta.
     */
    private void editarAlerta(AlertDetails _alerta)
    {
    	AlertManager gestorAlertes = new AlertManager(this);
        
        //Update the alert's date fields
        _alerta.setAny(calendariAlerta.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based and is stored as is; getCalendarAlerta passes it straight
        // back into Calendar.MONTH, so the two match.
        _alerta.setMes(calendariAlerta.get(Calendar.MONTH));
        _alerta.setDia(calendariAlerta.get(Calendar.DAY_OF_MONTH));
        _alerta.setHora(calendariAlerta.get(Calendar.HOUR_OF_DAY));
        _alerta.setMinut(calendariAlerta.get(Calendar.MINUTE));
        _alerta.setSegon(calendariAlerta.get(Calendar.SECOND));
        
        //Modifiquem l'alarma
        gestorAlertes.addAlertOrModify(_alerta,calendariAlerta);

        // Reloads the list so the edited alert shows its new time.
        updateDadesLlistat();
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id)
	{
        //Mostrem la configuracio de l'alerta seleccionada
        alertaSeleccionada = arrayAlertes.get(position);
        
        //Obrim el dialeg
        mostrarConfigAlerta(alertaSeleccionada);
	}
    
    @Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.prog_alerta_confirmar://MODIFICAR
				//Validem que s'hagi escollit una data posterior a l'actual
				Calendar calActual = Calendar.getInstance();
				// An alert time equal to or after now is accepted. Example: broadcast at 21:00
				// with a 1:30 advance gives 19:30; at 20:00 that is before now, so the error
				// dialog appears and the edit dialog stays open.
				if (!(calendariAlerta.before(calActual)))
				{
			        editarAlerta(alertaSeleccionada);

			        if (programarAlertaDialog!=null)
			        {
			        	programarAlertaDialog.dismiss();
			        }
				}
				else
				{
					showAlertDialog(getResources().getString(R.string.prog_alerta_error_title), getResources().getString(R.string.prog_alerta_error_text), getResources().getString(R.string.prog_alerta_error_button));
				}
				break;
				
			// This button is relabelled as delete in mostrarConfigAlerta, so it removes the alert
			// rather than just closing the dialog.
			case R.id.prog_alerta_cancelar://ELIMINAR
		        eliminarAlerta(alertaSeleccionada);
		        
		        if (programarAlertaDialog!=null)
		        {
		        	programarAlertaDialog.dismiss();
		        }
				break;
				
			// The header button simply closes the screen.
			case R.id.headerButton:
				finish();
				break;
		}
	}
	
    /**
     * A new Dialog is built on every tap and replaces the previous reference. The picker shows the
     * alert's current advance in 24-hour view, so its hour, 0 to 23, is the number of hours before
     * the broadcast.
     */
    private void mostrarConfigAlerta(AlertDetails _alerta)
    {
        programarAlertaDialog = new Dialog(this);

        programarAlertaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        programarAlertaDialog.setContentView(R.layout.custom_dialog_prog_alerta);
        programarAlertaDialog.setCancelable(true);

        programarAlertaTitol = (TextView)programarAlertaDialog.findViewById(R.id.prog_alerta_title);
        TextView programaSubtitle = (TextView)programarAlertaDialog.findViewById(R.id.prog_alerta_subtitle);
        TextView programaEmissio = (TextView)programarAlertaDialog.findViewById(R.id.prog_alerta_hora_emissio);
        ImageView imatgeCanal = (ImageView)programarAlertaDialog.findViewById(R.id.prog_alerta_canal_icon);
        alertaHoraProgramada = (TextView)programarAlertaDialog.findViewById(R.id.prog_alerta_hora_programada);
        pickerHoraAlert = (TimePicker)programarAlertaDialog.findViewById(R.id.prog_alerta_picker);
        Button btConfirmar = (Button)programarAlertaDialog.findViewById(R.id.prog_alerta_confirmar);
        btConfirmar.setOnClickListener(this);
        Button btCancelar = (Button)programarAlertaDialog.findViewById(R.id.prog_alerta_cancelar);
        btCancelar.setOnClickListener(this);

        //Posem la imatge del logo del canal si la tenim en cache
        Bitmap bitmap = getImatgeCanal(_alerta.getCanal());
        // decodeFile gives null when the cached image is missing or cannot be read, and in that
        // case the icon is removed from the layout.
        if (bitmap != null)
        {
        	imatgeCanal.setVisibility(View.VISIBLE);
        	imatgeCanal.setImageBitmap(bitmap);
        }
        else
        {
        	imatgeCanal.setVisibility(View.GONE);
        }
        
        //Programem la configuracio de la alerta seleccionada
        programarAlertaTitol.setText(_alerta.getNomPrograma());
        programaSubtitle.setVisibility(View.GONE);
        
        pickerHoraAlert.setIs24HourView(true);
        // These values are preset before mPickerListener is attached, so they cannot call
        // getHoraAlerta before calendariEmissio has been assigned below.
        pickerHoraAlert.setCurrentHour(_alerta.getAntelacioHores());
        pickerHoraAlert.setCurrentMinute(_alerta.getAntelacioMinuts());
        
        btConfirmar.setText(getResources().getString(R.string.config_alerta_modificar));
        btCancelar.setText(getResources().getString(R.string.config_alerta_eliminar));
        // The alert id is also kept as this button's tag, but onClick works from
        // alertaSeleccionada.
        btCancelar.setTag(_alerta.getAlertaID());

        pickerHoraAlert.setOnTimeChangedListener(mPickerListener);

        try
        {
            //Programem la hora d'emissio i la hora de l'alerta
            calendariEmissio = getCalendarEmissio(_alerta);
            
            strProgramaID = _alerta.getProgramaID();
            
            // The advance is negated so getHoraAlerta subtracts it. Example: broadcast at 21:00
            // with the picker at 1:30 adds -1 hour and -30 minutes, giving 19:30.
            alertaHoraProgramada.setText( getHoraAlerta( Integer.valueOf( pickerHoraAlert.getCurrentHour().intValue() * -1), Integer.valueOf(pickerHoraAlert.getCurrentMinute().intValue() * -1)) );
            programaEmissio.setText( getTextDataEmissio(calendariEmissio) );
        }
        catch(Exception e){}
        
        Typeface tfRegular = Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueRoman.otf");
        Typeface tfBold = Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueBold.otf");
        
        programarAlertaTitol.setTypeface(tfBold);
        programaSubtitle.setTypeface(tfRegular);
        programaEmissio.setTypeface(tfRegular);
        alertaHoraProgramada.setTypeface(tfRegular);
        btConfirmar.setTypeface(tfRegular);
        btCancelar.setTypeface(tfRegular);

        programarAlertaDialog.show();
    }
    
    /**
     * Looks in TV3/thumbs_canals on external storage when it is mounted, otherwise in the app
     * cache directory, for a file named by the channel id. Returns null when the folder or a
     * decodable image is missing.
     */
    private Bitmap getImatgeCanal(String _strIDCanal)
    {
		File cacheDir;
		
		if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED))//SD
		{
			File sdDir = android.os.Environment.getExternalStorageDirectory();
			cacheDir = new File(sdDir, "TV3/thumbs_canals");
		}
		else//Cache
		{
			cacheDir = this.getCacheDir();
		}
		
		if ( cacheDir.exists() )
		{
			File f = new File(cacheDir, _strIDCanal);
			Bitmap bitmap = BitmapFactory.decodeFile( f.getPath() );
			if (bitmap != null)
			{
				return bitmap;
			}
		}
		
		return null;
    }
    
    /**
     * Each picker change recomputes calendariAlerta, so confirming always saves the advance
     * currently shown.
     */
    private TimePicker.OnTimeChangedListener mPickerListener = new TimePicker.OnTimeChangedListener()
    {
        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute)
        {
            //Actualitzem l'hora programada de l'alerta a la textView
            alertaHoraProgramada.setText(getHoraAlerta(Integer.valueOf(hourOfDay * -1), Integer.valueOf(minute * -1)));
        }
    };
    
    private Calendar getCalendarEmissio(AlertDetails _alerta)
    {
    	// Starts from the current time, so milliseconds, which are never set here, keep their
    	// current value.
    	Calendar calResultat = Calendar.getInstance();
    	
    	try
    	{
            //Programem la hora d'emissio
            calResultat.set(Calendar.MONTH, _alerta.getMesEmissio());
            calResultat.set(Calendar.YEAR, _alerta.getAnyEmissio());
            calResultat.set(Calendar.DAY_OF_MONTH, _alerta.getDiaEmissio());
            calResultat.set(Calendar.HOUR_OF_DAY, _alerta.getHoraEmissio());
            calResultat.set(Calendar.MINUTE, _alerta.getMinutEmissio());
            calResultat.set(Calendar.SECOND, _alerta.getSegonEmissio());
    	}
        catch(Exception e){}
        
        return calResultat;
    }
    
    /**
     * Builds the alert time from the stored fields the same way getCalendarEmissio builds the
     * broadcast time, keeping the zero-based month.
     */
    private Calendar getCalendarAlerta(AlertDetails _alerta)
    {
    	Calendar calResultat = Calendar.getInstance();
    	
    	try
    	{
            //Programem la hora de l'alerta
    		calResultat.set(Calendar.MONTH, _alerta.getMes());
    		calResultat.set(Calendar.YEAR, _alerta.getAny());
    		calResultat.set(Calendar.DAY_OF_MONTH, _alerta.getDia());
    		calResultat.set(Calendar.HOUR_OF_DAY, _alerta.getHora());
    		calResultat.set(Calendar.MINUTE, _alerta.getMinut());
    		calResultat.set(Calendar.SECOND, _alerta.getSegon());
    	}
    	catch(Exception e){}
        
        return calResultat;
    }
    
    /**
     * Builds the text: day, month name, the "del" word, year, the "ales" word, then HH:MM.
     * Calendar.MONTH is zero-based, so one is added to pick resources mes1 to mes12. Example:
     * MONTH 2 gives intMes 3 and resource mes3.
     */
    private String getTextDataEmissio(Calendar _calDataEmissio)
    {
        //El dia i aquest mes
        String strResultat = String.valueOf(_calDataEmissio.get(Calendar.DAY_OF_MONTH));
        
        int intMes = _calDataEmissio.get(Calendar.MONTH)+1;
        String strMes = "";
        
        switch(intMes)
        {
            case 1:
                strMes = getResources().getString(R.string.config_alerta_mes1);
                break;
            case 2:
                strMes = getResources().getString(R.string.config_alerta_mes2);
                break;
            case 3:
                strMes = getResources().getString(R.string.config_alerta_mes3);
                break;
            case 4:
                strMes = getResources().getString(R.string.config_alerta_mes4);
                break;
            case 5:
                strMes = getResources().getString(R.string.config_alerta_mes5);
                break;
            case 6:
                strMes = getResources().getString(R.string.config_alerta_mes6);
                break;
            case 7:
                strMes = getResources().getString(R.string.config_alerta_mes7);
                break;
            case 8:
                strMes = getResources().getString(R.string.config_alerta_mes8);
                break;
            case 9:
                strMes = getResources().getString(R.string.config_alerta_mes9);
                break;
            case 10:
                strMes = getResources().getString(R.string.config_alerta_mes10);
                break;
            case 11:
                strMes = getResources().getString(R.string.config_alerta_mes11);
                break;
            case 12:
                strMes = getResources().getString(R.string.config_alerta_mes12);
                break;
        }

        strResultat += " " + strMes + " " + getResources().getString(R.string.config_alerta_del) + " " + _calDataEmissio.get(Calendar.YEAR);

        //Afegim l'hora
        strResultat += " " + getResources().getString(R.string.config_alerta_ales) + " ";
        // Hours 0 to 9 have one digit and get a leading zero, so 9 becomes "09"; minutes are
        // padded the same way.
        if ( String.valueOf(_calDataEmissio.get(Calendar.HOUR_OF_DAY)).length() > 1)
        {
            strResultat += String.valueOf(_calDataEmissio.get(Calendar.HOUR_OF_DAY));
        }
        else
        {
            strResultat += "0" + String.valueOf(_calDataEmissio.get(Calendar.HOUR_OF_DAY));
        }
        strResultat += ":";
        if ( String.valueOf(_calDataEmissio.get(Calendar.MINUTE)).length() > 1)
        {
            strResultat += String.valueOf(_calDataEmissio.get(Calendar.MINUTE));
        }
        else
        {
            strResultat += "0" + String.valueOf(_calDataEmissio.get(Calendar.MINUTE));
        }
        
        return strResultat;
    }
    
    /**
     * Works on a clone so calendariEmissio stays unchanged. As a side effect it stores the result
     * in calendariAlerta, which onClick and editarAlerta rely on. Negative offsets roll back
     * across day and month boundaries: a 00:15 broadcast with a 0:30 advance gives 23:45 on the
     * previous day, and the date text shows that earlier day.
     */
    private String getHoraAlerta(Integer _hours, Integer _minutes)
    {
    	String strResultat = getResources().getString(R.string.config_alerta_hora_programada) + " ";
        
        calendariAlerta = (Calendar) calendariEmissio.clone();
        calendariAlerta.add(Calendar.HOUR_OF_DAY, _hours);
        calendariAlerta.add(Calendar.MINUTE, _minutes);
        
        //Afegim la data
        if (calendariAlerta != null)
        {
            //El dia i aquest mes
            strResultat += String.valueOf(calendariAlerta.get(Calendar.DAY_OF_MONTH));
            
            // Chooses the month name the same way as getTextDataEmissio, from the zero-based month
            // plus one.
            int intMes = calendariAlerta.get(Calendar.MONTH)+1;
            String strMes = "";
            
            switch(intMes)
            {
                case 1:
                    strMes = getResources().getString(R.string.config_alerta_mes1);
                    break;
                case 2:
                    strMes = getResources().getString(R.string.config_alerta_mes2);
                    break;
                case 3:
                    strMes = getResources().getString(R.string.config_alerta_mes3);
                    break;
                case 4:
                    strMes = getResources().getString(R.string.config_alerta_mes4);
                    break;
                case 5:
                    strMes = getResources().getString(R.string.config_alerta_mes5);
                    break;
                case 6:
                    strMes = getResources().getString(R.string.config_alerta_mes6);
                    break;
                case 7:
                    strMes = getResources().getString(R.string.config_alerta_mes7);
                    break;
                case 8:
                    strMes = getResources().getString(R.string.config_alerta_mes8);
                    break;
                case 9:
                    strMes = getResources().getString(R.string.config_alerta_mes9);
                    break;
                case 10:
                    strMes = getResources().getString(R.string.config_alerta_mes10);
                    break;
                case 11:
                    strMes = getResources().getString(R.string.config_alerta_mes11);
                    break;
                case 12:
                    strMes = getResources().getString(R.string.config_alerta_mes12);
                    break;
            }

            strResultat += " " + strMes + " " + getResources().getString(R.string.config_alerta_del) + " " + String.valueOf(calendariAlerta.get(Calendar.YEAR));
        }

        // Hour and minute are padded to two digits, so 7:05 is shown as "07:05".
        String strHora = String.valueOf(calendariAlerta.get(Calendar.HOUR_OF_DAY));
        if (strHora.length() < 2)
        {
        	strHora = "0" + strHora;
        }
        String strMinut = String.valueOf(calendariAlerta.get(Calendar.MINUTE));
        if (strMinut.length() < 2)
        {
        	strMinut = "0" + strMinut;
        }
        
        strResultat += " " + getResources().getString(R.string.config_alerta_ales) + " " + strHora + ":" + strMinut;

        return strResultat;
    }
    
    /**
     * The single button has an empty listener, and AlertDialog dismisses itself when a button is
     * pressed, so the button only closes the message.
     */
    private void showAlertDialog(String strAlertTitle, String strAlertText, String strAlertButtonText)
    {
    	AlertDialog alertDialog = new AlertDialog.Builder(this).create();

    	// Setting Dialog Title
    	alertDialog.setTitle(strAlertTitle);
 
    	// Setting Dialog Message
    	alertDialog.setMessage(strAlertText);

    	// Setting OK Button
    	alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, strAlertButtonText, new DialogInterface.OnClickListener()
    	{
    		@Override
    		public void onClick(DialogInterface dialog, int which)
    		{
    		}
    	});
 
    	// Showing Alert Message
    	alertDialog.show();
    }
}
