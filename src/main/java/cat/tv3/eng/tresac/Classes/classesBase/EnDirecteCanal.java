/*
 * Holds one live channel's identifiers, name, URL and three logo strings, plus an optional
 * Drawable for a logo image; the values are only stored and returned.
 */
package cat.tv3.eng.tresac.Classes.classesBase;

import android.graphics.drawable.Drawable;

public class EnDirecteCanal
{
    private String strID;
    private String strCanalID;
    private String strNom;
    private String strLogo;
    private String strLogoB;
    private String strLogoM;
    private String strUrl;
    private Boolean isEmpty;
    /**
     * Unlike the strings, this starts as null, so callers must check it before drawing; the class
     * never loads it from the logo strings itself.
     */
    private Drawable drawableLogo;

    public String getID()
    {
        return strID;
    }

    public void setID(String strID)
    {
        this.strID = strID;
    }

    public String getCanalID()
    {
        return strCanalID;
    }

    public void setCanalID(String strCanalID)
    {
        this.strCanalID = strCanalID;
    }

    public String getNom()
    {
        return strNom;
    }

    public void setNom(String strNom)
    {
        this.strNom = strNom;
    }

    public String getLogo()
    {
        return strLogo;
    }

    public void setLogo(String strLogo)
    {
        this.strLogo = strLogo;
    }

    public String getLogoB()
    {
        return strLogoB;
    }

    public void setLogoB(String strLogoB)
    {
        this.strLogoB = strLogoB;
    }

    public String getLogoM()
    {
        return strLogoM;
    }

    public void setLogoM(String strLogoM)
    {
        this.strLogoM = strLogoM;
    }

    public String getUrl()
    {
        return strUrl;
    }

    public void setUrl(String strUrl)
    {
        this.strUrl = strUrl;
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
     * Returns the stored Drawable object itself, so it is shared with whoever set it.
     */
    public Drawable getDrawableLogo()
    {
        return drawableLogo;
    }

    public void setDrawableLogo(Drawable drawableLogo)
    {
        this.drawableLogo = drawableLogo;
    }

    /**
     * Strings start as "" and isEmpty as true, so an instance reads as empty until a caller sets
     * it to false; no other setter changes that flag.
     */
    public EnDirecteCanal()
    {
        strID    = "";
        strCanalID       = "";
        strNom         = "";
        strLogo = "";
        strLogoB     = "";
        strLogoM       = "";
        strUrl  = "";
        drawableLogo = null;
        isEmpty       = true;
    }
}
