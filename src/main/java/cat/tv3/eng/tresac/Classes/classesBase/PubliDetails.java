package cat.tv3.eng.tresac.Classes.classesBase;

/**
 *
 *  Classe que emmagatzema les dades de la publicitat d'un vídeo
 *
 */

public class PubliDetails {

    /* ATRIBUTS:
     * _________________________________________________________________________________________________________
     */

    // String que conté la url de la publicitat
    private String strVideoURL;
    public String getVideoURL() { return strVideoURL; }
    public void setVideoURL(String strVideoURL) { this.strVideoURL = strVideoURL; }


    // String que conté la url del click de la publicitat
    private String strVideoClickURL;
    public String getVideoClickURL() { return strVideoClickURL; }
    public void setVideoClickURL(String strVideoClickURL) { this.strVideoClickURL = strVideoClickURL; }


    // Boolean que indica si l'objecte està buit
    private Boolean isEmpty;
    /**
     * Boxed Boolean: a null passed to setIsEmpty comes back as null and throws
     * NullPointerException if unboxed.
     */
    public Boolean isEmpty() { return isEmpty; }
    public void setIsEmpty(Boolean isEmpty) { this.isEmpty = isEmpty; }
    // _________________________________________________________________________________________________________


    /* CONSTRUCTOR: */
    public PubliDetails()
    {
        // Both urls start empty, not null. isEmpty stays true until a caller sets it to false
        // after filling them.
        strVideoURL      = "";
        strVideoClickURL = "";
        isEmpty          = true;
    }
}
