/*
 * Shared constants for empty text, zero values and the c33 channel id.
 */
package cat.ccma.android.tresplay.data.model

const val EMPTY_STRING = ""
const val EMPTY_CHAR = " "
const val ZERO = 0
const val ZERO_LONG = 0L
const val C33_CHANNEL_ID = "c33"
