package cat.tv3.eng.tresac.Classes.classesBase;

/**
 *
 *  Classe que emmagatzema el id, nom, logo i url d'un portal mobil
 *
 */
public class PortalMobil {

    /* ATRIBUTS:
    * _________________________________________________________________________________________________________
    */

    // String que conté l'id del portal
    private String strID;
    public String getID() { return strID; }
    public void setID(String strID) { this.strID = strID; }

    // String que conté el nom del portal
    private String strNom;
    public String getNom() { return strNom; }
    public void setNom(String strNom) { this.strNom = strNom; }

    // String que conté la url del logo del portal
    private String strLogo;
    public String getLogo() { return strLogo; }
    public void setLogo(String strLogo) { this.strLogo = strLogo; }

    // String que conté la url del portal
    private String strUrl;
    public String getUrl() { return strUrl; }
    public void setUrl(String strUrl) { this.strUrl = strUrl; }

    // Boolean que indica si l'objecte està buit
    private Boolean isEmpty;
    /**
     * Boxed Boolean: a null passed to setIsEmpty comes back as null and throws
     * NullPointerException if unboxed.
     */
    public Boolean getIsEmpty() { return isEmpty; }
    public void setIsEmpty(Boolean isEmpty) { this.isEmpty = isEmpty; }
    // _________________________________________________________________________________________________________



    // CONSTRUCTOR
    public PortalMobil()
    {
        // Every field gets a non-null default. isEmpty stays true until a caller sets it to false
        // after filling the fields.
        strID     = "";
        strNom    = "";
        strLogo   = "";
        strUrl    = "";
        isEmpty   = true;
    }
}
