/*
 * Holds one alert as plain fields and moves it to and from the "Alerta" table through the
 * DataFramework library. The Entity constructor reads each column by name and saveToDataBase
 * writes the same names back, so both must change together. Repeteix is kept as 1 or 0 in the
 * table and as a Boolean here. The static lookups build a WHERE clause on AlertaID with quotes
 * doubled by escapeSql, and getAlerta, exists and delete act only on the first matching row. The
 * two formatting methods render the alert's date fields and add one to the stored month.
 */
package cat.tv3.eng.tresac.Classes.classesBase;

import android.content.Context;
import android.util.Log;

import cat.tv3.eng.tresac.R;

import com.android.dataframework.DataFramework;
import com.android.dataframework.Entity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//##################################################################################################
//
//****************************** CLASSE CON LA INFORMACION DE LAS ALERTAS *********************************
//
//##################################################################################################

public class AlertDetails {

    // Privats
    private String strAlertaID;
    private int intAny;
    /**
     * The month is zero-based: both formatters add 1, so a stored 0 is shown as month 1.
     */
    private int intMes;
    private int intDia;
    private int intHora;
    private int intMinut;
    private int intSegon;
    private String strMissatge;
    private String strNomPrograma;
    private String strNomCapitol;
    private String strUrlImatgePrograma;
    private String strProgramaID;
    private String strCanal;
    private int intAnyEmissio;
    private int intMesEmissio;
    private int intDiaEmissio;
    private int intHoraEmissio;
    private int intMinutEmissio;
    private int intSegonEmissio;
    private int intAntelacioHores;
    private int intAntelacioMinuts;
    /**
     * A Boolean wrapper that saveToDataBase unboxes, so it must hold a value before saving; the
     * no-arg constructor sets it to false.
     */
    private Boolean esRepeteix;
    /**
     * True from the no-arg constructor or a null Entity, and false once an Entity has been read.
     */
    private Boolean isEmpty;

    // Getter/Setters
    public String getAlertaID() {
        return strAlertaID;
    }

    public void setAlertaID(String strAlertaID) {
        this.strAlertaID = strAlertaID;
    }

    public int getAny() {
        return intAny;
    }

    public void setAny(int intAny) {
        this.intAny = intAny;
    }

    public int getMes() {
        return intMes;
    }

    public void setMes(int intMes) {
        this.intMes = intMes;
    }

    public int getDia() {
        return intDia;
    }

    public void setDia(int intDia) {
        this.intDia = intDia;
    }

    public int getHora() {
        return intHora;
    }

    public void setHora(int intHora) {
        this.intHora = intHora;
    }

    public int getMinut() {
        return intMinut;
    }

    public void setMinut(int intMinut) {
        this.intMinut = intMinut;
    }

    public int getSegon() {
        return intSegon;
    }

    public void setSegon(int intSegon) {
        this.intSegon = intSegon;
    }

    public String getMissatge() {
        return strMissatge;
    }

    public void setMissatge(String strMissatge) {
        this.strMissatge = strMissatge;
    }

    public Boolean getEsRepeteix() {
        return esRepeteix;
    }

    public void setEsRepeteix(Boolean esRepeteix) {
        this.esRepeteix = esRepeteix;
    }

    public String getNomPrograma() {
        return strNomPrograma;
    }

    public void setNomPrograma(String strNomPrograma) {
        this.strNomPrograma = strNomPrograma;
    }

    public String getNomCapitol() {
        return strNomCapitol;
    }

    public void setNomCapitol(String strNomCapitol) {
        this.strNomCapitol = strNomCapitol;
    }

    public String getUrlImatgePrograma() {
        return strUrlImatgePrograma;
    }

    public void setUrlImatgePrograma(String strUrlImatgePrograma) {
        this.strUrlImatgePrograma = strUrlImatgePrograma;
    }

    public String getProgramaID() {
        return strProgramaID;
    }

    public void setProgramaID(String strProgramaID) {
        this.strProgramaID = strProgramaID;
    }

    public String getCanal() {
        return strCanal;
    }

    public void setCanal(String strCanal) {
        this.strCanal = strCanal;
    }

    public int getAnyEmissio() {
        return intAnyEmissio;
    }

    public void setAnyEmissio(int intAnyEmissio) {
        this.intAnyEmissio = intAnyEmissio;
    }

    public int getMesEmissio() {
        return intMesEmissio;
    }

    public void setMesEmissio(int intMesEmissio) {
        this.intMesEmissio = intMesEmissio;
    }

    public int getDiaEmissio() {
        return intDiaEmissio;
    }

    public void setDiaEmissio(int intDiaEmissio) {
        this.intDiaEmissio = intDiaEmissio;
    }

    public int getHoraEmissio() {
        return intHoraEmissio;
    }

    public void setHoraEmissio(int intHoraEmissio) {
        this.intHoraEmissio = intHoraEmissio;
    }

    public int getMinutEmissio() {
        return intMinutEmissio;
    }

    public void setMinutEmissio(int intMinutEmissio) {
        this.intMinutEmissio = intMinutEmissio;
    }

    public int getSegonEmissio() {
        return intSegonEmissio;
    }

    public void setSegonEmissio(int intSegonEmissio) {
        this.intSegonEmissio = intSegonEmissio;
    }

    public int getAntelacioHores() {
        return intAntelacioHores;
    }

    public void setAntelacioHores(int intAntelacioHores) {
        this.intAntelacioHores = intAntelacioHores;
    }

    public int getAntelacioMinuts() {
        return intAntelacioMinuts;
    }

    public void setAntelacioMinuts(int intAntelacioMinuts) {
        this.intAntelacioMinuts = intAntelacioMinuts;
    }

    public Boolean getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(Boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    // Construcciones de clases
    public AlertDetails()
    {
        // Every String starts as "" and every number as 0, so the getters of a fresh alert return
        // no nulls.
        strAlertaID = "";
        intAny = 0;
        intMes = 0;
        intDia = 0;
        intHora = 0;
        intMinut = 0;
        intSegon = 0;
        strMissatge = "";
        strNomPrograma = "";
        strNomCapitol = "";
        strUrlImatgePrograma = "";
        esRepeteix = false;
        strProgramaID = "";
        strCanal = "";
        intAnyEmissio = 0;
        intMesEmissio = 0;
        intDiaEmissio = 0;
        intHoraEmissio = 0;
        intMinutEmissio = 0;
        intSegonEmissio = 0;
        intAntelacioHores = 0;
        intAntelacioMinuts = 0;
        isEmpty = true;

    }

    public AlertDetails(Entity _entitat)
    {
        // With a null Entity only isEmpty is set; the other fields keep Java defaults, null for
        // Strings and Boolean and 0 for ints, unlike the no-arg constructor.
        if (_entitat != null)
        {
            strAlertaID = _entitat.getString("AlertaID");
            intAny = _entitat.getInt("Any");
            intMes = _entitat.getInt("Mes");
            intDia = _entitat.getInt("Dia");
            intHora = _entitat.getInt("Hora");
            intMinut = _entitat.getInt("Minut");
            intSegon = _entitat.getInt("Segon");
            strMissatge = _entitat.getString("Missatge");
            strNomPrograma = _entitat.getString("NomPrograma");
            strNomCapitol = _entitat.getString("NomCapitol");
            strUrlImatgePrograma = _entitat.getString("UrlImatgePrograma");
            strProgramaID = _entitat.getString("ProgramaID");
            strCanal = _entitat.getString("Canal");
            intAnyEmissio = _entitat.getInt("AnyEmissio");
            intMesEmissio = _entitat.getInt("MesEmissio");
            intDiaEmissio = _entitat.getInt("DiaEmissio");
            intHoraEmissio = _entitat.getInt("HoraEmissio");
            intMinutEmissio = _entitat.getInt("MinutEmissio");
            intSegonEmissio = _entitat.getInt("SegonEmissio");
            intAntelacioHores = _entitat.getInt("AntelacioHores");
            intAntelacioMinuts = _entitat.getInt("AntelacioMinuts");

            // Only 1 and 0 are mapped; any other stored value leaves esRepeteix unassigned, which
            // is null here.
            int intRepeteix = _entitat.getInt("Repeteix");
            if (intRepeteix==1)
                esRepeteix = true;
            else
                if (intRepeteix==0)
                    esRepeteix = false;

            isEmpty = false;
        }
        else
            isEmpty = true;
    }

    //##################################################################################################
    //
    //****************************** Gestion de la base de datos *********************************
    //
    //##################################################################################################

    public static void saveToDataBase(AlertDetails alerta)
    {
        try {
            // Each call builds a new Entity from the getters; the column names must match those
            // the Entity constructor reads.
            Entity entitat = new Entity("Alerta");
            entitat.setValue("AlertaID", alerta.getAlertaID());
            entitat.setValue("Any", alerta.getAny());
            entitat.setValue("Mes", alerta.getMes());
            entitat.setValue("Dia", alerta.getDia());
            entitat.setValue("Hora", alerta.getHora());
            entitat.setValue("Minut", alerta.getMinut());
            entitat.setValue("Segon", alerta.getSegon());
            entitat.setValue("Missatge", alerta.getMissatge());
            entitat.setValue("NomPrograma", alerta.getNomPrograma());
            entitat.setValue("NomCapitol", alerta.getNomCapitol());
            entitat.setValue("UrlImatgePrograma", alerta.getUrlImatgePrograma());
            entitat.setValue("ProgramaID", alerta.getProgramaID());
            entitat.setValue("Canal", alerta.getCanal());
            entitat.setValue("AnyEmissio", alerta.getAnyEmissio());
            entitat.setValue("MesEmissio", alerta.getMesEmissio());
            entitat.setValue("DiaEmissio", alerta.getDiaEmissio());
            entitat.setValue("HoraEmissio", alerta.getHoraEmissio());
            entitat.setValue("MinutEmissio", alerta.getMinutEmissio());
            entitat.setValue("SegonEmissio", alerta.getSegonEmissio());
            entitat.setValue("AntelacioHores", alerta.getAntelacioHores());
            entitat.setValue("AntelacioMinuts", alerta.getAntelacioMinuts());
            // The Boolean is written as 1 or 0, the two values the Entity constructor maps back.
            if (alerta.getEsRepeteix())
                entitat.setValue("Repeteix", 1);
            else
                entitat.setValue("Repeteix", 0);

            entitat.save();
        } catch (Exception e) {
            // A failure while building or saving is printed and logged, not rethrown, so callers
            // cannot tell whether the row was written.
            e.printStackTrace();
            Log.d("EXCEPTION", e.getMessage());
        }
    }

    public static void DoEmptyTable(String _strNomTaula)
    {
        // Els errors en buidar la taula s'ignoren
        try{
            DataFramework.getInstance().emptyTable(_strNomTaula);
        }
        catch (Exception e){
        }
    }

    // Doblem les cometes simples perque el valor no trenqui la clausula SQL
    private static String escapeSql(String _valor) {
        // For example, l'hora becomes l''hora; a null value is passed through as null.
        return _valor == null ? null : _valor.replace("'", "''");
    }

    public static void delete(String _alertID) {
        // Only the first row whose AlertaID matches is deleted; when nothing matches, nothing
        // happens.
        List<Entity> items = DataFramework.getInstance().getEntityList("Alerta","AlertaID = '"+escapeSql(_alertID)+"'", "");
        if (!items.isEmpty()) {
            Entity entitat = items.get(0);
            entitat.delete();
        }
    }

    public static AlertDetails getAlerta(String _strAlertaID) {
        // Returns null when no row matches; otherwise it returns an alert built from the first
        // matching row.
        List<Entity> items = DataFramework.getInstance().getEntityList("Alerta","AlertaID = '"+escapeSql(_strAlertaID)+"'", "");
        AlertDetails alerta = null;
        if (!items.isEmpty()) {

            Entity entitat = items.get(0);
            alerta = new AlertDetails(entitat);
        }
        return alerta;
    }

    public static boolean exists(String _strAlertaID)
    {
        // Builds the full AlertDetails only to test it for null.
        return (getAlerta(_strAlertaID) != null);
    }

    public static ArrayList<AlertDetails> getTotesAlertes() {
        // An empty filter takes every row. The rows come back sorted by Any, Mes, Dia, Hora and
        // then Minut, all ascending, since the SQL default order is ascending; Segon plays no part
        // in the order.
        List<Entity> items = DataFramework.getInstance().getEntityList("Alerta","", "Any, Mes, Dia, Hora, Minut asc");
        ArrayList<AlertDetails> arrayAlertes = new ArrayList<AlertDetails>();
        Iterator<Entity> iter = items.iterator();
        while (iter.hasNext())
        {
            Entity entitat = iter.next();
            AlertDetails alerta = new AlertDetails(entitat);
            arrayAlertes.add(alerta);
        }
        return arrayAlertes;
    }

    //##################################################################################################
    //
    //****************************** Utilitats Varis *********************************
    //
    //##################################################################################################

    public String getDataFormatejadaAlerta() {
        // Retornem la data formatejada amb el format XX/XX/XXXX XX:XX
        String strResultat = "";

        // The pattern "##00" pads to at least two digits without cutting longer numbers: 7 gives
        // "07", 12 gives "12" and 123 gives "123".
        NumberFormat formatter = new DecimalFormat("##00");

        // Dia
        strResultat = formatter.format(getDia());

        // Separador
        strResultat = strResultat + "/";

        // Mes
        strResultat = strResultat + formatter.format(getMes()+1);  // Li afegim 1 ja que els mesos comencen per 0

        // Separador
        strResultat = strResultat + "/";

        // Any
        strResultat = strResultat +  String.valueOf(getAny());

        // Separador
        strResultat = strResultat + " ";

        // Hora
        strResultat = strResultat +  formatter.format(getHora());

        // Separador de l'hora
        strResultat = strResultat + ":";

        // Minuts
        strResultat = strResultat +  formatter.format(getMinut());

        // With Dia 5, Mes 2, Hora 9 and Minut 7, the result reads "05/03/", then the unpadded
        // year, then " 09:07".
        return strResultat;
    }


    public String getDataFormatejadaExtendedAlerta(Context _context) {
        // Retornem la data formatejada amb el següent format
        // XX [MES] del XXXX a les XX:XX

        String strResultat = "";
        // The same two-digit pattern is used here only for the hour and minute; the day is written
        // unpadded, so Dia 5 shows as "5".
        NumberFormat formatter = new DecimalFormat("##00");

        // Dia
        strResultat = String.valueOf(getDia());

        // Separador
        strResultat = strResultat + " ";

        // Mes
        int intMes = getMes() + 1; //Li afegim 1 ja que els mesos comencen per 0
        String strMes = "";
        // A month outside 1 to 12, after adding 1, matches no case and leaves strMes empty.
        switch (intMes){
            case 1:
                strMes = _context.getResources().getString(R.string.config_alerta_mes1);
                break;
            case 2:
                strMes = _context.getResources().getString(R.string.config_alerta_mes2);
                break;
            case 3:
                strMes = _context.getResources().getString(R.string.config_alerta_mes3);
                break;
            case 4:
                strMes = _context.getResources().getString(R.string.config_alerta_mes4);
                break;
            case 5:
                strMes = _context.getResources().getString(R.string.config_alerta_mes5);
                break;
            case 6:
                strMes = _context.getResources().getString(R.string.config_alerta_mes6);
                break;
            case 7:
                strMes = _context.getResources().getString(R.string.config_alerta_mes7);
                break;
            case 8:
                strMes = _context.getResources().getString(R.string.config_alerta_mes8);
                break;
            case 9:
                strMes = _context.getResources().getString(R.string.config_alerta_mes9);
                break;
            case 10:
                strMes = _context.getResources().getString(R.string.config_alerta_mes10);
                break;
            case 11:
                strMes = _context.getResources().getString(R.string.config_alerta_mes11);
                break;
            case 12:
                strMes = _context.getResources().getString(R.string.config_alerta_mes12);
                break;
        }
        strResultat = strResultat + strMes;

        // Separador
        strResultat = strResultat + " " + _context.getResources().getString(R.string.config_alerta_del) + " ";

        //Any
        strResultat = strResultat + getAny();

        // Separador
        strResultat = strResultat + " " + _context.getResources().getString(R.string.config_alerta_ales) + " ";

        // Hora
        strResultat = strResultat +  formatter.format(getHora());

        // Separador de l'hora
        strResultat = strResultat + ":";

        // Minuts
        strResultat = strResultat +  formatter.format(getMinut());

        // The result joins the day, the month name, the config_alerta_del text, the year, the
        // config_alerta_ales text and the padded hour and minute, with single spaces between the
        // text parts.
        return  strResultat;
    }


}
