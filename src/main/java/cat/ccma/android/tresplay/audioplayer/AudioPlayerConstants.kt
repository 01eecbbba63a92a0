/*
 * Shared string and number constants for the audio player. They cover labels, weekday names,
 * notification and broadcast action names, intent extra keys, analytics variable names and timing
 * values.
 */
package cat.ccma.android.tresplay.audioplayer

const val OFF = "OFF"
const val AMB_LOGIN_CCMA = "Amb login ccma"
const val NATIU = "Natiu"
const val NAN = "nan"
const val NOM = "nom"
/**
 * Weekday names are listed starting from Diumenge.
 */
const val DIUMENGE ="Diumenge"
const val DILLUNS ="Dilluns"
const val DIMARTS ="Dimarts"
const val DIMECRES ="Dimecres"
const val DIJOUS ="Dijous"
const val DIVENDRES ="Divendres"
const val DISSABTE ="Dissabte"
const val PERCENTAGE_VALUE = 100
const val ZERO_VALUE = 0
const val COLON = ":"
const val NS_ST_CL = "ns_st_cl"
const val CCMAIDINT = "ccmaidint"
const val C2 = "c2"
const val ZERO_LONG_VALUE = 0L

// actions
const val ACTION_PLAY_PAUSE_NOTIFICATION = "ACTION_PLAY_PAUSE_NOTIFICATION"
const val ACTION_FORWARD_NOTIFICATION = "ACTION_FORWARD_NOTIFICATION"
const val ACTION_REWIND_NOTIFICATION = "ACTION_REWIND_NOTIFICATION"
const val ACTION_STOP_NOTIFICATION = "ACTION_STOP_NOTIFICATION"
/**
 * "hh" is the 12-hour hour field, so the formatted time does not show morning or afternoon by
 * itself. The AM and PM constants are declared below.
 */
const val TIME_PATTERN = "hh:mm"

// Analytics
const val AM = "AM"
const val PM = "PM"
const val ID_ADOBE = "adobeId"
/**
 * Adobe Analytics props and eVars are declared in matching pairs with the same number.
 */
const val prop23 = "prop23"
const val eVar23 = "eVar23"
const val prop73 = "prop73"
const val eVar73 = "eVar73"
const val prop61 = "prop61"
const val eVar61 = "eVar61"
const val prop63 = "prop63"
const val eVar63 = "eVar63"
const val prop24 = "prop24"
const val eVar24 = "eVar24"


const val prop65 = "prop65"
const val eVar65 = "eVar65"
const val prop66 = "prop66"
const val eVar66 = "eVar66"
const val prop71 = "prop71"
const val eVar71 = "eVar71"
const val prop87 = "prop87"
const val eVar87 = "eVar87"

const val EVAR23_VALUE = "3cat.app"

// Comscore
const val COMSCORE_C2 = "COMSCORE_C2_PLACEHOLDER"

const val EMPTY_STRING = ""

/**
 * 15000 ms, which is 15 seconds between live audio refreshes.
 */
const val REFRESH_LIVE_AUDIO_INTERVAL_VALUE = 15000L
/**
 * 500 ms delay.
 */
const val TIMER_TASK_DELAY = 500L
/**
 * The default minutes are padded to two digits and the default seconds are not.
 */
const val DEFAULT_SECONDS = "0"
const val DEFAULT_MINUTES = "00"

/**
 * AudioExoPlayerActionBroadcastReceiver reads the action under this key, inside the bundle stored
 * under AUDIO_BUNDLE_ACTION_KEY.
 */
const val AUDIO_PLAYER_ACTION_KEY = "action"
const val AUDIO_BUNDLE_ACTION_KEY = "bundle"
const val MEDIA_KEY = "media"
const val REWIND_TIME_KEY = "rewind"
const val FORWARD_TIME_KEY = "forward"

// BroadCastReceiver Actions
const val BROADCAST_ACTION = "cat.ccma.android.audioplayer.action"
const val BROADCAST_PLAY_NEW_AUDIO = "cat.ccma.android.audioplayer.PlayNewAudio"
const val BROADCAST_REFRESH_LIVE_AUDIO_DATA = "cat.ccma.android.audioplayer.RefreshLiveAudioData"
/**
 * The platform's connectivity-change action.
 */
const val BROADCAST_CONNECTION = "android.net.conn.CONNECTIVITY_CHANGE"
const val BROADCAST_AUDIO_PLAYER_CALLBACK = "cat.ccma.android.audioplayer.callback"
