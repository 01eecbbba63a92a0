/*
 * Builds Adobe measurement hits for the app's screens and actions through static methods that keep
 * no state of their own. The page-view methods set prop and eVar slots 1 to 6 to the same values
 * in pairs (portal, channel, app name, section, subsection or channel name, screen name), set the
 * app state and channel, call track() and then clearVars(). The link methods send trackLink hits,
 * and the event methods set a few high-numbered eVars before calling trackEvents.
 * configureAppMeasurement supplies the report suite and server, while startActivity and
 * stopActivity bracket each screen's session.
 */
package cat.tv3.eng.tresac.sitecatalyst;

import android.app.Activity;

import com.adobe.adms.measurement.ADMS_Measurement;

import java.util.Hashtable;

public class TrackingHelper {

    public static final String APP_NAME_TV3 = "TV3";
    /**
     * Written to slot 5 when a screen has no subsection, and by trackDayProgramming when channelId
     * is null.
     */
    public static final String UNINFORMED = "No informat";
    /**
     * Action labels: trackEvents compares its action argument with PODCAST, FAVORITES and SHARE
     * using equals, so callers must pass these exact strings, with case and accents included.
     */
    public static final String PODCAST = "Podcast";
    public static final String FAVORITES = "Afegeix a preferits";
    public static final String SHARE = "Comparteix";

    //Portals, channels
    public static final String PORTAL_TV3 = "TV3";
    /**
     * Same text as PORTAL_TV3, but sent in slot 2 rather than slot 1.
     */
    public static final String CHANNEL_TV3 = "TV3";
    //Sections
    public static final String SUBSECTION_PROGRAMS = "Programes";
    /**
     * Slot 4 values. SECTION_HOME covers the home, ordered-program, video and search hits.
     * SECTION_PROGRAMMING is shared by the day and more-info hits, and each other section belongs
     * to the one page-view method named for it.
     */
    public static final String SECTION_HOME = "A la carta";
    public static final String SECTION_PROGRAMMING = "Programació";
    public static final String SECTION_LIVE = "En directe";
    public static final String SECTION_PODCAST = "Podcasts";
    public static final String SECTION_FAVORITES = "Vídeos preferits";
    public static final String SECTION_ALERTS = "Alertes";
    public static final String SECTION_MOBILES_PORTALS = "Portals mòbils";
    public static final String SECTION_ABOUT_APP = "Sobre l'aplicació";


    //Day
    private static final String TODAY = "Avui";
    /**
     * Labels for day offsets 0, 1 and 2 in trackDayProgramming; no other offset has a label.
     */
    private static final String TOMORROW = "Demà";
    private static final String DAY_AFTER_TOMORROW = "Demà passat";

    //ADOBE TRACKING SERVER
    private static final String TRACKING_RSID = "YOUR_REPORT_SUITE_ID";
    /**
     * The report suite id and server are handed to configureMeasurement. The channel string goes
     * into setChannel on every page-view hit.
     */
    private static final String TRACKING_SERVER = "tracking.example";
    private static final String TRACKING_CHANNEL = "EXAMPLEMEDIA";

    /**
     * Gets the shared measurement instance with the activity as context and starts its session for
     * that screen. Call stopActivity when the screen goes away so that calls stay paired.
     */
    public static void startActivity(Activity activity){
        ADMS_Measurement adms = ADMS_Measurement.sharedInstance(activity);
        adms.startActivity(activity);
    }


    /**
     * Takes no activity, so it is the caller who keeps each stop matched to an earlier
     * startActivity.
     */
    public static void stopActivity(){
        ADMS_Measurement measurement = ADMS_Measurement.sharedInstance();
        measurement.stopActivity();
    }

    /**
     * Sets the report suite and tracking server on the shared instance; hits built by the methods
     * below go out with whatever this configured.
     */
    public static void configureAppMeasurement(Activity activity){
        ADMS_Measurement.sharedInstance(activity).configureMeasurement(TRACKING_RSID, TRACKING_SERVER);
    }

    /*
        *****************************************
                            HOME
        *****************************************
     */

    public static void trackHome(ADMS_Measurement adms_measurement, String elementID){
        // elementName stays null for any elementID not listed below. In that case slots 5 and 6
        // and the app state are left unset, yet the hit is still sent with slots 1 to 4. For
        // example, "enArxiu" gives subsection "Programes" and screen name "Llistat programes en
        // arxiu", while "destacatsPortada" gives "No informat" and "Avui destaquem".
        String elementName = null;
        if (elementID.equals("destacatsPortada")) {
            elementName = "Avui destaquem";
            adms_measurement.setProp(5, UNINFORMED);
            adms_measurement.setEvar(5, UNINFORMED);
        }
        else if (elementID.equals("mesvistos")) {
            elementName = "Els més vistos";
            adms_measurement.setProp(5, UNINFORMED);
            adms_measurement.setEvar(5, UNINFORMED);
        }
        else if (elementID.equals("enEmissio")) {
            elementName = "Llistat programes en emissió";
            adms_measurement.setProp(5, SUBSECTION_PROGRAMS);
            adms_measurement.setEvar(5, SUBSECTION_PROGRAMS);
        }
        else if (elementID.equals("enArxiu")) {
            elementName = "Llistat programes en arxiu";
            adms_measurement.setProp(5, SUBSECTION_PROGRAMS);
            adms_measurement.setEvar(5, SUBSECTION_PROGRAMS);
        }

        // Slots 1 to 4 are set for every elementID, whether it is known or not.
        adms_measurement.setProp(1, PORTAL_TV3);
        adms_measurement.setEvar(1, PORTAL_TV3);
        adms_measurement.setProp(2, CHANNEL_TV3);
        adms_measurement.setEvar(2, CHANNEL_TV3);
        adms_measurement.setProp(3, APP_NAME_TV3);
        adms_measurement.setEvar(3, APP_NAME_TV3);
        adms_measurement.setProp(4, SECTION_HOME);
        adms_measurement.setEvar(4, SECTION_HOME);

        if(elementName!=null){
            adms_measurement.setProp(6, elementName);
            adms_measurement.setEvar(6, elementName);
            adms_measurement.setAppState(elementName);
        }

        // Order matters: track() sends what has been set so far, and clearVars() afterwards
        // empties the props and eVars, so nothing carries into the next hit made on the same
        // object.
        adms_measurement.setChannel(TRACKING_CHANNEL);
        adms_measurement.track();
        adms_measurement.clearVars();
    }

    /*
        *****************************************
                          PROGRAMES
        *****************************************
     */

    public static void trackOrderedPrograms(ADMS_Measurement adms_measurement, String section){
        // Slots 5 and 6 are built from section. For instance, section "Sèries" yields subsection
        // "Sèries" and a screen name and app state of "Llistat vídeos Sèries".
        adms_measurement.setProp(1, PORTAL_TV3);
        adms_measurement.setEvar(1, PORTAL_TV3);
        adms_measurement.setProp(2, CHANNEL_TV3);
        adms_measurement.setEvar(2, CHANNEL_TV3);
        adms_measurement.setProp(3, APP_NAME_TV3);
        adms_measurement.setEvar(3, APP_NAME_TV3);
        adms_measurement.setProp(4, SECTION_HOME);
        adms_measurement.setEvar(4, SECTION_HOME);
        adms_measurement.setProp(5, section);
        adms_measurement.setEvar(5, section);
        adms_measurement.setProp(6, "Llistat vídeos " + section);
        adms_measurement.setEvar(6, "Llistat vídeos " + section);
        adms_measurement.setAppState("Llistat vídeos " + section);
        adms_measurement.setChannel(TRACKING_CHANNEL);
        adms_measurement.track();
        adms_measurement.clearVars();
    }

    /*
        *****************************************
                          VIDEOS
        *****************************************
     */

    public static void trackVideoItems(ADMS_Measurement adms_measurement, String section, String elementName){
        // Unlike trackOrderedPrograms, the screen name is the caller's elementName exactly as
        // given, and it is used for both slot 6 and the app state.
        adms_measurement.setProp(1, PORTAL_TV3);
        adms_measurement.setEvar(1, PORTAL_TV3);
        adms_measurement.setProp(2, CHANNEL_TV3);
        adms_measurement.setEvar(2, CHANNEL_TV3);
        adms_measurement.setProp(3, APP_NAME_TV3);
        adms_measurement.setEvar(3, APP_NAME_TV3);
        adms_measurement.setProp(4, SECTION_HOME);
        adms_measurement.setEvar(4, SECTION_HOME);
        adms_measurement.setProp(5, section);
        adms_measurement.setEvar(5, section);
        adms_measurement.setProp(6, elementName);
        adms_measurement.setEvar(6, elementName);
        adms_measurement.setChannel(TRACKING_CHANNEL);
        adms_measurement.setAppState(elementName);
        adms_measurement.track();
        adms_measurement.clearVars();
    }

    /*
        *****************************************
                            SEARCHER
        *****************************************
     */

    public static void trackBrowser(ADMS_Measurement adms_measurement){
        // Fixed hit for the search results screen. The query and result count are sent separately
        // through trackEventBrowser.
        adms_measurement.setProp(1, PORTAL_TV3);
        adms_measurement.setEvar(1, PORTAL_TV3);
        adms_measurement.setProp(2, CHANNEL_TV3);
        adms_measurement.setEvar(2, CHANNEL_TV3);
        adms_measurement.setProp(3, APP_NAME_TV3);
        adms_measurement.setEvar(3, APP_NAME_TV3);
        adms_measurement.setProp(4, SECTION_HOME);
        adms_measurement.setEvar(4, SECTION_HOME);
        adms_measurement.setProp(5, UNINFORMED);
        adms_measurement.setEvar(5, UNINFORMED);
        adms_measurement.setProp(6, "Resultats de cerca");
        adms_measurement.setEvar(6, "Resultats de cerca");
        adms_measurement.setChannel(TRACKING_CHANNEL);
        adms_measurement.setAppState("Resultats de cerca");
        adms_measurement.track();
        adms_measurement.clearVars();
    }

    /*
        *****************************************
                         CHANNELS (live)
        *****************************************
     */

    public static void trackChannelList(ADMS_Measurement adms_measurement){
        // Fixed hit for the live channel list, filed under SECTION_LIVE with no subsection.
        adms_measurement.setProp(1, PORTAL_TV3);
        adms_measurement.setEvar(1, PORTAL_TV3);
        adms_measurement.setProp(2, CHANNEL_TV3);
        adms_measurement.setEvar(2, CHANNEL_TV3);
        adms_measurement.setProp(3, APP_NAME_TV3);
        adms_measurement.setEvar(3, APP_NAME_TV3);
        adms_measurement.setProp(4, SECTION_LIVE);
        adms_measurement.setEvar(4, SECTION_LIVE);
        adms_measurement.setProp(5, UNINFORMED);
        adms_measurement.setEvar(5, UNINFORMED);
        adms_measurement.setProp(6, "Llistat de canals");
        adms_measurement.setEvar(6, "Llistat de canals");
        adms_measurement.setChannel(TRACKING_CHANNEL);
        adms_measurement.setAppState("Llistat de canals");
        adms_measurement.track();
        adms_measurement.clearVars();
    }

    /*
        *****************************************
                        PROGRAMMING
        *****************************************
     */

    public static void trackDayProgramming(ADMS_Measurement adms_measurement, Integer day, String channelId) {
        // Slot 5 carries a readable channel name. Null maps to "No informat", the six listed ids
        // map to fixed names (e.g. "cs3" becomes "Super3" and "33" becomes "C33"), and any other
        // id is sent unchanged. The match is case-sensitive, so "TV3" passes through as is.
        adms_measurement.setProp(1, PORTAL_TV3);
        adms_measurement.setEvar(1, PORTAL_TV3);
        adms_measurement.setProp(2, CHANNEL_TV3);
        adms_measurement.setEvar(2, CHANNEL_TV3);
        adms_measurement.setProp(3, APP_NAME_TV3);
        adms_measurement.setEvar(3, APP_NAME_TV3);
        adms_measurement.setProp(4, SECTION_PROGRAMMING);
        adms_measurement.setEvar(4, SECTION_PROGRAMMING);

        if (channelId == null) {
            adms_measurement.setProp(5, UNINFORMED);
            adms_measurement.setEvar(5, UNINFORMED);
        }
        else if (channelId.equals("tv3")) {
            adms_measurement.setProp(5, "TV3");
            adms_measurement.setEvar(5, "TV3");
        }
        else if (channelId.equals("cs3")) {
            adms_measurement.setProp(5, "Super3");
            adms_measurement.setEvar(5, "Super3");
        }
        else if (channelId.equals("33")) {
            adms_measurement.setProp(5, "C33");
            adms_measurement.setEvar(5, "C33");
        }
        else if (channelId.equals("es3")) {
            adms_measurement.setProp(5, "Esport3");
            adms_measurement.setEvar(5, "Esport3");
        }
        else if (channelId.equals("3hd")) {
            adms_measurement.setProp(5, "TV3HD");
            adms_measurement.setEvar(5, "TV3HD");
        }
        else if (channelId.equals("tvi")) {
            adms_measurement.setProp(5, "TV3cat");
            adms_measurement.setEvar(5, "TV3cat");
        }
        else{
            adms_measurement.setProp(5, channelId);
            adms_measurement.setEvar(5, channelId);
        }

        // day is an offset from today, so 1 gives "Demà" for slot 6 and the app state. Values
        // outside 0 to 2 leave slot 6 and the app state unset, but the hit is still sent.
        switch(day){
            case 0:
                adms_measurement.setProp(6, TODAY);
                adms_measurement.setEvar(6, TODAY);
                adms_measurement.setAppState(TODAY);
                break;
            case 1:
                adms_measurement.setProp(6, TOMORROW);
                adms_measurement.setEvar(6,  TOMORROW);
                adms_measurement.setAppState(TOMORROW);
                break;
            case 2:
                adms_measurement.setProp(6, DAY_AFTER_TOMORROW);
                adms_measurement.setEvar(6, DAY_AFTER_TOMORROW);
                adms_measurement.setAppState(DAY_AFTER_TOMORROW);
                break;
            default:
                break;
        }
        adms_measurement.setChannel(TRACKING_CHANNEL);
        adms_measurement.track();
        adms_measurement.clearVars();
    }

    /**
     * The screen name is "Més informació " plus section, so section "TV3" yields "Més informació
     * TV3". Unlike the day hit, slot 5 is taken from section directly, with no id mapping.
     */
    public static void trackMoreInfoProgramming(ADMS_Measurement adms_measurement, String section, String name) {
        adms_measurement.setProp(1, PORTAL_TV3);
        adms_measurement.setEvar(1, PORTAL_TV3);
        adms_measurement.setProp(2, CHANNEL_TV3);
        adms_measurement.setEvar(2, CHANNEL_TV3);
        adms_measurement.setProp(3, APP_NAME_TV3);
        adms_measurement.setEvar(3, APP_NAME_TV3);
        adms_measurement.setProp(4, SECTION_PROGRAMMING);
        adms_measurement.setEvar(4, SECTION_PROGRAMMING);
        adms_measurement.setProp(5, section);
        adms_measurement.setEvar(5, section);
        adms_measurement.setProp(6, "Més informació " + section);
        adms_measurement.setEvar(6, "Més informació " + section);
        adms_measurement.setChannel(TRACKING_CHANNEL);
        adms_measurement.setAppState("Més informació " + section);
        adms_measurement.track();
        adms_measurement.clearVars();
    }

    /*
        *****************************************
                            PODCAST
        *****************************************
     */

    public static void trackHomePodcast(ADMS_Measurement adms_measurement){
        // Fixed hit for the podcast list; it takes no arguments beyond the measurement object.
        adms_measurement.setProp(1, PORTAL_TV3);
        adms_measurement.setEvar(1, PORTAL_TV3);
        adms_measurement.setProp(2, CHANNEL_TV3);
        adms_measurement.setEvar(2, CHANNEL_TV3);
        adms_measurement.setProp(3, APP_NAME_TV3);
        adms_measurement.setEvar(3, APP_NAME_TV3);
        adms_measurement.setProp(4, SECTION_PODCAST);
        adms_measurement.setEvar(4, SECTION_PODCAST);
        adms_measurement.setProp(5, UNINFORMED);
        adms_measurement.setEvar(5, UNINFORMED);
        adms_measurement.setProp(6, "Llistat podcasts");
        adms_measurement.setEvar(6, "Llistat podcasts");
        adms_measurement.setChannel(TRACKING_CHANNEL);
        adms_measurement.setAppState("Llistat podcasts");
        adms_measurement.track();
        adms_measurement.clearVars();
    }

    /*
        *****************************************
                            FAVORITES
        *****************************************
     */

    public static void trackFavoritesList(ADMS_Measurement adms_measurement){
        // Fixed hit for the favourite videos list, which has no subsection.
        adms_measurement.setProp(1, PORTAL_TV3);
        adms_measurement.setEvar(1, PORTAL_TV3);
        adms_measurement.setProp(2, CHANNEL_TV3);
        adms_measurement.setEvar(2, CHANNEL_TV3);
        adms_measurement.setProp(3, APP_NAME_TV3);
        adms_measurement.setEvar(3, APP_NAME_TV3);
        adms_measurement.setProp(4, SECTION_FAVORITES);
        adms_measurement.setEvar(4, SECTION_FAVORITES);
        adms_measurement.setProp(5, UNINFORMED);
        adms_measurement.setEvar(5, UNINFORMED);
        adms_measurement.setProp(6, "Llistat vídeos preferits");
        adms_measurement.setEvar(6, "Llistat vídeos preferits");
        adms_measurement.setChannel(TRACKING_CHANNEL);
        adms_measurement.setAppState("Llistat vídeos preferits");
        adms_measurement.track();
        adms_measurement.clearVars();
    }

    /*
        *****************************************
                            ALERTS
        *****************************************
     */

    public static void trackAlertsList(ADMS_Measurement adms_measurement){
        // Fixed hit for the alerts list, which has no subsection.
        adms_measurement.setProp(1, PORTAL_TV3);
        adms_measurement.setEvar(1, PORTAL_TV3);
        adms_measurement.setProp(2, CHANNEL_TV3);
        adms_measurement.setEvar(2, CHANNEL_TV3);
        adms_measurement.setProp(3, APP_NAME_TV3);
        adms_measurement.setEvar(3, APP_NAME_TV3);
        adms_measurement.setProp(4, SECTION_ALERTS);
        adms_measurement.setEvar(4, SECTION_ALERTS);
        adms_measurement.setProp(5, UNINFORMED);
        adms_measurement.setEvar(5, UNINFORMED);
        adms_measurement.setProp(6, "Llistat alertes");
        adms_measurement.setEvar(6, "Llistat alertes");
        adms_measurement.setChannel(TRACKING_CHANNEL);
        adms_measurement.setAppState("Llistat alertes");
        adms_measurement.track();
        adms_measurement.clearVars();
    }

    /*
        *****************************************
                        MOBILES APPS
        *****************************************
     */

    public static void trackMobilesPortals(ADMS_Measurement adms_measurement){
        // Page view for the mobile portals list. Taps on a single portal are sent instead as link
        // hits through trackMobilesPortalsChannel.
        adms_measurement.setProp(1, PORTAL_TV3);
        adms_measurement.setEvar(1, PORTAL_TV3);
        adms_measurement.setProp(2, CHANNEL_TV3);
        adms_measurement.setEvar(2, CHANNEL_TV3);
        adms_measurement.setProp(3, APP_NAME_TV3);
        adms_measurement.setEvar(3, APP_NAME_TV3);
        adms_measurement.setProp(4, SECTION_MOBILES_PORTALS);
        adms_measurement.setEvar(4, SECTION_MOBILES_PORTALS);
        adms_measurement.setProp(5, UNINFORMED);
        adms_measurement.setEvar(5, UNINFORMED);
        adms_measurement.setProp(6, "Llistat portals mòbils");
        adms_measurement.setEvar(6, "Llistat portals mòbils");
        adms_measurement.setChannel(TRACKING_CHANNEL);
        adms_measurement.setAppState("Llistat portals mòbils");
        adms_measurement.track();
        adms_measurement.clearVars();
    }

    /**
     * Filed under SECTION_ABOUT_APP but named "Condicions legals" in slot 6 and the app state.
     */
    public static void trackAboutApp(ADMS_Measurement adms_measurement){
        adms_measurement.setProp(1, PORTAL_TV3);
        adms_measurement.setEvar(1, PORTAL_TV3);
        adms_measurement.setProp(2, CHANNEL_TV3);
        adms_measurement.setEvar(2, CHANNEL_TV3);
        adms_measurement.setProp(3, APP_NAME_TV3);
        adms_measurement.setEvar(3, APP_NAME_TV3);
        adms_measurement.setProp(4, SECTION_ABOUT_APP);
        adms_measurement.setEvar(4, SECTION_ABOUT_APP);
        adms_measurement.setProp(5, UNINFORMED);
        adms_measurement.setEvar(5, UNINFORMED);
        adms_measurement.setProp(6, "Condicions legals");
        adms_measurement.setEvar(6, "Condicions legals");
        adms_measurement.setChannel(TRACKING_CHANNEL);
        adms_measurement.setAppState("Condicions legals");
        adms_measurement.track();
        adms_measurement.clearVars();
    }

    /**
     * Sends a link hit instead of a page view. urlString, link type "e", the fixed name "Altres
     * apps" and the caller's context data and variables go straight to trackLink, with no prop
     * setup and no clearVars.
     */
    public static void trackOtherApps(ADMS_Measurement adms_measurement, String urlString, String enlace, Hashtable<String, Object> contextData, Hashtable<String, Object> variables){
        adms_measurement.trackLink(urlString,"e", "Altres apps" , contextData, variables);
    }

    /*
        *****************************************
                        TV3 MORE
        *****************************************
     */
    public static void trackAttentionAudience(ADMS_Measurement adms_measurement, String urlString, String enlace, Hashtable<String, Object> contextData, Hashtable<String, Object> variables){
        // Same link hit as trackOtherApps, but with the name "Atenció a l'audiència".
        adms_measurement.trackLink(urlString,"e", "Atenció a l'audiència" , contextData, variables);
    }

    /**
     * Here the link name is the caller's section, so each portal is recorded under its own name.
     */
    public static void trackMobilesPortalsChannel(ADMS_Measurement adms_measurement, String section,  String urlString, String enlace, Hashtable<String, Object> contextData, Hashtable<String, Object> variables){
        adms_measurement.trackLink(urlString,"e", section , contextData, variables);
    }

     /*
        *****************************************
                            EVENTS
        *****************************************
     */

    /*
        *****************************************
                     EVENT BROWSER
        *****************************************
     */

    public static void trackEventBrowser(ADMS_Measurement adms_measurement, String text, int numResults) {
        // Search event: eVar 40 gets the query text and eVar 41 the count as a string (so 12
        // becomes "12"), and then event2 is fired. No props or channel are set.
        adms_measurement.setEvar(40, text);
        adms_measurement.setEvar(41, String.valueOf(numResults));
        adms_measurement.trackEvents("event2");
        adms_measurement.clearVars();
    }

    /*
        *****************************************
                    EVENT OTHER ACTIONS
        *****************************************
     */

    public static void trackEvents(ADMS_Measurement adms_measurement, String section, String elementName, String action){
        // Only three actions do anything. FAVORITES fires event1 with no eVars. SHARE sets eVar 42
        // to "XS desconeguda: " plus elementName and fires event3. PODCAST puts section in eVar 46
        // and fires event22. Any other action sends nothing.
        if(action.equals(FAVORITES)) adms_measurement.trackEvents("event1");
        else if(action.equals(SHARE)){
            adms_measurement.setEvar(42, "XS desconeguda: " + elementName);
            adms_measurement.trackEvents("event3");
        }
        else if(action.equals(PODCAST)){
            adms_measurement.setEvar(46, section);
            adms_measurement.trackEvents("event22");
        }
        // Runs on every branch, so the eVar set for a share or a podcast does not carry into the
        // next hit.
        adms_measurement.clearVars();
    }
}
