/*
 * Constants for splitting the login URL's query string and picking out its code value.
 */
@file:JvmName("LoginViewModelKt")

package cat.ccma.android.tresplay.login.ui.viewmodel

internal const val KEY_TOKEN_LOGIN_AZURE = "code"
internal const val SEPARATOR_QUERY_STRING = '&'
/**
 * If any query pair lacks '=', destructuring it throws, so getCode returns null.
 */
internal const val SEPARATOR_QUERY_STRING_KEY_VALUE = '='
