package cat.tv3.eng.tresac.Classes.classesBase;

import java.util.ArrayList;

/**
 *
 *  Classe que guarda les dades de cada vídeo
 *
 */
public class VideoDetails {

    /* ATRIBUTS:
     * _________________________________________________________________________________________________________
     */

    private String strPubliRTMP_Prefix;
    public String getPubliRTMP_Prefix() { return strPubliRTMP_Prefix; }
    public void setPubliRTMP_Prefix(String strPubliRTMP_Prefix) { this.strPubliRTMP_Prefix = strPubliRTMP_Prefix; }

    private String strPubliHTTP_Prefix;
    public String getPubliHTTP_Prefix() { return strPubliHTTP_Prefix; }
    public void setPubliHTTP_Prefix(String strPubliHTTP_Prefix) { this.strPubliHTTP_Prefix = strPubliHTTP_Prefix; }


    // String que conté l'id del video
    private String strItemID;
    public String getItemID() { return strItemID; }
    public void setItemID(String strItemID) { this.strItemID = strItemID; }


    // String que conté l'id dels videos relacionats
    private String strRelacionatsID;
    public String getRelatcionatsID() { return strRelacionatsID; }
    public void setRelacionatsID(String strRelacionatsID) { this.strRelacionatsID = strRelacionatsID; }


    // String que conté el títol del video
    private String strTitol;
    public String getTitol() { return strTitol; }
    public void setTitol(String strTitol) { this.strTitol = strTitol; }


    // String que conté la promo del video
    private String strPromo;
    public String getPromo() { return strPromo; }
    public void setPromo(String strPromo) { this.strPromo = strPromo; }


    // String que conté el nom del codi etic del video
    private String strCodiEticName;
    public String getCodiEticName() { return strCodiEticName; }
    public void setCodiEticName(String strCodiEticName) { this.strCodiEticName = strCodiEticName; }


    //ArrayList amb els objectes de les imatges que estan relacionades amb el vídeo
    private ArrayList<ImatgeVideo> arrayDadesImatges;
    /**
     * Returns the list itself, not a copy, so images added through it belong to this video.
     */
    public ArrayList<ImatgeVideo> getDadesImatges() { return this.arrayDadesImatges; }
    public void setDadesImatges(ArrayList<ImatgeVideo> arrayDadesImatges) { this.arrayDadesImatges = arrayDadesImatges; }


    // String que conté la durada del video
    private String strDurada;
    public String getDurada() { return strDurada; }
    public void setDurada(String strDurada) { this.strDurada = strDurada; }


    // String que conté la descripció del video
    private String strDescripcio;
    public String getDescripcio() { return strDescripcio; }
    public void setDescripcio(String strDescripcio) { this.strDescripcio = strDescripcio; }


    // String que conté la data del video
    private String strData;
    public String getData() { return strData; }
    public void setData(String strData) { this.strData = strData; }


    // String que conté la url del video
    private String strVideoURL;
    public String getVideoURL() { return strVideoURL; }
    public void setVideoURL(String strVideoURL) { this.strVideoURL = strVideoURL; }


    // String que conté el tipus de publicitat del vídeo
    private String strPubliType;
    public String getPubliType() { return strPubliType; }
    public void setPubliType(String strPubliType) { this.strPubliType = strPubliType; }


    // Boolean que indica si es pot saltar o no la publicitat del vídeo
    private boolean canSkipPubli;
    /**
     * Primitive boolean, so it is never null and starts false.
     */
    public boolean canSkipPubli() { return canSkipPubli; }
    public void setCanSkipPubli(boolean canSkipPubli) { this.canSkipPubli = canSkipPubli; }


    // String que conté el proveidor de la publicitat del vídeo
    private String strPubliProvider;
    public String getPubliProvider() { return strPubliProvider; }
    public void setPubliProvider(String strPubliProvider) { this.strPubliProvider = strPubliProvider; }


    // String que conté la url de la publicitat
    private String strPubliURL;
    public String getPubliURL() { return strPubliURL; }
    public void setPubliURL(String strPubliURL) { this.strPubliURL = strPubliURL; }


    // String que conté la url del podcast
    private String strPodcastURL;
    public String getPodcastURL() { return strPodcastURL; }
    public void setPodcastURL(String strPodcastURL) { this.strPodcastURL = strPodcastURL; }


    // String que conté la url del share del vídeo
    private String strShareURL;
    public String getShareURL() { return strShareURL; }
    public void setShareURL(String strShareURL) { this.strShareURL = strShareURL; }


    // Boolean que indica si l'objecte està buit
    private Boolean isEmpty;
    /**
     * Boxed Boolean: a null passed to setIsEmpty comes back as null and throws
     * NullPointerException if unboxed.
     */
    public Boolean isEmpty() { return isEmpty; }
    public void setIsEmpty(Boolean isEmpty) { this.isEmpty = isEmpty; }
    // _________________________________________________________________________________________________________



    //CONSTRUCTOR
    public VideoDetails()
    {
        // Each text field set below starts as an empty string, so the matching getters return
        // non-null text on a new object.
        strItemID				= "";
        strRelacionatsID   		= "";
        strTitol          		= "";
        strPromo   				= "";
        strCodiEticName         = "";
        // The image list starts empty, not null, so callers can iterate or add to it until
        // setDadesImatges replaces it.
        arrayDadesImatges      	= new ArrayList<ImatgeVideo>();
        strDurada     			= "";
        strDescripcio	  		= "";
        strData					= "";
        strVideoURL				= "";
        strPubliType			= "";
        // The ad cannot be skipped unless a caller sets this to true.
        canSkipPubli			= false;
        strPubliProvider		= "";
        strPubliURL				= "";
        strPodcastURL			= "";
        strShareURL				= "";
        // The object is marked empty until a caller sets otherwise after filling it.
        isEmpty           		= true;
    }
}
