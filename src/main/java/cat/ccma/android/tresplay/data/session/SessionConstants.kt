/*
 * Holds the key names used for session and preference entries, plus fallback values for missing
 * strings and valid hosts.
 */
package cat.ccma.android.tresplay.data.session

const val EMPTY_STRING: String = ""

const val KEY_TOKEN_USER: String = "KEY_TOKEN_USER"

const val KEY_LIST_SECTIONS: String = "KEY_LIST_SECTIONS"

const val KEY_LIST_DEEP_LINK: String = "KEY_LIST_DEEP_LINK"

const val KEY_APP_OPENED_FROM_PUSH: String = "KEY_APP_OPENED_FROM_PUSH"

const val KEY_APP_OPENED_FROM_PUSH_URL: String = "KEY_APP_OPENED_FROM_PUSH_URL"

const val KEY_VALID_HOST: String = "KEY_VALID_HOST"

/**
 * Fallback string for lookups with no stored value. It is non-empty, so it can be told apart from
 * EMPTY_STRING.
 */
const val DEFAULT_VALUE_STRING: String = "NO FOUND"

const val DEFAULT_VALID_HOST: String = "www.tvportal.example/portal"

/**
 * The first entry equals DEFAULT_VALID_HOST, so the single default is also part of this list.
 */
val DEFAULT_LIST_VALID_HOSTS: List<String> = listOf("www.tvportal.example/portal", "www.tvportal-alt.example/portal")

const val KEY_TV3_LIST_PRETTY_NAME: String = "KEY_TV3_LIST_PRETTY_NAME"

const val KEY_SX3_LIST_PRETTY_NAME: String = "KEY_SX3_LIST_PRETTY_NAME"

const val KEY_RADIO_LIST_PRETTY_NAME: String = "KEY_RADIO_LIST_PRETTY_NAME"

const val KEY_USER_DO_LOGIN_IN_APP: String = "KEY_USER_DO_LOGIN_IN_APP"

const val PIX_USER_TIME = "PIX_USER_TIME"
