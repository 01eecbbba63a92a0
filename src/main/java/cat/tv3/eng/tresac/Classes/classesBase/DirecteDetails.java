/*
 * Carries four URL strings and a skip flag for one live entry; the values are only stored and
 * returned, with no parsing or checking.
 */
package cat.tv3.eng.tresac.Classes.classesBase;

public class DirecteDetails
{
    private String strDirecteURL;
    private String strPubliInfoURL;
    private String strAdPubliUrl;
    private String strAdPubliClick;
    private boolean canSkipPubli;

    public String getStrDirecteURL()
    {
        return strDirecteURL;
    }

    public void setStrDirecteURL(String strDirecteURL)
    {
        this.strDirecteURL = strDirecteURL;
    }

    public String getStrPubliInfoURL()
    {
        return strPubliInfoURL;
    }

    public void setStrPubliInfoURL(String strPubliInfoURL)
    {
        this.strPubliInfoURL = strPubliInfoURL;
    }

    public String getStrAdPubliUrl()
    {
        return strAdPubliUrl;
    }

    public void setStrAdPubliUrl(String strAdPubliUrl)
    {
        this.strAdPubliUrl = strAdPubliUrl;
    }

    public String getStrAdPubliClick()
    {
        return strAdPubliClick;
    }

    public void setStrAdPubliClick(String strAdPubliClick)
    {
        this.strAdPubliClick = strAdPubliClick;
    }

    public void setCanSkipPubli(boolean canSkipPubli)
    {
        this.canSkipPubli = canSkipPubli;
    }

    /**
     * Paired with setCanSkipPubli; it reads false until that setter is called with true.
     */
    public boolean canSkipPubli()
    {
        return canSkipPubli;
    }

    /**
     * All four URLs start as "" and the flag as false, so getters return non-null strings until a
     * setter stores null.
     */
    public DirecteDetails()
    {
        strDirecteURL   = "";
        strPubliInfoURL = "";
        strAdPubliUrl   = "";
        strAdPubliClick = "";
        canSkipPubli    = false;
    }
}
