/*
 * Shared constants for image filters and sizes, pagination, template tokens, sharing, link
 * patterns and push handling. Most are compile-time constants. The host list and ACTUALVERSION are
 * runtime properties, and ACTUALVERSION is mutable global state that any code can overwrite.
 */
package cat.ccma.android.tresplay.common.model

const val ZERO_LONG = 0L
const val ZERO = 0
const val DEFAULT_ZERO_VALUE = 0
const val IMAGE_FILTER_SIZE_FIRST_ORDER = "0"
const val IMAGE_FILTER_SIZE_SECOND_ORDER = "1"
const val PAGINATION_FIRST_PAGE = 1
const val PAGINATION_NEXT = 1

const val EMPTY_ZERO_STRING = ""
const val EMPTY_DATE_FORMAT = "00:00:00:00"
const val ASPECT_RATIO_DEFAULT_RATIO = 1.0f

const val IMAGE_POSTER_FILTER = "IMG_POSTER"
const val IMAGE_POSTER_FIRST_SIZE = "288x422"
const val IMAGE_POSTER_SECOND_SIZE = "320x466"

const val IMAGE_LIVE_FILTER = "IMATGE_169"
const val IMAGE_LIVE_FIRST_SIZE = "326x184"
const val IMAGE_LIVE_SECOND_SIZE = "670x378"

const val IMAGE_MULTIMEDIA_FILTER = "video"
const val IMAGE_MULTIMEDIA_FIRST_SIZE = "326x184"
const val IMAGE_MULTIMEDIA_SECOND_SIZE = "320x180"

const val IMAGE_AUDIO_FILTER = "IMG_PODCAST"
const val IMAGE_AUDIO_SIZE = "300x300"

const val AZ_IMAGE_REQUIRED_SIZE = "288x422"
const val PIX_MARK_SEND_LIVE = 55_000L
const val PIX_MARK_SEND_AOD = 30_000L
const val CODE_ETHIC_ALL = "0+"

const val EMPTY_STRING = ""

/**
 * EMPTY_CHAR holds a single space, not an empty string; EMPTY_STRING and EMPTY_ZERO_STRING are
 * both empty.
 */
const val EMPTY_CHAR = " "

/**
 * KEY_PRETTY_NAME_VIDEO and KEY_AUDIO_PROGRAM_ID have the same text "{program}", so replacing
 * either token in a string also replaces the other.
 */
const val KEY_PRETTY_NAME_VIDEO = "{program}"
const val KEY_PRETTY_NAME_PROGRAM = "{id_programa}"
const val KEY_AUDIO_ID = "{id_audio}"
const val KEY_AUDIO_PROGRAM_ID = "{program}"
const val KEY_VIDEO_ID = "{id_video}"

const val SHARING_FILTER_FOR_PARTNERS = "all"

const val C33_CHANNEL_ID = "c33"

const val SHARE_INTENT_TYPE = "text/plain"
const val SHARE_TITLE_KEY = "t"
const val SHARE_EXTENSION_KEY = "ext"
/**
 * The same path in two forms, with and without the trailing slash.
 */
const val SHARE_WEBVIEW_KEY_FIRST = "/webview/"
const val SHARE_WEBVIEW_KEY_SECOND = "/webview"

const val DEFAULT_VALID_HOST = "www.broadcaster.example/app"

/**
 * A plain val because listOf is not a compile-time constant; its first entry is
 * DEFAULT_VALID_HOST.
 */
val DEFAULT_LIST_VALID_HOSTS: List<String> = listOf(DEFAULT_VALID_HOST, "www.broadcaster-portal.example/app")

const val VENDOR_APPSFLYER = "appsflyer-YrPdGF63"

const val ADULT_VALUE = 18

const val TYPE_PROGRAM_SX3 = "PUS3"

/**
 * Used as regular expressions, the two values with .* on both sides match their path segment
 * anywhere in a string, including under a full-match call.
 */
const val SHEET_PROGRAM_APP_ALLOWED_PATTERN_VALUE = ".*/fitxa-programa-app/.*"
const val LAST_DAYS_ALLOWED_PATTERN_VALUE = ".*/ultims-dies/.*"
const val AUDIO_ALLOWED_PATTERN_VALUE = "type=audio"
const val VIDEO_ALLOWED_PATTERN_VALUE = "type=video"
const val PROGRAM_ALLOWED_PATTERN_VALUE = "type=program"
const val IN_CODE_ETHIC_CHAR = "IN"
const val TP_CODE_ETHIC_CHAR = "TP"
const val PROGRAM_CR_ALLOWED_PATTERN_VALUE = "type=programcr"

const val AUDIO_DESCRIPTION_EQUAL_TRUE = "ad=true"

const val REFRESHED_LIVE_AUDIO_DATA_ID_KEY = "cadena"
const val AUDIO_PLAYER_ID_KEY = "idint"

/**
 * Mutable top-level var that starts empty; readers see whatever value was last assigned.
 */
var ACTUALVERSION = ""

const val KEY_CLIENT_SECRET_KEY = "client_secret"
const val KEY_CLIENT_SECRET_VALUE = "YOUR_CLIENT_SECRET"

const val APP_PORTAL_VALUE = "3cat.app"

const val KEY_PUSH_NOTIFICATION = "notification_message"
/**
 * A plain string, so renaming or moving the activity class does not update it.
 */
const val KEY_PUSH_NOTIFICATION_CLASS_NAME = "cat.ccma.android.tresplay.NavHostActivity"
const val HANDLE_PUSH_PATH_KEY = "handlePush"

const val PREFIX_HTTPS = "https://"
const val PREFIX_HTTP = "http://"

const val AMPERSAND_VALUE = "&"

const val LOGO_ID_KEY = "{id_logo}"
const val LOGO_EXTENSION_KEY = "{extension}"
const val LOGO_EXTENSION_VALUE = "svg"
const val LOGO_OCA_ID_VALUE = "oca_tv3"

const val ON_VALUE = "ON"
const val OFF_VALUE = "OFF"
