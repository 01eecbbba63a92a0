package cat.tv3.eng.tresac.Classes.classesBase;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 *
 *  Classe que emmagatzema la programació d'un dia en concret
 *
 */
public class Programacio implements Parcelable {


    /* ATRIBUTS:
     * _________________________________________________________________________________________________________
     */

    //String que conté el text corresponent al dia de la programació
    private String strDiaText;
    public String getDiaText() { return strDiaText; }
    public void setDiaText(String strDiaText) { this.strDiaText = strDiaText; }


    //String que conté la data corresponent a la programació
    private String strData;
    public String getData() { return strData; }
    public void setData(String strData) { this.strData = strData; }


    //ArrayList amb els diferents programes del dia
    private ArrayList<Programa> arrayProgrames;
    /**
     * Returns the list itself, not a copy, so edits made by the caller change this day's schedule.
     */
    public ArrayList<Programa> getProgrames() { return this.arrayProgrames; }
    public void setProgrames(ArrayList<Programa> arrayProgrames) { this.arrayProgrames = arrayProgrames; }


    // Boolean que indica si l'objecte està buit
    private Boolean isEmpty;
    public Boolean isEmpty() { return isEmpty; }
    public void setIsEmpty(Boolean isEmpty) { this.isEmpty = isEmpty; }
    // _________________________________________________________________________________________________________


    /* CONSTRUCTOR:*/
    public Programacio()
    {
        strDiaText    	  = "";
        strData		      = "";
        // The programme list starts empty, not null, so it can be filled right after construction.
        arrayProgrames    = new ArrayList<Programa>();
        isEmpty           = true;
    }


    //region **** APARCELABLE ****


    // CONSTRUCTOR PER PARCEL:
    public Programacio(Parcel parcel) {

        // Read in the same order writeToParcel writes them: day text, date, programmes, empty flag.
        this.strDiaText    =  parcel.readString();
        this.strData       =  parcel.readString();
        this.arrayProgrames = (ArrayList<Programa>) parcel.readSerializable();
        this.isEmpty       =  (Boolean) parcel.readValue(null);
    }



    // Creador de Programacio a través d'un Parcel:
    public static final Parcelable.Creator<Programacio> CREATOR = new Parcelable.Creator<Programacio>()
    {
        @Override
        public Programacio createFromParcel(Parcel in) {
            return new Programacio(in);
        }

        @Override
        public Programacio[] newArray(int size) {
            return new Programacio[size];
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
        // Order must match the Parcel constructor; swapping these lines swaps the day text and the
        // date on the other side.
        dest.writeString(strDiaText);
        dest.writeString(strData);
        dest.writeSerializable(arrayProgrames);
        dest.writeValue(isEmpty);
    }
    //endregion
}
