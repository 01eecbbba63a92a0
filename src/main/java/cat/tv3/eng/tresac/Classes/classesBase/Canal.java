/*
 * Plain holder for one channel's identifiers, name, logo variants and live addresses; its
 * constructor sets every String to "" and isEmpty to true.
 */
package cat.tv3.eng.tresac.Classes.classesBase;

public class Canal
{
    // Privats
    private String strItemID;
    private String strNom;
    private String strCanalID;
    private String strUrlLogo;
    private String strUrlLogoB;
    private String strUrlLogoM;
    private String strUrlLiveHTML;
    private String strUrlLiveMedia;
    /**
     * Starts as true and keeps that value until a caller passes false to setIsEmpty; nothing in
     * this class changes it.
     */
    private Boolean isEmpty;

    // Getter/Setters
    public String getItemID() {
        return strItemID;
    }

    public void setItemID(String strItemID) {
        this.strItemID = strItemID;
    }

    public String getNom() {
        return strNom;
    }

    public void setNom(String strNom) {
        this.strNom = strNom;
    }

    public String getUrlLogo() {
        return strUrlLogo;
    }

    public void setUrlLogo(String strUrlLogo) {
        this.strUrlLogo = strUrlLogo;
    }

    public String getUrlLogoB() {return strUrlLogoB; }

    public void setUrlLogoB(String strUrlLogoB) {this.strUrlLogoB = strUrlLogoB; }

    public void setCanalID(String strCanalID) {
        this.strCanalID = strCanalID;
    }

    public String getCanalID() {
        return strCanalID;
    }

    /**
     * Returns the boxed flag as stored, so it is null only if setIsEmpty(null) was called.
     */
    public Boolean isEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(Boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    // Construcciones de clases
    public Canal()
    {
        strItemID = "";
        strNom = "";
        strCanalID = "";
        strUrlLogo = "";
        strUrlLogoB = "";
        strUrlLogoM = "";
        strUrlLiveHTML = "";
        strUrlLiveMedia = "";
        isEmpty = true;
    }

    /**
     * These two accessors keep the Str prefix of their fields, unlike the other accessors in the
     * class.
     */
    public String getStrUrlLiveHTML() {
        return strUrlLiveHTML;
    }

    public void setStrUrlLiveHTML(String strUrlLiveHTML) {
        this.strUrlLiveHTML = strUrlLiveHTML;
    }

    public String getStrUrlLiveMedia() {
        return strUrlLiveMedia;
    }

    public void setStrUrlLiveMedia(String strUrlLiveMedia) {
        this.strUrlLiveMedia = strUrlLiveMedia;
    }
}
