/*
 * Shows a dialog for scheduling, changing or deleting a reminder for one broadcast of a program.
 * mostrarProgramacioAlerta builds the dialog and sets the shared state that the button handler and
 * generarAlerta read later: the broadcast calendar, the program ID and hour, and the alert
 * calendar. So it must run before any button click. The time picker holds a lead time, not a clock
 * time. Each change to it recomputes calendariAlerta as the broadcast time minus that lead time.
 * Confirm stores the alert through AlertManager if that time is not already past. Cancel deletes
 * an existing alert, or just closes the dialog for a new one.
 */
package cat.tv3.eng.tresac.Classes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import cat.tv3.eng.tresac.Classes.classesBase.AlertDetails;
import cat.tv3.eng.tresac.Classes.classesBase.Programa;
import cat.tv3.eng.tresac.R;

import java.io.File;
import java.util.Calendar;

public class AlertaProgramacioClass implements View.OnClickListener
{

	// VARIABLES
	private String strProgramaID, strProgramaHora, strAlertaCapitol;
	private Dialog programarAlertaDialog;
	private TextView programarAlertaTitol, alertaHoraProgramada;
	private TimePicker pickerHoraAlert;
	private Programa programa;
	private Activity activity;
	/**
	 * calendariEmissio is the broadcast moment. calendariAlerta is rebuilt by getHoraAlerta on
	 * every picker change, so it always matches the time the dialog is showing.
	 */
	private Calendar calendariEmissio, calendariAlerta;
	/**
	 * Used as the cache file name of the channel icon, as the first part of the alert ID, and
	 * upper-cased at the start of the notification message.
	 */
	public String strIDCanal;
	private String strDataProgramacio;
	/**
	 * Optional; every use is null-checked, and when present it is told to refresh after a save or
	 * delete.
	 */
	private BlocsListItemAdapter blocsListItemAdapter;


	
	// LISTENER DELS BOTONS
	@Override
	public void onClick(View v) 
	{
		// Both buttons share this listener, so the view ID decides whether to save or to cancel or
		// delete.
		switch (v.getId()) 
		{
	    	case R.id.prog_alerta_confirmar:

            	// An alert time equal to or after the current moment is saved; an earlier one only
            	// shows an error and leaves the dialog open for another choice.
            	Calendar calActual = Calendar.getInstance();
            	if (!calendariAlerta.before(calActual))
            	{
            		// The list is refreshed and the dialog closed only when guardarAlerta saved the
            		// alert and the dialog exists; otherwise the dialog stays open.
            		if (guardarAlerta() && programarAlertaDialog != null)
					{
            			if (blocsListItemAdapter != null) {
	            			blocsListItemAdapter.datasetChanged();
                        }
						programarAlertaDialog.dismiss();
					}
            	}
            	else
            	{
            		showAlertDialog(activity.getResources().getString(R.string.prog_alerta_error_title),
            						activity.getResources().getString(R.string.prog_alerta_error_text),
            						activity.getResources().getString(R.string.prog_alerta_error_button));
            	}
	    		break;
	    		
	    	case R.id.prog_alerta_cancelar:

	    		// The tag is "nova" for a new alert, so cancel only closes. Otherwise the tag
	    		// holds the existing alert's ID, which is deleted before closing.
	    		String strTag = (String) v.getTag();
	    		if (!strTag.equals("nova"))
	    		{
		    		eliminarAlerta(strTag);
                    if (blocsListItemAdapter != null) {
	        			blocsListItemAdapter.datasetChanged();
                    }
	    		}
        		if (programarAlertaDialog != null)
        			programarAlertaDialog.dismiss();
	    		break;
		}
	}
	
	

	// CONSTRUCTOR
	public AlertaProgramacioClass(Programa _programa, Activity _activity, String _strIDCanal, String _strDataProgramacio, BlocsListItemAdapter _blocsListItemAdapter)
	{
		activity = _activity;
		programa = _programa;
		strIDCanal = _strIDCanal;
		strDataProgramacio = _strDataProgramacio;
		blocsListItemAdapter = _blocsListItemAdapter;
	}
	

	
	/**
	 * Does nothing when there is no program, so no dialog or calendar state is created.
	 */
	public void mostrarProgramacioAlerta()
	{
		if (programa != null)
		{
			showProgramarAlertaDialog(programa.getTitol(), programa.getHora(), programa.getCapitol(), programa.getProgramaID());
		}
	}
	
	// CONFIGURADOR D'ALERTA
	private void showProgramarAlertaDialog(String _titol, String _hora, String _capitol, String _programaID)
	{

		// A fresh dialog is built on each call and replaces the field, so the handlers always act
		// on the latest one.
		programarAlertaDialog = new Dialog(activity);
		programarAlertaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		programarAlertaDialog.setContentView(R.layout.custom_dialog_prog_alerta_tablet);
		programarAlertaDialog.setCancelable(true);
		programarAlertaTitol = (TextView) programarAlertaDialog.findViewById(R.id.prog_alerta_title);
		TextView programaSubtitle = (TextView) programarAlertaDialog.findViewById(R.id.prog_alerta_subtitle);
		TextView programaEmissio =  (TextView) programarAlertaDialog.findViewById(R.id.prog_alerta_hora_emissio);
		ImageView imatgeCanal = (ImageView) programarAlertaDialog.findViewById(R.id.prog_alerta_canal_icon);
		alertaHoraProgramada = (TextView) programarAlertaDialog.findViewById(R.id.prog_alerta_hora_programada);
		pickerHoraAlert = (TimePicker) programarAlertaDialog.findViewById(R.id.prog_alerta_picker);

		Button btConfirmar = (Button) programarAlertaDialog.findViewById(R.id.prog_alerta_confirmar);
		btConfirmar.setOnClickListener(this);
		Button btCancelar = (Button) programarAlertaDialog.findViewById(R.id.prog_alerta_cancelar);
		btCancelar.setOnClickListener(this);

		Bitmap bitmap = getImatgeCanal(strIDCanal);

		if (bitmap != null) 
		{
			imatgeCanal.setVisibility(View.VISIBLE);
			imatgeCanal.setImageBitmap(bitmap);
		}
		else
			imatgeCanal.setVisibility(View.GONE);
		
		programarAlertaTitol.setText(_titol);
		
		programaSubtitle.setVisibility(View.GONE);
		pickerHoraAlert.setIs24HourView(true);

		// REVISEM SI L'USUARI JA TÉ UNA ALERTA PER A AQUEST PROGRAMA
		String alertaID = strIDCanal + "_" + getTitolProgAlertFormat(_titol) + "_" + _hora + "_" + strDataProgramacio + "_" + _programaID;
		AlertDetails _alertaExistent = AlertDetails.getAlerta(alertaID);
		if (_alertaExistent == null)
		{
			// SI NO ÉS EXISTENT, POSEM UNA HORA PER DEFECTE (5 MINUTS ABANS DE L'EMISSIÓ)
			pickerHoraAlert.setCurrentHour(0);
			pickerHoraAlert.setCurrentMinute(5);
			
			btConfirmar.setText(activity.getResources().getString(R.string.config_alerta_confirmar));
			btCancelar.setText(activity.getResources().getString(R.string.config_alerta_cancelar));
			btCancelar.setTag("nova");
		}
		else
		{	
			// SI JA EXISTEIX, POSEM EL TEMPS DE L'ALERTA DE L'USUARI
			pickerHoraAlert.setCurrentHour(_alertaExistent.getAntelacioHores());
			pickerHoraAlert.setCurrentMinute(_alertaExistent.getAntelacioMinuts());
			
			btConfirmar.setText(activity.getResources().getString(R.string.config_alerta_modificar));
			btCancelar.setText(activity.getResources().getString(R.string.config_alerta_eliminar));
			btCancelar.setTag(alertaID);
		}
		strAlertaCapitol = _capitol;
		pickerHoraAlert.setOnTimeChangedListener(mPickerListener);
		
		// Any exception here is swallowed. The dialog still opens, but the time texts may stay
		// unset.
		try
		{
			calendariEmissio = getCalendarPrograma(_hora);
			strProgramaID = _programaID;
			strProgramaHora = _hora;
			// The picker values are negated so that adding them to the broadcast time subtracts
			// the lead time. For example, a 21:30 broadcast with a 1:15 picker gives -1 hour and
			// -15 minutes, so 20:15.
			alertaHoraProgramada.setText(getHoraAlerta(pickerHoraAlert.getCurrentHour()*-1, pickerHoraAlert.getCurrentMinute()*-1));
			programaEmissio.setText(getTextDataEmissio(calendariEmissio));
		}
		catch(Exception ex){}
		
		// Both fonts are read from assets each time the dialog is shown.
		Typeface tfRegular = Typeface.createFromAsset(activity.getAssets(), "fonts/HelveticaNeueRoman.otf");
		Typeface tfBold = Typeface.createFromAsset(activity.getAssets(), "fonts/HelveticaNeueBold.otf");
		
		programarAlertaTitol.setTypeface(tfBold);
		programaSubtitle.setTypeface(tfRegular);
		programaEmissio.setTypeface(tfRegular);
		alertaHoraProgramada.setTypeface(tfRegular);
		btConfirmar.setTypeface(tfRegular);
		btCancelar.setTypeface(tfRegular);
		
		programarAlertaDialog.show();
		
	}

	/**
	 * Looks in "TV3/thumbs_canals" on external storage when it is mounted, otherwise in the app
	 * cache directory. The file is named by the channel ID. Returns null when the directory is
	 * missing or the file cannot be decoded, and the caller then hides the icon.
	 */
	private Bitmap getImatgeCanal(String _strIDCanal)
	{
		File cacheDir;
		if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED))
		{
			File sdDir = android.os.Environment.getExternalStorageDirectory();
			cacheDir = new File(sdDir, "TV3/thumbs_canals");
		}
		else
			cacheDir = activity.getCacheDir();
		
		if (cacheDir.exists())
		{
			File f = new File(cacheDir, _strIDCanal);
			Bitmap bitmap = BitmapFactory.decodeFile(f.getPath());
			if (bitmap != null)
				return bitmap;
			else
				return null;
		}
		else
			return null;
	}
	
	// TEXT AMB L'ANTELACIÓ CALCULADA SEGONS S'HA MOGUT EL SELECTOR
	private String getHoraAlerta(Integer _hours, Integer _minutes)
	{
		// The broadcast calendar is cloned so the subtraction never alters calendariEmissio.
		// Calendar.add rolls over day, month and year, so a 00:03 broadcast with a 0:05 lead time
		// gives 23:58 on the previous day.
		String strResultat = activity.getResources().getString(R.string.config_alerta_hora_programada) + " ";
		String strMes;
		
		calendariAlerta = (Calendar) calendariEmissio.clone();
		calendariAlerta.add(Calendar.HOUR_OF_DAY, _hours);
		calendariAlerta.add(Calendar.MINUTE, _minutes);
		if (calendariAlerta != null)
		{
			// Builds the label, day, month name, the "del" word and year, then the "ales" word and
			// HH:mm.
			strResultat += String.valueOf(calendariAlerta.get(Calendar.DAY_OF_MONTH));
			// Calendar months start at 0, so one is added to pick the resource strings for months
			// 1 to 12.
			int intMes = calendariAlerta.get(Calendar.MONTH)+1;
			strMes = "";
			
			switch (intMes)
			{
				case 1:
					strMes = activity.getResources().getString(R.string.config_alerta_mes1);
					break;
				case 2:
					strMes = activity.getResources().getString(R.string.config_alerta_mes2);
					break;
				case 3:
					strMes = activity.getResources().getString(R.string.config_alerta_mes3);
					break;
				case 4:
					strMes = activity.getResources().getString(R.string.config_alerta_mes4);
					break;
				case 5:
					strMes = activity.getResources().getString(R.string.config_alerta_mes5);
					break;
				case 6:
					strMes = activity.getResources().getString(R.string.config_alerta_mes6);
					break;
				case 7:
					strMes = activity.getResources().getString(R.string.config_alerta_mes7);
					break;
				case 8:
					strMes = activity.getResources().getString(R.string.config_alerta_mes8);
					break;
				case 9:
					strMes = activity.getResources().getString(R.string.config_alerta_mes9);
					break;
				case 10:
					strMes = activity.getResources().getString(R.string.config_alerta_mes10);
					break;
				case 11:
					strMes = activity.getResources().getString(R.string.config_alerta_mes11);
					break;
				case 12:
					strMes = activity.getResources().getString(R.string.config_alerta_mes12);
					break;
			}
			strResultat += " " + strMes + " " + activity.getResources().getString(R.string.config_alerta_del) + " " + String.valueOf(calendariAlerta.get(Calendar.YEAR));
		}

		// Pads single digits, so hour 7 and minute 5 become "07:05".
		String strHora = String.valueOf(calendariAlerta.get(Calendar.HOUR_OF_DAY));
		if (strHora.length() < 2) strHora = "0" + strHora;
		String strMinut = String.valueOf(calendariAlerta.get(Calendar.MINUTE));
		if (strMinut.length() < 2) strMinut = "0" + strMinut;
		strResultat += " " + activity.getResources().getString(R.string.config_alerta_ales) + " " + strHora + ":" + strMinut;
		
		return strResultat;
	}

	
	/**
	 * Formats the broadcast moment the same way as getHoraAlerta, but without the leading label.
	 */
	private String getTextDataEmissio(Calendar _calDataEmissio)
	{
		String strResultat = String.valueOf(_calDataEmissio.get(Calendar.DAY_OF_MONTH));
		String strMes;
		
		int intMes = _calDataEmissio.get(Calendar.MONTH)+1;
		strMes = "";
		
		switch (intMes)
		{
			case 1:
				strMes = activity.getResources().getString(R.string.config_alerta_mes1);
				break;
			case 2:
				strMes = activity.getResources().getString(R.string.config_alerta_mes2);
				break;
			case 3:
				strMes = activity.getResources().getString(R.string.config_alerta_mes3);
				break;
			case 4:
				strMes = activity.getResources().getString(R.string.config_alerta_mes4);
				break;
			case 5:
				strMes = activity.getResources().getString(R.string.config_alerta_mes5);
				break;
			case 6:
				strMes = activity.getResources().getString(R.string.config_alerta_mes6);
				break;
			case 7:
				strMes = activity.getResources().getString(R.string.config_alerta_mes7);
				break;
			case 8:
				strMes = activity.getResources().getString(R.string.config_alerta_mes8);
				break;
			case 9:
				strMes = activity.getResources().getString(R.string.config_alerta_mes9);
				break;
			case 10:
				strMes = activity.getResources().getString(R.string.config_alerta_mes10);
				break;
			case 11:
				strMes = activity.getResources().getString(R.string.config_alerta_mes11);
				break;
			case 12:
				strMes = activity.getResources().getString(R.string.config_alerta_mes12);
				break;
		}
		strResultat += " " + strMes + " " + activity.getResources().getString(R.string.config_alerta_del) + " " + _calDataEmissio.get(Calendar.YEAR);
		strResultat += " " + activity.getResources().getString(R.string.config_alerta_ales) + " ";
		if (String.valueOf(_calDataEmissio.get(Calendar.HOUR_OF_DAY)).length() > 1)
			strResultat += String.valueOf(_calDataEmissio.get(Calendar.HOUR_OF_DAY));
		else
			strResultat += "0" + String.valueOf(_calDataEmissio.get(Calendar.HOUR_OF_DAY));
		strResultat += ":";
		if (String.valueOf(_calDataEmissio.get(Calendar.MINUTE)).length() > 1)
			strResultat += String.valueOf(_calDataEmissio.get(Calendar.MINUTE));
		else
			strResultat += "0" + String.valueOf(_calDataEmissio.get(Calendar.MINUTE));
		
		
		return strResultat;
	}

	/**
	 * Produces "dd/MM/yyyy HH:mm", for example 5 March at 9:07 as "05/03/" plus the year, then "
	 * 09:07". Returns an empty string for a null calendar. It is used in the notification message.
	 */
	private String getShortTextDataEmissio(Calendar _calendar)
	{
		String strResultat = "";

		if (_calendar != null)
		{
			String strDia = String.valueOf(_calendar.get(Calendar.DAY_OF_MONTH));
			if (strDia.length() < 2) strDia = "0" + strDia;
			String strMes = String.valueOf(_calendar.get(Calendar.MONTH)+1);
			if (strMes.length() < 2) strMes = "0" + strMes;
			String strAny = String.valueOf(_calendar.get(Calendar.YEAR));

			String strHora = String.valueOf(_calendar.get(Calendar.HOUR_OF_DAY));
			if (strHora.length() < 2) strHora = "0" + strHora;
			String strMinut = String.valueOf(_calendar.get(Calendar.MINUTE));
			if (strMinut.length() < 2) strMinut = "0" + strMinut;

			strResultat = strDia + "/" + strMes + "/" + strAny + " " + strHora + ":" + strMinut;
		}

		return strResultat;
	}

	// DATA COMPLETA D'AMB ANY DE LA DATA DE PROGRAMACIÓ I L'HORA DE L'EMISSIÓ
	private Calendar getCalendarPrograma(String _hora)
	{
		// Starts from the current moment. When the date string has fewer than 8 characters or the
		// hour string fewer than 5, the date and time stay at now.
		Calendar calResultat = Calendar.getInstance();
		
		try
		{
			if (strDataProgramacio.length() >= 8 && _hora.length() >= 5)
			{
				// strDataProgramacio is read as year in characters 0 to 3, month in 4 to 5
				// (converted to 0-based) and day in 6 to 7. The hour string is read as HH at
				// characters 0 to 1 and mm at 3 to 4.
				calResultat.set(Calendar.MONTH, Integer.parseInt(strDataProgramacio.substring(4, 6))-1);
				calResultat.set(Calendar.YEAR, Integer.parseInt(strDataProgramacio.substring(0, 4)));
				calResultat.set(Calendar.DAY_OF_MONTH, Integer.parseInt(strDataProgramacio.substring(6, 8)));
				calResultat.set(Calendar.HOUR_OF_DAY, Integer.parseInt(_hora.substring(0, 2)));
				calResultat.set(Calendar.MINUTE, Integer.parseInt(_hora.substring(3, 5)));
				calResultat.set(Calendar.SECOND, 0);
			}

			// ABANS DE LES 6 H, L'EMISSIÓ ÉS DE L'ENDEMÀ
			if (calResultat.get(Calendar.HOUR_OF_DAY) < 6) calResultat.add(Calendar.DAY_OF_MONTH, 1);
		}
		catch (Exception ex){}
		
		return calResultat;
	}
	
	/**
	 * Strips apostrophes, spaces, commas, periods and double quotes, so "L'Hora, Nova." becomes
	 * "LHoraNova" inside the alert ID.
	 */
	private String getTitolProgAlertFormat(String _strTitol)
	{
		String strResultat = _strTitol;
		strResultat = strResultat.replace("'", "");
		strResultat = strResultat.replace(" ", "");
		strResultat = strResultat.replace(",", "");
		strResultat = strResultat.replace(".", "");
		strResultat = strResultat.replace("\"", "");
				
		return strResultat;
	}
	
	
	
	
	
	// LISTENERS DEL PICKER
	private  TimePicker.OnTimeChangedListener mPickerListener = new TimePicker.OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) 
        {
        	alertaHoraProgramada.setText(getHoraAlerta(hourOfDay*-1, minute*-1));
        }
    };
    
    
    // DIALEG D'ERROR
    private void showAlertDialog(String strAlertTitle, String strAlertText, String strAlertButtonText) {

        // The positive button's handler is empty, because the button's only job is to dismiss the
        // error dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();

        // Setting Dialog Title
        alertDialog.setTitle(strAlertTitle);
 
        // Setting Dialog Message
        alertDialog.setMessage(strAlertText);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, strAlertButtonText,
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which) 
                    {
                    	
                    }
               });
 
        // Showing Alert Message
        alertDialog.show();
    }
    
    // GUARDEM O MODIFIQUEM L'ALERTA
    private boolean guardarAlerta()
    {
    	// Returns true only when AlertManager reports success. Any exception gives false, which
    	// keeps the scheduling dialog open.
    	boolean resultat = false;
    	
    	try
    	{
        	AlertManager gestorAlertes = new AlertManager(activity);
        	AlertDetails alerta = generarAlerta();
        	
    		if (gestorAlertes.addAlertOrModify(alerta, calendariAlerta))
    			resultat = true;
    		else
    			resultat = false;
    	}
    	catch (Exception e) {}
    	
    	return resultat;
    }
    
    // GENEREM L'ALERTA
    private AlertDetails generarAlerta()
    {
    	AlertDetails alerta = new AlertDetails();

    	String strIDAlerta = strIDCanal + "_" + getTitolProgAlertFormat(programarAlertaTitol.getText().toString()) + "_" + strProgramaHora + "_" + strDataProgramacio + "_" + strProgramaID;
    	
    	alerta.setAlertaID(strIDAlerta);
    	// The month is stored 0-based as Calendar returns it, and the same holds for the broadcast
    	// month below.
    	alerta.setAny(calendariAlerta.get(Calendar.YEAR));
    	alerta.setMes(calendariAlerta.get(Calendar.MONTH));
    	alerta.setDia(calendariAlerta.get(Calendar.DAY_OF_MONTH));
    	alerta.setHora(calendariAlerta.get(Calendar.HOUR_OF_DAY));
    	alerta.setMinut(calendariAlerta.get(Calendar.MINUTE));
    	alerta.setSegon(calendariAlerta.get(Calendar.SECOND));
    	// For example, channel "c1" and title "News" give "C1. News: " followed by the short
    	// broadcast date and time.
    	String strMissatge = strIDCanal.toUpperCase() + ". " + programarAlertaTitol.getText() + ": " + getShortTextDataEmissio(calendariEmissio);
    	alerta.setMissatge(strMissatge);
    	alerta.setEsRepeteix(false);

		alerta.setNomPrograma(programarAlertaTitol.getText().toString());
		alerta.setNomCapitol(strAlertaCapitol);
		alerta.setUrlImatgePrograma("");
		
		alerta.setProgramaID(strProgramaID);
		alerta.setCanal(strIDCanal);
		
		alerta.setAnyEmissio(calendariEmissio.get(Calendar.YEAR));
		alerta.setMesEmissio(calendariEmissio.get(Calendar.MONTH));
		alerta.setDiaEmissio(calendariEmissio.get(Calendar.DAY_OF_MONTH));
		alerta.setHoraEmissio(calendariEmissio.get(Calendar.HOUR_OF_DAY));
		alerta.setMinutEmissio(calendariEmissio.get(Calendar.MINUTE));
		alerta.setSegonEmissio(calendariEmissio.get(Calendar.SECOND));
		
		// The raw lead time is stored as well as the absolute alert time, so the picker can be
		// restored when the dialog is reopened.
		alerta.setAntelacioHores(pickerHoraAlert.getCurrentHour());
    	alerta.setAntelacioMinuts(pickerHoraAlert.getCurrentMinute());
    	
		alerta.setIsEmpty(false);
						
    	return alerta;
    }
    
    // ELIMINEM L'ALERTA
    private void eliminarAlerta(String _strAlertaID)
    {
		try
		{
			// The scheduled alert is cancelled through AlertManager before its stored record is
			// deleted by ID. Any exception is swallowed, so a failure leaves the dialog to close
			// anyway.
			AlertDetails dadesAlerta = AlertDetails.getAlerta(_strAlertaID);
			AlertManager gestor = new AlertManager(activity);
			gestor.deleteScheduledAlert(dadesAlerta);
			AlertDetails.delete(dadesAlerta.getAlertaID());
		}
		catch (Exception e){}
    }

}
