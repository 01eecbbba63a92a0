/*
 * Holds the start-up configuration as one String per entry plus a publicity flag, each with a
 * getter and a setter that add no logic. Every String field starts as "", isPubliActive as false
 * and isEmpty as true, so a fresh instance returns no nulls from its getters; only a setter given
 * null can change that. Nothing here sets isEmpty to false, so the code that fills the fields must
 * do it through setIsEmpty for the object to count as filled.
 */
package cat.tv3.eng.tresac.Classes.classesBase;

public class DadesConfigInicial {

    /**
     * The fields are initialised where they are declared, so the implicit no-arg constructor is
     * enough to give every field its default.
     */
    private String strCerca = "";
    private String strLlistats = "";
    private String strProgrames = "";
    private String strOnDemand = "";
    private String strLlistaCanals = "";
    private String strLlistaPortals = "";
    private String strStreamDirectes = "";
    private String strProgramacio = "";
    private String strAplicacio = "";
    private String strPortal = "";
    private String strPodcasts = "";
    private String strAltresAplicacions = "";
    private String strAtencioAudiencia = "";
    private String strRelacionats = "";
    private String strFitxaPrograma = "";
    private String strProperesEmissions = "";
    private String strMvp = "";
    /**
     * A primitive boolean, so it cannot be null; it stays false until setIsPubliActive is called.
     */
    private boolean isPubliActive = false;

    /**
     * A boxed Boolean, unlike isPubliActive, so getIsEmpty returns null if setIsEmpty(null) is
     * called.
     */
    private Boolean isEmpty = true;

    public String getCerca() {
        return strCerca;
    }

    public void setCerca(String strCerca) {
        this.strCerca = strCerca;
    }

    public String getLlistats() {
        return strLlistats;
    }

    public void setLlistats(String strLlistats) {
        this.strLlistats = strLlistats;
    }

    public String getProgrames() {
        return strProgrames;
    }

    public void setProgrames(String strProgrames) {
        this.strProgrames = strProgrames;
    }

    public String getOnDemand() {
        return strOnDemand;
    }

    public void setOnDemand(String strOnDemand) {
        this.strOnDemand = strOnDemand;
    }

    public String getLlistaCanals() {
        return strLlistaCanals;
    }

    public void setLlistaCanals(String strLlistaCanals) {
        this.strLlistaCanals = strLlistaCanals;
    }

    public String getLlistaPortals() {
        return strLlistaPortals;
    }

    public void setLlistaPortals(String strLlistaPortals) {
        this.strLlistaPortals = strLlistaPortals;
    }

    public String getStreamDirectes() {
        return strStreamDirectes;
    }

    public void setStreamDirectes(String strStreamDirectes) {
        this.strStreamDirectes = strStreamDirectes;
    }

    public String getProgramacio() {
        return strProgramacio;
    }

    public void setProgramacio(String strProgramacio) {
        this.strProgramacio = strProgramacio;
    }

    public String getAplicacio() {
        return strAplicacio;
    }

    public void setAplicacio(String strAplicacio) {
        this.strAplicacio = strAplicacio;
    }

    public String getPortal() {
        return strPortal;
    }

    public void setPortal(String strPortal) {
        this.strPortal = strPortal;
    }

    public String getPodcasts() {
        return strPodcasts;
    }

    public void setPodcasts(String strPodcasts) {
        this.strPodcasts = strPodcasts;
    }

    /**
     * The accessors use the name AltresApps while the field is strAltresAplicacions; both refer to
     * the same value.
     */
    public String getAltresApps() {
        return strAltresAplicacions;
    }

    public void setAltresApps(String strAltresApps) {
        this.strAltresAplicacions = strAltresApps;
    }

    public String getRelacionats() {
        return strRelacionats;
    }

    public void setRelacionats(String strRelacionats) {
        this.strRelacionats = strRelacionats;
    }

    /**
     * From here on the setters name their parameter _Url; each value is stored as given, with no
     * checks.
     */
    public void setFitxaPrograma(String _Url){
        this.strFitxaPrograma = _Url;
    }

    public String getFitxaPrograma(){
        return this.strFitxaPrograma;
    }

    public void setProperesEmissions(String _Url){
        this.strProperesEmissions = _Url;
    }

    public String getProperesEmissions(){
        return this.strProperesEmissions;
    }

    public boolean getIsPubliActive(){
        return this.isPubliActive;
    }

    public void setIsPubliActive(boolean _estat){
        isPubliActive = _estat;
    }

    public void setAtencioAudiencia(String _Url){
        this.strAtencioAudiencia = _Url;
    }

    public String getAtencioAudiencia(){
        return this.strAtencioAudiencia;
    }

    public void setMvp(String _Url){
        this.strMvp = _Url;
    }

    public String getMvp(){
        return strMvp;
    }

    public Boolean getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(Boolean isEmpty) {
        this.isEmpty = isEmpty;
    }
}
