package cat.tv3.eng.tresac.Classes.classesBase;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.android.dataframework.DataFramework;
import com.android.dataframework.Entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *
 *  Classe que emmagatzema els diferents elements de les dades de cada preferit
 *
 */

public class PreferitDetails implements Parcelable {


    /* ATRIBUTS:
    * _________________________________________________________________________________________________________
    */

    // String que conté la id del preferit
    private String strPreferitID;
    public String getPreferitID() { return strPreferitID; }
    public void setPreferitID(String strPreferitID) { this.strPreferitID = strPreferitID; }


    // String que conté el títol del preferit
    private String strTitol;
    public String getTitol() { return strTitol; }
    public void setTitol(String strTitol) { this.strTitol = strTitol; }


    // String que conté el títol del programa al que pertany el preferit
    private String strPrograma;
    public String getPrograma() { return strPrograma; }
    public void setPrograma(String strPrograma) { this.strPrograma = strPrograma; }


    // String que conté la descripció del preferit
    private String strDescripcio;
    public String getDescripcio() { return strDescripcio; }
    public void setDescripcio(String strDescripcio) { this.strDescripcio = strDescripcio; }


    // String que conté la durada del preferit
    private String strDurada;
    public String getDurada() { return strDurada; }
    public void setDurada(String strDurada) { this.strDurada = strDurada; }


    // String que conté la url de la imatge
    private String strUrlImatge;
    public String getUrlImatge() { return strUrlImatge; }
    public void setUrlImatge(String strUrlImatge) { this.strUrlImatge = strUrlImatge; }


    // Boolean que indica si l'objecte està buit
    private Boolean isEmpty;
    public Boolean getIsEmpty() { return isEmpty; }
    public void setIsEmpty(Boolean isEmpty) { this.isEmpty = isEmpty; }
    // _________________________________________________________________________________________________________


    /* CONSTRUCTORS */
    public PreferitDetails()
    {
        // Same state as the null-entity branch of the entity constructor: all text empty and
        // isEmpty true.
        strPreferitID   = "";
        strTitol 		= "";
        strPrograma     = "";
        strDescripcio   = "";
        strDurada   	= "";
        strUrlImatge 	= "";
        isEmpty = true;
    }

    // CONSTRUCTOR PER ENTITAT:
    public PreferitDetails(Entity _entitat)
    {
        // A null entity gives an empty object marked isEmpty true. A found row fills every column
        // and marks it false.
        if (_entitat != null) {
            strPreferitID = _entitat.getString("PreferitID");
            strTitol = _entitat.getString("Titol");
            strPrograma = _entitat.getString("Programa");
            strDescripcio = _entitat.getString("Descripcio");
            strDurada = _entitat.getString("Durada");
            strUrlImatge = _entitat.getString("UrlImatge");
            isEmpty = false;

        } else {
            strPreferitID   = "";
            strTitol 		= "";
            strPrograma     = "";
            strDescripcio   = "";
            strDurada   	= "";
            strUrlImatge 	= "";
            isEmpty = true;
        }
    }








    // ----------------------------------------------------------------------------
    // Funció que emmagatzema el preferit a la base de dades:
    public static void saveToDataBase(PreferitDetails _preferit) {

        try
        {
            // Builds a new Preferit row on every call. isEmpty is not a column and is not stored.
            Entity en = new Entity("Preferit");

            en.setValue("PreferitID", _preferit.getPreferitID());
            en.setValue("Titol", _preferit.getTitol());
            en.setValue("Programa", _preferit.getPrograma());
            en.setValue("Descripcio", _preferit.getDescripcio());
            en.setValue("Durada", _preferit.getDurada());
            en.setValue("UrlImatge", _preferit.getUrlImatge());

            en.save();

        }
        catch(Exception e)
        {
            // Any failure, including a null _preferit, is caught here and only logged, so the
            // caller cannot tell whether the row was saved.
            e.printStackTrace();
            Log.d("EXCEPTION", e.getMessage());
        }
    }




    // ----------------------------------------------------------------------------
    public static void DoEmptyTable(String _strNomTaula)
    {
        try
        {
            // Exceptions are ignored, so callers get no sign that the table was not emptied.
            DataFramework.getInstance().emptyTable(_strNomTaula);
        }
        catch(Exception e) {}
    }




    // ----------------------------------------------------------------------------
    // Esborra el preferit emmagatzemat a la base de dades amb aquest _preferitID:
    public static void delete(String _preferitID)
    {
        // Escapa les cometes simples per no trencar la consulta SQL
        String strPreferitID = String.valueOf(_preferitID).replace("'", "''");

        DataFramework df = DataFramework.getInstance();
        // Same escaping as getPreferit: O'Neil is sent as O''Neil, and a null id is looked up as
        // the text "null".
        List<Entity> items = df.getEntityList("Preferit", "PreferitID = '" + strPreferitID + "'", "");

        // Only the first matching row is deleted; with no match nothing happens and no error is
        // raised.
        if (!items.isEmpty())
        {
            Entity entitat = items.get(0);
            entitat.delete();
        }
    }




    // ----------------------------------------------------------------------------
    // Retorna l'objecte PreferitDetails a partir de l'_preferitID donat per paràmetre:
    public static PreferitDetails getPreferit(String _preferitID)
    {
        // Stays null when no row matches, rather than becoming an empty object; isPreferit relies
        // on that.
        PreferitDetails preferit = null;

        // Escapa les cometes simples per no trencar la consulta SQL
        String strPreferitID = String.valueOf(_preferitID).replace("'", "''");

        DataFramework df = DataFramework.getInstance();
        List<Entity> items = df.getEntityList("Preferit", "PreferitID = '" + strPreferitID + "'", "");

        if (!items.isEmpty())
        {
            Entity entitat = items.get(0);
            preferit = new PreferitDetails(entitat);
        }

        return preferit;
    }




    // ----------------------------------------------------------------------------
    // Retorna un array amb tots els preferits emmagatzemats a la base de dades:
    public static ArrayList<PreferitDetails> getTotsPreferits()
    {
        DataFramework df = DataFramework.getInstance();
        // Rows are sorted by the Titol column, ascending. The returned list is empty, not null,
        // when there are no rows.
        List<Entity> items = df.getEntityList("Preferit", "", "Titol asc");

        ArrayList<PreferitDetails> arrayPreferits = new ArrayList<>();
        Iterator<Entity> iter = items.iterator();

        while (iter.hasNext()) {
            Entity entitat = iter.next();
            PreferitDetails preferit = new PreferitDetails(entitat);
            arrayPreferits.add(preferit);
        }

        return arrayPreferits;
    }




    // ----------------------------------------------------------------------------
    // Retorna true si l'_preferitID donat està emmagatzemat a la llista de preferits:
    public static boolean isPreferit(String _preferitID)
    {
        // True exactly when getPreferit finds a row. Each call runs a database query.
        PreferitDetails detalls = getPreferit(_preferitID);

        if (detalls != null) return true;

        else return false;
    }




    //region **** APARCELABLE ****


    // CONSTRUCTOR PER PARCEL:
    public PreferitDetails(Parcel parcel) {

        // Reads in the same order writeToParcel writes: six strings, then one byte. Any new field
        // must be added at the same position on both sides.
        this.strPreferitID     = parcel.readString();
        this.strTitol          = parcel.readString();
        this.strPrograma       = parcel.readString();
        this.strDescripcio  	= parcel.readString();
        this.strDurada  	    = parcel.readString();
        this.strUrlImatge  		= parcel.readString();
        // The flag travels as a single byte: 1 means true, and any other value reads as false.
        this.isEmpty    = parcel.readByte() == 1;
    }



    // Creador de PreferitDetails a través d'un Parcel:
    public static final Parcelable.Creator<PreferitDetails> CREATOR = new Parcelable.Creator<PreferitDetails>()
    {
        @Override
        public PreferitDetails createFromParcel(Parcel in) {
            return new PreferitDetails(in);
        }

        @Override
        public PreferitDetails[] newArray(int size) {
            return new PreferitDetails[size];
        }
    };


    // ----------------------------------------------------------------------------
    // Sempre retorna 0:
    @Override
    public int describeContents()
    {
        return 0;
    }



    // ----------------------------------------------------------------------------
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(strPreferitID);
        dest.writeString(strTitol);
        dest.writeString(strPrograma);
        dest.writeString(strDescripcio);
        dest.writeString(strDurada);
        dest.writeString(strUrlImatge);
        // isEmpty is unboxed here, so it must not be null or writing the parcel throws
        // NullPointerException.
        dest.writeByte((byte) (isEmpty      ? 1 : 0));
    }


    //endregion

}
