/*
 * Shared constants for the remote layer: an empty-string fallback and a timeout value.
 */
package cat.ccma.android.tresplay.data.remote

const val EMPTY_STRING = ""
const val TIMEOUT = 15000L
