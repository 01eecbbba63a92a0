/*
 * Holds the search text and paging counters for a video listing as plain mutable state; nothing
 * here computes or cross-checks the values, so callers must keep them consistent themselves.
 */
package cat.tv3.eng.tresac.Classes.classesBase;

public class DadesConfigLlistatVideos
{
    private String strTextCerca;
    private int intTotalItems;
    private int intTotalPagines;
    private int intElementsPagina;
    private int intMaxPagines;
    /**
     * Starts at 0 from the constructor; whether pages count from 0 or 1 is set by whoever stores
     * the value, not by this class.
     */
    private int intCurrentPage;

    public String getTextCerca()
    {
        return strTextCerca;
    }

    public void setTextCerca(String strTextCerca)
    {
        this.strTextCerca = strTextCerca;
    }

    public int getTotalItems()
    {
        return intTotalItems;
    }

    public void setTotalItems(int intTotalItems)
    {
        this.intTotalItems = intTotalItems;
    }

    public int getTotalPagines()
    {
        return intTotalPagines;
    }

    public void setTotalPagines(int intTotalPagines)
    {
        this.intTotalPagines = intTotalPagines;
    }

    public int getElementsPagina()
    {
        return intElementsPagina;
    }

    public void setElementsPagina(int intElementsPagina)
    {
        this.intElementsPagina = intElementsPagina;
    }

    public int getMaxPagines()
    {
        return intMaxPagines;
    }

    public void setMaxPagines(int intMaxPagines)
    {
        this.intMaxPagines = intMaxPagines;
    }

    public int getCurrentPage()
    {
        return intCurrentPage;
    }

    public void setCurrentPage(int intCurrentPage)
    {
        this.intCurrentPage = intCurrentPage;
    }

    /**
     * Every counter starts at 0 and the search text at "", so getters never return null on a new
     * instance; e.g. 45 items at 10 per page gives 5 total pages only if a caller stores that
     * result.
     */
    public DadesConfigLlistatVideos()
    {
        strTextCerca      = "";
        intTotalItems     = 0;
        intTotalPagines   = 0;
        intElementsPagina = 0;
        intMaxPagines     = 0;
        intCurrentPage    = 0;
    }
}
