package cat.tv3.eng.tresac.Classes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import cat.tv3.eng.tresac.Classes.classesBase.AlertDetails;
import cat.tv3.eng.tresac.Classes.classesBase.Programa;
import cat.tv3.eng.tresac.R;

import java.io.File;
import java.util.Calendar;

public class AlertaProgramacioTabletClass implements View.OnClickListener {

    private Activity activity;

    // Controladors que s'actualitzen quan es crea o es borra una alerta desde el dialeg
    private BlocsListItemAdapter blocsListItemAdapter;
    private EmissionsListItemAdapter emissionsListItemAdapter;
    private ImageButton btnAlerta;



    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.prog_alerta_confirmar:

                Calendar calActual = Calendar.getInstance();

                // An alert time that has already passed shows an error and leaves the dialog open
                // so the lead time can be changed.
                if (calendariAlerta.before(calActual)){

                    showAlertDialog(activity.getResources().getString(R.string.prog_alerta_error_title),
                            activity.getResources().getString(R.string.prog_alerta_error_text),
                            activity.getResources().getString(R.string.prog_alerta_error_button)
                    );

                } else {

                    // The parent is refreshed with "add" and the dialog closed only when
                    // guardarAlerta succeeds and the dialog exists.
                    boolean alertaGuardada = guardarAlerta();

                    if (alertaGuardada && programarAlertaDialog != null){
                        actualitzemControladorPare("add");
                        programarAlertaDialog.dismiss();
                    }

                }



                break;

            case R.id.prog_alerta_cancelar:

                String strTag = (String) v.getTag();

                // Tag is never null here because showProgramarAlertaDialog always sets it, to
                // "nova" or to the alert ID.
                if (!strTag.equals("nova")){
                    eliminarAlerta(strTag);
                    actualitzemControladorPare("delete");
                }

                if (programarAlertaDialog != null) {
                    programarAlertaDialog.dismiss();
                }


                break;
        }
    }

    /**
     * Aquest metode actualitza la vista que ha cridat la creacio de l'alerta despres de crearla o borrarla
     *
     * @param _strTipusUpdate
     */
    private void actualitzemControladorPare(String _strTipusUpdate){

        // El controlador pare quan hem cridat des d'un BlocsListItemAdapter
        if (blocsListItemAdapter != null) {
            blocsListItemAdapter.datasetChanged();
        }

        // El controlador pare quan hem cridat des d'un EmissionsListItemAdapter
        if (emissionsListItemAdapter != null) {
            emissionsListItemAdapter.datasetChanged();
        }

        // El controlador pare quan hem cridat des d'un boto d'alerta
        if (btnAlerta != null) {

            if (_strTipusUpdate.equals("delete")) {
                btnAlerta.setBackgroundDrawable(activity.getResources().getDrawable(
                        R.drawable.bg_button_graella_sinopsis_tablet_selector));
            }

            else if (_strTipusUpdate.equals("add")) {
                btnAlerta.setBackgroundDrawable(activity.getResources().getDrawable(
                        R.drawable.bg_button_graella_tablet_selected));
            }
        }
    }

    /**
     * Four constructors differ only in which parent is refreshed after add or delete; the other
     * two are left null.
     */
    public AlertaProgramacioTabletClass(Programa _programa, Activity _activity, String _strIDCanal, String _strDataProgramacio){

        activity = _activity;
        programa = _programa;
        strIDCanal = _strIDCanal;
        strDataProgramacio = _strDataProgramacio;

        blocsListItemAdapter = null;
        emissionsListItemAdapter = null;
        btnAlerta = null;
    }

    public AlertaProgramacioTabletClass(Programa _programa, Activity _activity, String _strIDCanal, String _strDataProgramacio,
                                        BlocsListItemAdapter _blocsListItemAdapter){

        activity = _activity;
        programa = _programa;
        strIDCanal = _strIDCanal;
        strDataProgramacio = _strDataProgramacio;

        blocsListItemAdapter = _blocsListItemAdapter;
        emissionsListItemAdapter = null;
        btnAlerta = null;
    }

    public AlertaProgramacioTabletClass(Programa _programa, Activity _activity, String _strIDCanal, String _strDataProgramacio,
                                        EmissionsListItemAdapter _emissionsListItemAdapter){

        activity = _activity;
        programa = _programa;
        strIDCanal = _strIDCanal;
        strDataProgramacio = _strDataProgramacio;

        emissionsListItemAdapter = _emissionsListItemAdapter;
        blocsListItemAdapter = null;
        btnAlerta = null;
    }

    public AlertaProgramacioTabletClass(Programa _programa, Activity _activity, String _strIDCanal, String _strDataProgramacio,
                                        ImageButton _btnAlerta){

        activity = _activity;
        programa = _programa;
        strIDCanal = _strIDCanal;
        strDataProgramacio = _strDataProgramacio;

        blocsListItemAdapter = null;
        emissionsListItemAdapter = null;
        btnAlerta = _btnAlerta;
    }

    /**
     * A null programa shows no dialog.
     */
    public void mostrarProgramacioAlerta(){

        if (programa != null){

            showProgramarAlertaDialog(
                    programa.getTitol(),
                    programa.getHora(),
                    programa.getCapitol(),
                    programa.getProgramaID()
            );
        }
    }

    ////////////
    // DIALOG //
    ////////////

    private Dialog programarAlertaDialog;
    private TextView programarAlertaTitol;
    private TextView alertaHoraProgramada;
    private TimePicker pickerHoraAlert;
    private Programa programa;
    public String strIDCanal;
    private String strAlertaCapitol;

    private Calendar calendariEmissio;
    private Calendar calendariAlerta;
    private String strDataProgramacio;
    private String strProgramaID;
    private String strProgramaHora;


    private void showProgramarAlertaDialog(String _titol, String _hora, String _capitol, String _programaID) {

        programarAlertaDialog = new Dialog(activity);

        // Desactivem el titol del dialog i el seu background
        programarAlertaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        programarAlertaDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.R.color.transparent));

        // Carreguem la vista del dialog
        programarAlertaDialog.setContentView(R.layout.custom_dialog_prog_alerta_tablet);

        // Permetem que es pugui cancel·lar el dialog
        programarAlertaDialog.setCancelable(true);

        // Assignem els elements de la vista
        programarAlertaTitol = (TextView) programarAlertaDialog.findViewById(R.id.prog_alerta_title);
        TextView programaSubtitle = (TextView) programarAlertaDialog.findViewById(R.id.prog_alerta_subtitle);
        TextView programaEmissio = (TextView) programarAlertaDialog.findViewById(R.id.prog_alerta_hora_emissio);
        ImageView imatgeCanal = (ImageView) programarAlertaDialog.findViewById(R.id.prog_alerta_canal_icon);
        alertaHoraProgramada = (TextView) programarAlertaDialog.findViewById(R.id.prog_alerta_hora_programada);

        // Picker on especifem quant de temps abans volem rebre l'avis abans de la programacio
        pickerHoraAlert = (TimePicker) programarAlertaDialog.findViewById(R.id.prog_alerta_picker);

        // Boto de confirmar l'alerta
        Button btConfirmar = (Button) programarAlertaDialog.findViewById(R.id.prog_alerta_confirmar);
        btConfirmar.setOnClickListener(this);

        // Boto de cancelar l'operacio
        Button btCancelar = (Button) programarAlertaDialog.findViewById(R.id.prog_alerta_cancelar);
        btCancelar.setOnClickListener(this);

        // Aqui obtenim l'icone del canal segons el valor de strIDCanal
        Bitmap bitmap = getImatgeCanal(strIDCanal);

        if (bitmap != null) {
            imatgeCanal.setVisibility(View.VISIBLE);
            imatgeCanal.setImageBitmap(bitmap);
        } else {
            imatgeCanal.setVisibility(View.GONE);
        }

        // Configurem els TextViews i el picker

        programarAlertaTitol.setText(_titol);
        programaSubtitle.setVisibility(View.GONE);
        // 24-hour mode lets the hour field express lead times from 0 to 23 hours.
        pickerHoraAlert.setIs24HourView(true);

        // Obtenim l'identificador de l'alerta en el cas que ja existeixi

        String strHoraAlerta = getHoraFormatejada(_hora);
        // Same key that generarAlerta builds, "<canal>_<programaID>_<yyyyMMdd>_HHmm" with the hour
        // stripped of ':' (e.g. "21:30" becomes "2130"); if the two formats differ, an existing
        // alert is never found and editing creates a second one.
        String alertaID = strIDCanal + "_" + _programaID + "_" + strDataProgramacio + "_" + strHoraAlerta;

        AlertDetails _alertaExistent = AlertDetails.getAlerta(alertaID);

        // No existeix alerta
        if (_alertaExistent == null){

            // Per defecte especifiquem que volem un avis 5 minuts abans de la programacio
            pickerHoraAlert.setCurrentHour(0);
            pickerHoraAlert.setCurrentMinute(5);

            btConfirmar.setText(activity.getResources().getString(R.string.config_alerta_confirmar));
            btCancelar.setText(activity.getResources().getString(R.string.config_alerta_cancelar));
            // The cancel button's tag carries the mode: "nova" means no stored alert, so cancel
            // only closes the dialog; otherwise the tag is the alert ID that onClick deletes.
            btCancelar.setTag("nova");
        }

        // Hem trobat una alerta amb aquest ID

        else {

            //recuperar la hora i minut d'alerta
            pickerHoraAlert.setCurrentHour(_alertaExistent.getAntelacioHores());
            pickerHoraAlert.setCurrentMinute(_alertaExistent.getAntelacioMinuts());

            //canviar el text del boto
            btConfirmar.setText(activity.getResources().getString(R.string.config_alerta_modificar));
            btCancelar.setText(activity.getResources().getString(R.string.config_alerta_eliminar));
            btCancelar.setTag(alertaID);
        }

        strAlertaCapitol = _capitol;

        // Si es produeix algun canvi en el picker activem l'escultor per canviar les dades mostrades
        // quan es modifiqui l'alerta

        pickerHoraAlert.setOnTimeChangedListener(mPickerListener);

        // Obtenim el calendari des de la programacio
        try{

            // calendariEmissio has to be assigned before the getHoraAlerta call below, because
            // that call clones it.
            calendariEmissio = getCalendarPrograma(_hora);

            strProgramaID = _programaID;
            strProgramaHora = _hora;

            // Mostrem les dades actuals de l'avis
            alertaHoraProgramada.setText(getHoraAlerta(pickerHoraAlert.getCurrentHour() * -1, pickerHoraAlert.getCurrentMinute() * -1));
            programaEmissio.setText(getTextDataEmissio(calendariEmissio));
        }
        catch (Exception ex){
        }

        // Especifiquem el tipus de font per els elements del dialog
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
     * Removes every ':' from the hour, e.g. "21:30" becomes "2130"; a null argument would throw on
     * replace.
     */
    private String getHoraFormatejada(String strHora){

        String strResultat = "";

        if (strHora != ""){
            strResultat = strHora.replace(":", "");
        }

        return strResultat;
    }


    /**
     *
     * Aquest metode carrega la imatge del canal al Bitmap
     *
     * @param _strIDCanal
     * @return
     */
    private Bitmap getImatgeCanal(String _strIDCanal) {

        File cacheDir;

        if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            File sdDir = android.os.Environment.getExternalStorageDirectory();
            cacheDir = new File(sdDir, "TV3/thumbs_canals");
        } else
            cacheDir = activity.getCacheDir();

        if (cacheDir.exists()) {

            File f = new File(cacheDir, _strIDCanal);

            Bitmap bitmap = BitmapFactory.decodeFile(f.getPath());

            if (bitmap != null) {

                return bitmap;

            }
        }

        return null;
    }



    // OnHourChangeListener

    /**
     * Event de modificacio dde la hora d'avis seleccionada usuari.
     */
    private TimePicker.OnTimeChangedListener mPickerListener = new TimePicker.OnTimeChangedListener() {

        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {

            alertaHoraProgramada.setText( getHoraAlerta( hourOfDay * -1, minute * -1) );
        }

    };


    /**
     *
     * Metode que obte un text amb la data i la hora de l'avis
     *
     * @param _hours
     * @param _minutes
     * @return
     */
    private String getHoraAlerta(Integer _hours, Integer _minutes){

        String strResultat = activity.getResources().getString(R.string.config_alerta_hora_programada) + " ";

        calendariAlerta = (Calendar) calendariEmissio.clone();
        calendariAlerta.add(Calendar.HOUR_OF_DAY, _hours);
        calendariAlerta.add(Calendar.MINUTE, _minutes);

        if (calendariAlerta != null) {

            // Obtinc la informacio temporal de calendariAlerta
            strResultat += String.valueOf(calendariAlerta.get(Calendar.DAY_OF_MONTH));

            int intMes = calendariAlerta.get(Calendar.MONTH) + 1;
            String strMes = "";

            switch (intMes) {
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

            strResultat += " " + strMes + " "
                    + activity.getResources().getString(R.string.config_alerta_del)
                    + " " + String.valueOf(calendariAlerta.get(Calendar.YEAR));
        }

        String strHora = String.valueOf(calendariAlerta.get(Calendar.HOUR_OF_DAY));
        if (strHora.length() < 2){
            strHora = "0" + strHora;
        }

        String strMinut = String.valueOf(calendariAlerta.get(Calendar.MINUTE));
        if (strMinut.length() < 2){
            strMinut = "0" + strMinut;
        }

        strResultat +=  " " +  activity.getResources().getString(R.string.config_alerta_ales) + " " + strHora + ":" + strMinut;

        return strResultat;
    }

    /**
     * Long form "<day> <month name> <del> <year> <ales> HH:mm"; hour and minute are zero-padded,
     * e.g. 9:05 becomes "09:05", while the day is not.
     */
    private String getTextDataEmissio(Calendar _calDataEmissio){

        String strResultat;

        strResultat = String.valueOf(_calDataEmissio.get(Calendar.DAY_OF_MONTH));

        // Calendar.MONTH is 0-based, so +1 picks the 1..12 string resources.
        int intMes = _calDataEmissio.get(Calendar.MONTH) + 1;
        String strMes = "";

        switch (intMes){
            case 1: strMes = activity.getResources().getString(R.string.config_alerta_mes1);
                break;
            case 2:strMes = activity.getResources().getString(R.string.config_alerta_mes2);
                break;
            case 3: strMes = activity.getResources().getString(R.string.config_alerta_mes3);
                break;
            case 4: strMes = activity.getResources().getString(R.string.config_alerta_mes4);
                break;
            case 5: strMes = activity.getResources().getString(R.string.config_alerta_mes5);
                break;
            case 6: strMes = activity.getResources().getString(R.string.config_alerta_mes6);
                break;
            case 7: strMes = activity.getResources().getString(R.string.config_alerta_mes7);
                break;
            case 8: strMes = activity.getResources().getString(R.string.config_alerta_mes8);
                break;
            case 9:strMes = activity.getResources().getString(R.string.config_alerta_mes9);
                break;
            case 10: strMes = activity.getResources().getString(R.string.config_alerta_mes10);
                break;
            case 11:strMes = activity.getResources().getString(R.string.config_alerta_mes11);
                break;
            case 12: strMes = activity.getResources().getString(R.string.config_alerta_mes12);
                break;
        }

        strResultat += " " + strMes + " " + activity.getResources().getString(R.string.config_alerta_del)
                + " " + _calDataEmissio.get(Calendar.YEAR);

        strResultat += " " + activity.getResources().getString(R.string.config_alerta_ales) + " ";
        if(String.valueOf(_calDataEmissio.get(Calendar.HOUR_OF_DAY)).length() > 1){
            strResultat += String.valueOf(_calDataEmissio.get(Calendar.HOUR_OF_DAY));
        }
        else{
            strResultat += "0" + String.valueOf(_calDataEmissio.get(Calendar.HOUR_OF_DAY));
        }

        strResultat += ":";
        if(String.valueOf(_calDataEmissio.get(Calendar.MINUTE)).length() > 1){
            strResultat += String.valueOf(_calDataEmissio.get(Calendar.MINUTE));
        }
        else{
            strResultat += "0" + String.valueOf(_calDataEmissio.get(Calendar.MINUTE));
        }

        return strResultat;

    }

    /**
     * Short form "dd/MM/yyyy HH:mm", e.g. day 5, month 3, 9:05 gives "05/03/<year> 09:05"; a null
     * calendar gives an empty string.
     */
    private String getShortTextDataEmissio(Calendar _calendar) {

        String strResultat = "";

        if (_calendar != null) {

            String strDia = String.valueOf(_calendar.get(Calendar.DAY_OF_MONTH));

            if (strDia.length() < 2){
                strDia = "0" + strDia;
            }

            String strMes = String.valueOf(_calendar.get(Calendar.MONTH) + 1);
            if (strMes.length() < 2){
                strMes = "0" + strMes;
            }

            String strAny = String.valueOf(_calendar.get(Calendar.YEAR));

            String strHora = String.valueOf(_calendar.get(Calendar.HOUR_OF_DAY));
            if (strHora.length() < 2){
                strHora = "0" + strHora;
            }

            String strMinut = String.valueOf(_calendar.get(Calendar.MINUTE));
            if (strMinut.length() < 2){
                strMinut = "0" + strMinut;
            }

            strResultat = strDia + "/" + strMes + "/" + strAny + " " + strHora + ":" + strMinut;
        }

        return strResultat;
    }

    /**
     * Metode que proporciona un objecte Calendar amb la data i hora del programa seleccionat
     *
     * @param _hora
     * @return
     */
    private Calendar getCalendarPrograma(String _hora){

        Calendar calResultat = Calendar.getInstance();

        try{

            if ((strDataProgramacio.length() >= 8) && (_hora.length() >= 5)){

                calResultat.set(Calendar.MONTH, Integer.parseInt(strDataProgramacio.substring(4, 6)) - 1);
                calResultat.set(Calendar.YEAR, Integer.parseInt(strDataProgramacio.substring(0, 4)));
                calResultat.set(Calendar.DAY_OF_MONTH, Integer.parseInt(strDataProgramacio.substring(6, 8)));
                calResultat.set(Calendar.HOUR_OF_DAY, Integer.parseInt(_hora.substring(0, 2)));
                calResultat.set(Calendar.MINUTE, Integer.parseInt(_hora.substring(3, 5)));
                calResultat.set(Calendar.SECOND, 0);
            }

            // Si l'hora es entre les 00:00 i les 06:00 correspon al dia seguent
            if (calResultat.get(Calendar.HOUR_OF_DAY) < 6 ){
                calResultat.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        catch (Exception ex){
        }

        return calResultat;
    }

    /**
     * Treu del titol les cometes, els espais, els punts i les comes
     *
     * @param _strTitol
     * @return
     */
    private String getTitolProgAlertFormat(String _strTitol) {

        String strResultat = _strTitol;

        // Borrem les cometes simples

        strResultat = strResultat.replace("'", "");

        // Borrem els espais en blanc

        strResultat = strResultat.replace(" ", "");

        // Borrem els punts i les comes

        strResultat = strResultat.replace(",", "");
        strResultat = strResultat.replace(".", "");

        // Borrem altres caracters

        strResultat = strResultat.replace("\"", "");

        return strResultat;

    }


    /**
     * The positive button has an empty handler; pressing it only closes the dialog.
     */
    private void showAlertDialog(String strAlertTitle, String strAlertText, String strAlertButtonText) {

        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();

        alertDialog.setTitle(strAlertTitle);
        alertDialog.setMessage(strAlertText);

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, strAlertButtonText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        alertDialog.show();

    }

    /**
     * Metode que proporciona un booleà confirmant si l'alerta s'ha creat correctament o no.
     *
     * @return
     */
    private boolean guardarAlerta(){

        boolean resultat;

        try{

            // Create the AlertManager to add the inner alarm manager
            AlertManager gestorAlertes = new AlertManager(activity);

            // Generate the AlertDetails from the dialog data
            AlertDetails alerta = generarAlerta();

            // Update or add an alert
            resultat = gestorAlertes.addAlertOrModify(alerta, calendariAlerta);

            if (resultat) {
                Toast.makeText(activity, R.string.alerta_ok, Toast.LENGTH_SHORT).show();
            }
        }
        catch(Exception e){

            resultat = false;
        }

        return resultat;
    }


    /**
     * Metode que proporciona un objecte de tipus AlertDetails per guardar en la memoria
     *
     * @return AlertDetails
     */
    private AlertDetails generarAlerta(){

        AlertDetails alerta = new AlertDetails();

        String strIDAlerta = strIDCanal + "_" + strProgramaID + "_" + strDataProgramacio + "_" + getHoraFormatejada(strProgramaHora);

        // Id de les alertes. Ha de ser unic es fa servir per diferenciar les alertes unes de les altres
        alerta.setAlertaID(strIDAlerta);

        // Informacio de la data i hora en que ha de saltar l'alerta
        alerta.setAny(calendariAlerta.get(Calendar.YEAR));
        alerta.setMes(calendariAlerta.get(Calendar.MONTH));
        alerta.setDia(calendariAlerta.get(Calendar.DAY_OF_MONTH));
        alerta.setHora(calendariAlerta.get(Calendar.HOUR_OF_DAY));
        alerta.setMinut(calendariAlerta.get(Calendar.MINUTE));
        alerta.setSegon(calendariAlerta.get(Calendar.SECOND));

        // Calcul del missatge que es llenca amb els titol del programa i la data
        String strMissatge = strIDCanal.toUpperCase() + ". " + programarAlertaTitol.getText() + ": "
                + getShortTextDataEmissio(calendariEmissio);

        // No es una alerta periodica
        alerta.setEsRepeteix(false);

        // Missatge i informacio del programa
        alerta.setMissatge(strMissatge);
        alerta.setNomPrograma(programarAlertaTitol.getText().toString());
        alerta.setNomCapitol(strAlertaCapitol);
        alerta.setUrlImatgePrograma("");

        // Altra informacio del programa
        alerta.setProgramaID(strProgramaID);
        alerta.setCanal(strIDCanal);

        // Informacio de la data d'emissio del programa
        alerta.setAnyEmissio(calendariEmissio.get(Calendar.YEAR));
        alerta.setMesEmissio(calendariEmissio.get(Calendar.MONTH));
        alerta.setDiaEmissio(calendariEmissio.get(Calendar.DAY_OF_MONTH));
        alerta.setHoraEmissio(calendariEmissio.get(Calendar.HOUR_OF_DAY));
        alerta.setMinutEmissio(calendariEmissio.get(Calendar.MINUTE));
        alerta.setSegonEmissio(calendariEmissio.get(Calendar.SECOND));

        // Informacio amb l'antelacio en hores i minuts que s'ha de mostrar l'avis abans de la programacio
        // Ho guardem tot el rato perque permet carregar les dades en el moment d'editar l'alerta
        alerta.setAntelacioHores(pickerHoraAlert.getCurrentHour());
        alerta.setAntelacioMinuts(pickerHoraAlert.getCurrentMinute());

        alerta.setIsEmpty(false);

        return alerta;
    }


    /**
     * The scheduled alarm is cancelled before the stored record is removed, since
     * deleteScheduledAlert takes the record loaded by ID. Any exception, including an ID with no
     * stored alert, is swallowed so the dialog still closes.
     */
    private void eliminarAlerta(String _strAlertaID){

        try{

            AlertDetails dadesAlerta;
            AlertManager gestor;

            dadesAlerta = AlertDetails.getAlerta(_strAlertaID);

            gestor = new AlertManager(activity);
            gestor.deleteScheduledAlert(dadesAlerta);

            AlertDetails.delete(dadesAlerta.getAlertaID());
        }
        catch(Exception e){

        }
    }

}
