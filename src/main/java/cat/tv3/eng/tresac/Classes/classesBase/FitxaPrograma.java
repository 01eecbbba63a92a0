/*
 * Holds a program's details: title, URL, description, four social link strings, and a list of
 * images that can be replaced whole or grown one at a time. The constructor creates the list, so
 * addImatge works on a new instance without any setup.
 */
package cat.tv3.eng.tresac.Classes.classesBase;

import java.util.ArrayList;

public class FitxaPrograma
{
    private String strProgramaID;
    private String strTitol;
    private String strUrl;
    private String strDescripcio;
    private String strUrlFacebook;
    private String strUrlTwitter;
    private String strUrlYoutube;
    private String strUrlSpotify;
    private ArrayList<ImatgeVideo> arrayImatges;
    private Boolean isEmpty;

    public String getStrProgramaID()
    {
        return strProgramaID;
    }

    public void setStrProgramaID(String strProgramaID)
    {
        this.strProgramaID = strProgramaID;
    }

    public String getStrTitol()
    {
        return strTitol;
    }

    public void setStrTitol(String strTitol)
    {
        this.strTitol = strTitol;
    }

    public String getStrUrl()
    {
        return strUrl;
    }

    public void setStrUrl(String strUrl)
    {
        this.strUrl = strUrl;
    }

    public String getStrDescripcio()
    {
        return strDescripcio;
    }

    public void setStrDescripcio(String strDescripcio)
    {
        this.strDescripcio = strDescripcio;
    }

    public String getStrUrlFacebook()
    {
        return strUrlFacebook;
    }

    public void setStrUrlFacebook(String strUrlFacebook)
    {
        this.strUrlFacebook = strUrlFacebook;
    }

    public String getStrUrlTwitter()
    {
        return strUrlTwitter;
    }

    public void setStrUrlTwitter(String strUrlTwitter)
    {
        this.strUrlTwitter = strUrlTwitter;
    }

    public String getStrUrlYoutube()
    {
        return strUrlYoutube;
    }

    public void setStrUrlYoutube(String strUrlYoutube)
    {
        this.strUrlYoutube = strUrlYoutube;
    }

    public String getStrUrlSpotify()
    {
        return strUrlSpotify;
    }

    public void setStrUrlSpotify(String strUrlSpotify)
    {
        this.strUrlSpotify = strUrlSpotify;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the returned list also changes this
     * object's images.
     */
    public ArrayList<ImatgeVideo> getArrayImatges()
    {
        return arrayImatges;
    }

    /**
     * Replaces the list reference; after passing null, a later addImatge throws a
     * NullPointerException.
     */
    public void setArrayImatges(ArrayList<ImatgeVideo> arrayImatges)
    {
        this.arrayImatges = arrayImatges;
    }

    /**
     * Boxed Boolean named like a predicate; it starts true and only setIsEmpty changes it, so
     * filling fields or adding images leaves it true.
     */
    public Boolean isEmpty()
    {
        return isEmpty;
    }

    public void setIsEmpty(Boolean isEmpty)
    {
        this.isEmpty = isEmpty;
    }

    public FitxaPrograma()
    {
        strProgramaID   = "";
        strTitol        = "";
        strUrl          = "";
        strDescripcio   = "";
        strUrlFacebook  = "";
        strUrlTwitter   = "";
        strUrlYoutube   = "";
        strUrlSpotify   = "";
        arrayImatges = new ArrayList<ImatgeVideo>();
        isEmpty         = true;
    }

    /**
     * Appends without checks, so null or duplicate images are kept, in the order they were added.
     */
    public void addImatge(ImatgeVideo _imatge)
    {
        arrayImatges.add(_imatge);
    }
}
