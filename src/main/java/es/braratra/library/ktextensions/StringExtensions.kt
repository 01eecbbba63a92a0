package es.braratra.library.ktextensions

import java.util.Locale

/**
 * True when the string parses as an Int.
 */
fun String.isANumber(): Boolean = toIntOrNull() != null

/**
 * Upper case that does not depend on the device locale.
 */
fun String.toUpperCaseSafe(): String = uppercase(Locale.ROOT)
