/*
 * Shows the saved alerts in a dialog and lets the user change how far ahead of a broadcast each
 * alert fires, or delete it. onCreateDialog inflates the list and wires its views, opens the
 * database and fills the list. Tapping a row opens a second dialog whose TimePicker holds the
 * advance time. getHoraAlerta subtracts that advance from calendariEmissio to give
 * calendariAlerta, which confirm saves and delete removes. These calendars and alertaSeleccionada
 * are fields shared between the two dialogs, so each is only valid after mostrarConfigAlerta has
 * run. The static tracking values set by newInstance are reported when the fragment is destroyed.
 */
package cat.tv3.eng.tresac.Fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.DialogFragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import cat.tv3.eng.tresac.Classes.AlertListItemAdapter;
import cat.tv3.eng.tresac.Classes.AlertManager;
import cat.tv3.eng.tresac.Classes.MultiScreenCompatManager;
import cat.tv3.eng.tresac.Classes.Utils;
import cat.tv3.eng.tresac.Classes.classesBase.AlertDetails;
import cat.tv3.eng.tresac.R;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.android.dataframework.DataFramework;
import com.flurry.android.FlurryAgent;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public class AlertListFragment extends DialogFragment implements
		AdapterView.OnItemClickListener, View.OnClickListener {
	
	private View vista;
	private ListView listViewAlertes;
	private ProgressBar pbLoading;
	private TextView textNoAlertes;
	private TextView textTitol;
	private Resources mResources;
	private SASBannerView mAdBannerViewInf;

	/**
	 * Rows of the list. It is reloaded after every edit or delete, so positions from onItemClick
	 * index into the latest load.
	 */
	private ArrayList<AlertDetails> arrayAlertes = null;
	int intPositionSelected = 0;

	// Camps en la finestra de configuració de l'alerta
	private Dialog programarAlertaDialog;
	/**
	 * Views of the settings dialog, reassigned each time mostrarConfigAlerta builds a new dialog.
	 */
	private TextView programarAlertaTitol, alertaHoraProgramada;
	private TimePicker pickerHoraAlert;
	private AlertDetails alertaSeleccionada;
	/**
	 * calendariEmissio is the broadcast time; calendariAlerta is that time minus the picker's
	 * advance, rebuilt by getHoraAlerta on every picker change.
	 */
	private Calendar calendariAlerta, calendariEmissio;
	
	/**
	 * Static, so every newInstance call replaces these values for all instances, including ones
	 * already shown.
	 */
	private static ADMS_Measurement _measure;
	private static String _strTipusLlistatProgrames;
	Dialog d;
	boolean dialog = false;
	
	@Override
	public void onStart() {
	   super.onStart();
	   FlurryAgent.onStartSession(getActivity());
	}
	 
	@Override
	public void onStop() {
	   super.onStop();
	   FlurryAgent.onEndSession(getActivity());
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Reports the tracking page with the values newInstance last stored.
		TrackingHelper.trackHome(_measure, _strTipusLlistatProgrames);
		
		// Any failure in these steps is swallowed and skips the steps after it, so the database
		// may stay open if unbinding or the banner throws.
		try {
			unbindDrawables(vista);
			mAdBannerViewInf.onDestroy();
			DataFramework.getInstance().close();
		} catch (Exception e) {}
		
	}

	/**
	 * Walks the view tree depth-first, detaching background drawables from their views and
	 * emptying each container. AdapterView is left with its children because
	 * AdapterView.removeAllViews throws UnsupportedOperationException.
	 */
	private void unbindDrawables(View view) {
	    if (view.getBackground() != null) {
	        view.getBackground().setCallback(null);
	    }
	    if (view instanceof ViewGroup) {
	        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
	            unbindDrawables(((ViewGroup) view).getChildAt(i));
	        }
	        if (!(view instanceof AdapterView<?>))
	        	((ViewGroup) view).removeAllViews();	        
	    }
	}
	
	/**
	 * Stores the tracking arguments in static fields rather than the fragment's arguments, so they
	 * survive only as long as the class does.
	 */
	public static AlertListFragment newInstance(ADMS_Measurement measure, String strTipusLlistatProgrames) {
		AlertListFragment instance = new AlertListFragment();                  
		_measure=measure;
		_strTipusLlistatProgrames = strTipusLlistatProgrames;
        return instance;   
	}
	
	public Dialog onCreateDialog(Bundle savedInstanceState) {    	
	    
		// initControls must run before populateValues, which uses the views and mResources it
		// sets. The database is opened before the list is loaded.
		vista = View.inflate(getActivity(), R.layout.alert_list, null);

		initControls();
		openDatabase();
		populateValues();

		// The inflated list goes inside a full-dialog container with its own background view, so
		// the list does not fill the whole window.
		d = new Dialog(getActivity(),R.style.FragmentDialogFondoTransparente);
		d.setContentView(R.layout.dialog_fragment_container);
		FrameLayout f = (FrameLayout)d.findViewById(R.id.frameDialog);
		f.addView(vista);
		
		dialog = true;
		try{
			// Tapping the background around the list closes the dialog. The try guards a layout
			// that has no fondo view.
			d.findViewById(R.id.fondo).setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					dismiss();
				}			
			}); 
		}catch (Exception e){}
		
		mAdBannerViewInf = (SASBannerView)d.findViewById(R.id.banner_inferior_alerta);
		// Ads are loaded only when the preference is present and true; when it is absent it counts
		// as false.
		boolean isPubliEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA), false);
		if (isPubliEnabled)
			initPubli();	
		
		return d;
	} 
	
	/**
	 * Picks phone or tablet ad IDs, then loads the bottom banner. The site and format IDs are
	 * string resources parsed with Integer.valueOf, so a non-numeric value throws
	 * NumberFormatException.
	 */
	private void initPubli()
    {
		String PUBLI_PAGE_ID;
		String PUBLI_SITE_ID;
		
		if (!MultiScreenCompatManager.isTablet(getActivity())){
    		PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_Alertes);
    		PUBLI_SITE_ID = getResources().getString(R.string.PUBLI_SITE_ID);
		}else{
    		PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_Tablet_Alertes);
    		PUBLI_SITE_ID = getResources().getString(R.string.PUBLI_SITE_ID_Tablet);
    	}
		
		mAdBannerViewInf.loadAd (Integer.valueOf(PUBLI_SITE_ID),
				PUBLI_PAGE_ID,
                Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Inf)),
                true, "", 
                new SASAdView.AdResponseHandler() {	
	        
			@Override
			public void adLoadingCompleted(SASAdElement sasAdElement) {
	           // called if the ad has been loaded correctly
	           Log.d("TV3", "AD LOADING COMPLETED");
	           // The handler's callbacks may arrive off the UI thread, so layout changes are
	           // posted to it. On success the banner grows to the expanded size, converted by
	           // Utils.convertPixelsToDps.
	           getActivity().runOnUiThread(new Runnable () {
	        	    @Override
	        	    public void run() {
	        	        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
	        	        params.height = Utils.convertPixelsToDps(getActivity(), Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
	        	        mAdBannerViewInf.setLayoutParams(params);
	        	    }
	        	});
			}
			
			@Override
			public void adLoadingFailed(Exception e) {
	           // called if the ad loading has failed
	           Log.d("TV3", "AD LOADING FAILED");
	           getActivity().runOnUiThread(new Runnable () {
	        	    @Override
	        	    public void run() {
	        	        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
	        	        // A zero height hides the banner while keeping it in the layout.
	        	        params.height = 0;
	        	        mAdBannerViewInf.setLayoutParams(params);
	        	    }
	        	});
			}
		});

		mAdBannerViewInf.addStateChangeListener(new SASAdView.OnStateChangeListener() {
		
			@Override
			public void onStateChanged(SASAdView.StateChangeEvent sce) {
				// State type 0 expands the banner the same way as a loaded ad; types 1 and 2
				// collapse it to zero height; any other type leaves it unchanged.
				switch (sce.getType()) {
					case 0:
						getActivity().runOnUiThread(new Runnable () {
							@Override
							public void run() {
								RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
								params.height = Utils.convertPixelsToDps(getActivity(), Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
								mAdBannerViewInf.setLayoutParams(params);
							}
						});
						break;
					case 1:
						getActivity().runOnUiThread(new Runnable () {
							@Override
							public void run() {
								RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
								params.height = 0;
								mAdBannerViewInf.setLayoutParams(params);
							}
						});
						break;
					case 2:
						getActivity().runOnUiThread(new Runnable () {
							@Override
							public void run() {
								RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
								params.height = 0;
								mAdBannerViewInf.setLayoutParams(params);
							}
						});
						break;
				}
			  
			}	
		});
                
    }
    
	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) { 
		// Remembered in a field because the confirm and delete buttons act on it later.
		alertaSeleccionada = arrayAlertes.get(position);
		mostrarConfigAlerta(alertaSeleccionada); 
    }
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) 
		{
			case R.id.prog_alerta_confirmar:

				Calendar calActual = Calendar.getInstance();
				// Before returns true only for a strictly earlier time, so an alert at or after
				// the current moment is saved. For example, with broadcast 21:30, advance 0:45 and
				// the time now 20:50, the alert at 20:45 is rejected with the error dialog and the
				// settings dialog stays open.
				if (!calendariAlerta.before(calActual))
				{				
					// S'edita l'alerta
					editarAlerta(alertaSeleccionada);
				
					// Tanquem la programació de l'alerta.
					if (programarAlertaDialog != null)
						programarAlertaDialog.dismiss();				
				}
				else
					showAlertDialog(getResources().getString(R.string.prog_alerta_error_title), 
		        			getResources().getString(R.string.prog_alerta_error_text), 
		        			getResources().getString(R.string.prog_alerta_error_button));
				
			break;

			// The cancel button is labelled as delete in mostrarConfigAlerta, so it removes the
			// alert rather than just closing the dialog.
			case R.id.prog_alerta_cancelar:
				// S'elimina l'alerta
				eliminarAlerta(alertaSeleccionada);
															
				// Tanquem la programació de l'alerta.			
				if (programarAlertaDialog != null)
					programarAlertaDialog.dismiss();				
			break;
		} 
	}
	
	
	private void openDatabase()
	{	
		try {
			// Failures are only printed, so a failed open shows up later when the list is read.
			DataFramework.getInstance().open(getActivity(), "cat.tv3.eng.tresac");  	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initControls()
	{
		mResources = getResources();
		listViewAlertes = (ListView) vista.findViewById(R.id.listView_alertes);
		pbLoading = (ProgressBar) vista.findViewById(R.id.loading_llistat_alertes);
		textNoAlertes = (TextView) vista.findViewById(R.id.txt_no_alertes);
		textTitol = (TextView) vista.findViewById(R.id.text_titol_llistat_alertes);
				
		// Fonts are loaded from the assets each time, both here and in mostrarConfigAlerta.
		Typeface tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueRoman.otf");
		Typeface tfBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueBold.otf");
			
		textTitol.setTypeface(tfBold);
		textNoAlertes.setTypeface(tfRegular);
	}
	
	private void populateValues()
	{	
		// If loading throws, the exception is dropped and the spinner stays visible.
		pbLoading.setVisibility(View.VISIBLE);
		try
		{
			updateDadesLlistat();
			pbLoading.setVisibility(View.INVISIBLE);
		}
		catch (Exception e){}
	}
	
	/**
	 * Loads every alert again and builds a new adapter each time. An empty result hides the list
	 * and shows the no-alerts text instead.
	 */
	public void updateDadesLlistat()
	{
		arrayAlertes = AlertDetails.getTotesAlertes();
		if(arrayAlertes.size() > 0)
		{
			listViewAlertes.setVisibility(View.VISIBLE);
			textNoAlertes.setVisibility(View.INVISIBLE);
			AlertListItemAdapter adapter = new AlertListItemAdapter(getActivity(), R.layout.alert_list_item, arrayAlertes);
			listViewAlertes.setAdapter(adapter);
			listViewAlertes.setOnItemClickListener(this); 
		}
		else
		{
			listViewAlertes.setVisibility(View.INVISIBLE);
			textNoAlertes.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Removes the stored record by ID and cancels its scheduled alert, then reloads the list so
	 * the row disappears.
	 */
	private void eliminarAlerta(AlertDetails _alertDetails)
	{
		AlertDetails.delete (_alertDetails.getAlertaID());
		AlertManager gestorAlertes = new AlertManager(getActivity());
		gestorAlertes.deleteScheduledAlert(_alertDetails);
		updateDadesLlistat();
	}
	
	/**
	 * Copies the date and time fields of calendariAlerta into the alert and reschedules it. MONTH
	 * is stored zero-based, as Calendar returns it. calendariAlerta must already have been built
	 * by getHoraAlerta from the current picker values.
	 */
	private void editarAlerta(AlertDetails _alerta)
	{
		AlertManager gestorAlertes = new AlertManager(getActivity());
		_alerta.setAny(calendariAlerta.get(Calendar.YEAR));
		_alerta.setMes(calendariAlerta.get(Calendar.MONTH));
		_alerta.setDia(calendariAlerta.get(Calendar.DAY_OF_MONTH));
		_alerta.setHora(calendariAlerta.get(Calendar.HOUR_OF_DAY));
		_alerta.setMinut(calendariAlerta.get(Calendar.MINUTE));
		_alerta.setSegon(calendariAlerta.get(Calendar.SECOND));
		gestorAlertes.addAlertOrModify(_alerta, calendariAlerta);
		updateDadesLlistat();
	}
	
	/**
	 * Builds a new settings dialog for the alert each time it is called. The picker starts at the
	 * alert's stored advance; the listener is attached after that, so the initial label is
	 * computed by hand below.
	 */
	private void mostrarConfigAlerta(AlertDetails _alerta)
	{
		programarAlertaDialog = new Dialog(getActivity());
		programarAlertaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		programarAlertaDialog.setContentView(R.layout.custom_dialog_prog_alerta_tablet);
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
        
        Bitmap bitmap = getImatgeCanal(_alerta.getCanal());
		if (bitmap != null)
		{
			imatgeCanal.setVisibility(View.VISIBLE);
			imatgeCanal.setImageBitmap(bitmap);
		}
		else
			imatgeCanal.setVisibility(View.GONE);
		
        programarAlertaTitol.setText(_alerta.getNomPrograma());
        programaSubtitle.setVisibility(View.GONE);
        
        pickerHoraAlert.setIs24HourView(true);
        pickerHoraAlert.setCurrentHour(_alerta.getAntelacioHores());
		pickerHoraAlert.setCurrentMinute(_alerta.getAntelacioMinuts());
        
		btConfirmar.setText(getResources().getString(R.string.config_alerta_modificar));
		
		btCancelar.setText(getResources().getString(R.string.config_alerta_eliminar));
		// The delete button carries the alert's ID as its tag, though onClick uses
		// alertaSeleccionada.
		btCancelar.setTag(_alerta.getAlertaID());
		
		pickerHoraAlert.setOnTimeChangedListener(mPickerListener); 
		
		try
		{
			// Actualitzem la data de programació.
			calendariEmissio = getCalendarEmissio(_alerta);
			// calendariEmissio must be set first because getHoraAlerta clones it. The advance is
			// negated so that adding it moves back in time. If either step throws, the labels stay
			// as the layout left them and calendariAlerta may still hold a previous alert's time.
			alertaHoraProgramada.setText(getHoraAlerta(-1*pickerHoraAlert.getCurrentHour(),-1*pickerHoraAlert.getCurrentMinute()));
			programaEmissio.setText(getTextDataEmissio(calendariEmissio));
		}
		catch (Exception ex) {}
		
		// Aplicant la font al text del diàleg
		Typeface tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueRoman.otf");
		Typeface tfBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueBold.otf");
		
        programarAlertaTitol.setTypeface(tfBold);
        programaSubtitle.setTypeface(tfRegular);
        programaEmissio.setTypeface(tfRegular);
        alertaHoraProgramada.setTypeface(tfRegular);
        btConfirmar.setTypeface(tfRegular);
        btCancelar.setTypeface(tfRegular);

        // Mostrem el diàleg
        programarAlertaDialog.show();
       
	}
	
	// The picker holds the advance time, so it is subtracted from the broadcast time
	private TimePicker.OnTimeChangedListener mPickerListener = new TimePicker.OnTimeChangedListener()
	{
	    @Override
	    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
	    	// Negating both values moves the alert earlier. For example, broadcast 5 March 00:20
	    	// with advance 1:30 gives 4 March 22:50, because Calendar.add carries into the day.
	    	alertaHoraProgramada.setText(getHoraAlerta(-1*hourOfDay,-1*minute));
	    }
	};
	
	/**
	 * Looks for a cached image named after the channel ID, in a folder on external storage when it
	 * is mounted and otherwise in the app's cache folder. Returns null when the folder is missing
	 * or the file does not decode.
	 */
	private Bitmap getImatgeCanal(String _strIDCanal)
	{		
		// Obtenim el bitmap de la carpeta de la cache.
		File cacheDir;
    	if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED))
    	{
    		File sdDir = android.os.Environment.getExternalStorageDirectory();
    	    cacheDir=new File(sdDir,"TV3/thumbs_canals");
    	}
    	else
    		cacheDir = getActivity().getCacheDir();
	    
    	if(cacheDir.exists())
    	{
    		File f= new File(cacheDir, _strIDCanal);
    		Bitmap bitmap = BitmapFactory.decodeFile(f.getPath());
    		if (bitmap != null)	
    			return bitmap;
    	}
		return null;
	}
	
	/**
	 * Starts from the current time, so milliseconds keep their current value. Each broadcast field
	 * then overwrites its matching field.
	 */
	private Calendar getCalendarEmissio(AlertDetails _alerta)
	{
		Calendar calResultat = Calendar.getInstance();
		try
		{
			calResultat.set(Calendar.MONTH,_alerta.getMesEmissio());
			calResultat.set(Calendar.YEAR, _alerta.getAnyEmissio());
			calResultat.set(Calendar.DAY_OF_MONTH,_alerta.getDiaEmissio());
			calResultat.set(Calendar.HOUR_OF_DAY,_alerta.getHoraEmissio());
			calResultat.set(Calendar.MINUTE,_alerta.getMinutEmissio());
			calResultat.set(Calendar.SECOND,_alerta.getSegonEmissio());
		}
		catch (Exception ex) {}
		
		return calResultat;
	}
	
	private String getTextDataEmissio(Calendar _calDataEmissio)
	{
		// Builds day, month name, year and a zero-padded hour and minute, joined by the localized
		// connector strings. For example, day 7, MONTH 2, hour 9 and minute 5 give 7, mes3, the
		// year and 09:05.
		String strResultat = String.valueOf(_calDataEmissio.get(Calendar.DATE));
		
		// Calendar.MONTH is zero-based, so one is added to reach cases 1 to 12.
		int intMes = _calDataEmissio.get(Calendar.MONTH)+1;
		String strMes = "";
		switch (intMes)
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
		
		strResultat += " " + strMes + " " + getResources().getString(R.string.config_alerta_del) + " " 
				+  _calDataEmissio.get(Calendar.YEAR);
		
		strResultat += " " + getResources().getString(R.string.config_alerta_ales) + " ";
		
		// A one-digit value gets a leading zero, so 7 becomes 07.
		if (String.valueOf(_calDataEmissio.get(Calendar.HOUR_OF_DAY)).length()>1)
			strResultat += String.valueOf(_calDataEmissio.get(Calendar.HOUR_OF_DAY));					
		else
			strResultat += "0"+String.valueOf(_calDataEmissio.get(Calendar.HOUR_OF_DAY));
		
		strResultat += ":";
			
		if (String.valueOf(_calDataEmissio.get(Calendar.MINUTE)).length()>1)
			strResultat += String.valueOf(_calDataEmissio.get(Calendar.MINUTE));					
		else
			strResultat += "0"+String.valueOf(_calDataEmissio.get(Calendar.MINUTE));
				
		return strResultat;
	}
	
	/**
	 * Also sets calendariAlerta as a side effect, so the label and the value saved on confirm
	 * always come from the same call. The clone keeps calendariEmissio unchanged between picker
	 * moves.
	 */
	private String getHoraAlerta(Integer _hours, Integer _minutes)
	{
		String strResultat = getResources().getString(R.string.config_alerta_hora_programada) + " ";
		calendariAlerta = (Calendar) calendariEmissio.clone();
		// Adding HOUR_OF_DAY and MINUTE separately lets Calendar carry each across hour, day,
		// month and year boundaries.
		calendariAlerta.add(Calendar.HOUR_OF_DAY, _hours);
		calendariAlerta.add(Calendar.MINUTE, _minutes);
		
		if (calendariAlerta != null)
		{
			strResultat += String.valueOf(calendariAlerta.get(Calendar.DATE));
			
			int intMes = calendariAlerta.get(Calendar.MONTH)+1;
			String strMes = "";
			switch (intMes)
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
			
			strResultat += " " + strMes + " " + getResources().getString(R.string.config_alerta_del) + " " 
					+ String.valueOf(calendariAlerta.get(Calendar.YEAR));		
		}
		
		// Padded to two digits, so 9:05 shows as 09:05.
		String strHora = String.valueOf(calendariAlerta.get(Calendar.HOUR_OF_DAY));
		if (strHora.length() < 2)
			strHora = "0"+strHora;
		
		String strMinut = String.valueOf(calendariAlerta.get(Calendar.MINUTE));
		if (strMinut.length() < 2)
			strMinut = "0"+strMinut;
		
		strResultat += " " + getResources().getString(R.string.config_alerta_ales) + " " 
				+ strHora + ":" + strMinut;
		
		return strResultat;
	}
	
	/**
	 * The button's listener does nothing; an AlertDialog button closes the dialog by default.
	 */
	private void showAlertDialog(String strAlertTitle, String strAlertText, String strAlertButtonText) {
	    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
	    alertDialog.setTitle(strAlertTitle);
	    alertDialog.setMessage(strAlertText);
	    
	    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, strAlertButtonText, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
	        	
	        }
	    });
	    
	    alertDialog.show();
	}
}
