/*
 * Lists the catalogue services the app knows, each tied to the exact service name string it is
 * registered under. The constant names and the serviceName strings differ in case and wording, so
 * lookups by string must compare serviceName and cannot use the constant name or valueOf.
 */
package cat.ccma.android.tresplay.data.model.apicatalogue

/**
 * Entry order fixes ordinal() and the order of values(), so reordering entries changes both.
 */
enum class ServiceAvailableBo(val serviceName: String) {
    /**
     * The serviceName strings mix camel case, underscores and suffixes such as _v7 and _android,
     * and they are not derived from the constant names, so renaming a constant leaves its string
     * unchanged.
     */
    TRESPLAY_SERVICE_GET_MVP_V7("TRESPLAYService_getMVP_v7"),
    TRESPLAY_SERVICE_GET_AVIS_VERSION("TRESPLAYService_getAvisVersion_android"),
    TRESPLAY_SERVICE_LOGIN_EMBED("TRESPLAYService_loginEmbed"),
    TRESPLAY_SERVICE_TOKEN("TRESPLAYService_loginToken"),
    TRESPLAY_SERVICE_REFRESH_TOKEN("TRESPLAYService_refreshToken"),
    TRESPLAY_SERVICE_LOGOUT("TRESPLAYService_logout"),
    TRESPLAY_SERVICE_SECTIONS("TRESPLAYService_Sections"),
    TRESPLAY_SERVICE_HOME_EMBED("TRESPLAYService_HomeEmbed"),
    TRESPLAY_SERVICE_LAST_DAYS_EMBED("TRESPLAYService_LastDays_Embed"),
    TRESPLAY_SERVICE_MAYBE_SEARCH_VIDEOS("TRESPLAYService_MaybeLooking"),
    TRESPLAY_SERVICE_MAYBE_SEARCH_AUDIOS("TRESPLAYService_MaybeLookingRadio"),
    TRESPLAY_SERVICE_SEARCHER_PROGRAMS("TRESPLAYService_SearcherPrograms"),
    TRESPLAY_SERVICE_SEARCHER_ALL("TRESPLAYService_SearcherAll"),
    TRESPLAY_SERVICE_SEARCHER_VIDEO("TRESPLAYService_SearcherVideo"),
    TRESPLAY_SERVICE_SEARCHER_AUDIO("TRESPLAYService_SearcherAudio"),
    TRESPLAY_SERVICE_GET_LIVES("TRESPLAYService_getLives"),
    TRESPLAY_SERVICE_AZLIST("TRESPLAYService_azList_tots"),
    TRESPLAY_SERVICE_AZ_VIDEOS("TRESPLAYService_az_videos"),
    TRESPLAY_SERVICE_AZ_AUDIOS("TRESPLAYService_az_audios"),
    TRESPLAY_SERVICE_AZFILTERS("TRESPLAYService_azFilters"),
    TRESPLAY_SERVICE_GET_LEGAL_CONDITIONS("TRESPLAYService_getGDPR"),
    TRESPLAY_SERVICE_SETTINGS_HELP("TRESPLAYService_settingsHelp"),
    TRESPLAY_SERVICE_SETTINGS_REGISTER("TRESPLAYService_SettingsRegister"),
    /**
     * There are three onboarding entries: a general one plus separate mobile and tablet strings.
     */
    TRESPLAY_SERVICE_ONBOARDING("TRESPLAYService_onboarding"),
    TRESPLAY_SERVICE_ONBOARDING_MOBILE("TRESPLAYService_onboarding_mobile"),
    TRESPLAY_SERVICE_ONBOARDING_TABLET("TRESPLAYService_onboarding_tablet"),
    TRESPLAY_SERVICE_REGISTER("TRESPLAYService_Register"),
    TRESPLAY_SERVICE_SETTINGS_UNSUBSCRIBE("TRESPLAYService_settingsUnsubscribe"),
    TRESPLAY_SERVICE_USER_SPACE("TRESPLAYService_UserSpace"),
    /**
     * The entries from here to the deeplink config use the TRESPLAYSERVICE_ prefix with no middle
     * underscore, and code must reference them by that exact spelling.
     */
    TRESPLAYSERVICE_PRETTY_NAME_TV3("TRESPLAYService_TV3MappingService"),
    TRESPLAYSERVICE_PRETTY_NAME_SX3("TRESPLAYService_SX3MappingService"),
    TRESPLAYSERVICE_PRETTY_NAME_RADIO("TRESPLAYService_RadioMappingService"),
    TRESPLAYSERVICE_URL_PRETTY_NAME_PROGRAM("TRESPLAYService_TV3ACDetail"),
    TRESPLAYSERVICE_URL_PRETTY_NAME_VIDEO("TRESPLAYService_VideoDetail"),
    TRESPLAYSERVICE_DEEPLINK_CONFIG("TRESPLAYService_DeeplinkConfig"),
    TRESPLAY_SERVICE_GEO("TRESPLAYService_Geo"),
    TRESPLAY_SERVICE_GOOD_MORNING("TRESPLAYService_GoodMorning"),
    TRESPLAY_SERVICE_FAST_CHANNEL("TRESPLAYService_FastChannels"),
    TRESPLAY_SERVICE_AUDIO_MEDIAJSP("TRESPLAYService_AudioMediaJSP"),
    TRESPLAY_SERVICE_GET_REFRESHED_LIVE_AUDIO_DATA("TRESPLAYService_getLivesInfo"),
    TRESPLAY_SERVICE_PIX_USER("TRESPLAYService_PixUser"),
    TRESPLAY_SERVICE_PIX_MARK_VOD("TRESPLAYService_PixMarkVOD"),
    TRESPLAY_SERVICE_PIX_MARK_LIVE("TRESPLAYService_PixMarkLIVE"),
    /**
     * References must use this exact constant spelling, while its serviceName reads
     * TRESPLAYService_ServerTime.
     */
    TRESPLAY_SERCIVE_SERVER_TIME("TRESPLAYService_ServerTime"),
    TRESPLAY_SERVICE_AUDIO_DETAIL("TRESPLAYService_AudioDetail"),
    TRESPLAY_SERVICE_LOGO_RECURSOS("TRESPLAYService_Logos_Recursos"),
    TRESPLAY_SERVICE_VALID_HOST("TRESPLAYService_Deeplink_Valid_Host_Service_v2"),
    TRESPLAY_SERVICE_LOGIN_STATUS("TRESPLAYService_Login_Status"),
    TRESPLAY_SERVICE_SETTINGS_EDIT_PROFILE("TRESPLAYService_settingsEditaPerfil"),
    TRESPLAY_SERVICE_SETTINGS_CHANGE_PASSWORD("TRESPLAYService_settingsCanviContrasenya"),
    /**
     * The trailing comma is legal because no members follow the entries; adding a body would need
     * a semicolon after the last entry.
     */
    TRESPLAY_SERVICE_SETTINGS_CHANGE_EMAIL("TRESPLAYService_settingsCanviCorreu"),
}
