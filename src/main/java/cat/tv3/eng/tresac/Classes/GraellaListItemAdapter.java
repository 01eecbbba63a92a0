/*
 * Turns one channel's program list for one day into list rows, and runs the synopsis and alert
 * dialogs opened from those rows. The constructor flattens each program and its nested blocks into
 * programesGraella. A parallel arrayBackgroundsCela holds each row's stripe value, which getView
 * uses to pick backgrounds and to hide the alert button on rows that have blocks. Taps come back
 * through the single onClick, which opens the synopsis or alert dialog, or saves, deletes or
 * dismisses an alert. The alert dialog shares state through fields, so showProgramarAlertaDialog
 * must run before getHoraAlerta, the confirm branch and generarAlerta read calendariEmissio,
 * calendariAlerta, the picker and the title.
 */
package cat.tv3.eng.tresac.Classes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import cat.tv3.eng.tresac.Classes.classesBase.AlertDetails;
import cat.tv3.eng.tresac.Classes.classesBase.Programa;
import cat.tv3.eng.tresac.R;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;

import com.adobe.adms.measurement.ADMS_Measurement;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

@SuppressLint("SimpleDateFormat")
public class GraellaListItemAdapter extends ArrayAdapter<Programa> implements View.OnClickListener {

    /**
     * The flattened list that is actually shown: getCount and getView index into it, not into the
     * list handed to the superclass, so positions include block entries.
     */
    public ArrayList<Programa> programesGraella;

    /**
     * Child views of one inflated row, kept as the row's tag so a recycled row is rebound without
     * calling findViewById again.
     */
    public static class ViewHolder {
        public TextView programaTitle;
        public TextView programaHora;
        public LinearLayout layoutInfo;
        public ImageButton btnAlerta;
        public RelativeLayout layoutHora;
        public RelativeLayout layoutTitle;
        public ImageView imatgeBloc;
        public RelativeLayout layoutAlerta;
    }
	
	private Activity activity;

    private ADMS_Measurement _measure;
	
	private String strDiaText;
    
    /**
     * Shown day as yyyyMMdd: part of every alert ID, parsed for the day offset, and sliced by
     * getCalendarPrograma into year, month and day.
     */
    private String strDataProgramacio;
    
    /**
     * Channel ID: prefix of every alert ID, file name of the channel image, start of the alert
     * message in upper case, and passed to tracking.
     */
    private String strIDCanal;
    
    /**
     * One stripe value, 1 or 2, per entry of programesGraella at the same index; both lists are
     * built together in getLlistatProgramesComplert.
     */
    public ArrayList<Integer> arrayBackgroundsCela;
    
    /**
     * Replaced by a new dialog on each bell tap; the confirm and cancel branches of onClick
     * dismiss whichever one this holds.
     */
    private Dialog programarAlertaDialog;
    
    private TextView programarAlertaTitol;
    
	private TimePicker pickerHoraAlert;
	
	private TextView alertaHoraProgramada;
	
	/**
	 * Broadcast time of the program the alert dialog was last opened for; getHoraAlerta clones it,
	 * so it is never shifted itself.
	 */
	private Calendar calendariEmissio;
	
	/**
	 * Trigger time last computed by getHoraAlerta; the confirm branch checks it against now, and
	 * guardarAlerta schedules it.
	 */
	private Calendar calendariAlerta;

    /**
     * Program ID and time from the open dialog, kept so generarAlerta can rebuild the same alert
     * ID that getView looks up.
     */
    private String strProgramaID;

    private String strProgramaHora;

    /**
     * Episode name of the open dialog, written into the saved alert.
     */
    private String strAlertaCapitol;

    /**
     * Days from today to the shown date, computed once in the constructor and sent with each
     * day-programming tracking call.
     */
    private int dia;
    
    // TimePickerDialog: Hora Alerta (Listener)
	private TimePicker.OnTimeChangedListener mPickerListener = new TimePicker.OnTimeChangedListener() {
  	  // The picker holds a lead time, not a clock time, so hours and minutes are negated to be
  	  // subtracted from the broadcast. Example: a 21:30 broadcast with the picker at 0:05 shows
  	  // 21:25.
  	  public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
  		
  		alertaHoraProgramada.setText(getHoraAlerta(hourOfDay*-1, minute*-1));
  	  }
    };


    private DialogInterface.OnDismissListener onDismissSinopsis = new DialogInterface.OnDismissListener() {

        // Closing the synopsis tracks the day view again, the same call made when a program has no
        // synopsis, so both paths end with this tracking.
        public void onDismiss(DialogInterface paramDialogInterface) {

            TrackingHelper.trackDayProgramming(_measure, dia, strIDCanal);
        }
    };
	
	public GraellaListItemAdapter(Activity a, int textViewResourceId, ArrayList<Programa> _programes, String _strDiaText, String _strDataProgramacio, String _strIDCanal) {
		// The superclass gets the unflattened list, but getCount and getView are overridden, so
		// rows come from programesGraella.
		super(a, textViewResourceId, _programes);

        // Runs first because it also fills arrayBackgroundsCela, which getView indexes by the same
        // positions.
        programesGraella = getLlistatProgramesComplert(_programes);
		activity = a;

        strDiaText = _strDiaText;
        
        strDataProgramacio = _strDataProgramacio;

        strIDCanal = _strIDCanal;

        // Shared measurement object for the application, passed to every tracking call.
        _measure = ADMS_Measurement.sharedInstance(activity.getApplication());

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        String formattedDate = df.format(c.getTime());

        // The two yyyyMMdd values are parsed as dates and their difference counted in days, so
        // today gives 0 and tomorrow gives 1. The result is sent with day-programming tracking.
        try {
            dia = (int) Math.round((df.parse(_strDataProgramacio).getTime() - df.parse(formattedDate).getTime()) / 86400000.0);
        } catch (ParseException e) {
            // Fallback if date parsing fails: subtracts the two yyyyMMdd strings as integers,
            // which matches the day difference only when both dates fall in the same month.
            dia = Integer.parseInt(_strDataProgramacio) - Integer.parseInt(formattedDate);
        }

        Log.d(dia + "", "tv3wayGLIA");
 	}

    @Override
    public int getCount() {
        // A null list gives zero rows instead of an exception.
        return programesGraella != null ? programesGraella.size():0;
    }

    /**
     * Builds the flattened list one level deep: each program is followed by its blocks, and every
     * entry of that group gets the same stripe. The stripe starts at 2 and flips after each
     * top-level program. Example: A with blocks a1 and a2, then B, gives A, a1, a2, B with stripes
     * 2, 2, 2, 1.
     */
    private ArrayList<Programa> getLlistatProgramesComplert(ArrayList<Programa> _programes){

        ArrayList<Programa> arrayResultat = new ArrayList<Programa>();

        arrayBackgroundsCela = new ArrayList<Integer>();
        int intBackground=2;
        for(Programa prog: _programes){
            arrayResultat.add(prog);
            arrayBackgroundsCela.add(intBackground);

            if(prog.getBlocs()!=null && prog.getBlocs().size()>0)
            {
                for(Programa progBloc: prog.getBlocs()){
                    arrayResultat.add(progBloc);
                    arrayBackgroundsCela.add(intBackground);

                }

            }

            // Flipped only after a program's blocks are added, so a parent and its blocks always
            // share a stripe.
            if(intBackground==1)
                intBackground=2;
            else if(intBackground==2)
                intBackground=1;
        }

        return arrayResultat;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        // Standard view recycling: a null convertView means inflate and build a holder, otherwise
        // reuse the holder stored in the tag.
        View v = convertView;

        ViewHolder holder;

        if (v == null) {
            LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.graella_list_item, null);

            holder = new ViewHolder();
            holder.programaTitle = (TextView) v.findViewById(R.id.graella_item_title);
            holder.programaHora = (TextView) v.findViewById(R.id.graella_item_hora);
            holder.layoutInfo = (LinearLayout) v.findViewById(R.id.layout_programa_info);
            holder.layoutHora = (RelativeLayout) v.findViewById(R.id.layout_programa_hora);
            holder.layoutTitle = (RelativeLayout) v.findViewById(R.id.layout_programa_title);
            holder.layoutAlerta = (RelativeLayout) v.findViewById(R.id.layout_programa_alerta);
            holder.btnAlerta = (ImageButton) v.findViewById(R.id.boto_alerta);
            holder.imatgeBloc = (ImageView)v.findViewById(R.id.graella_bloc_image);

            // Listeners are attached once at inflation; the row's current program travels in the
            // view tags set below on every bind, so a recycled row reports the right program.
            holder.layoutInfo.setOnClickListener(this);
            holder.btnAlerta.setOnClickListener(this);

            v.setTag(holder);
        }
        else
            holder = (ViewHolder)v.getTag();

		Programa programa = programesGraella.get(position);

		if (programa != null) {
            Log.d("TV3","----------------------");
            Log.d("TV3","Posicio: " + String.valueOf(position));
            Log.d("TV3","Titol: " + programa.getTitol());

			holder.layoutInfo.setTag(programa);

            holder.btnAlerta.setTag(programa);
            
            holder.programaHora.setText(programa.getHora());

            String strText;

            // An empty episode string shows the title alone; otherwise the title and episode are
            // joined with a dash.
            if(!programa.getCapitol().equals(""))
                strText = programa.getTitol() + " - " + programa.getCapitol();
			else
                strText = programa.getTitol();
			
			holder.programaTitle.setText(strText);	
			
			// Change fonts
			Typeface tfRegular = Typeface.createFromAsset(activity.getAssets(), "fonts/HelveticaNeueRoman.otf");
			Typeface tfBold = Typeface.createFromAsset(activity.getAssets(), "fonts/HelveticaNeueBold.otf");
			
			holder.programaTitle.setTypeface(tfRegular);
			holder.programaHora.setTypeface(tfBold);

            // Stripe 1 and 2 pick the odd and even selectors. A row whose program has blocks gets
            // a non-feedback background, and its bell is disabled with alpha 0, so only programs
            // without blocks accept alerts. Every branch sets enabled and alpha because a recycled
            // row may carry the other state.
            if(arrayBackgroundsCela.get(position) == 1)
            {
                if(programa.getBlocs()==null || programa.getBlocs().size()==0)
                {
                    holder.layoutHora.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.llistat_graella_item_imparell_background_selector));
                    holder.layoutTitle.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.llistat_graella_item_imparell_background_selector));

                    holder.btnAlerta.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.llistat_graella_alerta_imparell_background_selector));
                    holder.btnAlerta.setEnabled(true);
                    holder.btnAlerta.setAlpha(255);
                }
                else
                {
                    holder.layoutHora.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_graella_info_unselected));
                    holder.layoutTitle.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_graella_info_unselected));

                    holder.btnAlerta.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_graella_alerta_unselected));

                    holder.btnAlerta.setEnabled(false);
                    holder.btnAlerta.setAlpha(0);
                }
            }
            else if(arrayBackgroundsCela.get(position) == 2)
            {
                if(programa.getBlocs()==null || programa.getBlocs().size()==0)
                {
                    holder.layoutHora.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.llistat_graella_item_parell_background_selector));
                    holder.layoutTitle.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.llistat_graella_item_parell_background_selector));

                    holder.btnAlerta.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.llistat_graella_alerta_parell_background_selector));
                    holder.btnAlerta.setEnabled(true);
                    holder.btnAlerta.setAlpha(255);
                }
                else
                {
                    holder.layoutHora.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.llistat_graella_item_parell_background_nofeedback_selector));
                    holder.layoutTitle.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.llistat_graella_item_parell_background_nofeedback_selector));

                    holder.btnAlerta.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.llistat_graella_alerta_parell_background_nofeedback_selector));

                    holder.btnAlerta.setEnabled(false);
                    holder.btnAlerta.setAlpha(0);
                }
            }

            // The block marker image shows only when the program type is exactly "bloc".
            if(!programa.getTipusPrograma().equals("bloc"))
                holder.imatgeBloc.setVisibility(View.GONE);
            else
                holder.imatgeBloc.setVisibility(View.VISIBLE);

            // Built with the same shape as the ID in generarAlerta and showProgramarAlertaDialog,
            // so saving or deleting an alert changes the bell here after notifyDataSetChanged.
            String alertaID = strIDCanal+"_"+programa.getProgramaID()+"_"+strDataProgramacio+"_"+programa.getHora();

            // Si hi ha alerta programada, canviar el icono del botó perquè es vegi 'encès'
            if(!AlertDetails.exists(alertaID))
                    holder.btnAlerta.setImageDrawable(getContext().getResources().getDrawable(R.drawable.graella_alerta_campana_gris));
            else
                holder.btnAlerta.setImageDrawable(getContext().getResources().getDrawable(R.drawable.graella_alerta_campana_blanca));
		 }
		 return v;
	}
	
	public void onClick(View v){
		// Dispatches on view ID: the two row views carry a Programa tag, the dialog's cancel
		// button carries a String tag, and the confirm button needs no tag.
		switch (v.getId()) {
			case R.id.layout_programa_info:
					Programa progInfo = (Programa) v.getTag(); 
					mostrarSinopsis(progInfo);
					break;
			case R.id.boto_alerta:
                    Programa progAlerta = (Programa) v.getTag();
					mostrarConfigAlerta(progAlerta);
					break;
			// Confirm reads calendariAlerta, which getHoraAlerta set when the dialog opened or the
			// picker last moved.
			case R.id.prog_alerta_confirmar:
						
					// No deixar programar una alerta per a una hora ja passada
					Calendar calActual = Calendar.getInstance();					
					
					// A trigger time already passed is refused with an error dialog, and the alert
					// dialog stays open so the lead time can be changed.
					if( calendariAlerta.before(calActual))
					{
						showAlertDialog(activity.getResources().getString(R.string.prog_alerta_error_title),
								activity.getResources().getString(R.string.prog_alerta_error_text),
		            			activity.getResources().getString(R.string.prog_alerta_error_button));
					}
					else
					{
						guardarAlerta();
						
						if (programarAlertaDialog != null)
						{
                            // The list is refreshed before dismissal so the bell on the affected
                            // row is redrawn as on.
                            notifyDataSetChanged();

                            programarAlertaDialog.dismiss();
                        }
					}
					break;
			case R.id.prog_alerta_cancelar:
					// The tag is "nova" for a dialog opened without a stored alert, which just
					// closes it; otherwise it is the alert ID, which is deleted first.
					String strTag=(String)v.getTag();
					
					if(!strTag.equals("nova"))
					{
						eliminarAlerta(strTag);

                        notifyDataSetChanged();
					}
					
		            if (programarAlertaDialog != null)
		            	programarAlertaDialog.dismiss();
					
					break;
			default:
					break;
		}
	
	}
	
	/**
	 * Opens the alert dialog for a tapped bell; a null program does nothing.
	 */
	private void mostrarConfigAlerta(Programa _programa)
	{
		if(_programa!=null)
		{
			showProgramarAlertaDialog(_programa.getTitol(),_programa.getHora(),_programa.getCapitol(),_programa.getProgramaID());
		}
	}
	
	/**
	 * Tracks the more-info tap, then shows the synopsis dialog, or a short toast plus day-view
	 * tracking when the description is empty.
	 */
	private void mostrarSinopsis(Programa _programa)
	{
		if(_programa!=null)
		{
            TrackingHelper.trackMoreInfoProgramming(_measure, _programa.getTitol(),_programa.getCapitol());
            if(!_programa.getDescripcio().equals(""))
            {
                showSinopsisDialog(_programa.getTitol(), _programa.getCapitol(), _programa.getDescripcio(),
                        activity.getResources().getString(R.string.no_graella_info_button));
            }
            else
            {
                Toast.makeText(activity, R.string.no_graella_programa_info_text, Toast.LENGTH_SHORT).show();

                TrackingHelper.trackDayProgramming(_measure, dia, strIDCanal);
            }
		}
	}

	/**
	 * Builds a fresh alert dialog and fills the fields it shares with getHoraAlerta, onClick and
	 * generarAlerta. The picker starts at a stored alert's lead time or at 0:05, and the button
	 * texts and cancel tag switch between create and modify or delete modes.
	 */
	private void showProgramarAlertaDialog(String _titol, String _hora, String _capitol, String _programaID) {

        programarAlertaDialog = new Dialog(activity);

        programarAlertaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        programarAlertaDialog.setContentView(R.layout.custom_dialog_prog_alerta);

        programarAlertaDialog.setCancelable(true);
        
        programarAlertaTitol = (TextView) programarAlertaDialog.findViewById(R.id.prog_alerta_title);

        TextView programaSubtitle = (TextView) programarAlertaDialog.findViewById(R.id.prog_alerta_subtitle);

        TextView programaEmissio = (TextView) programarAlertaDialog.findViewById(R.id.prog_alerta_hora_emissio);

        ImageView imatgeCanal = (ImageView) programarAlertaDialog.findViewById(R.id.prog_alerta_canal_icon);

        alertaHoraProgramada = (TextView) programarAlertaDialog.findViewById(R.id.prog_alerta_hora_programada);

        pickerHoraAlert = (TimePicker) programarAlertaDialog.findViewById(R.id.prog_alerta_picker);

        Button btConfirmar = (Button) programarAlertaDialog.findViewById(R.id.prog_alerta_confirmar);
        // Both buttons route to this adapter's onClick, which tells them apart by ID.
        btConfirmar.setOnClickListener(this);

        Button btCancelar = (Button) programarAlertaDialog.findViewById(R.id.prog_alerta_cancelar);
        btCancelar.setOnClickListener(this);

        // The channel icon is hidden when no cached image exists for this channel.
        Bitmap bitmap = getImatgeCanal(strIDCanal);

        if(bitmap != null) {

            imatgeCanal.setVisibility(View.VISIBLE);

            imatgeCanal.setImageBitmap(bitmap);
        }
        else
            imatgeCanal.setVisibility(View.GONE);
        	
        programarAlertaTitol.setText(_titol);

        // The subtitle view is always hidden in this dialog.
        programaSubtitle.setVisibility(View.GONE);

        // 24-hour view lets the picker's hour field hold lead hours from 0 to 23 directly.
        pickerHoraAlert.setIs24HourView(true);

        String alertaID = strIDCanal+"_"+_programaID+"_"+strDataProgramacio+"_"+_hora;
        
        // A stored alert under the same ID switches the dialog into modify or delete mode.
        AlertDetails _alertaExistent = AlertDetails.getAlerta(alertaID);
        
        // Si no hi ha una alerta ja programada, per defecte 5 minuts d'antelació
        if(_alertaExistent==null)
        {
        	// 0 hours and 5 minutes is the default lead time for a new alert.
        	pickerHoraAlert.setCurrentHour(0);
        	pickerHoraAlert.setCurrentMinute(5);
        	
        	btConfirmar.setText(activity.getResources().getString(R.string.config_alerta_confirmar));
            btCancelar.setText(activity.getResources().getString(R.string.config_alerta_cancelar));
            btCancelar.setTag("nova");
        }
        else
        {
            pickerHoraAlert.setCurrentHour(_alertaExistent.getAntelacioHores());
        	pickerHoraAlert.setCurrentMinute(_alertaExistent.getAntelacioMinuts());
        	
        	btConfirmar.setText(activity.getResources().getString(R.string.config_alerta_modificar));
            btCancelar.setText(activity.getResources().getString(R.string.config_alerta_eliminar));
            btCancelar.setTag(alertaID);
        }
        
        strAlertaCapitol = _capitol;

        // Attached only after the initial picker values are set, so those setter calls do not run
        // getHoraAlerta before calendariEmissio holds this program's broadcast.
        pickerHoraAlert.setOnTimeChangedListener(mPickerListener);

        // Obtenim la data i hora de l'emissió del programa

        try
        {
            // Any exception in this block is swallowed, leaving the time labels unset; the block
            // must still set calendariEmissio before getHoraAlerta reads it.
            calendariEmissio = getCalendarPrograma(_hora);

            strProgramaID = _programaID;

            strProgramaHora = _hora;

            // Computes calendariAlerta from the initial lead time, so confirming without touching
            // the picker still has a trigger time.
            alertaHoraProgramada.setText(getHoraAlerta(pickerHoraAlert.getCurrentHour() * -1, pickerHoraAlert.getCurrentMinute() * -1));

            programaEmissio.setText(getTextDataEmissio(calendariEmissio));
        }catch(Exception ex){}
        
        // Change fonts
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
     * Looks for an image file named after the channel ID in a folder on mounted external storage,
     * or in the app cache directory otherwise. Returns null if that directory is missing or the
     * file cannot be decoded as a bitmap.
     */
    private Bitmap getImatgeCanal(String _strIDCanal)
    {
        File cacheDir;

        // si disponem d'una targeta externa, aquesta serà la nostra cache
        if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {

            File sdDir = android.os.Environment.getExternalStorageDirectory();
            cacheDir = new File(sdDir, "TV3/thumbs_canals");
        }
        else {
            cacheDir = activity.getCacheDir();
        }
        // si el directori no existeix, no hi ha imatge
        if (!cacheDir.exists())
            return null;


        // agafar la imatge si existeix
        File f = new File(cacheDir, _strIDCanal);
        Bitmap bitmap = BitmapFactory.decodeFile(f.getPath());
        if (bitmap != null)
            return bitmap;

        return null;
    }
	
	/**
	 * Takes negative hours and minutes, subtracts them from a clone of calendariEmissio, stores
	 * the result in calendariAlerta as a side effect, and returns the label text. Calendar.add
	 * carries across midnight: a 00:10 broadcast with a 0:15 lead gives 23:55 on the previous day.
	 */
	private String getHoraAlerta(Integer _hours, Integer _minutes)
	{
		String strResultat = activity.getResources().getString(R.string.config_alerta_hora_programada) + " ";
		
		calendariAlerta = (Calendar) calendariEmissio.clone();
		
		calendariAlerta.add(Calendar.HOUR_OF_DAY, _hours);
		calendariAlerta.add(Calendar.MINUTE, _minutes);
		
		if(calendariAlerta!=null)
		{
	        strResultat += String.valueOf(calendariAlerta.get(Calendar.DAY_OF_MONTH));
	        
	        // Calendar months are 0-based, so one is added before choosing the month name string.
	        int intMes = calendariAlerta.get(Calendar.MONTH) + 1;
	        
	        String strMes = "";
	        
	        switch(intMes)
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
		
		// Hours and minutes are zero-padded to two digits; the day of month is not.
		String strHora = String.valueOf(calendariAlerta.get(Calendar.HOUR_OF_DAY));
		
		if(strHora.length()<2)
			strHora = "0" + strHora;
		
		String strMinut = String.valueOf(calendariAlerta.get(Calendar.MINUTE));
		
		if(strMinut.length()<2)
			strMinut = "0" + strMinut;
		
		strResultat += " " + activity.getResources().getString(R.string.config_alerta_ales) + " " + strHora + ":" + strMinut;
		
		return strResultat;
	}
	
	/**
	 * Starts from the current time and overwrites date and time from strDataProgramacio (yyyyMMdd)
	 * and the hour string (characters 0-1 as hours, 3-4 as minutes). Milliseconds stay those of
	 * now. If either string is too short, the current date and time are kept.
	 */
	private Calendar getCalendarPrograma(String _hora)
	{
		Calendar calResultat = Calendar.getInstance();

		try
		{
			if(strDataProgramacio.length()>=8 && _hora.length() >= 5)
			{		
				// Calendar months are 0-based, so the two-digit month is reduced by one.
				calResultat.set(Calendar.MONTH, Integer.parseInt(strDataProgramacio.substring(4, 6)) - 1); // January = 0
				
				calResultat.set(Calendar.YEAR, Integer.parseInt(strDataProgramacio.substring(0, 4)));
				
				calResultat.set(Calendar.DAY_OF_MONTH, Integer.parseInt(strDataProgramacio.substring(6, 8)));				
		        
		        calResultat.set(Calendar.HOUR_OF_DAY, Integer.parseInt(_hora.substring(0, 2)));		        
		        
		        calResultat.set(Calendar.MINUTE, Integer.parseInt(_hora.substring(3, 5)));		        
		        
		        calResultat.set(Calendar.SECOND, 0);
			}

			// Si el programa és abans de les 6 passem al dia següent
			if (calResultat.get(Calendar.HOUR_OF_DAY) < 6)
				calResultat.add(Calendar.DAY_OF_MONTH, 1);
		}
		catch(Exception ex){	}
		
		
		return calResultat;		
	}
	
	/**
	 * Long broadcast label: day, localized month name, the "del" string, year, the "ales" string,
	 * then zero-padded HH:MM.
	 */
	private String getTextDataEmissio(Calendar _calDataEmissio)
	{
        String strResultat = String.valueOf(_calDataEmissio.get(Calendar.DAY_OF_MONTH));
        
        int intMes = _calDataEmissio.get(Calendar.MONTH) + 1;
        
        String strMes = "";
        
        switch(intMes)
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
    	
        strResultat += " " + strMes + " " + activity.getResources().getString(R.string.config_alerta_del) + " " + String.valueOf(_calDataEmissio.get(Calendar.YEAR));
        
        strResultat += " " + activity.getResources().getString(R.string.config_alerta_ales) + " ";
        
        if(String.valueOf(_calDataEmissio.get(Calendar.HOUR_OF_DAY)).length()>1)
        	strResultat += String.valueOf(_calDataEmissio.get(Calendar.HOUR_OF_DAY));
        else
        	strResultat += "0"+String.valueOf(_calDataEmissio.get(Calendar.HOUR_OF_DAY));
        
        strResultat += ":";
        
        if(String.valueOf(_calDataEmissio.get(Calendar.MINUTE)).length()>1)
        	strResultat += String.valueOf(_calDataEmissio.get(Calendar.MINUTE));
        else
        	strResultat += "0"+String.valueOf(_calDataEmissio.get(Calendar.MINUTE));
        
        return strResultat;
	}

    /**
     * Short form dd/MM/yyyy HH:mm with every field zero-padded; a null calendar gives an empty
     * string. It is used in the alert message.
     */
    private String getShortTextDataEmissio(Calendar _calendar)
    {
        String strResultat = "";

        if(_calendar!=null)
        {
            String strDia = String.valueOf(_calendar.get(Calendar.DAY_OF_MONTH));

            if(strDia.length() < 2)
                strDia = "0"+strDia;

            String strMes = String.valueOf(_calendar.get(Calendar.MONTH) + 1);

            if(strMes.length() < 2)
                strMes = "0"+strMes;

            String strAny = String.valueOf(_calendar.get(Calendar.YEAR));

            String strHora = String.valueOf(_calendar.get(Calendar.HOUR_OF_DAY));

            if(strHora.length() < 2)
                strHora = "0"+strHora;

            String strMinut = String.valueOf(_calendar.get(Calendar.MINUTE));

            if(strMinut.length() < 2)
                strMinut = "0"+strMinut;

            strResultat = strDia + "/" + strMes + "/" + strAny + " " + strHora + ":" + strMinut;
        }

        return strResultat;
    }
	
	/**
	 * Shows the program title, an optional episode line and the description, all with HTML markup
	 * reduced to plain text. Closing it by any path triggers onDismissSinopsis.
	 */
	private void showSinopsisDialog(String _strSinopsisTitle, String _strSinopsisCapitol, String _strSinopsisText, String _strSinopsisButtonText) {

        final Dialog sinopsisDialog = new Dialog(activity);

        sinopsisDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        sinopsisDialog.setContentView(R.layout.custom_dialog_sinopsis);

        sinopsisDialog.setCancelable(true);

        sinopsisDialog.setCanceledOnTouchOutside(true);

        sinopsisDialog.setOnDismissListener(onDismissSinopsis);

        LinearLayout layoutDialogContent = (LinearLayout) sinopsisDialog.findViewById(R.id.layout_content_sinopsis);

        LinearLayout layoutDialogBase = (LinearLayout) sinopsisDialog.findViewById(R.id.layout_base_sinopsis);

        TextView programaTitol = (TextView) sinopsisDialog.findViewById(R.id.sinopsis_programa);
        programaTitol.setText(_strSinopsisTitle);

        TextView text = (TextView) sinopsisDialog.findViewById(R.id.sinopsis_text);
        text.setText(Html.fromHtml(_strSinopsisText).toString());

        TextView capitol = (TextView) sinopsisDialog.findViewById(R.id.sinopsis_capitol);
        // An empty episode string hides the episode line.
        if (!_strSinopsisCapitol.equals("")) {
            capitol.setText(Html.fromHtml(_strSinopsisCapitol).toString());
            capitol.setVisibility(View.VISIBLE);
        } else {
            capitol.setVisibility(View.GONE);
        }

        Typeface tfRegular = Typeface.createFromAsset(activity.getAssets(), "fonts/HelveticaNeueRoman.otf");
        Typeface tfBold = Typeface.createFromAsset(activity.getAssets(), "fonts/HelveticaNeueBold.otf");

        programaTitol.setTypeface(tfBold);
        text.setTypeface(tfRegular);
        capitol.setTypeface(tfBold);

        // Both the content and base layouts are made clickable and share one listener, so a tap
        // anywhere on the dialog closes it.
        layoutDialogContent.setClickable(true);

        layoutDialogBase.setClickable(true);

        View.OnClickListener listener = new View.OnClickListener() {

            public void onClick(View paramAnonymousView) {
                sinopsisDialog.dismiss();
            }
        };

        layoutDialogContent.setOnClickListener(listener);

        layoutDialogBase.setOnClickListener(listener);

        sinopsisDialog.show();
    }

    private int getNumDiaActual(){

        Calendar cal = Calendar.getInstance(); // Current Date

        if (cal.get(Calendar.HOUR_OF_DAY) < 6)
            cal.add(Calendar.HOUR_OF_DAY, -1);

        String strDiaActual = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            cal.setTime(sdf.parse(strDataProgramacio));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (cal.get(Calendar.HOUR_OF_DAY) < 6)
            cal.add(Calendar.HOUR_OF_DAY, -1);

        String dataPrograma = String.valueOf(cal.get(Calendar.DAY_OF_MONTH) + 1);

        int numDiaActual =  Integer.valueOf(dataPrograma) - Integer.valueOf(strDiaActual);

        return numDiaActual;
    }
    
    /**
     * Message dialog with a single positive button.
     */
    private void showAlertDialog(String strAlertTitle, String strAlertText, String strAlertButtonText) {

    	 AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                 
         // Setting Dialog Title
         alertDialog.setTitle(strAlertTitle);
 
         // Setting Dialog Message
         alertDialog.setMessage(strAlertText);
         
         // Setting Positive Button
         alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, strAlertButtonText, new DialogInterface.OnClickListener() {
                 // The handler is empty because the positive button already closes the dialog.
                 public void onClick(DialogInterface dialog, int which) {
                 			 	
                         }
         });
        	
         // Showing Alert Message
         alertDialog.show();
     }
    
    /**
     * Builds an alert from the open dialog's state and hands it, with calendariAlerta as the
     * trigger time, to AlertManager to add or replace. Returns the manager's result, or false if
     * anything throws.
     */
    private boolean guardarAlerta()
	{
	   	 boolean resultat=false;

         try
         {
        	 AlertManager gestorAlertes = new AlertManager(activity);        	 

        	 AlertDetails alerta = generarAlerta();

             resultat = gestorAlertes.addAlertOrModify(alerta, calendariAlerta);
            
         } catch (Exception e)
         {
         }

         return resultat;
	}
    
    /**
     * Looks up the stored alert, cancels its schedule through AlertManager, then removes the
     * stored record. Exceptions are swallowed, so an ID with no stored alert changes nothing.
     */
    private void eliminarAlerta(String _strAlertaID)
	{
	   	try
        {
	   		AlertDetails dadesAlerta = AlertDetails.getAlerta(_strAlertaID);
	   		
	   		AlertManager gestor = new AlertManager(activity);
	   		
	   		gestor.deleteScheduledAlert(dadesAlerta);
	   		
			AlertDetails.delete(dadesAlerta.getAlertaID());	               
        } catch (Exception e){}
	}
	
	/**
	 * The alert ID is channel_programaID_yyyyMMdd_hora, the key getView and showProgramarAlertaDialog
	 * look it up by. Months are stored 0-based as Calendar gives them. The lead time is copied from
	 * the picker so reopening the dialog can restore it.
	 */
	private AlertDetails generarAlerta()
	{
		AlertDetails alerta = new AlertDetails();
		
		// Uses the fields set when the dialog opened, so it matches the alertaID in getView and
		// showProgramarAlertaDialog.
		String strIDAlerta = strIDCanal + "_" + strProgramaID + "_" + strDataProgramacio + "_" + strProgramaHora;
     	
     	alerta.setAlertaID(strIDAlerta);  

        // Trigger fields come from calendariAlerta; the separate emission fields below come from
        // calendariEmissio.
        alerta.setAny(calendariAlerta.get(Calendar.YEAR));

        alerta.setMes(calendariAlerta.get(Calendar.MONTH)); // JANUARY = 0

     	alerta.setDia(calendariAlerta.get(Calendar.DAY_OF_MONTH));
     	
     	alerta.setHora(calendariAlerta.get(Calendar.HOUR_OF_DAY));
     
     	alerta.setMinut(calendariAlerta.get(Calendar.MINUTE));

     	alerta.setSegon(calendariAlerta.get(Calendar.SECOND));

     	// Message reads as the upper-case channel, the dialog title, then the broadcast time (not
     	// the trigger time) as dd/MM/yyyy HH:mm.
     	String strMissatge = strIDCanal.toUpperCase() + ". " + programarAlertaTitol.getText() + ": " + getShortTextDataEmissio(calendariEmissio);
     	
     	alerta.setMissatge(strMissatge);

     	// Saved alerts are one-off, not repeating.
     	alerta.setEsRepeteix(false);
     	
     	alerta.setNomPrograma(programarAlertaTitol.getText().toString());
     	
    	alerta.setNomCapitol(strAlertaCapitol);

    	alerta.setUrlImatgePrograma("");

        alerta.setProgramaID(strProgramaID);

    	alerta.setCanal(strIDCanal);

        alerta.setAnyEmissio(calendariEmissio.get(Calendar.YEAR));

        alerta.setMesEmissio(calendariEmissio.get(Calendar.MONTH)); // JANUARY = 0
     
     	alerta.setDiaEmissio(calendariEmissio.get(Calendar.DAY_OF_MONTH));
     	
     	alerta.setHoraEmissio(calendariEmissio.get(Calendar.HOUR_OF_DAY));
     
     	alerta.setMinutEmissio(calendariEmissio.get(Calendar.MINUTE));

     	alerta.setSegonEmissio(calendariEmissio.get(Calendar.SECOND));

     	alerta.setAntelacioHores(pickerHoraAlert.getCurrentHour());

     	alerta.setAntelacioMinuts(pickerHoraAlert.getCurrentMinute());

     	alerta.setIsEmpty(false);
     	
		return alerta;
	}
	

}
