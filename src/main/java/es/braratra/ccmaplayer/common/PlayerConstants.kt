/*
 * Shared constant strings and numbers for the player. They cover templated endpoint URLs and their
 * placeholder tokens, cast MIME types, device and channel names, and resolution labels. They also
 * hold key and value names for Comscore, Omniture/Adobe and heartbeat reporting, webview bridge
 * names and timing values. Everything is a compile-time const, so each use is inlined where it
 * appears.
 */
package es.braratra.ccmaplayer.common

object PlayerConstants {

    // Default config urls
    const val DEFAULT_CONFIG_MVP = "https://statics.broadcaster.example/apps/mobils/players/mvp/configMVP_tv3_v7.json"
    /**
     * A $ followed by ( is not a Kotlin string template, so $(id) and $(device) stay literal text,
     * the same tokens as URL_PARAM_ID and URL_PARAM_DEVICE.
     */
    const val DEFAULT_PLAYER_EMBED_URL = "https://www.broadcaster.example/video/app/embed/$(id)/?app=app$(device)_tv3"
    /**
     * Joined at compile time into one string carrying both $(idint) and $(device), so a complete
     * URL needs both tokens replaced.
     */
    const val DEFAULT_MEDIA_JSP_URL = "https://dinamics.broadcaster.example/pvideo/media.jsp?media=video" +
            "&idint=$(idint)" +
            "&profile=app$(device)-v2_tv3" +
            "&versio=0&default=true&format=hdm"


    // Params urls
    const val URL_PARAM_ID = "$(id)"
    /**
     * Each token is the exact text used in the URL templates above, so editing only one side
     * breaks the match.
     */
    const val URL_PARAM_IDINT = "$(idint)"
    const val URL_PARAM_DEVICE = "$(device)"


    // Cast types
    const val CAST_MP4 = "video/mp4"
    const val CAST_M3U8 = "application/x-mpegURL"
    /**
     * File extension matching the CAST_M3U8 type.
     */
    const val CAST_M3U8_EXTENSION = ".m3u8"


    // Call use media.jsp parameter
    const val MOBILE_PARAM_NAME = "mobil"
    /**
     * Values for the $(device) token; substituting MOBILE_PARAM_NAME into app$(device)-v2_tv3
     * gives appmobil-v2_tv3.
     */
    const val TABLET_PARAM_NAME = "tablet"


    // Live Channels
    const val LIVE_TOTS = "TOTS"
    const val LIVE_ESPANYA = "ESPANYA"


    // Resolutions
    const val RESOLUTION_480P = "480p"
    const val RESOLUTION_720P = "720p"
    /**
     * Unlike the other two labels, not a pixel height.
     */
    const val RESOLUTION_DASH = "DASH"


    // Comscore
    const val COMSCORE_CS_UCFR = "cs_ucfr"

    const val COMSCORE_LABEL_STATION_CODE = "ns_st_stc"
    const val COMSCORE_LABEL_UNIQUE_CONTENT = "ns_st_ci"
    const val COMSCORE_LABEL_ASSET_LENGTH = "ns_st_cl"
    const val COMSCORE_LABEL_CLASSIFICATION_TYPE = "ns_st_ct"
    const val COMSCORE_LABEL_ADVERTISEMENT_FLAG = "ns_st_ad"
    const val COMSCORE_LABEL_TV_AIRDATE = "ns_st_tdt"
    const val COMSCORE_LABEL_TV_AIRTIME = "ns_st_tm"
    const val COMSCORE_LABEL_TYPE_STREAM = "ns_st_ty"
    const val COMSCORE_LABEL_LIVE = "ns_st_li"
    const val COMSCORE_LABEL_C2 = "c2"
    const val COMSCORE_LABEL_C3 = "c3"
    const val COMSCORE_LABEL_C4 = "c4"
    const val COMSCORE_LABEL_C6 = "c6"

    /**
     * Values named for COMSCORE_LABEL_CLASSIFICATION_TYPE on content; the vc prefix sets them
     * apart from the va advertisement codes below.
     */
    const val COMSCORE_VALUE_CLASSIFICATION_TYPE_CONTENT_SHORT = "vc11"
    const val COMSCORE_VALUE_CLASSIFICATION_TYPE_CONTENT_LONG = "vc12"
    const val COMSCORE_VALUE_CLASSIFICATION_TYPE_CONTENT_LIVE = "vc13"
    const val COMSCORE_VALUE_CLASSIFICATION_TYPE_CONTENT_OTHER = "vc00"

    const val COMSCORE_VALUE_CLASSIFICATION_TYPE_AD_PRE = "va11"
    const val COMSCORE_VALUE_CLASSIFICATION_TYPE_AD_MID = "va12"
    const val COMSCORE_VALUE_CLASSIFICATION_TYPE_AD_POST = "va13"
    const val COMSCORE_VALUE_CLASSIFICATION_TYPE_AD_LIVE = "va21"
    const val COMSCORE_VALUE_CLASSIFICATION_TYPE_AD_OTHER = "va00"

    /**
     * Values named for COMSCORE_LABEL_ADVERTISEMENT_FLAG; the OTHER case is the plain string "1"
     * rather than a roll name.
     */
    const val COMSCORE_VALUE_ADVERTISEMENT_FLAG_PRE = "pre-roll"
    const val COMSCORE_VALUE_ADVERTISEMENT_FLAG_MID = "mid-roll"
    const val COMSCORE_VALUE_ADVERTISEMENT_FLAG_POST = "post-roll"
    const val COMSCORE_VALUE_ADVERTISEMENT_FLAG_OTHER = "1"


    // Omniture track
    const val TRACK_VEURE_TV = "VeureTV"
    const val TRACK_INICI_VIDEO = "IniciVideo"


    // Omniture props
    const val PROP66 = "prop66"


    // Omniture vars
    const val EVAR10 = "eVar10"
    /**
     * Two values, one for each cast state, ON and OFF.
     */
    const val EVAR64_VALUE_ON = "Chromecast ON"
    const val EVAR64_VALUE_OFF = "OFF"
    const val EVAR66 = "eVar66"

    const val NO_INFORMAT = "No Informat"

    // Adobe Analytics
    const val AND_KEY = "&"
    const val ADOBE_KEY_APP_TERMINATION = ".app"


    // Heartbeat
    const val HEARTBEAT_NCQS_PARAM = "ncqs"
    /**
     * Kept as the string "true", not a Boolean, so it can be placed directly into query text.
     */
    const val HEARTBEAT_NCQS_PARAM_DEFAULT_VALUE = "true"
    /**
     * A bare host name with no scheme or path, so it matches a URL's host rather than a full URL.
     */
    const val HEARTBEAT_EXCLUDE_DOMAIN = "registreusuari.broadcaster.example"


    // Webview comunication
    const val WEBVIEW_JS_COMPONENT = "tvcMobileApp"
    /**
     * Names visible to page JavaScript, so renaming them changes what page scripts must call.
     */
    const val WEBVIEW_STORAGE_COMPONENT = "appCCMAStorage"


    // Miscellaneous
    const val TIME_MILLIS_DISABLE_DOUBLE_CLICK = 500L
    const val DELAY_MILLIS_SHOWING_BACK_MENU = 4000L

}
