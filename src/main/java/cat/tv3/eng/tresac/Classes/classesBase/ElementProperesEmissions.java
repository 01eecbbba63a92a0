/*
 * Holds the data of one upcoming broadcast as plain mutable fields: text values as strings and
 * yes/no properties as booleans. Nothing here parses, validates or derives values, so date, hour
 * and chapter number stay as the caller's strings and their format is decided elsewhere.
 */
package cat.tv3.eng.tresac.Classes.classesBase;

public class ElementProperesEmissions
{
    private String strItemID;
    private String strLink;
    /**
     * The yes/no properties use primitive boolean and default to false, so an unset property reads
     * as false and cannot be told apart from an explicit false.
     */
    private boolean isSubtitulat;
    private boolean isDual;
    private String strCodiEtic;
    private String strUrl;
    private boolean isAnalogic;
    private String strAudiodesc;
    private boolean permisEmissio;
    private boolean isReemissio;
    private String strCadena;
    private String strDiaSetmana;
    private String strData30;
    /**
     * strData and strData30 are separate fields with no link in this class; setting one never
     * updates the other.
     */
    private String strData;
    private String strHora;
    private String strCapitol;
    /**
     * Kept as a string, so no numeric check or range applies; the default is "".
     */
    private String strNumCapitol;
    private String strNomPrograma;
    private String strSinopsis;
    /**
     * Only this flag is a boxed Boolean; setIsEmpty(null) makes getIsEmpty return null, and a
     * caller that unboxes it would throw a NullPointerException.
     */
    private Boolean isEmpty;

    public String getStrItemID()
    {
        return strItemID;
    }

    public void setStrItemID(String strItemID)
    {
        this.strItemID = strItemID;
    }

    public String getStrLink()
    {
        return strLink;
    }

    public void setStrLink(String strLink)
    {
        this.strLink = strLink;
    }

    /**
     * The boolean getters use the is... form and their setters drop that prefix, e.g.
     * setSubtitulat pairs with isSubtitulat; isPermisEmissio and setPermisEmissio keep the field
     * name unchanged.
     */
    public boolean isSubtitulat()
    {
        return isSubtitulat;
    }

    public void setSubtitulat(boolean isSubtitulat)
    {
        this.isSubtitulat = isSubtitulat;
    }

    public boolean isDual()
    {
        return isDual;
    }

    public void setDual(boolean isDual)
    {
        this.isDual = isDual;
    }

    public String getStrCodiEtic()
    {
        return strCodiEtic;
    }

    public void setStrCodiEtic(String strCodiEtic)
    {
        this.strCodiEtic = strCodiEtic;
    }

    public String getStrUrl()
    {
        return strUrl;
    }

    public void setStrUrl(String strUrl)
    {
        this.strUrl = strUrl;
    }

    public boolean isAnalogic()
    {
        return isAnalogic;
    }

    public void setAnalogic(boolean isAnalogic)
    {
        this.isAnalogic = isAnalogic;
    }

    public String getStrAudiodesc()
    {
        return strAudiodesc;
    }

    public void setStrAudiodesc(String strAudiodesc)
    {
        this.strAudiodesc = strAudiodesc;
    }

    public boolean isPermisEmissio()
    {
        return permisEmissio;
    }

    public void setPermisEmissio(boolean permisEmissio)
    {
        this.permisEmissio = permisEmissio;
    }

    public boolean isReemissio()
    {
        return isReemissio;
    }

    public void setReemissio(boolean isReemissio)
    {
        this.isReemissio = isReemissio;
    }

    public String getStrCadena()
    {
        return strCadena;
    }

    public void setStrCadena(String strCadena)
    {
        this.strCadena = strCadena;
    }

    public String getStrDiaSetmana()
    {
        return strDiaSetmana;
    }

    public void setStrDiaSetmana(String strDiaSetmana)
    {
        this.strDiaSetmana = strDiaSetmana;
    }

    public String getStrData30()
    {
        return strData30;
    }

    public void setStrData30(String strData30)
    {
        this.strData30 = strData30;
    }

    public String getStrData()
    {
        return strData;
    }

    public void setStrData(String strData)
    {
        this.strData = strData;
    }

    public String getStrHora()
    {
        return strHora;
    }

    public void setStrHora(String strHora)
    {
        this.strHora = strHora;
    }

    public String getStrCapitol()
    {
        return strCapitol;
    }

    public void setStrCapitol(String strCapitol)
    {
        this.strCapitol = strCapitol;
    }

    public String getStrNumCapitol()
    {
        return strNumCapitol;
    }

    public void setStrNumCapitol(String strNumCapitol)
    {
        this.strNumCapitol = strNumCapitol;
    }

    public String getStrNomPrograma()
    {
        return strNomPrograma;
    }

    public void setStrNomPrograma(String strNomPrograma)
    {
        this.strNomPrograma = strNomPrograma;
    }

    public String getStrSinopsis()
    {
        return strSinopsis;
    }

    public void setStrSinopsis(String strSinopsis)
    {
        this.strSinopsis = strSinopsis;
    }

    public Boolean getIsEmpty()
    {
        return isEmpty;
    }

    public void setIsEmpty(Boolean isEmpty)
    {
        this.isEmpty = isEmpty;
    }

    /**
     * Every string starts as "" and every boolean as false, with isEmpty true, so a new instance
     * counts as empty until a caller fills it and sets isEmpty to false; no other setter changes
     * isEmpty.
     */
    public ElementProperesEmissions()
    {
        strItemID    = "";
        strLink      = "";
        isSubtitulat = false;
        isDual       = false;
        strCodiEtic  = "";
        strUrl       = "";
        isAnalogic   = false;
        strAudiodesc = "";
        permisEmissio = false;
        isReemissio   = false;
        strCadena     = "";
        strDiaSetmana = "";
        strData30     = "";
        strData       = "";
        strHora       = "";
        strCapitol    = "";
        strNumCapitol = "";
        strNomPrograma = "";
        strSinopsis    = "";
        isEmpty       = true;
    }
}
