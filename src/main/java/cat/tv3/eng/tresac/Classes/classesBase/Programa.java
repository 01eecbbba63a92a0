package cat.tv3.eng.tresac.Classes.classesBase;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *
 *  Classe on s'emmagatzemen les dades associades a un programa mitjançant un id
 *
 */
public class Programa implements Serializable {

    /* ATRIBUTS:
     * _________________________________________________________________________________________________________
     */
    // String que conté l'id del programa
    private String strProgramaID;
    public String getProgramaID() { return strProgramaID; }
    public void setProgramaID(String strProgramaID) { this.strProgramaID = strProgramaID; }


    // String que conté el títol del programa
    private String strTitol;
    public String getTitol() { return strTitol; }
    public void setTitol(String strTitol) { this.strTitol = strTitol; }


    // String que conté el capitol del programa
    private String strCapitol;
    public String getCapitol() { return strCapitol; }
    public void setCapitol(String strCapitol) { this.strCapitol = strCapitol; }


    // String que conté la descripció del programa
    private String strDescripcio;
    public String getDescripcio() { return strDescripcio; }
    public void setDescripcio(String strDescripcio) { this.strDescripcio = strDescripcio; }


    // String que conté la hora d'emissió del programa
    private String strHora;
    public String getHora() { return strHora; }
    public void setHora(String strHora) { this.strHora = strHora; }


    // String que conté el codi ètic del programa
    private String strCodiEticID;
    public String getCodiEticID() { return strCodiEticID; }
    public void setCodiEticID(String strCodiEticID) { this.strCodiEticID = strCodiEticID; }


    // String que conté el tipus de programa
    private String strTipusPrograma;
    public String getTipusPrograma() { return strTipusPrograma; }
    public void setTipusPrograma(String strTipusPrograma) { this.strTipusPrograma = strTipusPrograma; }


    //ArrayList amb els blocs del programa
    private ArrayList<Programa> arrayBlocs;
    /**
     * Returns the list itself, not a copy, so changes made by the caller change this programme.
     */
    public ArrayList<Programa> getBlocs() { return arrayBlocs; }
    public void setBlocs(ArrayList<Programa> arrayBlocs) { this.arrayBlocs = arrayBlocs; }


    // Boolean que indica si l'objecte està buit
    private Boolean isEmpty;
    /**
     * Boxed Boolean: a null passed to setIsEmpty comes back as null and throws if unboxed.
     */
    public Boolean isEmpty() { return isEmpty; }
    public void setIsEmpty(Boolean isEmpty) { this.isEmpty = isEmpty; }
    // _________________________________________________________________________________________________________



    //CONSTRUCTOR
    public Programa()
    {
        // Text fields start empty, not null, and the object is marked empty until a caller sets
        // otherwise.
        strProgramaID     	= "";
        strTitol          	= "";
        strCapitol   		= "";
        strDescripcio		= "";
        strHora				= "";
        strCodiEticID		= "";
        strTipusPrograma    = "";
        // Blocks are themselves Programa objects, so a programme holds its blocks with the same
        // fields. The list starts empty so addBloc works on a fresh object.
        arrayBlocs          = new ArrayList<Programa>();
        isEmpty           	= true;
    }



    //Funció que afegeix un objecte de tipus programa a la llista arrayBlocs
    public void addBloc(Programa _programa)
    {
        // Appends in call order with no duplicate check. Throws NullPointerException if setBlocs
        // was given null.
        arrayBlocs.add(_programa);
    }

}
