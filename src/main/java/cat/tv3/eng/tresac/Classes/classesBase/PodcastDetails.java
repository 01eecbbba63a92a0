package cat.tv3.eng.tresac.Classes.classesBase;

/**
 *
 *  Classe que emmagatzema les dades relacionades amb el Podcast d'un programa
 *
 */

public class PodcastDetails {

    /* ATRIBUTS:
     * _________________________________________________________________________________________________________
     */

    // String que conté l'id del Podcast
    private String strItemID;
    public String getItemID() { return strItemID; }
    public void setItemID(String strItemID) { this.strItemID = strItemID; }


    // String que conté el títol del programa associat al Podcast
    private String strTitol;
    public String getTitol() { return strTitol; }
    public void setTitol(String strTitol) { this.strTitol = strTitol; }


    // String que conté la url del subscriure del Podcast
    private String strSubscriureURL;
    public String getSubscriureURL() { return strSubscriureURL; }
    public void setSubscriureURL(String strSubscriureURL) { this.strSubscriureURL = strSubscriureURL; }


    // String que conté la url del Itunes del Podcast
    private String strItunesURL;
    public String getItunesURL() { return strItunesURL; }
    public void setItunesURL(String strItunesURL) { this.strItunesURL = strItunesURL; }


    // Boolean que indica si és un subPodcast
    private Boolean isSubPodcast;
    /**
     * Boxed Boolean: if setIsSubPodcast was given null, this returns null and unboxing it in a
     * condition throws NullPointerException.
     */
    public Boolean isSubPodcast() { return isSubPodcast; }
    public void setIsSubPodcast(Boolean isSubPodcast) { this.isSubPodcast = isSubPodcast; }


    // Boolean que indica si l'objecte està buit
    private Boolean isEmpty;
    /**
     * Same boxed-Boolean rule as isSubPodcast: a null set here comes back as null.
     */
    public Boolean isEmpty() { return isEmpty; }
    public void setIsEmpty(Boolean isEmpty) { this.isEmpty = isEmpty; }
    // _________________________________________________________________________________________________________

    /* --------------------------------------------------------------------------------------------- */
    public PodcastDetails()
    {
        // Every text field starts empty, not null, so callers can read them without null checks.
        strItemID				= "";
        strTitol 		 		= "";
        strSubscriureURL 		= "";
        strItunesURL 	 		= "";
        isSubPodcast 	 		= false;
        // The object starts marked empty, and only setIsEmpty changes that, so whoever fills the
        // fields must also set it to false.
        isEmpty  		 		= true;
    }


}
